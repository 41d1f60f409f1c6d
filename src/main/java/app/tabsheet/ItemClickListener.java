/*
 * Tapping a menu entry loads its URL in the activity's shared web view and then closes the owning
 * sheet's bottom-sheet dialog.
 */
package app.tabsheet;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDialog;

import app.pages.MenuItem;

import com.web2native.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final MenuItem item;
    public final TabSheet owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TabSheet tabSheet = this.owner;
        WebView webView = MainActivity.webView;
        String url = this.item.url;
        // A null URL throws here before anything loads, while a null dialog throws only after the
        // page load has started.
        Intrinsics.checkNotNull(url);
        webView.loadUrl(url);
        AppCompatDialog appDialog = tabSheet.bottomSheetDialog;
        Intrinsics.checkNotNull(appDialog);
        appDialog.dismiss();
    }

    public ItemClickListener(MenuItem item, TabSheet owner) {
        this.item = item;
        this.owner = owner;
    }
}
