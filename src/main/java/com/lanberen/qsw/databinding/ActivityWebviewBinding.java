/*
 * Holds a LinearLayout root, a ProgressBar and a WebView in final fields set once by the
 * constructor, with getRoot returning the root.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

public final class ActivityWebviewBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ProgressBar progressBar;

  public final WebView webView;

  public ActivityWebviewBinding(LinearLayout rootView, ProgressBar progressBar, WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout so callers need no cast.
   */
  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }
}
