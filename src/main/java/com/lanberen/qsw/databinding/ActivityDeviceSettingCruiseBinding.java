/*
 * Keeps final references to fifteen views of one screen so code can reach them as fields: a
 * LinearLayout root, seven ConstraintLayout containers, four image views, one SwitchCompat and two
 * text views. The caller finds every view itself and passes them to the public constructor in a
 * fixed order; nothing is looked up or checked here, and getRoot returns the same root object.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDeviceSettingCruiseBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ConstraintLayout defaultTimeModeLayout;

  public final ConstraintLayout defaultCruiseModeLayout;

  public final ConstraintLayout alternateCruiseModeLayout;

  public final ConstraintLayout timeRangeModeLayout;

  public final ConstraintLayout cruiseModeSection;

  public final ConstraintLayout timeModeSection;

  public final ConstraintLayout timeRangeSection;

  public final AppCompatImageView defaultTimeModeIcon;

  public final AppCompatImageView defaultCruiseModeIcon;

  public final AppCompatImageView alternateCruiseModeIcon;

  public final AppCompatImageView timeRangeModeIcon;

  public final SwitchCompat switchCruise;

  public final AppCompatTextView tvCruiseTime;

  public final AppCompatTextView timeRangeText;

  /**
   * Arguments are positional and several share a type (seven ConstraintLayouts, four image views),
   * so swapping two of the same type compiles yet wires the wrong view into a field; a null
   * argument is stored as a null field.
   */
  public ActivityDeviceSettingCruiseBinding(LinearLayout rootView,
      ConstraintLayout defaultTimeModeLayout, ConstraintLayout defaultCruiseModeLayout,
      ConstraintLayout alternateCruiseModeLayout, ConstraintLayout timeRangeModeLayout,
      ConstraintLayout cruiseModeSection, ConstraintLayout timeModeSection,
      ConstraintLayout timeRangeSection, AppCompatImageView defaultTimeModeIcon,
      AppCompatImageView defaultCruiseModeIcon, AppCompatImageView alternateCruiseModeIcon,
      AppCompatImageView timeRangeModeIcon, SwitchCompat switchCruise,
      AppCompatTextView tvCruiseTime, AppCompatTextView timeRangeText) {
    this.rootView = rootView;
    this.defaultTimeModeLayout = defaultTimeModeLayout;
    this.defaultCruiseModeLayout = defaultCruiseModeLayout;
    this.alternateCruiseModeLayout = alternateCruiseModeLayout;
    this.timeRangeModeLayout = timeRangeModeLayout;
    this.cruiseModeSection = cruiseModeSection;
    this.timeModeSection = timeModeSection;
    this.timeRangeSection = timeRangeSection;
    this.defaultTimeModeIcon = defaultTimeModeIcon;
    this.defaultCruiseModeIcon = defaultCruiseModeIcon;
    this.alternateCruiseModeIcon = alternateCruiseModeIcon;
    this.timeRangeModeIcon = timeRangeModeIcon;
    this.switchCruise = switchCruise;
    this.tvCruiseTime = tvCruiseTime;
    this.timeRangeText = timeRangeText;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast; the object
   * returned is exactly the one given to the constructor.
   */
  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }
}
