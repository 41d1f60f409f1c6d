// Stand-in for Material's BottomSheetBehavior, which no registry here serves.
package com.google.android.material.bottomsheet;

/**
 * Stand-in for Material's BottomSheetBehavior: the sheet's state, 3 when expanded.
 */
public class BottomSheetBehavior {
    public int state = 4;

    public void D(int state) {
        this.state = state;
    }
}
