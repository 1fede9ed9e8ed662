/*
 * Groups a ConstraintLayout root, a button, two image views and four text views as final fields.
 * Each is stored by the constructor exactly as passed.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityUpdateVersionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton btnUpdate;

  public final AppCompatImageView ivClose;

  public final AppCompatImageView cardUpgrade;

  public final AppCompatTextView tvCurrentVersion;

  public final AppCompatTextView tvVersionName;

  public final AppCompatTextView tvUpdateDesc;

  public final AppCompatTextView tvUpdateContent;

  /**
   * ivClose and cardUpgrade share a type, and so do the four trailing text-view parameters. Within
   * each group, argument order alone decides which field gets which view, so a reordering compiles
   * yet misbinds them. Nothing is null-checked.
   */
  public ActivityUpdateVersionBinding(ConstraintLayout rootView, AppCompatButton btnUpdate,
      AppCompatImageView ivClose, AppCompatImageView cardUpgrade,
      AppCompatTextView tvCurrentVersion, AppCompatTextView tvVersionName,
      AppCompatTextView tvUpdateDesc, AppCompatTextView tvUpdateContent) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.ivClose = ivClose;
    this.cardUpgrade = cardUpgrade;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvVersionName = tvVersionName;
    this.tvUpdateDesc = tvUpdateDesc;
    this.tvUpdateContent = tvUpdateContent;
  }

  /**
   * Returns the root as ConstraintLayout rather than View, sparing a cast.
   */
  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
