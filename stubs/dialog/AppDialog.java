// Stand-in for AndroidX's AppCompatDialog, which no registry here serves.
package dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for AndroidX's AppCompatDialog: the dialog base of the app's sheets.
 */
public class AppDialog extends Dialog {
    public AppDialog(Context context, int theme) {
        super(context, theme);
    }
}
