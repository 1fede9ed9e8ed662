/*
 * Keeps final references to a ConstraintLayout root and three AppCompatTextView children of one
 * screen; the public constructor stores the views the caller found, in parameter order, and
 * getRoot returns that same root. Because all three children share a type, swapping constructor
 * arguments compiles but binds the wrong view.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDeviceSettingStandbyScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView tvAutoScreen;

  public final AppCompatTextView capSetButton;

  public final AppCompatTextView screenSelectButton;

  public ActivityDeviceSettingStandbyScreenBinding(ConstraintLayout rootView,
      AppCompatTextView tvAutoScreen, AppCompatTextView capSetButton,
      AppCompatTextView screenSelectButton) {
    this.rootView = rootView;
    this.tvAutoScreen = tvAutoScreen;
    this.capSetButton = capSetButton;
    this.screenSelectButton = screenSelectButton;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
