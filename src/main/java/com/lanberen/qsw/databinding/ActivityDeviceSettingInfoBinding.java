/*
 * Keeps final references to ten views of one screen: a ConstraintLayout root, two image views and
 * seven text views. The public constructor only stores the views the caller passes in, and getRoot
 * returns that root unchanged.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDeviceSettingInfoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView copyDeviceNumberIcon;

  public final AppCompatImageView copySimIcon;

  public final AppCompatTextView iccidText;

  public final AppCompatTextView iccidLabel;

  public final AppCompatTextView deviceNumberText;

  public final AppCompatTextView deviceModelText;

  public final AppCompatTextView nickNameText;

  public final AppCompatTextView editNickNameText;

  public final AppCompatTextView versionText;

  /**
   * Seven consecutive AppCompatTextView parameters follow the two image views, so their order must
   * match the field each is meant for; swapped arguments compile but bind the wrong text view, and
   * a null argument leaves a null field.
   */
  public ActivityDeviceSettingInfoBinding(ConstraintLayout rootView,
      AppCompatImageView copyDeviceNumberIcon, AppCompatImageView copySimIcon,
      AppCompatTextView iccidText, AppCompatTextView iccidLabel,
      AppCompatTextView deviceNumberText, AppCompatTextView deviceModelText,
      AppCompatTextView nickNameText, AppCompatTextView editNickNameText,
      AppCompatTextView versionText) {
    this.rootView = rootView;
    this.copyDeviceNumberIcon = copyDeviceNumberIcon;
    this.copySimIcon = copySimIcon;
    this.iccidText = iccidText;
    this.iccidLabel = iccidLabel;
    this.deviceNumberText = deviceNumberText;
    this.deviceModelText = deviceModelText;
    this.nickNameText = nickNameText;
    this.editNickNameText = editNickNameText;
    this.versionText = versionText;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
