/*
 * Receives the result of a JavaScript check and forwards a key press to the shared WebView.
 */
package app.pages;

import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.widget.Toast;

import com.web2native.MainActivity;

public final class KeyEventCallback implements ValueCallback<String> {
    public final String keyName;
    public final int keyCode;

    public KeyEventCallback(String keyName, int keyCode) {
        this.keyName = keyName;
        this.keyCode = keyCode;
    }

    @Override
    public final void onReceiveValue(String value) {
        // The page answered true, so it is told the key name first and then the key-down event is
        // dispatched.
        if ("true".equals(value)) {
            MainActivity.webView.evaluateJavascript("handleKeyEvent('" + keyName + "')", null);
            MainActivity.webView.dispatchKeyEvent(new KeyEvent(0, keyCode));
            return;
        }
        // For a key code of -1 no key event is sent, and a short toast appears instead.
        if (keyCode == -1) {
            Toast.makeText(MainActivity.appContext, "Media Player not working", 0).show();
        } else {
            MainActivity.webView.dispatchKeyEvent(new KeyEvent(0, keyCode));
        }
    }
}
