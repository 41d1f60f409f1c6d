/*
 * Shows the page named by its intent's data in a WebView with JavaScript and geolocation on, and
 * answers that page's location prompts. A prompt stores its origin and callback in fields and
 * starts locationCheck; the location-settings launcher returns into the same check, and the
 * permission launcher answers the stored callback. The grant is given when either location
 * permission comes back granted.
 */
package com.orufy.connect;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.pages.LocationSettingsContract;
import app.pages.PermissionResultHandler;

import com.wnapp.id1714608476026.R;

import java.util.Map;

/**
 * Screen that shows the page its intent's data names and lets that page have the device's
 * location once location is on and permitted.
 */
public class ConnectSDKActivity extends ComponentActivity {
    public static final Companion Companion = new Companion();
    public WebView webView;
    public GeolocationPermissions.Callback geolocationCallback;
    public String geolocationOrigin;
    public ActivityResultLauncher permissionLauncher;
    public ActivityResultLauncher locationSettingsLauncher;
    /** Checks location, then permission, then grants; run again when location settings return. */
    public PermissionResultHandler locationCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                geolocationOrigin = origin;
                geolocationCallback = callback;
                // A null argument stands for "no settings result yet"; the same handler later
                // receives the real result from locationSettingsLauncher.
                locationCheck.onActivityResult(null);
            }
        });
        setContentView(webView);

        // Created after the chrome client is set but before loadUrl, so it exists before the page
        // can raise any prompt.
        locationCheck = new PermissionResultHandler(this, 2);
        // Launchers are registered in onCreate because AndroidX requires registration before the
        // activity is started.
        locationSettingsLauncher = registerForActivityResult(new LocationSettingsContract(), locationCheck);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            // One granted entry is enough: fine denied and coarse granted gives {fine=false,
            // coarse=true}, and granted is true.
            boolean granted = ((Map<String, Boolean>) result).containsValue(Boolean.TRUE);
            if (geolocationCallback != null) {
                // Passing false for retain means the page is asked again on its next request.
                geolocationCallback.invoke(geolocationOrigin, granted, false);
            }
        });
        webView.loadUrl(getIntent().getDataString());
    }

    /** Asks the user to turn location on; its button opens the location settings. */
    public Dialog getLocationSettingsPrompt() {
        // Only built here; whoever calls this must show the dialog.
        return new AlertDialog.Builder(this)
                .setMessage(R.string.location_off)
                .setPositiveButton(R.string.location_settings, (dialog, which) -> locationSettingsLauncher.launch(null))
                .create();
    }

    public static final class Companion {
    }
}
