package app.elevation;

import android.content.Context;
import android.util.TypedValue;

import com.wnapp.id1714608476026.R;

import util.ThemeColors;

import theme.AttrResolver;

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
        final TypedValue value = AttrResolver.resolve(context, R.attr.elevationOverlayEnabled);
        // Only a resolved boolean attribute with nonzero data turns the overlay on; a missing
        // attribute or one of any other type reads as disabled.
        this.overlayEnabled = value != null
                && value.type == TypedValue.TYPE_INT_BOOLEAN
                && value.data != 0;
        this.overlayColor = ThemeColors.resolveColor(context, R.attr.elevationOverlayColor);
        this.surfaceColor = ThemeColors.resolveColor(context, R.attr.colorSurface);
        // Density is read once here, so the value reflects the display metrics at construction
        // time.
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
