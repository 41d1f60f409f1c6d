/*
 * Handles activity results, choosing its behaviour by the callbackType given at construction. Type
 * 0 runs on MainActivity after a location permission request and answers the WebView's pending
 * geolocation callback. Type 1 takes an Integer result and posts a success or failure runnable to
 * the UI thread. Any other type runs on ConnectSDKActivity and moves from location settings to a
 * permission request to granting the page's request. The owner must be of the activity class its
 * type expects, because each branch casts it.
 */
package app.pages;

import android.os.SystemClock;
import android.webkit.GeolocationPermissions;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.orufy.connect.ConnectSDKActivity;
import com.orufy.connect.LocationUtils;
import com.web2native.MainActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import location.LocationHelper;

public final class PermissionResultHandler implements ActivityResultCallback {
    public final int callbackType;
    public final ComponentActivity owner;

    @Override
    public final void onActivityResult(Object result) {
        switch (this.callbackType) {
            case 0:
                MainActivity activity = (MainActivity) this.owner;
                Objects.requireNonNull(activity);
                // Permission is checked directly rather than read from the result. The callback is
                // granted only when permission is held, location services are on and a callback is
                // waiting.
                if (MainActivity.Companion.hasLocationPermission(MainActivity.appContext)) {
                    if (LocationHelper.isLocationEnabled(MainActivity.appContext)) {
                        GeolocationPermissions.Callback geolocationCallback = activity.geolocationCallback;
                        if (geolocationCallback != null) {
                            // The arguments are origin, allow and retain; retain false means the
                            // grant is not remembered for later requests.
                            geolocationCallback.invoke(activity.geolocationOrigin, true, false);
                            return;
                        }
                    }
                    if (!LocationHelper.isLocationEnabled(MainActivity.appContext)) {
                        Objects.requireNonNull(MainActivity.Companion);
                    }
                } else {
                    // Records the denial time in uptime milliseconds, a clock that does not jump
                    // when the wall clock changes.
                    activity.permissionDeniedAt = SystemClock.uptimeMillis();
                    if (!LocationHelper.isLocationEnabled(MainActivity.appContext)) {
                        Objects.requireNonNull(MainActivity.Companion);
                    } else if (LocationHelper.isLocationEnabled(MainActivity.appContext) && !MainActivity.Companion.hasLocationPermission(MainActivity.appContext) && activity.geolocationCallback != null) {
                        // Location is on but permission is missing, so the page's pending request,
                        // if one is waiting, is denied.
                        activity.geolocationCallback.invoke(activity.geolocationOrigin, false, false);
                    }
                    // This toast is shown on every denial, whatever the state of location
                    // services.
                    Toast.makeText(MainActivity.appContext, "Please accept location permission for better experience", 0).show();
                }
                return;
            case 1:
                // The result must be a non-null Integer, because unboxing a null would throw.
                Integer patternSuccess = (Integer) result;
                MainActivity mainActivity = (MainActivity) this.owner;
                Objects.requireNonNull(mainActivity);
                // The flag is set before dispatching, so it is already true when either runnable
                // runs.
                MainActivity.resultReceived = Boolean.TRUE;
                // Only exactly 1 counts as success; any other value, such as 0 or 2, takes the
                // failure path.
                if (patternSuccess.intValue() == 1) {
                    MainActivity.currentActivity.runOnUiThread(new MainActivity.ResultSuccessRunnable(mainActivity));
                    return;
                } else {
                    MainActivity.currentActivity.runOnUiThread(new MainActivity.ResultFailureRunnable());
                    return;
                }
            default:
                ConnectSDKActivity connectActivity = (ConnectSDKActivity) this.owner;
                LocationUtils.Companion locationUtils = LocationUtils.Companion;
                if (!locationUtils.isLocationEnabled(connectActivity)) {
                    // With location off, the user is sent to settings first, and permission is
                    // asked for only once location is on.
                    connectActivity.getLocationSettingsPrompt().show();
                } else if (!locationUtils.hasLocationPermission(connectActivity)) {
                    ActivityResultLauncher launcher = connectActivity.permissionLauncher;
                    Intrinsics.checkNotNull(launcher);
                    // Requests fine and coarse location together in one dialog.
                    launcher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                } else if (locationUtils.isLocationEnabled(connectActivity)) {
                    GeolocationPermissions.Callback connectCallback = connectActivity.geolocationCallback;
                    if (connectCallback != null) {
                        connectCallback.invoke(connectActivity.geolocationOrigin, true, false);
                    }
                }
                return;
        }
    }

    public PermissionResultHandler(ComponentActivity activity, int callbackType) {
        this.callbackType = callbackType;
        this.owner = activity;
    }
}
