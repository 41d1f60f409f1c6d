/*
 * Starts the app: decodes app_config.json from the assets, builds the WebView, tab sheet, bottom
 * bar, action buttons and onboarding bar from it, then loads the app URL, behind the
 * device-credential screen when the device has a lock. Other classes reach it through static
 * fields: tab listeners load pages through webView, and the file sheet answers through mActivity.
 * A file request keeps its callback in filePathCallback until deliverChosenFile answers it, and a
 * location prompt keeps its origin and callback for the permission handler. Pages that download
 * data: URLs have the content decoded and shared as a file.
 */
package com.web2native;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.pager.PagerState;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.actions.ClickAction;
import app.elevation.ElevationOverlayConfig;
import app.onboarding.PageScrollCoroutine;
import app.pages.ActionButton;
import app.pages.AppConfig;
import app.pages.FileIo;
import app.pages.FilePickerSheet;
import app.pages.FloatingActionButtonData;
import app.pages.JsonSettings;
import app.pages.KeyEventCallback;
import app.pages.KeyboardLayoutListener;
import app.pages.Page;
import app.pages.PermissionResultHandler;
import app.tabsheet.TabSheet;

import com.orufy.connect.LocationUtils;
import com.wnapp.id1714608476026.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import location.LocationHelper;

/**
 * The app's start: shows the configured site in a WebView with its tab bar, bottom bar, action
 * buttons and onboarding bar, and answers the page's requests for files, location and downloads.
 */
public class MainActivity extends ComponentActivity {
    public static final Companion Companion = new Companion();
    public static WebView webView;
    public static Context appContext;
    /**
     * Points at the most recently created instance; the file sheet's dismiss and
     * ResultFailureRunnable act through it.
     */
    public static MainActivity mActivity;
    public static Activity activity;
    public static Activity currentActivity;
    /** Set only when the config has a sticky footer. */
    public static View bottomBar;
    public static boolean bottomBarEnabled;
    public static ActivityResultLauncher fileChooserLauncher;
    /** TRUE once the device-credential screen has answered. */
    public static Boolean resultReceived;

