package app.tabsheet;

import android.content.DialogInterface;

/**
 * Clears the tracked item views when the dialog is dismissed.
 */
public final class DismissClearListener implements DialogInterface.OnDismissListener {
    public final TabSheet sheet;

    public DismissClearListener(TabSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The sheet's columnIds list is emptied on every dismiss, however the dialog was closed.
        sheet.columnIds.clear();
    }
}
