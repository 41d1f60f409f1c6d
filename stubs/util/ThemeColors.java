// Stand-in for Material's colour helper, which no registry here serves.
package util;

import android.content.Context;
import android.util.TypedValue;

import theme.AttrResolver;

/**
 * Stand-in for Material's colour helper: the colour a theme attribute holds, 0 when it is unset.
 */
public final class ThemeColors {
    private ThemeColors() {
    }

    public static int resolveColor(Context context, int attr) {
        TypedValue value = AttrResolver.resolve(context, attr);
        if (value == null) {
            return 0;
        }
        return value.data;
    }
}
