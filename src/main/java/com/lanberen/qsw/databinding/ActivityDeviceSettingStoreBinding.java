/*
 * Keeps final references to eight views of one screen: a ConstraintLayout root, two image views
 * and five text views. The caller locates each view and hands it to the public constructor, which
 * stores it without checks; getRoot returns that root.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDeviceSettingStoreBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView formatArrowImage;

  public final AppCompatImageView storageModeArrowImage;

  public final AppCompatTextView formatLabelText;

  public final AppCompatTextView tvFormatLabel;

  public final AppCompatTextView storageModeText;

  public final AppCompatTextView tvModelLabel;

  public final AppCompatTextView tvName;

  /**
   * The two image-view parameters and then five text-view parameters are positional, so arguments
   * of the same type given in another order compile but land in the wrong fields.
   */
  public ActivityDeviceSettingStoreBinding(ConstraintLayout rootView,
      AppCompatImageView formatArrowImage, AppCompatImageView storageModeArrowImage,
      AppCompatTextView formatLabelText, AppCompatTextView tvFormatLabel,
      AppCompatTextView storageModeText, AppCompatTextView tvModelLabel, AppCompatTextView tvName) {
    this.rootView = rootView;
    this.formatArrowImage = formatArrowImage;
    this.storageModeArrowImage = storageModeArrowImage;
    this.formatLabelText = formatLabelText;
    this.tvFormatLabel = tvFormatLabel;
    this.storageModeText = storageModeText;
    this.tvModelLabel = tvModelLabel;
    this.tvName = tvName;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
