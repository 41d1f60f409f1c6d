// Stand-in for Material's MaterialColors, which no registry here serves.
package com.google.android.material.color;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Stand-in for Material's MaterialColors: the colour a theme attribute holds.
 */
public final class MaterialColors {
    private MaterialColors() {
    }

    /** The attribute's colour, or defaultValue when the theme does not set it. */
    public static int getColor(Context context, int attr, int defaultValue) {
        TypedValue value = MaterialAttributes.resolve(context, attr);
        if (value == null) {
            return defaultValue;
        }
        return value.data;
    }
}
