/*
 * Bundles a ConstraintLayout root with one button, one edit text and one image view so callers
 * reach them as fields. Each field is final and is set once, by the constructor.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityLoginBindPhoneBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton nextButton;

  public final AppCompatEditText phoneEdit;

  public final AppCompatImageView closeImage;

  /**
   * Stores each argument as given, with no lookup or null check, so the caller must pass views
   * already created from the matching layout.
   */
  public ActivityLoginBindPhoneBinding(ConstraintLayout rootView, AppCompatButton nextButton,
      AppCompatEditText phoneEdit, AppCompatImageView closeImage) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.phoneEdit = phoneEdit;
    this.closeImage = closeImage;
  }

  /**
   * Returns ConstraintLayout rather than plain View, so no cast is needed to treat the root as a
   * layout.
   */
  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
