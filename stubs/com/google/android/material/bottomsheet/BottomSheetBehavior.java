// Stand-in for Material's BottomSheetBehavior, which no registry here serves.
package com.google.android.material.bottomsheet;

/**
 * Stand-in for Material's BottomSheetBehavior: the sheet's state.
 */
public class BottomSheetBehavior {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;

    private int state = STATE_COLLAPSED;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
