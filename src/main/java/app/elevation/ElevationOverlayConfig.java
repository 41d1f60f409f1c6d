/*
 * Captures the theme's elevation-overlay lookups and the display density once, in final fields at
 * construction, so another context's theme needs a new instance.
 */
package app.elevation;

import android.content.Context;
import android.util.TypedValue;

import com.wnapp.id1714608476026.R;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

/**
 * Reads the app's Material elevation-overlay attributes (enabled flag, overlay color, surface
 * color) once from the current theme.
 */
public final class ElevationOverlayConfig {

    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayConfig(Context context) {
        final TypedValue value = MaterialAttributes.resolve(context, R.attr.elevationOverlayEnabled);
        // An attribute that is missing or not boolean-typed yields false; only boolean data that
        // is non-zero turns the overlay on.
        this.overlayEnabled = value != null
                && value.type == TypedValue.TYPE_INT_BOOLEAN
                && value.data != 0;
        // Colors that cannot be resolved fall back to 0, which is fully transparent.
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
