/*
 * Stores a ConstraintLayout root and three text views as final fields set once by the constructor.
 * getRoot returns the root.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivitySettingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView tvAccount;

  public final AppCompatTextView clearCache;

  public final AppCompatTextView cacheSizeText;

  /**
   * The three text-view parameters share a type, so their order alone maps them to tvAccount,
   * clearCache and cacheSizeText. None is null-checked.
   */
  public ActivitySettingBinding(ConstraintLayout rootView, AppCompatTextView tvAccount,
      AppCompatTextView clearCache, AppCompatTextView cacheSizeText) {
    this.rootView = rootView;
    this.tvAccount = tvAccount;
    this.clearCache = clearCache;
    this.cacheSizeText = cacheSizeText;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
