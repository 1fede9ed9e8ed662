/*
 * Keeps final references to fifteen views of one screen: a LinearLayout root, five
 * ConstraintLayout rows, four SwitchCompat toggles and five text views. A caller supplies each
 * already-found view to the public constructor, which only stores them; getRoot hands back the
 * root so it can be attached or shown.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDeviceSettingDetectBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ConstraintLayout clMoveSensitivity;

  public final ConstraintLayout clPeopleDetect;

  public final ConstraintLayout alertDurationLayout;

  public final ConstraintLayout alertModeLayout;

  public final ConstraintLayout soundLightTimeLayout;

  /**
   * The four switches are held as widgets, not booleans, so their on/off state is read from and
   * written to the views themselves.
   */
  public final SwitchCompat switchMove;

  public final SwitchCompat switchPeople;

  public final SwitchCompat switchPeopleTrace;

  public final SwitchCompat switchVoiceAlarm;

  public final AppCompatTextView alertDurationText;

  public final AppCompatTextView motionSensitivityText;

  public final AppCompatTextView personSensitivityText;

  public final AppCompatTextView alertModeText;

  public final AppCompatTextView alertTimeText;

  /**
   * Every parameter is stored as given with no null check; because the four SwitchCompat and five
   * text-view parameters sit side by side, passing them in a different order compiles but binds
   * each field to the wrong widget.
   */
  public ActivityDeviceSettingDetectBinding(LinearLayout rootView,
      ConstraintLayout clMoveSensitivity, ConstraintLayout clPeopleDetect,
      ConstraintLayout alertDurationLayout, ConstraintLayout alertModeLayout,
      ConstraintLayout soundLightTimeLayout, SwitchCompat switchMove, SwitchCompat switchPeople,
      SwitchCompat switchPeopleTrace, SwitchCompat switchVoiceAlarm,
      AppCompatTextView alertDurationText, AppCompatTextView motionSensitivityText,
      AppCompatTextView personSensitivityText, AppCompatTextView alertModeText,
      AppCompatTextView alertTimeText) {
    this.rootView = rootView;
    this.clMoveSensitivity = clMoveSensitivity;
    this.clPeopleDetect = clPeopleDetect;
    this.alertDurationLayout = alertDurationLayout;
    this.alertModeLayout = alertModeLayout;
    this.soundLightTimeLayout = soundLightTimeLayout;
    this.switchMove = switchMove;
    this.switchPeople = switchPeople;
    this.switchPeopleTrace = switchPeopleTrace;
    this.switchVoiceAlarm = switchVoiceAlarm;
    this.alertDurationText = alertDurationText;
    this.motionSensitivityText = motionSensitivityText;
    this.personSensitivityText = personSensitivityText;
    this.alertModeText = alertModeText;
    this.alertTimeText = alertTimeText;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }
}
