/*
 * Keeps the ConstraintLayout root and six child views of one screen as final fields. They are
 * filled only through the public constructor, without lookup or null check, and getRoot returns
 * the root.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDeviceConnectWifiBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * tvConnect is an AppCompatButton despite its tv prefix, and ibBack below is a plain ImageView.
   */
  public final AppCompatButton tvConnect;

  public final AppCompatEditText etWifiName;

  public final AppCompatEditText etWifiPwd;

  public final ImageView ibBack;

  public final AppCompatImageView ivEye;

  public final AppCompatTextView tvSelectWifi;

  /**
   * etWifiName and etWifiPwd share the AppCompatEditText type and sit side by side, so the
   * caller's argument order alone keeps them apart.
   */
  public ActivityDeviceConnectWifiBinding(ConstraintLayout rootView, AppCompatButton tvConnect,
      AppCompatEditText etWifiName, AppCompatEditText etWifiPwd, ImageView ibBack,
      AppCompatImageView ivEye, AppCompatTextView tvSelectWifi) {
    this.rootView = rootView;
    this.tvConnect = tvConnect;
    this.etWifiName = etWifiName;
    this.etWifiPwd = etWifiPwd;
    this.ibBack = ibBack;
    this.ivEye = ivEye;
    this.tvSelectWifi = tvSelectWifi;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
