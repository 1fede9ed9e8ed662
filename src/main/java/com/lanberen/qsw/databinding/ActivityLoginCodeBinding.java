/*
 * Holds final references to a ConstraintLayout root, one button, one edit text, one image view and
 * four text views. All of them are received from the caller and stored as they arrive.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityLoginCodeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton loginButton;

  public final AppCompatEditText codeEdit;

  public final AppCompatImageView backImage;

  public final AppCompatTextView sentHintText;

  public final AppCompatTextView passwordLoginText;

  public final AppCompatTextView tvReCode;

  public final AppCompatTextView tvTimeDown;

  /**
   * The last four parameters are all AppCompatTextView (sentHintText, passwordLoginText, tvReCode,
   * tvTimeDown). Only their order maps them to fields, so reordering call arguments silently
   * misassigns them. No argument is checked for null.
   */
  public ActivityLoginCodeBinding(ConstraintLayout rootView, AppCompatButton loginButton,
      AppCompatEditText codeEdit, AppCompatImageView backImage, AppCompatTextView sentHintText,
      AppCompatTextView passwordLoginText, AppCompatTextView tvReCode,
      AppCompatTextView tvTimeDown) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.codeEdit = codeEdit;
    this.backImage = backImage;
    this.sentHintText = sentHintText;
    this.passwordLoginText = passwordLoginText;
    this.tvReCode = tvReCode;
    this.tvTimeDown = tvTimeDown;
  }

  /**
   * Returns the root typed as ConstraintLayout, not View, so callers skip a cast.
   */
  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
