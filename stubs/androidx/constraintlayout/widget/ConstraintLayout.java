// Stand-in for AndroidX's ConstraintLayout, which no registry here serves.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for AndroidX's ConstraintLayout: a frame whose children ConstraintSet places on the
 * parent's sides.
 */
public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Layout params of a child as wide as the parent and height pixels high. */
    public static class a_2 extends FrameLayout.LayoutParams {
        public a_2(int height) {
            super(MATCH_PARENT, height);
        }
    }
}
