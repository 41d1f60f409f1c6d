// Stand-in for AndroidX's AppCompatDialog, which no registry here serves.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for AndroidX's AppCompatDialog: the dialog base of the app's sheets.
 */
public class AppCompatDialog extends Dialog {
    public AppCompatDialog(Context context, int theme) {
        super(context, theme);
    }
}
