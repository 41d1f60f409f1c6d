// Stand-in for Material's MaterialAttributes, which no registry here serves.
package com.google.android.material.resources;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stand-in for Material's MaterialAttributes: looks an attribute up in the context's theme.
 */
public final class MaterialAttributes {
    private MaterialAttributes() {
    }

    /** The attribute's value, or null when the theme does not set it. */
    public static TypedValue resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }
}
