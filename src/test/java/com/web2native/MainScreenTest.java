/*
 * Exercises MainActivity once it has started. It covers the keyboard listener, which hides the
 * bottom bar and action buttons and lifts the content by the keyboard's height. It also covers the
 * two action buttons that open their URLs, and the media key, which reaches the page's own
 * JavaScript handler only after a check. Last, it checks that the installation id is kept across
 * starts.
 */
package com.web2native;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import app.pages.ActionButton;
import app.pages.FileIo;
import app.pages.KeyboardLayoutListener;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void keyboardHidesBottomBarAndButtonsAndLiftsContentUntilItCloses() {
        assertTrue(MainActivity.bottomBarEnabled);
        assertEquals(View.VISIBLE, MainActivity.bottomBar.getVisibility());
        // A one-element array lets the anonymous view read the bottom edge that the test changes
        // between layout passes.
        int[] visibleBottom = {2000};
        View root = new View(activity) {
            @Override
            public void getWindowVisibleDisplayFrame(Rect rect) {
                rect.set(0, 0, 1000, visibleBottom[0]);
            }
        };
        // The root is laid out 2000 px tall, the height that the visible frame is measured
        // against.
        root.layout(0, 0, 1000, 2000);
        KeyboardLayoutListener listener = new KeyboardLayoutListener(activity, root, new AtomicReference<>(false));
        // The first pass sees the full frame, so there is no keyboard.
        listener.onGlobalLayout();

        // 300 px of 2000 is exactly 15%: not yet a keyboard.
        visibleBottom[0] = 1700;
        listener.onGlobalLayout();
        assertEquals(View.VISIBLE, MainActivity.bottomBar.getVisibility());

        visibleBottom[0] = 1200;
        listener.onGlobalLayout();
        // 800 px hidden is 40% of 2000, above the 15% mark, so the bar turns invisible and
        // disabled and both buttons are gone.
        assertEquals(View.INVISIBLE, MainActivity.bottomBar.getVisibility());
        assertFalse(MainActivity.bottomBar.isEnabled());
        assertEquals(View.GONE, activity.overlayView.getVisibility());
        assertEquals(View.GONE, activity.secondaryOverlayView.getVisibility());
        // The content's bottom margin equals the hidden height: 2000 minus 1200.
        assertEquals(800, ((ViewGroup.MarginLayoutParams) activity.contentLayout.getLayoutParams()).bottomMargin);

        visibleBottom[0] = 2000;
        listener.onGlobalLayout();
        assertEquals(View.VISIBLE, MainActivity.bottomBar.getVisibility());
        assertTrue(MainActivity.bottomBar.isEnabled());
        assertEquals(View.VISIBLE, activity.overlayView.getVisibility());
        assertEquals(View.VISIBLE, activity.secondaryOverlayView.getVisibility());
        // With the full frame back, each change is undone and the margin returns to zero.
        assertEquals(0, ((ViewGroup.MarginLayoutParams) activity.contentLayout.getLayoutParams()).bottomMargin);
    }

    @Test
    public void actionButtonsOpenTheirUrls() {
        assertTrue(activity.overlayView instanceof ActionButton);
        // The first button's URL is the config's mailto entry, opened with ACTION_VIEW.
        activity.overlayView.performClick();
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, first.getAction());
        assertEquals("mailto:hello@example.com", first.getDataString());

        activity.secondaryOverlayView.performClick();
        assertEquals("https://example.com/contact", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void mediaKeyCallsThePagesHandlerOnlyWhenThePageHasOne() {
        ShadowWebView page = shadowOf(MainActivity.webView);
        // The media key is claimed at once, but the page first gets only a check for a handler
        // function.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)));
        assertEquals("typeof handleKeyEvent === 'function'", page.getLastEvaluatedJavascript());

        page.getLastEvaluatedJavascriptCallback().onReceiveValue("false");
        // A false result evaluates nothing more.
        assertEquals("typeof handleKeyEvent === 'function'", page.getLastEvaluatedJavascript());
        // The same callback is fed true, which makes the activity call the handler with the key's
        // name.
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("true");
        assertEquals("handleKeyEvent('" + KeyEvent.keyCodeToString(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) + "')", page.getLastEvaluatedJavascript());

        // Other keys are left unhandled here.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }

    @Test
    public void installationIdIsWrittenOnceAndKeptOnTheNextStart() {
        String id = FileIo.cachedUuid;
        // 36 characters is the length of a UUID in its hyphenated form.
        assertEquals(36, id.length());
        Robolectric.setupActivity(MainActivity.class);
        // A second start reads the id back rather than writing a new one.
        assertEquals(id, FileIo.cachedUuid);
    }
}
