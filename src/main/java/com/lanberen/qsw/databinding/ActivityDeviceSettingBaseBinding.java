/*
 * Holds typed references to a device settings screen: three SwitchCompat toggles and text views
 * for anti-flicker, PTZ calibration, night mode and volume. There is no lookup method, so the
 * caller finds each view and passes it to the public constructor.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDeviceSettingBaseBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SwitchCompat switchMirror;

  public final SwitchCompat switchSleep;

  public final SwitchCompat switchWatermark;

  /**
   * tvAntiflicker and tvAntiFlicker are two separate fields filled from separate parameters; the
   * same holds for tvNight and tvNightMode and for volumeText and tvVolume.
   */
  public final AppCompatTextView tvAntiflicker;

  public final AppCompatTextView tvAntiFlicker;

  public final AppCompatTextView tvPtzCalibration;

  public final AppCompatTextView tvNight;

  public final AppCompatTextView tvNightMode;

  public final AppCompatTextView volumeText;

  public final AppCompatTextView tvVolume;

  /**
   * All ten views after the root are passed by position, and seven share the AppCompatTextView
   * type, so argument order alone decides which field gets which view.
   */
  public ActivityDeviceSettingBaseBinding(ConstraintLayout rootView, SwitchCompat switchMirror,
      SwitchCompat switchSleep, SwitchCompat switchWatermark, AppCompatTextView tvAntiflicker,
      AppCompatTextView tvAntiFlicker, AppCompatTextView tvPtzCalibration,
      AppCompatTextView tvNight, AppCompatTextView tvNightMode, AppCompatTextView volumeText,
      AppCompatTextView tvVolume) {
    this.rootView = rootView;
    this.switchMirror = switchMirror;
    this.switchSleep = switchSleep;
    this.switchWatermark = switchWatermark;
    this.tvAntiflicker = tvAntiflicker;
    this.tvAntiFlicker = tvAntiFlicker;
    this.tvPtzCalibration = tvPtzCalibration;
    this.tvNight = tvNight;
    this.tvNightMode = tvNightMode;
    this.volumeText = volumeText;
    this.tvVolume = tvVolume;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
