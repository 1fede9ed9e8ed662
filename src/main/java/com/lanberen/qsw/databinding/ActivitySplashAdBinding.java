/*
 * Keeps a RelativeLayout root, a second RelativeLayout and a ConstraintLayout as final fields.
 * getRoot returns rootView only.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivitySplashAdBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RelativeLayout adContainer;

  public final ConstraintLayout loadingLayout;

  /**
   * rootView and adContainer are both RelativeLayout, so swapping them compiles but makes getRoot
   * return adContainer. No argument is checked for null.
   */
  public ActivitySplashAdBinding(RelativeLayout rootView, RelativeLayout adContainer,
      ConstraintLayout loadingLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.loadingLayout = loadingLayout;
  }

  @Override
  public final RelativeLayout getRoot() {
    return rootView;
  }
}
