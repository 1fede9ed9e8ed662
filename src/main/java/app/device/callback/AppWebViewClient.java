/*
 * Adds nothing to WebViewClient, so every navigation callback keeps the default WebView behaviour.
 */
package app.device.callback;

import android.webkit.WebViewClient;

public final class AppWebViewClient extends WebViewClient {
}
