package k0;

import android.webkit.ValueCallback;

/**
 * Receives the result of a script run in a WebView; the result is not used.
 */
public final class JsResultCallback implements ValueCallback<String> {
    @Override
    public void onReceiveValue(String value) {
    }
}
