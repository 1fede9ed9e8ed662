/*
 * Keeps final references to sixteen views of one screen: a ConstraintLayout root, another
 * ConstraintLayout, four image views, three LinearLayouts, a RecyclerView and six text views. The
 * caller finds each view and passes it to the public constructor in a fixed order; nothing is
 * inflated or checked here, and getRoot returns the root it was given.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityDeviceShareBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView shareButton;

  public final ConstraintLayout clShareSave;

  public final AppCompatImageView backButton;

  public final LinearLayout permissionManagerLayout;

  public final LinearLayout storagePermissionLayout;

  public final LinearLayout shareGuideLayout;

  /**
   * qrCodeImage and cardQrCodeImage are separate image views, so an image set on one does not
   * appear in the other; showing the same picture in both means setting each.
   */
  public final AppCompatImageView qrCodeImage;

  public final AppCompatImageView cardQrCodeImage;

  public final RecyclerView recyclerView;

  public final AppCompatTextView uidText;

  public final AppCompatTextView cardUidText;

  public final AppCompatTextView permissionText;

  public final AppCompatTextView cardPermissionText;

  public final AppCompatTextView cardShareTitleText;

  /**
   * Holds an AppCompatTextView despite the layout-style name, so text methods apply to it
   * directly.
   */
  public final AppCompatTextView shareTitleLayout;

  /**
   * Sixteen positional arguments with several runs of one type; reordering two of the same type
   * compiles but binds the wrong view, and null arguments become null fields.
   */
  public ActivityDeviceShareBinding(ConstraintLayout rootView, AppCompatImageView shareButton,
      ConstraintLayout clShareSave, AppCompatImageView backButton,
      LinearLayout permissionManagerLayout, LinearLayout storagePermissionLayout,
      LinearLayout shareGuideLayout, AppCompatImageView qrCodeImage,
      AppCompatImageView cardQrCodeImage, RecyclerView recyclerView, AppCompatTextView uidText,
      AppCompatTextView cardUidText, AppCompatTextView permissionText,
      AppCompatTextView cardPermissionText, AppCompatTextView cardShareTitleText,
      AppCompatTextView shareTitleLayout) {
    this.rootView = rootView;
    this.shareButton = shareButton;
    this.clShareSave = clShareSave;
    this.backButton = backButton;
    this.permissionManagerLayout = permissionManagerLayout;
    this.storagePermissionLayout = storagePermissionLayout;
    this.shareGuideLayout = shareGuideLayout;
    this.qrCodeImage = qrCodeImage;
    this.cardQrCodeImage = cardQrCodeImage;
    this.recyclerView = recyclerView;
    this.uidText = uidText;
    this.cardUidText = cardUidText;
    this.permissionText = permissionText;
    this.cardPermissionText = cardPermissionText;
    this.cardShareTitleText = cardShareTitleText;
    this.shareTitleLayout = shareTitleLayout;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
