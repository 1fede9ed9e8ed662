/*
 * Stores a ConstraintLayout root, one image view and two text views as final fields set once by
 * the constructor. getRoot returns the root.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityMsgDetectDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView ivCover;

  public final AppCompatTextView tvTime;

  public final AppCompatTextView tvTitle;

  /**
   * tvTime and tvTitle share a type, so their argument order alone decides which field gets which
   * view. Neither is null-checked.
   */
  public ActivityMsgDetectDetailBinding(ConstraintLayout rootView, AppCompatImageView ivCover,
      AppCompatTextView tvTime, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
