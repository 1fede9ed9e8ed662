/*
 * Keeps eleven views as final fields: a ConstraintLayout root, a button, four edit texts, three
 * image views and two text views. The constructor stores each argument unchanged, and getRoot
 * returns the root.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityLoginFindPwdBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton submitButton;

  /**
   * Declared as AppCompatTextView, so only text-view methods are available on it without a cast.
   */
  public final AppCompatTextView btnGetCode;

  public final AppCompatEditText codeEdit;

  public final AppCompatEditText phoneEdit;

  public final AppCompatEditText passwordEdit;

  public final AppCompatEditText confirmPasswordEdit;

  public final AppCompatImageView backImage;

  public final AppCompatImageView passwordVisibleImage;

  public final AppCompatImageView confirmPasswordVisibleImage;

  public final AppCompatTextView countdownText;

  /**
   * The four edit-text parameters come in a row (codeEdit, phoneEdit, passwordEdit,
   * confirmPasswordEdit), as do the three image views. Any reordering among them still compiles
   * but connects fields to the wrong views. Nothing is null-checked.
   */
  public ActivityLoginFindPwdBinding(ConstraintLayout rootView, AppCompatButton submitButton,
      AppCompatTextView btnGetCode, AppCompatEditText codeEdit, AppCompatEditText phoneEdit,
      AppCompatEditText passwordEdit, AppCompatEditText confirmPasswordEdit,
      AppCompatImageView backImage, AppCompatImageView passwordVisibleImage,
      AppCompatImageView confirmPasswordVisibleImage, AppCompatTextView countdownText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.btnGetCode = btnGetCode;
    this.codeEdit = codeEdit;
    this.phoneEdit = phoneEdit;
    this.passwordEdit = passwordEdit;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.backImage = backImage;
    this.passwordVisibleImage = passwordVisibleImage;
    this.confirmPasswordVisibleImage = confirmPasswordVisibleImage;
    this.countdownText = countdownText;
  }

  /**
   * Narrows the root's return type to ConstraintLayout so callers need no cast.
   */
  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
