package location;

import android.content.Context;

import com.orufy.connect.LocationUtils;

/**
 * MainActivity's access to the location checks, which LocationUtils holds.
 */
public final class LocationHelper {
    private LocationHelper() {
    }

    public static boolean isLocationEnabled(Context context) {
        return LocationUtils.Companion.isLocationEnabled(context);
    }
}
