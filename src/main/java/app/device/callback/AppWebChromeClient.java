/*
 * Forwards a WebView's JavaScript prompts, load progress and page titles to one of two hosts,
 * picked by a mode fixed at construction. Each override switches on that mode and casts the stored
 * target to the matching host type. Progress either drives an activity's progress bar or the
 * progress view d of the other host. Titles are only applied on the non-zero-mode path.
 */
package app.device.callback;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.task.UiTask;
import app.util.StringUtils;
import com.lanberen.qsw.activity.WebViewActivity;

/**
 * Chrome client for two hosts, chosen by mode. Mode 0 expects a WebViewActivity, other modes a
 * com.alipay.sdk.m.x.e. A mismatched mode throws ClassCastException at the first cast.
 */
public final class AppWebChromeClient extends WebChromeClient {

    /**
     * Only 1 intercepts prompts, and only 0 takes the activity branch for progress and titles.
     * Every other value falls to the default branches.
     */
    public final int mode;
    public final KeyEvent.Callback target;

    public AppWebChromeClient(KeyEvent.Callback callback, int mode) {
        super();
        this.mode = mode;
        this.target = callback;
    }

    /**
     * In mode 1, every prompt is cancelled and reported as handled, so the page never gets a
     * dialog or a value back. A message that starts with "<head>" and contains "sdk_result_code:"
     * also posts a UiTask with code 25 through runOnUiThread of field a.
     */
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        switch (this.mode) {
            case 1:
                com.alipay.sdk.m.x.d html5webview = (com.alipay.sdk.m.x.d) ((com.alipay.sdk.m.x.e) this.target).g;
                // Locks the same object g that onReceivedTitle locks, so prompt handling and title
                // updates on that host don't interleave.
                synchronized (html5webview) {
                    if ((message.startsWith("<head>")) && (message.contains("sdk_result_code:"))) {
                        html5webview.a.runOnUiThread(new UiTask(html5webview, 25));

                    }
                    result.cancel();
                }

               return true;
            default:
                return super.onJsPrompt(view, url, message, defaultValue, result);
        }

    }

    public void onProgressChanged(WebView webView, int i) {
        switch (this.mode) {
            case 0:
                WebViewActivity callbacks2 = (WebViewActivity) this.target;
                // Values below 100 only move the bar, and exactly 100 fills it and hides it as
                // INVISIBLE, keeping its layout space. Values above 100 change nothing.
                if (i < 100) {
                    callbacks2.binding.progressBar.setProgress(i);
                } else if (i == 100) {
                    callbacks2.binding.progressBar.setProgress(i);
                    callbacks2.binding.progressBar.setVisibility(View.INVISIBLE);

                }
                return;
            default:
                // With progress enabled, a value above 90 hides d; e.g. 95 hides it, while 40
                // re-shows it and sets 40. With progress disabled, d is set to GONE.
                if (com.alipay.sdk.m.x.H5ViewConfig.progressEnabled((com.alipay.sdk.m.x.e) this.target)) {
                    if (i > 90) {
                        ((com.alipay.sdk.m.x.e) this.target).d.setVisibility(View.INVISIBLE);

                    } else {
                        // 4 is View.INVISIBLE; a view left GONE by the disabled branch is not made
                        // visible again here.
                        if (((com.alipay.sdk.m.x.e) this.target).d.getVisibility() == 4)
                            ((com.alipay.sdk.m.x.e) this.target).d.setVisibility(View.VISIBLE);

                        ((com.alipay.sdk.m.x.e) this.target).d.setProgress(i);

                    }

                } else ((com.alipay.sdk.m.x.e) this.target).d.setVisibility(View.GONE);

        }

    }

    public void onReceivedTitle(WebView webView, String title) {
        switch (this.mode) {
            case 0:
                // In mode 0 the title is not applied to any view; only a fixed line is printed.
                System.out.println("标题在这里");
                StringUtils.isBlank(title);
                return;
            default:
                com.alipay.sdk.m.x.d html5webview = (com.alipay.sdk.m.x.d) ((com.alipay.sdk.m.x.e) this.target).g;
                synchronized (html5webview) {
                    // Skips titles that start with "http" and titles the current URL ends with.
                    // For example, URL ".../index.html" with title "index.html" leaves the header
                    // text unchanged.
                    if (!title.startsWith("http") && !((com.alipay.sdk.m.x.e) this.target).getUrl().endsWith(title)) {
                        html5webview.j.getTitle().setText(title);

                    }
                }
        }

    }

}
