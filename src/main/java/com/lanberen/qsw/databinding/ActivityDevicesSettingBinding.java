/*
 * Keeps final references to thirty-six views of one screen so code can read and update them as
 * fields: a ConstraintLayout root, seven more ConstraintLayouts, two buttons, six image views, a
 * RelativeLayout, a SwitchCompat, seventeen text views and one plain View. The caller finds every
 * view and passes all of them to the public constructor in a fixed order; nothing is inflated or
 * checked here, and getRoot returns the root object unchanged.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDevicesSettingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout alarmVoice;

  /**
   * deleteButton and rebootButton share a type and sit next to each other in the constructor, so
   * swapping those two arguments compiles but attaches each field to the other button.
   */
  public final AppCompatButton deleteButton;

  public final AppCompatButton rebootButton;

  public final ConstraintLayout actionLayout;

  public final ConstraintLayout clFunction;

  public final ConstraintLayout helpLayout;

  public final ConstraintLayout infoLayout;

  public final ConstraintLayout screenLayout;

  public final ConstraintLayout shareLayout;

  public final AppCompatImageView baseArrow;

  public final AppCompatImageView callArrow;

  /**
   * Typed AppCompatImageView despite its divider-style name, so image methods apply to it
   * directly.
   */
  public final AppCompatImageView cruiseDivider;

  public final AppCompatImageView simCardArrow;

  public final AppCompatImageView deviceImage;

  public final AppCompatImageView signalIcon;

  public final RelativeLayout cellularLayout;

  /**
   * The only SwitchCompat in this binding; its checked state lives on the widget, so reads and
   * writes go through the view itself.
   */
  public final SwitchCompat aiVoiceSwitch;

  public final AppCompatTextView autoScreenText;

  public final AppCompatTextView autoScreenValue;

  public final AppCompatTextView baseSettingText;

  public final AppCompatTextView callSettingText;

  public final AppCompatTextView tvCruise;

  public final AppCompatTextView detectText;

  public final AppCompatTextView iccidText;

  public final AppCompatTextView deviceIdText;

  public final AppCompatTextView deviceNameText;

  public final AppCompatTextView simCardText;

  public final AppCompatTextView simCardLabel;

  public final AppCompatTextView operatorText;

  public final AppCompatTextView tvSignalValue;

  public final AppCompatTextView standbyScreenText;

  public final AppCompatTextView storageText;

  public final AppCompatTextView otherSettingText;

  public final AppCompatTextView tvVoiceName;

  /**
   * Typed as plain View, so only base View methods are reachable through it without a cast.
   */
  public final View dividerView;

  /**
   * Thirty-six positional parameters, including a run of seventeen AppCompatTextView arguments;
   * any two of one type can be swapped without a compile error yet bind the wrong views, so a new
   * field must be added to the signature and the assignment list together. Each argument is stored
   * as given, so a null becomes a null field.
   */
  public ActivityDevicesSettingBinding(ConstraintLayout rootView, ConstraintLayout alarmVoice,
      AppCompatButton deleteButton, AppCompatButton rebootButton, ConstraintLayout actionLayout,
      ConstraintLayout clFunction, ConstraintLayout helpLayout, ConstraintLayout infoLayout,
      ConstraintLayout screenLayout, ConstraintLayout shareLayout, AppCompatImageView baseArrow,
      AppCompatImageView callArrow, AppCompatImageView cruiseDivider,
      AppCompatImageView simCardArrow, AppCompatImageView deviceImage,
      AppCompatImageView signalIcon, RelativeLayout cellularLayout, SwitchCompat aiVoiceSwitch,
      AppCompatTextView autoScreenText, AppCompatTextView autoScreenValue,
      AppCompatTextView baseSettingText, AppCompatTextView callSettingText,
      AppCompatTextView tvCruise, AppCompatTextView detectText, AppCompatTextView iccidText,
      AppCompatTextView deviceIdText, AppCompatTextView deviceNameText,
      AppCompatTextView simCardText, AppCompatTextView simCardLabel,
      AppCompatTextView operatorText, AppCompatTextView tvSignalValue,
      AppCompatTextView standbyScreenText, AppCompatTextView storageText,
      AppCompatTextView otherSettingText, AppCompatTextView tvVoiceName, View dividerView) {
    this.rootView = rootView;
    this.alarmVoice = alarmVoice;
    this.deleteButton = deleteButton;
    this.rebootButton = rebootButton;
    this.actionLayout = actionLayout;
    this.clFunction = clFunction;
    this.helpLayout = helpLayout;
    this.infoLayout = infoLayout;
    this.screenLayout = screenLayout;
    this.shareLayout = shareLayout;
    this.baseArrow = baseArrow;
    this.callArrow = callArrow;
    this.cruiseDivider = cruiseDivider;
    this.simCardArrow = simCardArrow;
    this.deviceImage = deviceImage;
    this.signalIcon = signalIcon;
    this.cellularLayout = cellularLayout;
    this.aiVoiceSwitch = aiVoiceSwitch;
    this.autoScreenText = autoScreenText;
    this.autoScreenValue = autoScreenValue;
    this.baseSettingText = baseSettingText;
    this.callSettingText = callSettingText;
    this.tvCruise = tvCruise;
    this.detectText = detectText;
    this.iccidText = iccidText;
    this.deviceIdText = deviceIdText;
    this.deviceNameText = deviceNameText;
    this.simCardText = simCardText;
    this.simCardLabel = simCardLabel;
    this.operatorText = operatorText;
    this.tvSignalValue = tvSignalValue;
    this.standbyScreenText = standbyScreenText;
    this.storageText = storageText;
    this.otherSettingText = otherSettingText;
    this.tvVoiceName = tvVoiceName;
    this.dividerView = dividerView;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, returning the exact root passed in.
   */
  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