    public AppConfig appConfig;
    public TabSheet tabSheet;
    public ElevationOverlayConfig elevationOverlayConfig;
    public View contentLayout;
    public Boolean keyboardVisible;
    public List<FloatingActionButtonData> overlayData;
    public View overlayView;
    public View secondaryOverlayView;
    public View onboardingBar;
    public PagerState pagerState;
    public GeolocationPermissions.Callback geolocationCallback;
    public String geolocationOrigin;
    public long permissionDeniedAt;
    /**
     * Held from onShowFileChooser until deliverChosenFile answers it; null while no request is
     * pending.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public ActivityResultLauncher locationPermissionLauncher;
    public ActivityResultLauncher credentialLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        activity = this;
        currentActivity = this;
        appContext = getApplicationContext();
        setContentView(R.layout.activity_main);
        // Decoded first because the tab sheet, bottom bar, buttons and onboarding below all read
        // appConfig; a missing asset throws here and ends onCreate.
        appConfig = decodeConfig(readAsset("app_config.json"));
        readInstallationId();
        elevationOverlayConfig = new ElevationOverlayConfig(this);

        ConstraintLayout swipeContainer = findViewById(R.id.swipe_container);
        contentLayout = swipeContainer;
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new ChromeClient());
        // Only data: URLs are handled; other downloads are ignored by this listener.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (url.startsWith("data:")) {
                shareDataUrl(url, URLUtil.guessFileName(url, contentDisposition, mimeType), mimeType);
            }
        });
        // Without a secondaryFooter, tabSheet stays null and PageClient skips its refresh.
        if (appConfig.secondaryFooter != null) {
            tabSheet = new TabSheet(this, appConfig);
        }

        bottomBarEnabled = appConfig.stickyFooter != null;
        if (bottomBarEnabled) {
            bottomBar = findViewById(R.id.bottom_bar);
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            bottomBar = null;
        }
        View rootView = getWindow().getDecorView().getRootView();
        // Attached to the root of the window's decor view so it sees every layout pass; the
        // AtomicReference, starting at false, carries its state from one pass to the next.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, rootView, new AtomicReference<>(false)));

        // All launchers are registered in onCreate, as AndroidX requires before the activity
        // starts. A cancelled pick yields a null Uri, which deliverChosenFile passes on as "no
        // file".
        fileChooserLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> deliverChosenFile((Uri) uri));
        locationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultHandler(this, 0));
        credentialLauncher = registerForActivityResult(new DeviceCredentialContract(), new PermissionResultHandler(this, 1));

        overlayData = appConfig.floatingActionButtonData;
        // With two entries, buttons get bottom margins 300 and 460; a third entry and any later
        // ones get no button.
        if (overlayData != null && overlayData.size() > 0) {
            overlayView = addActionButton(swipeContainer, overlayData.get(0), 0);
        }
        if (overlayData != null && overlayData.size() > 1) {
            secondaryOverlayView = addActionButton(swipeContainer, overlayData.get(1), 1);
        }

        onboardingBar = findViewById(R.id.onboarding_bar);
        List<Page> pages = appConfig.onboarding != null ? appConfig.onboarding.pages : null;
        // With no pages, the skip button gets no listener and the bar keeps the visibility the
        // layout gives it.
        if (pages != null && !pages.isEmpty()) {
            pagerState = new PagerState(0, pages.size());
            findViewById(R.id.skip_button).setOnClickListener(view -> skipOnboarding());
            // The pager starts at index 0, so this is the first page; showSkipButton TRUE shows
            // the bar, while null or false hides it.
            Page page = pages.get(pagerState.currentPage);
            onboardingBar.setVisibility(Boolean.TRUE.equals(page.showSkipButton) ? View.VISIBLE : View.GONE);
        }

        KeyguardManager keyguardManager = getSystemService(KeyguardManager.class);
        // The credential screen is used only on a device with a secure lock, and loading then
        // waits for its result; createConfirmDeviceCredentialIntent would return null without such
        // a lock.
        if (keyguardManager.isDeviceSecure() && !Boolean.TRUE.equals(resultReceived)) {
            credentialLauncher.launch(null);
        } else {
            loadAppUrl();
        }
    }

    /** Decodes the app configuration, ignoring keys it does not know. */
    public static AppConfig decodeConfig(String json) {
        // A new Json instance is built from Json.Default and the settings on every call.
        return (AppConfig) JsonKt.Json(Json.Default, JsonSettings.INSTANCE).decodeFromString(AppConfig.Companion.serializer(), json);
    }

