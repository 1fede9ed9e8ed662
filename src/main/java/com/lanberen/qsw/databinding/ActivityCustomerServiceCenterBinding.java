/*
 * Keeps the LinearLayout root and four child views of one screen as final fields. They are set
 * only through the public constructor, with no lookup or null check, and getRoot returns that
 * root.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityCustomerServiceCenterBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ConstraintLayout clCallPhone;

  public final AppCompatImageView ivCopyEmail;

  public final AppCompatTextView emailText;

  public final AppCompatTextView phoneText;

  /**
   * emailText and phoneText are both AppCompatTextView and adjacent, so passing them in the wrong
   * order compiles but swaps them.
   */
  public ActivityCustomerServiceCenterBinding(LinearLayout rootView, ConstraintLayout clCallPhone,
      AppCompatImageView ivCopyEmail, AppCompatTextView emailText, AppCompatTextView phoneText) {
    this.rootView = rootView;
    this.clCallPhone = clCallPhone;
    this.ivCopyEmail = ivCopyEmail;
    this.emailText = emailText;
    this.phoneText = phoneText;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }
}
