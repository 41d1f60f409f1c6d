// Stand-in for Material's BottomSheetDialog, which no registry here serves.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Stand-in for Material's BottomSheetDialog: a dialog along the bottom edge of the screen.
 */
public class BottomSheetDialog extends AppCompatDialog {
    /** Whether the sheet draws edge to edge. */
    public boolean edgeToEdgeEnabled;
    private final BottomSheetBehavior behavior = new BottomSheetBehavior();

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public BottomSheetBehavior getBehavior() {
        return behavior;
    }
}
