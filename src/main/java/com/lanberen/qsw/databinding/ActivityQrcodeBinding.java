/*
 * Keeps eight views as final fields: a RelativeLayout root and a second RelativeLayout, a button,
 * two AppCompatImageView fields, a plain ImageView, a SurfaceView and the zxing library's
 * ViewfinderView. The constructor stores each view as given.
 */
package com.lanberen.qsw.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.yzq.zxinglibrary.view.ViewfinderView;

public final class ActivityQrcodeBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AppCompatButton bindButton;

  public final AppCompatImageView albumButton;

  /**
   * Typed as plain ImageView, unlike the two AppCompatImageView fields, so AppCompat-only methods
   * are not reachable here without a cast.
   */
  public final ImageView backButton;

  public final AppCompatImageView flashButton;

  public final SurfaceView surfaceView;

  public final RelativeLayout topLayout;

  public final ViewfinderView viewfinderView;

  /**
   * rootView and topLayout are both RelativeLayout, so swapping them compiles but makes getRoot
   * return the inner layout. No argument is checked.
   */
  public ActivityQrcodeBinding(RelativeLayout rootView, AppCompatButton bindButton,
      AppCompatImageView albumButton, ImageView backButton, AppCompatImageView flashButton,
      SurfaceView surfaceView, RelativeLayout topLayout, ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.bindButton = bindButton;
    this.albumButton = albumButton;
    this.backButton = backButton;
    this.flashButton = flashButton;
    this.surfaceView = surfaceView;
    this.topLayout = topLayout;
    this.viewfinderView = viewfinderView;
  }

  /**
   * Returns the root as RelativeLayout rather than View.
   */
  @Override
  public final RelativeLayout getRoot() {
    return rootView;
  }
}
