/*
 * Shows a web page passed in by the launching intent. onCreate binds the progress bar and the
 * WebView, then enables JavaScript, zoom, wide viewport and DOM and database storage. It turns off
 * every kind of file access. Finally it attaches the app's web client, chrome client and key
 * listener, and loads the intent's "url" extra.
 */
package com.lanberen.qsw.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;

import popup.WebViewKeyListener;

import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityWebviewBinding;

import app.device.callback.AppWebViewClient;
import app.device.callback.AppWebChromeClient;

public class WebViewActivity extends BaseActivity {
    public ActivityWebviewBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131492978, null, false);
        // id of the required view being looked up, reported if it is missing
        int missingId = 2131297903;
        // Both views are required and kept; the progress bar is looked up first, so a layout
        // missing both reports the progress bar.
        ProgressBar progressBar = ViewBindings.findChildViewById(root, 2131297903);
        if (progressBar != null) {
            missingId = 2131298556;
            WebView webView = ViewBindings.findChildViewById(root, 2131298556);
            if (webView != null) {
                // The layout's root must be a LinearLayout for this cast to succeed.
                LinearLayout layout = (LinearLayout) root;
                this.binding = new ActivityWebviewBinding(layout, progressBar, webView);
                setContentView(layout);
                setStatusBarColor(getResources().getColor(R.color.white));
                WebSettings webSettings = this.binding.webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                webSettings.setSupportZoom(true);
                webSettings.setUseWideViewPort(true);
                // Together with the wide viewport setting, pages start zoomed out so their full
                // width fits the screen.
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setDatabaseEnabled(true);
                // Local file access and both file-URL access settings are off, so loaded pages
                // cannot read files through this WebView.
                webSettings.setAllowFileAccess(false);
                webSettings.setAllowFileAccessFromFileURLs(false);
                webSettings.setAllowUniversalAccessFromFileURLs(false);
                // Compatibility mode lets a secure page load some insecure subresources, in the
                // way common browsers do, instead of blocking all mixed content.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                this.binding.webView.setWebViewClient(new AppWebViewClient());
                this.binding.webView.setWebChromeClient(new AppWebChromeClient(this, 0));
                // The key listener receives this activity, so key handling in the WebView can act
                // on the screen itself.
                this.binding.webView.setOnKeyListener(new WebViewKeyListener(this, 1));
                // The address comes only from the launching intent's "url" extra and is read once,
                // when the screen is created.
                String url = getIntent().getStringExtra("url");
                this.binding.webView.loadUrl(url);
                return;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
