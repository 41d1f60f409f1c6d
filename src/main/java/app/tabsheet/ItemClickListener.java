package app.tabsheet;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDialog;

import app.pages.MenuItem;

import com.web2native.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final MenuItem itemsDetails;
    public final TabSheet owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(this.itemsDetails, "$itemsDetails");
        TabSheet tabSheet = this.owner;
        Intrinsics.checkNotNullParameter(tabSheet, "this$0");
        WebView view = MainActivity.webView;
        String str = this.itemsDetails.url;
        Intrinsics.checkNotNull(str);
        // The shared WebView starts loading before the sheet is dismissed; a null url throws
        // before either happens.
        view.loadUrl(str);
        AppCompatDialog appDialog = tabSheet.bottomSheetDialog;
        // bottomSheetDialog must be set by now; if it is null, this throws after the URL load has
        // already started.
        Intrinsics.checkNotNull(appDialog);
        appDialog.dismiss();
    }

    public ItemClickListener(MenuItem itemsDetails, TabSheet owner) {
        this.itemsDetails = itemsDetails;
        this.owner = owner;
    }
}
