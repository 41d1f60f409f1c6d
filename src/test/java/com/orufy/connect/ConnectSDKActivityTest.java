/*
 * Checks the geolocation prompt of the connect screen, which is started with a URL as its intent
 * data. Each answer is recorded as origin, allow and retain joined by spaces. The page is answered
 * at once when location is on and permitted. When location was off, the answer comes after the
 * settings screen returns. When the permission was missing, it comes after the permission result.
 * A result that reaches a recreated screen is answered by nobody.
 */
package com.orufy.connect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ConnectSDKActivityTest {
    /**
     * Every geolocation answer, in order, as a string.
     */
    private final List<String> answers = new ArrayList<>();
    private ConnectSDKActivity activity;

    @Before
    public void start() {
        // Location starts on, so each test turns it off only where it needs to.
        setLocationEnabled(true);
        Intent intent = new Intent().setData(Uri.parse("https://example.com/map"));
        activity = Robolectric.buildActivity(ConnectSDKActivity.class, intent).setup().get();
    }

    private static void setLocationEnabled(boolean enabled) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLocationEnabled(enabled);
    }

    private static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Calls the prompt on the WebView's chrome client directly, with a callback that records its
     * three arguments.
     */
    private void askForLocation() {
        shadowOf(activity.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com",
                (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain));
    }

    @Test
    public void pageGetsTheLocationWhenItIsOnAndPermitted() {
        assertEquals("https://example.com/map", shadowOf(activity.webView).getLastLoadedUrl());
        grantLocation();
        askForLocation();
        // The page is allowed, and the choice is not retained.
        assertEquals("https://example.com true false", answers.get(0));
    }

    @Test
    public void locationOffShowsThePromptWhoseSettingsResultChecksAgain() {
        setLocationEnabled(false);
        grantLocation();
        askForLocation();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // While the dialog shows, the page has no answer yet.
        assertTrue(answers.isEmpty());

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", settings.getAction());

        setLocationEnabled(true);
        // Even a cancelled result from settings makes the screen check again, and since location
        // is on by now the page is allowed.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals("https://example.com true false", answers.get(0));
    }

    @Test
    public void missingPermissionIsAskedForAndTheAnswerGrantsOrRefuses() {
        askForLocation();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, request.requestedPermissions);

        // In these result codes, -1 means denied and 0 means granted: two refusals give a refusal,
        // and one grant out of two is enough to allow.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, 0});
        // Each of the two results is answered, in the order given.
        assertEquals("https://example.com false false", answers.get(0));
        assertEquals("https://example.com true false", answers.get(1));
    }

    @Test
    public void answerReachingARecreatedScreenWithNoPendingRequestIsDropped() {
        // A second screen is built here, instead of using the one from start, because its
        // controller is needed to recreate it.
        ActivityController<ConnectSDKActivity> controller = Robolectric.buildActivity(ConnectSDKActivity.class,
                new Intent().setData(Uri.parse("https://example.com/map"))).setup();
        activity = controller.get();
        askForLocation();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();

        // The recreated screen holds no pending prompt, so the late refusal produces no answer.
        controller.recreate();
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        assertTrue(answers.isEmpty());
    }
}
