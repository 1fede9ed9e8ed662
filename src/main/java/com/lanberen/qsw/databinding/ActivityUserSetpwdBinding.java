/*
 * Holds a ConstraintLayout root, two edit texts, three image views and one text view as final
 * fields. All are set once by the constructor.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityUserSetpwdBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatEditText etPassword;

  public final AppCompatEditText etConfirmPassword;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivEye;

  public final AppCompatImageView ivEye2;

  /**
   * Declared as AppCompatTextView, so only text-view methods are available on it without a cast.
   */
  public final AppCompatTextView btnSubmit;

  /**
   * etPassword and etConfirmPassword share a type, and so do ivBack, ivEye and ivEye2. Order
   * within each run is all that ties a view to its field, so a reordering compiles but misbinds
   * them. Nothing is null-checked.
   */
  public ActivityUserSetpwdBinding(ConstraintLayout rootView, AppCompatEditText etPassword,
      AppCompatEditText etConfirmPassword, AppCompatImageView ivBack, AppCompatImageView ivEye,
      AppCompatImageView ivEye2, AppCompatTextView btnSubmit) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.ivBack = ivBack;
    this.ivEye = ivEye;
    this.ivEye2 = ivEye2;
    this.btnSubmit = btnSubmit;
  }

  /**
   * Narrows the root's return type to ConstraintLayout.
   */
  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
