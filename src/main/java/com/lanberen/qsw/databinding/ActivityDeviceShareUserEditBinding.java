/*
 * Keeps final references to ten views of one screen: a ConstraintLayout root, two image views, two
 * LinearLayouts and five text views. The public constructor stores what the caller passes, in
 * parameter order and without checks, and getRoot returns that root.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDeviceShareUserEditBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * ivControlCheck and ivReadCheck are independent image views; nothing in this class links their
   * states, so any relation between them is kept by the code that updates them.
   */
  public final AppCompatImageView ivControlCheck;

  public final AppCompatImageView ivReadCheck;

  public final LinearLayout llControl;

  public final LinearLayout llRead;

  public final AppCompatTextView tvNotes;

  public final AppCompatTextView tvEditNotes;

  public final AppCompatTextView tvPermissionDesc;

  public final AppCompatTextView tvPermission;

  public final AppCompatTextView tvUserName;

  public ActivityDeviceShareUserEditBinding(ConstraintLayout rootView,
      AppCompatImageView ivControlCheck, AppCompatImageView ivReadCheck, LinearLayout llControl,
      LinearLayout llRead, AppCompatTextView tvNotes, AppCompatTextView tvEditNotes,
      AppCompatTextView tvPermissionDesc, AppCompatTextView tvPermission,
      AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.ivControlCheck = ivControlCheck;
    this.ivReadCheck = ivReadCheck;
    this.llControl = llControl;
    this.llRead = llRead;
    this.tvNotes = tvNotes;
    this.tvEditNotes = tvEditNotes;
    this.tvPermissionDesc = tvPermissionDesc;
    this.tvPermission = tvPermission;
    this.tvUserName = tvUserName;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
