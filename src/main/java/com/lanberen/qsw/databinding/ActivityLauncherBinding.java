package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityLauncherBinding implements ViewBinding {
  public final ConstraintLayout contentLayout;

  public final ConstraintLayout rootView;

  /**
   * rootView and contentLayout are both ConstraintLayout, so swapping the arguments compiles but
   * binds the wrong views.
   */
  public ActivityLauncherBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
