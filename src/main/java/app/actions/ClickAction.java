package app.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * What an action button does: open its URL with the app that views it.
 */
public final class ClickAction {
    public final String url;

    public ClickAction(String url) {
        this.url = url;
    }

    public final void perform(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
