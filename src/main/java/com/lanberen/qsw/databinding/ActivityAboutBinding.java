/*
 * Keeps the views of one screen layout as final fields, so callers use typed references instead of
 * repeated lookups. Instances come only from the public constructor, which stores the
 * ConstraintLayout root and each child exactly as passed, null included. getRoot returns that root
 * with its concrete type.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityAboutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView ivLogo;

  public final LinearLayout llAdSwitch;

  public final AppCompatImageView updateBadge;

  public final SwitchCompat switchAd;

  public final AppCompatTextView tvUserAgreement;

  public final AppCompatTextView tvPersonalInfo;

  public final AppCompatTextView updateHint;

  public final AppCompatTextView tvPrivacyPolicy;

  public final AppCompatTextView tvThirdParty;

  public final AppCompatTextView tvVersion;

  public final AppCompatTextView tvVersionUpdate;

  /**
   * Argument order must follow field order. Seven AppCompatTextView parameters run back to back
   * from tvUserAgreement to tvVersionUpdate, so swapping two of them still compiles but points
   * each field at the other view.
   */
  public ActivityAboutBinding(ConstraintLayout rootView, AppCompatImageView ivLogo,
      LinearLayout llAdSwitch, AppCompatImageView updateBadge, SwitchCompat switchAd,
      AppCompatTextView tvUserAgreement, AppCompatTextView tvPersonalInfo,
      AppCompatTextView updateHint, AppCompatTextView tvPrivacyPolicy,
      AppCompatTextView tvThirdParty, AppCompatTextView tvVersion,
      AppCompatTextView tvVersionUpdate) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llAdSwitch = llAdSwitch;
    this.updateBadge = updateBadge;
    this.switchAd = switchAd;
    this.tvUserAgreement = tvUserAgreement;
    this.tvPersonalInfo = tvPersonalInfo;
    this.updateHint = updateHint;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvThirdParty = tvThirdParty;
    this.tvVersion = tvVersion;
    this.tvVersionUpdate = tvVersionUpdate;
  }

  /**
   * Narrowing the return type from View lets callers use the root as a ConstraintLayout without a
   * cast.
   */
  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
