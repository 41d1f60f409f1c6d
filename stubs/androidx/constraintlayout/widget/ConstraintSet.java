// Stand-in for AndroidX's ConstraintSet, which no registry here serves.
package androidx.constraintlayout.widget;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AndroidX's ConstraintSet: connecting a child's side to the same side of its parent
 * pins it there; connecting both left and right centres it.
 */
public class ConstraintSet {
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int TOP = 3;
    public static final int BOTTOM = 4;

    private final Map<Integer, Integer> sides = new HashMap<>();
    private int parentId;

    /**
     * Unlike AndroidX, copies no children's constraints; only records the parent id and clears
     * earlier connections.
     */
    public void clone(ConstraintLayout layout) {
        parentId = layout.getId();
        sides.clear();
    }

    public void connect(int viewId, int side, int targetId, int targetSide) {
        // Links to siblings or to another side of the parent are ignored here, unlike AndroidX.
        if (targetId == parentId && side == targetSide) {
            sides.merge(viewId, 1 << side, (a, b) -> a | b);
        }
    }

    public void applyTo(ConstraintLayout layout) {
        for (Map.Entry<Integer, Integer> entry : sides.entrySet()) {
            View child = layout.findViewById(entry.getKey());
            if (child == null || !(child.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
                continue;
            }
            int bits = entry.getValue();
            int gravity = 0;
            if ((bits & (1 << TOP)) != 0) {
                gravity |= Gravity.TOP;
            }
            if ((bits & (1 << BOTTOM)) != 0) {
                gravity |= Gravity.BOTTOM;
            }
            boolean left = (bits & (1 << LEFT)) != 0;
            boolean right = (bits & (1 << RIGHT)) != 0;
            gravity |= left && right ? Gravity.CENTER_HORIZONTAL : left ? Gravity.LEFT : right ? Gravity.RIGHT : 0;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
            params.gravity = gravity;
            child.setLayoutParams(params);
        }
    }
}
