/*
 * Keeps ten views as final fields: a LinearLayout root, a button, two image views, four
 * RelativeLayout rows and two plain TextView fields. The constructor stores each argument
 * unchanged, and getRoot returns the root.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ActivityUserBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatButton btnLogout;

  public final AppCompatImageView ivAvatarEdit;

  public final AppCompatImageView ivHeader;

  public final RelativeLayout rlName;

  public final RelativeLayout rlPassword;

  public final RelativeLayout rlDeleteAccount;

  public final RelativeLayout rlWechat;

  /**
   * Typed as plain TextView rather than the AppCompat variant used for the other widgets.
   */
  public final TextView tvName;

  public final TextView tvPhone;

  /**
   * The four RelativeLayout parameters (rlName, rlPassword, rlDeleteAccount, rlWechat) come in a
   * row. Reordering them compiles but attaches each field to another row. No argument is
   * null-checked.
   */
  public ActivityUserBinding(LinearLayout rootView, AppCompatButton btnLogout,
      AppCompatImageView ivAvatarEdit, AppCompatImageView ivHeader, RelativeLayout rlName,
      RelativeLayout rlPassword, RelativeLayout rlDeleteAccount, RelativeLayout rlWechat,
      TextView tvName, TextView tvPhone) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.ivAvatarEdit = ivAvatarEdit;
    this.ivHeader = ivHeader;
    this.rlName = rlName;
    this.rlPassword = rlPassword;
    this.rlDeleteAccount = rlDeleteAccount;
    this.rlWechat = rlWechat;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  /**
   * Narrows getRoot to LinearLayout so callers can use layout methods without casting.
   */
  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }
}
