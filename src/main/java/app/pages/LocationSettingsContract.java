/*
 * Activity result contract that opens the system location source settings screen; parseResult
 * ignores the result code and data and always returns 332.
 */
package app.pages;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;

public final class LocationSettingsContract extends ActivityResultContract {
    @Override
    public final Intent createIntent(Context context, Object input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return 332;
    }
}
