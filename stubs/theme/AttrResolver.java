// Stand-in for Material's attribute resolver, which no registry here serves.
package theme;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stand-in for Material's attribute resolver: looks an attribute up in the context's theme.
 */
public final class AttrResolver {
    private AttrResolver() {
    }

    /** The attribute's value, or null when the theme does not set it. */
    public static TypedValue resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }
}
