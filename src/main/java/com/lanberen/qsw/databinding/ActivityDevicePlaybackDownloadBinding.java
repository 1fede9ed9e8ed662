/*
 * Holds typed references to a download progress screen: back and status icons, a
 * NumberProgressBar, tip, progress and result texts, and cancel and finish labels. It has no
 * inflate or bind, so the caller looks up each view and passes it to the public constructor, which
 * stores the references without checks.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanberen.qsw.weight.NumberProgressBar;

public final class ActivityDevicePlaybackDownloadBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot.
   */
  public final ConstraintLayout rootView;

  public final AppCompatTextView cancelTv;

  public final AppCompatTextView finishTv;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivStatus;

  public final NumberProgressBar progressBar;

  public final AppCompatTextView tvDownloadTip;

  public final AppCompatTextView tvProgress;

  public final AppCompatTextView tvResult;

  /**
   * Parameter order must follow the field order; several neighbours are AppCompatTextView, so a
   * swap still compiles.
   */
  public ActivityDevicePlaybackDownloadBinding(ConstraintLayout rootView,
      AppCompatTextView cancelTv, AppCompatTextView finishTv, AppCompatImageView ivBack,
      AppCompatImageView ivStatus, NumberProgressBar progressBar, AppCompatTextView tvDownloadTip,
      AppCompatTextView tvProgress, AppCompatTextView tvResult) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.finishTv = finishTv;
    this.ivBack = ivBack;
    this.ivStatus = ivStatus;
    this.progressBar = progressBar;
    this.tvDownloadTip = tvDownloadTip;
    this.tvProgress = tvProgress;
    this.tvResult = tvResult;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
