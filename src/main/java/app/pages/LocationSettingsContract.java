package app.pages;

import android.content.Context;
import android.content.Intent;

import c.a_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the system location settings screen. The parsed result is the same fixed value whatever
 * the result code.
 */
public final class LocationSettingsContract extends a_2 {
    @Override
    public final Intent a(Context context, Object obj) {
        String input = (String) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        return new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
    }

    @Override
    public final Object c(int resultCode, Intent intent) {
        return 332;
    }
}
