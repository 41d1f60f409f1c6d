/*
 * Runs on every global layout pass of a root view to decide whether the soft keyboard is open, and
 * rearranges the activity around it. While the keyboard is shown, the bottom bar is made invisible
 * and deactivated, the overlays leave the layout, and the content layout gets a bottom margin
 * equal to the keyboard height. When the keyboard closes, these steps are reversed and the margin
 * returns to 0. The activity's keyboardVisible field and the shared hiddenByKeyboard flag carry
 * state between passes.
 */
package app.pages;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.web2native.MainActivity;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainActivity activity;
    public final View rootView;
    public final AtomicReference<Boolean> hiddenByKeyboard;

    public KeyboardLayoutListener(MainActivity activity, View rootView, AtomicReference<Boolean> hiddenByKeyboard) {
        this.activity = activity;
        this.rootView = rootView;
        this.hiddenByKeyboard = hiddenByKeyboard;
    }

    @Override
    public final void onGlobalLayout() {
        Objects.requireNonNull(activity);
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int height = rootView.getHeight();
        // This is the height of the area below the visible frame. For a 2000 px root with
        // rect.bottom 1200 it is 800, well above the 300 px threshold.
        int keyboardHeight = height - rect.bottom;
        // The keyboard counts as open once it covers more than 15% of the root view.
        boolean keyboardShown = keyboardHeight > height * 0.15d;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) activity.contentLayout.getLayoutParams();
        Boolean previous = activity.keyboardVisible;
        // A null previous state forces the first pass to apply. After that, work runs on a
        // shown/hidden transition, or when the keyboard stays open at a new height.
        if (previous == null || keyboardShown != previous.booleanValue() || (keyboardShown && marginLayoutParams.bottomMargin != keyboardHeight)) {
            activity.keyboardVisible = keyboardShown;
            if (keyboardShown) {
                View bottomBar = MainActivity.bottomBar;
                // Only a bar that was actually visible is hidden and flagged, so hiddenByKeyboard
                // records that the keyboard hid it.
                if (bottomBar != null && bottomBar.getVisibility() == View.VISIBLE) {
                    MainActivity.bottomBar.setVisibility(View.INVISIBLE);
                    activity.setBottomBarActive(Boolean.FALSE);
                    hiddenByKeyboard.set(Boolean.TRUE);
                }
                if (activity.overlayView != null && activity.overlayData != null && activity.overlayView.getVisibility() == View.VISIBLE) {
                    // The overlays are touched only when overlayData exists. GONE also frees their
                    // layout space, unlike the bar's INVISIBLE.
                    activity.overlayView.setVisibility(View.GONE);
                }
                if (activity.secondaryOverlayView != null && activity.overlayData != null && activity.secondaryOverlayView.getVisibility() == View.VISIBLE) {
                    activity.secondaryOverlayView.setVisibility(View.GONE);
                }

                marginLayoutParams.bottomMargin = keyboardHeight;
            } else {
                View bottomBar = MainActivity.bottomBar;
                if (bottomBar != null && bottomBar.getVisibility() != View.VISIBLE) {
                    MainActivity.bottomBar.setVisibility(View.VISIBLE);
                    // The bar is always shown again, but it is reactivated only if the keyboard
                    // had hidden it and the bar is enabled.
                    if (hiddenByKeyboard.get() && MainActivity.bottomBarEnabled) {
                        activity.setBottomBarActive(Boolean.TRUE);
                    }
                }
                if (activity.overlayView != null && activity.overlayData != null && activity.overlayView.getVisibility() != View.VISIBLE) {
                    activity.overlayView.setVisibility(View.VISIBLE);
                }
                if (activity.secondaryOverlayView != null && activity.overlayData != null && activity.secondaryOverlayView.getVisibility() != View.VISIBLE) {
                    activity.secondaryOverlayView.setVisibility(View.VISIBLE);
                }

                marginLayoutParams.bottomMargin = 0;
            }
            // Setting the params back is what requests a new layout with the changed margin. That
            // layout fires this listener again, and with an unchanged height the check above then
            // finds nothing to do.
            activity.contentLayout.setLayoutParams(marginLayoutParams);
        }
    }
}
