/*
 * Binds the activity_device_play_call layout to typed fields. These cover a name label, a
 * Chronometer, a ScaleTextureView with a LoadingPlayView, a RockerView, a zoom row with reduce,
 * value and add controls, and the audio, microphone, camera, camera-switch and hang-up groups with
 * their icons. inflate creates the tree with no parent and passes it to bind, which finds the 21
 * children by ID one after another. The first missing ID ends the search with a
 * NullPointerException that names it; otherwise the root is cast to LinearLayout and wrapped.
 */
package com.lanberen.qsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.R;
import com.lanberen.qsw.weight.LoadingPlayView;
import com.lanberen.qsw.weight.RockerView;
import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView;

public final class ActivityDevicePlayCallBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout there and returned by getRoot.
   */
  public final LinearLayout rootView;

  public final TextView tvName;

  /**
   * A Chronometer rather than a plain TextView, so its text shows elapsed time from its base once
   * started.
   */
  public final Chronometer tvTime;

  public final ScaleTextureView playOne;

  public final LoadingPlayView loadingPlay;

  /**
   * Found by R.id.side_show_camera.
   */
  public final ImageView talkSizeSwitchLarge;

  public final RockerView rockerView;

  public final LinearLayout zoomLayout;

  public final ImageView ivPtzReduce;

  public final TextView tvZoom;

  public final ImageView ivPtzAdd;

  /**
   * Found by R.id.iv_close.
   */
  public final ImageView zoomSet;

  /**
   * Found by R.id.ll_call_holder; showCameraVolume below is found by R.id.iv_play_volume.
   */
  public final LinearLayout showCameraZoom;

  public final ImageView showCameraVolume;

  public final LinearLayout openAudio;

  public final ImageView audioButton;

  public final LinearLayout openMic;

  public final ImageView ivMic;

  public final LinearLayout switchVideo;

  public final ImageView ivSwitchVideo;

  /**
   * Found by R.id.ll_call_camera_swtich; the lookup needs this exact ID.
   */
  public final LinearLayout switchCamera;

  public final LinearLayout talkHangUp;

  /**
   * Private, so instances come only from bind with every view already confirmed non-null.
   */
  private ActivityDevicePlayCallBinding(LinearLayout rootView, TextView tvName, Chronometer tvTime,
      ScaleTextureView playOne, LoadingPlayView loadingPlay, ImageView talkSizeSwitchLarge,
      RockerView rockerView, LinearLayout zoomLayout, ImageView ivPtzReduce, TextView tvZoom,
      ImageView ivPtzAdd, ImageView zoomSet, LinearLayout showCameraZoom,
      ImageView showCameraVolume, LinearLayout openAudio, ImageView audioButton,
      LinearLayout openMic, ImageView ivMic, LinearLayout switchVideo, ImageView ivSwitchVideo,
      LinearLayout switchCamera, LinearLayout talkHangUp) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.playOne = playOne;
    this.loadingPlay = loadingPlay;
    this.talkSizeSwitchLarge = talkSizeSwitchLarge;
    this.rockerView = rockerView;
    this.zoomLayout = zoomLayout;
    this.ivPtzReduce = ivPtzReduce;
    this.tvZoom = tvZoom;
    this.ivPtzAdd = ivPtzAdd;
    this.zoomSet = zoomSet;
    this.showCameraZoom = showCameraZoom;
    this.showCameraVolume = showCameraVolume;
    this.openAudio = openAudio;
    this.audioButton = audioButton;
    this.openMic = openMic;
    this.ivMic = ivMic;
    this.switchVideo = switchVideo;
    this.ivSwitchVideo = ivSwitchVideo;
    this.switchCamera = switchCamera;
    this.talkHangUp = talkHangUp;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout.
   */
  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityDevicePlayCallBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_device_play_call, null, false);
    return bind(root);
  }

  /**
   * Accepts any inflated tree that holds all 21 IDs below.
   */
  @NonNull
  public static ActivityDevicePlayCallBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the ID that was not found.
    int id;
    // A failed lookup breaks out of this block, bypassing the constructor and landing on the error
    // path.
    missingId: {
      id = R.id.tv_name;
      // Returns null when no descendant has the ID, which triggers the break rather than an
      // immediate exception.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tv_time;
      // The generic lookup is cast to Chronometer on assignment, so a view of another class under
      // tv_time throws ClassCastException here, not the missing-view error.
      Chronometer tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      id = R.id.play_one;
      ScaleTextureView playOne = ViewBindings.findChildViewById(rootView, id);
      if (playOne == null) {
        break missingId;
      }
      id = R.id.loading_play;
      LoadingPlayView loadingPlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingPlay == null) {
        break missingId;
      }
      id = R.id.side_show_camera;
      ImageView talkSizeSwitchLarge = ViewBindings.findChildViewById(rootView, id);
      if (talkSizeSwitchLarge == null) {
        break missingId;
      }
      id = R.id.rocker;
      RockerView rockerView = ViewBindings.findChildViewById(rootView, id);
      if (rockerView == null) {
        break missingId;
      }
      id = R.id.ll_zoom_two;
      LinearLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }
      id = R.id.iv_zoom_out_view;
      ImageView ivPtzReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzReduce == null) {
        break missingId;
      }
      id = R.id.tv_zoom_view;
      TextView tvZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvZoom == null) {
        break missingId;
      }
      id = R.id.iv_zoom_in_view;
      ImageView ivPtzAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzAdd == null) {
        break missingId;
      }
      id = R.id.iv_close;
      ImageView zoomSet = ViewBindings.findChildViewById(rootView, id);
      if (zoomSet == null) {
        break missingId;
      }
      id = R.id.ll_call_holder;
      LinearLayout showCameraZoom = ViewBindings.findChildViewById(rootView, id);
      if (showCameraZoom == null) {
        break missingId;
      }
      id = R.id.iv_play_volume;
      ImageView showCameraVolume = ViewBindings.findChildViewById(rootView, id);
      if (showCameraVolume == null) {
        break missingId;
      }
      id = R.id.ll_call_audio;
      LinearLayout openAudio = ViewBindings.findChildViewById(rootView, id);
      if (openAudio == null) {
        break missingId;
      }
      id = R.id.iv_call_audio;
      ImageView audioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioButton == null) {
        break missingId;
      }
      id = R.id.ll_call_microphone;
      LinearLayout openMic = ViewBindings.findChildViewById(rootView, id);
      if (openMic == null) {
        break missingId;
      }
      id = R.id.iv_call_microphone;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }
      id = R.id.ll_call_camera;
      LinearLayout switchVideo = ViewBindings.findChildViewById(rootView, id);
      if (switchVideo == null) {
        break missingId;
      }
      id = R.id.iv_call_camera;
      ImageView ivSwitchVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchVideo == null) {
        break missingId;
      }
      id = R.id.ll_call_camera_swtich;
      LinearLayout switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }
      id = R.id.ll_call_hang_up;
      LinearLayout talkHangUp = ViewBindings.findChildViewById(rootView, id);
      if (talkHangUp == null) {
        break missingId;
      }

      // Reached only when all 21 views were found; a root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new ActivityDevicePlayCallBinding((LinearLayout) rootView, tvName, tvTime, playOne,
          loadingPlay, talkSizeSwitchLarge, rockerView, zoomLayout, ivPtzReduce, tvZoom, ivPtzAdd,
          zoomSet, showCameraZoom, showCameraVolume, openAudio, audioButton, openMic, ivMic,
          switchVideo, ivSwitchVideo, switchCamera, talkHangUp);
    }
    // For example, with ll_call_audio missing, the thirteen earlier lookups pass, id holds
    // R.id.ll_call_audio, and only that name appears in the message even if later views are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
