package app.pages;

import android.content.Context;
import android.widget.Button;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.web2native.MainActivity;
import com.wnapp.id1714608476026.R;

/**
 * Bottom sheet shown when the page asks for a file. Its button opens the system picker for the
 * accepted types; dismissing it without a pick hands the page no file.
 */
public final class FilePickerSheet extends BottomSheetDialog {
    /** Set from the page's accept types before the sheet shows. */
    public static boolean acceptsImages;
    public static boolean acceptsVideos;
    public boolean pickerLaunched;

    public FilePickerSheet(Context context) {
        super(context, 0);
        Button chooseButton = new Button(context);
        chooseButton.setText(R.string.choose_file);
        chooseButton.setOnClickListener(new ClickHandler(this, 0));
        setContentView(chooseButton);
        setOnDismissListener(dialog -> {
            if (!pickerLaunched) {
                MainActivity.mActivity.deliverChosenFile(null);
            }
        });
    }
}
