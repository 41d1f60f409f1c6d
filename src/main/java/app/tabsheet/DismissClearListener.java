package app.tabsheet;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Clears the tracked item views when the dialog is dismissed.
 */
public final class DismissClearListener implements DialogInterface.OnDismissListener {
    public final TabSheet sheet;

    public DismissClearListener(TabSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        TabSheet sheet = this.sheet;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        // The sheet's itemViews list is emptied on every dismiss, however the dialog was closed.
        sheet.itemViews.clear();
    }
}
