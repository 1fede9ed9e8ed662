/*
 * Keeps final references to eight views of one screen: a LinearLayout root, two image views, two
 * ConstraintLayout containers, a ScheduleExcelView, a text view and a plain View. The caller
 * passes each already-found view to the public constructor, and getRoot returns the root it was
 * given.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanberen.qsw.weight.ScheduleExcelView;

public final class ActivityDeviceSettingSoundLightTimeSelectBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView iconView;

  public final ConstraintLayout clearButton;

  public final ConstraintLayout resetButton;

  public final AppCompatImageView backButton;

  public final ScheduleExcelView mainSchedule;

  public final AppCompatTextView saveButton;

  /**
   * Typed as plain View, so only base View methods are reachable through this field without a
   * cast.
   */
  public final View lineView;

  public ActivityDeviceSettingSoundLightTimeSelectBinding(LinearLayout rootView,
      AppCompatImageView iconView, ConstraintLayout clearButton, ConstraintLayout resetButton,
      AppCompatImageView backButton, ScheduleExcelView mainSchedule, AppCompatTextView saveButton,
      View lineView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.clearButton = clearButton;
    this.resetButton = resetButton;
    this.backButton = backButton;
    this.mainSchedule = mainSchedule;
    this.saveButton = saveButton;
    this.lineView = lineView;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }
}