    private String readAsset(String name) {
        try (InputStream input = getAssets().open(name)) {
            // Reads the whole asset and decodes it as UTF-8; an IOException becomes unchecked so
            // onCreate cannot continue without a config.
            return new String(input.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Gives this installation a random id on its first start and reads it on every start. */
    private void readInstallationId() {
        File installation = new File(getFilesDir(), "INSTALLATION");
        try {
            // The file lives in the app's private files directory; the exists check means the UUID
            // is written only on the first start.
            if (!installation.exists()) {
                FileIo.instance.writeRandomUuid(installation);
            }
            FileIo.cachedUuid = FileIo.instance.readFile(installation);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void loadAppUrl() {
        webView.loadUrl(getString(R.string.app_url));
    }

    /** Enables or disables the sticky bottom bar. */
    public final void setBottomBarActive(Boolean active) {
        // Needs bottomBarEnabled: bottomBar is null when the config has no sticky footer.
        bottomBar.setEnabled(active);
    }

    /** An action button over the page, the first above the bottom bar and the second above it. */
    private View addActionButton(ConstraintLayout parent, FloatingActionButtonData data, int position) {
        ActionButton button = new ActionButton(this, new ClickAction(data.url));
        button.setText(R.string.open);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END);
        // Margins are in pixels: 40 from the end and 300 + 160 × position from the bottom, so 300
        // for position 0 and 460 for position 1.
        params.setMargins(0, 0, 40, 300 + position * 160);
        parent.addView(button, params);
        return button;
    }

    /** Moves the onboarding pager to its last page, then hides the onboarding bar. */
    private void skipOnboarding() {
        // Runs the scroll on the main scope; with three pages the target index is 2.
        Job job = BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2) new PageScrollCoroutine(pagerState, pagerState.pageCount - 1, null));
        // invokeOnCompletion runs whether the scroll finished or was cancelled, so the bar is
        // hidden either way.
        job.invokeOnCompletion(cause -> {
            onboardingBar.setVisibility(View.GONE);
            return Unit.INSTANCE;
        });
    }

    /** Hands the page the file the user picked, or none when uri is null. */
    public final void deliverChosenFile(Uri uri) {
        if (filePathCallback != null) {
            // A null array tells the WebView no file was chosen; a picked Uri is wrapped as a
            // one-element array.
            filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            // Cleared so each request is answered once; later calls with nothing pending do
            // nothing.
            filePathCallback = null;
        }
    }

    /** Decodes a data: URL the page downloads and shares its content as a file. */
    private void shareDataUrl(String url, String fileName, String mimeType) {
        // Splits the header from the payload: for "data:text/plain,a%20b" the header
        // "data:text/plain" does not end in ";base64", so the payload is percent-decoded to "a b"
        // and encoded as UTF-8; a header ending in ";base64" is Base64-decoded instead.
        int comma = url.indexOf(',');
        String payload = url.substring(comma + 1);
        byte[] bytes = url.substring(0, comma).endsWith(";base64")
                ? Base64.decode(payload, Base64.DEFAULT)
                : Uri.decode(payload).getBytes(StandardCharsets.UTF_8);
        new ShareFile(this).share(fileName, mimeType, bytes);
    }

    /** A media key asks the page whether it handles keys itself. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_STOP:
            case KeyEvent.KEYCODE_MEDIA_NEXT:
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                // Asks whether the page defines handleKeyEvent; KeyEventCallback gets the answer
                // together with the key's name, such as "KEYCODE_MEDIA_PLAY", and its code.
                // Returning true consumes the key.
                webView.evaluateJavascript("typeof handleKeyEvent === 'function'", new KeyEventCallback(KeyEvent.keyCodeToString(keyCode), keyCode));
                return true;
            default:
                // Any other key gets the activity's default handling.
                return super.onKeyDown(keyCode, event);
        }
    }

    private final class PageClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            if (tabSheet != null) {
                // Runs after each page load so the tab sheet follows the URL now shown.
                tabSheet.refreshForUrl(url);
            }
        }
    }

    private final class ChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            filePathCallback = callback;
            // Both flags are static and shared with FilePickerSheet, so they are reset on every
            // request before the accept types are scanned.
            FilePickerSheet.acceptsImages = false;
            FilePickerSheet.acceptsVideos = false;
            for (String type : params.getAcceptTypes()) {
                FilePickerSheet.acceptsImages |= type.startsWith("image/");
                FilePickerSheet.acceptsVideos |= type.startsWith("video/");
            }
            new FilePickerSheet(MainActivity.this).show();
            // Returning true tells the WebView the app will answer the callback itself.
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            geolocationOrigin = origin;
            geolocationCallback = callback;
            // Grants straight away, without retaining, when a location permission is held and
            // location is on; otherwise both permissions are requested, and the stored origin and
            // callback let the result handler answer later.
            if (Companion.hasLocationPermission(appContext) && LocationHelper.isLocationEnabled(appContext)) {
                callback.invoke(origin, true, false);
            } else {
                locationPermissionLauncher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
            }
        }
    }

    /** Opens the system's confirm-device-credential screen; the result is 1 when it was passed. */
    public static final class DeviceCredentialContract extends ActivityResultContract {
        @Override
        public Intent createIntent(Context context, Object input) {
            // Null title and description leave the system's own text on the screen.
            return context.getSystemService(KeyguardManager.class).createConfirmDeviceCredentialIntent(null, null);
        }

        @Override
        public Object parseResult(int resultCode, Intent intent) {
            return resultCode == RESULT_OK ? 1 : 0;
        }
    }

    /** Loads the app's URL once the device credential was confirmed. */
    public static final class ResultSuccessRunnable implements Runnable {
        public final MainActivity activity;

        public ResultSuccessRunnable(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Loads through the instance given at construction.
            activity.loadAppUrl();
        }
    }

    /** Closes the app when the device credential was not confirmed. */
    public static final class ResultFailureRunnable implements Runnable {
        @Override
        public void run() {
            // Finishes the instance held in the static mActivity, the latest one created.
            mActivity.finish();
        }
    }

    public static final class Companion {
        public final boolean hasLocationPermission(Context context) {
            // True when either fine or coarse location is granted.
            return LocationUtils.Companion.hasLocationPermission(context);
        }
    }
}
