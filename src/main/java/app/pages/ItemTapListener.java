package app.pages;

import android.view.View;

import com.web2native.MainActivity;

/**
 * Click listener of a tab: loads the tab's page in the app's WebView.
 */
public final class ItemTapListener implements View.OnClickListener {
    public final MenuItem item;
    public final int kind;

    public ItemTapListener(MenuItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.webView.loadUrl(item.url);
    }
}
