/*
 * Keeps a ConstraintLayout root, an AppCompatButton, an AppCompatEditText and an ImageView as
 * final fields. All are passed to the public constructor and stored unchecked, and getRoot returns
 * the same root typed as ConstraintLayout.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDeviceBindBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton btnBind;

  public final AppCompatEditText etDeviceId;

  public final ImageView ivClose;

  public ActivityDeviceBindBinding(ConstraintLayout rootView, AppCompatButton btnBind,
      AppCompatEditText etDeviceId, ImageView ivClose) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.etDeviceId = etDeviceId;
    this.ivClose = ivClose;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
