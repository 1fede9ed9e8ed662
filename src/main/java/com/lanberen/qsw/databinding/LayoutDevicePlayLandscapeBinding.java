/*
 * Collects 27 views of one layout into public final fields: a RelativeLayout root, three buttons,
 * two ConstraintLayouts, the app's DragRelativeLayout and RockerView, nine image views, three
 * LinearLayouts, two ScaleTextureViews from an imported package, two more RelativeLayouts and
 * three text views. The constructor stores each argument in its same-named field, with no lookup
 * or check, and getRoot returns the root.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanberen.qsw.weight.DragRelativeLayout;
import com.lanberen.qsw.weight.RockerView;
import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView;

public final class LayoutDevicePlayLandscapeBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AppCompatButton btnBack;

  public final AppCompatButton btnExit;

  public final AppCompatButton btnTalk;

  public final ConstraintLayout clLiveControl;

  public final ConstraintLayout clPlaybackControl;

  public final DragRelativeLayout dragLayout;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivExit;

  public final AppCompatImageView ivCloseWindow;

  public final AppCompatImageView ivCloseWindowSwapped;

  public final AppCompatImageView ivSave;

  public final AppCompatImageView ivPlay;

  public final AppCompatImageView ivSpeed;

  public final AppCompatImageView ivAudio;

  public final AppCompatImageView ivAudioSwitch;

  public final LinearLayout llSave;

  public final LinearLayout llTalk;

  public final LinearLayout llMenu;

  /**
   * The two texture views share the type, so their argument order alone decides which field gets
   * which.
   */
  public final ScaleTextureView textureViewMain;

  public final ScaleTextureView textureViewSub;

  /**
   * These two RelativeLayouts share the root's type; only the first constructor argument is
   * returned by getRoot.
   */
  public final RelativeLayout rlMainVideo;

  public final RelativeLayout rlSubVideo;

  public final RockerView rockerView;

  public final AppCompatTextView tvSwitchLens;

  public final AppCompatTextView tvController;

  public final AppCompatTextView tvTalk;

  /**
   * Takes the 27 views in field order. Nine AppCompatImageView parameters sit next to each other
   * (ivBack through ivAudioSwitch), so a shifted argument compiles and moves later image views
   * into the wrong fields, e.g. passing ivSave's view one slot late puts it in ivPlay.
   */
  public LayoutDevicePlayLandscapeBinding(RelativeLayout rootView, AppCompatButton btnBack,
      AppCompatButton btnExit, AppCompatButton btnTalk, ConstraintLayout clLiveControl,
      ConstraintLayout clPlaybackControl, DragRelativeLayout dragLayout, AppCompatImageView ivBack,
      AppCompatImageView ivExit, AppCompatImageView ivCloseWindow,
      AppCompatImageView ivCloseWindowSwapped, AppCompatImageView ivSave, AppCompatImageView ivPlay,
      AppCompatImageView ivSpeed, AppCompatImageView ivAudio, AppCompatImageView ivAudioSwitch,
      LinearLayout llSave, LinearLayout llTalk, LinearLayout llMenu,
      ScaleTextureView textureViewMain, ScaleTextureView textureViewSub, RelativeLayout rlMainVideo,
      RelativeLayout rlSubVideo, RockerView rockerView, AppCompatTextView tvSwitchLens,
      AppCompatTextView tvController, AppCompatTextView tvTalk) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnExit = btnExit;
    this.btnTalk = btnTalk;
    this.clLiveControl = clLiveControl;
    this.clPlaybackControl = clPlaybackControl;
    this.dragLayout = dragLayout;
    this.ivBack = ivBack;
    this.ivExit = ivExit;
    this.ivCloseWindow = ivCloseWindow;
    this.ivCloseWindowSwapped = ivCloseWindowSwapped;
    this.ivSave = ivSave;
    this.ivPlay = ivPlay;
    this.ivSpeed = ivSpeed;
    this.ivAudio = ivAudio;
    this.ivAudioSwitch = ivAudioSwitch;
    this.llSave = llSave;
    this.llTalk = llTalk;
    this.llMenu = llMenu;
    this.textureViewMain = textureViewMain;
    this.textureViewSub = textureViewSub;
    this.rlMainVideo = rlMainVideo;
    this.rlSubVideo = rlSubVideo;
    this.rockerView = rockerView;
    this.tvSwitchLens = tvSwitchLens;
    this.tvController = tvController;
    this.tvTalk = tvTalk;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
