/*
 * Holds typed references to a name-editing screen: an AppCompatEditText, a back icon, a save label
 * and a count label. Construction is left to the caller, who must pass each view to the public
 * constructor.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDeviceSetNameBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatEditText etName;

  public final AppCompatImageView ivBack;

  public final AppCompatTextView tvSave;

  public final AppCompatTextView tvCount;

  /**
   * Stores the arguments as given; nulls are not rejected, and tvSave and tvCount share a type, so
   * their order matters.
   */
  public ActivityDeviceSetNameBinding(ConstraintLayout rootView, AppCompatEditText etName,
      AppCompatImageView ivBack, AppCompatTextView tvSave, AppCompatTextView tvCount) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivBack = ivBack;
    this.tvSave = tvSave;
    this.tvCount = tvCount;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
