/*
 * Chooses the screen from a system property, fires the finished-page callback by hand, drains the
 * main looper, and then walks the window's view tree from the decor view down.
 */
package com.web2native;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.orufy.connect.ConnectSDKActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts a screen under Robolectric and prints what it holds: the URL its WebView loaded and the
 * texts of the visible views. -Dscreen=connect -Durl=... starts the connect screen instead.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void start() {
        Activity activity;
        WebView webView;
        if ("connect".equals(System.getProperty("screen"))) {
            // Without a url property, the connect screen opens a default address.
            Intent intent = new Intent().setData(Uri.parse(System.getProperty("url", "https://example.com/connect")));
            ConnectSDKActivity connect = Robolectric.buildActivity(ConnectSDKActivity.class, intent).setup().get();
            activity = connect;
            webView = connect.webView;
        } else {
            activity = Robolectric.setupActivity(MainActivity.class);
            // MainActivity keeps its WebView in a static field.
            webView = MainActivity.webView;
        }
        ShadowWebView page = shadowOf(webView);
        // Robolectric loads no page: report the loaded one as finished, as the WebView would.
        if (page.getWebViewClient() != null) {
            page.getWebViewClient().onPageFinished(webView, page.getLastLoadedUrl());
        }
        // Runs the work posted by setup and by the finished page before anything is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println("URL loaded: " + page.getLastLoadedUrl());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A view that is not shown is skipped together with all of its children.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out, while buttons and other TextView subclasses print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in order, depth first, so the texts print in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
