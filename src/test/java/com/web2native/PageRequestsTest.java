/*
 * Tests what MainActivity does for requests coming from the page. File choosing goes through a
 * picker sheet whose first option starts ACTION_GET_CONTENT with a type derived from the accept
 * types. Geolocation prompts are answered directly or after a permission request. On secure
 * devices, a credential check holds back the app URL. Downloads are saved to the cache and offered
 * through a chooser. Answers given to page callbacks are collected in one list, and helpers idle
 * the main looper or poll for the share that runs off it.
 */
package com.web2native;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.pages.FilePickerSheet;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PageRequestsTest {
    /**
     * Every value handed to a page callback, file arrays and geolocation strings alike, in order.
     */
    private final List<Object> answers = new ArrayList<>();

    /**
     * Builds chooser params that open one file and report the given accept types, with no title,
     * hint, intent or capture.
     */
    private static WebChromeClient.FileChooserParams accepting(String... types) {
        return new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return types; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
    }

    private FilePickerSheet askForFile(MainActivity activity, String... types) {
        // The method reference serves as the callback that receives the chosen Uri array, or null.
        shadowOf(MainActivity.webView).getWebChromeClient().onShowFileChooser(MainActivity.webView, answers::add, accepting(types));
        // The chrome client is expected to show a FilePickerSheet, and the cast fails the test
        // otherwise.
        return (FilePickerSheet) ShadowDialog.getLatestDialog();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chosenFileReachesThePage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        FilePickerSheet sheet = askForFile(activity, "image/png");
        ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0).performClick();
        idle();

        // Picking the option closes the sheet without answering, because the answer waits for the
        // picker's result.
        assertFalse(sheet.isShowing());
        assertTrue(answers.isEmpty());
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A single image type widens to every image type.
        assertEquals("image/*", pick.getType());
        Uri chosen = Uri.parse("content://media/1");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(chosen));
        // The data of an OK result reaches the page as a one-element array.
        assertArrayEquals(new Uri[]{chosen}, (Uri[]) answers.get(0));
    }

    @Test
    public void acceptTypesChooseWhatThePickerOffersAndADismissedSheetGivesNoFile() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        String[][] accepts = {{"video/mp4"}, {"image/png", "video/mp4"}, {""}};
        String[] offered = {"video/*", "*/*", "*/*"};
        for (int i = 0; i < accepts.length; i++) {
            ((ViewGroup) askForFile(activity, accepts[i]).findViewById(android.R.id.content)).getChildAt(0).performClick();
            assertEquals(offered[i], shadowOf(activity).getNextStartedActivityForResult().intent.getType());
        }

        // Clearing the list leaves only what the dismissal sends.
        answers.clear();
        askForFile(activity, "image/png").dismiss();
        idle();
        assertEquals(1, answers.size());
        // Dismissing the sheet without a choice answers once, with null.
        assertNull(answers.get(0));
    }

    private void askForLocation() {
        shadowOf(MainActivity.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com",
                (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain));
    }

    private static void setLocationEnabled(boolean enabled) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLocationEnabled(enabled);
    }

    @Test
    public void locationIsGrantedAtOnceWhenPermittedAndOn() {
        // Location is on and the permission is granted before start, so the prompt needs no
        // request.
        setLocationEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        askForLocation();

        assertEquals("https://example.com true false", answers.get(0));
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void locationPermissionIsAskedForThenGrantedOrRefused() {
        setLocationEnabled(true);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        askForLocation();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Fine and coarse location are asked for together.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, request.requestedPermissions);

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        assertEquals("https://example.com false false", answers.get(0));
        // A refusal sets permissionDeniedAt above zero and shows a toast.
        assertTrue(activity.permissionDeniedAt > 0);
        assertEquals("Please accept location permission for better experience", ShadowToast.getTextOfLatestToast());

        // Only coarse is granted, and with result 0 for it the page is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, 0});
        assertEquals("https://example.com true false", answers.get(1));
    }

    @Test
    public void refusalReachingARecreatedScreenWithNoPendingRequestOnlyShowsTheToast() {
        setLocationEnabled(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        askForLocation();
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();

        // The recreated screen has no pending prompt, so the refusal reaches no callback but still
        // shows its toast.
        controller.recreate();
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        assertTrue(answers.isEmpty());
        assertEquals("Please accept location permission for better experience", ShadowToast.getTextOfLatestToast());
    }

    private static ActivityController<MainActivity> startSecure() {
        // resultReceived is static, so it is cleared before each secure start.
        MainActivity.resultReceived = null;
        // On a secure device, the activity asks for the credential before loading anything.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void secureDeviceLoadsTheAppOnlyAfterTheCredentialIsConfirmed() {
        MainActivity activity = startSecure().get();
        WebView webView = MainActivity.webView;
        assertNull(shadowOf(webView).getLastLoadedUrl());
        Intent confirm = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Only the prefix of the action is checked.
        assertTrue(confirm.getAction().startsWith(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL));

        shadowOf(activity).receiveResult(confirm, Activity.RESULT_OK, null);
        idle();
        // An OK result loads the app URL and sets the static flag to true.
        assertEquals("https://example.com/", shadowOf(webView).getLastLoadedUrl());
        assertEquals(Boolean.TRUE, MainActivity.resultReceived);

        MainActivity refused = startSecure().get();
        shadowOf(refused).receiveResult(shadowOf(refused).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        idle();
        // A cancelled confirmation finishes the activity.
        assertTrue(refused.isFinishing());
        // The flag is cleared again so that later tests don't start with a stale value.
        MainActivity.resultReceived = null;
    }

    /** Waits for the save on the IO dispatcher and runs what it posts back to the main thread. */
    private static void awaitShare(MainActivity activity) throws InterruptedException {
        // Polls up to 250 rounds of 20 ms, about five seconds, and stops once an activity starts
        // or a toast shows.
        for (int i = 0; i < 250 && shadowOf(activity).peekNextStartedActivity() == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    @Test
    public void downloadedDataUrlIsSavedAndShared() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The content disposition names the file, and the data URL carries the bytes inline.
        shadowOf(MainActivity.webView).getDownloadListener().onDownloadStart("data:text/plain;base64,SGVsbG8=", "agent",
                "attachment; filename=\"note.txt\"", "text/plain", 5);
        awaitShare(activity);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started activity is the chooser, and the ACTION_SEND intent rides inside it as
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI comes from FileProvider, with the package's fileprovider authority and the file
        // under the cache path.
        assertEquals("content://com.wnapp.id1714608476026.fileprovider/cache/note.txt", shared.toString());
        // The saved file is read back and compared with the expected text.
        assertEquals("Hello", new String(Files.readAllBytes(new File(activity.getCacheDir(), "note.txt").toPath())));
    }

    @Test
    public void nameOutsideTheCacheIsNeitherSavedNorShared() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // ShareFile is driven directly, with a name that climbs out of the cache directory.
        new ShareFile(activity).share("../escape.txt", "text/plain", new byte[]{1});
        awaitShare(activity);

        assertNull(shadowOf(activity).getNextStartedActivity());
        // The cache's parent holds no such file, and the null save leads to a toast that names the
        // file.
        assertFalse(new File(activity.getCacheDir().getParentFile(), "escape.txt").exists());
        assertEquals("Could not save ../escape.txt", ShadowToast.getTextOfLatestToast());
    }
}
