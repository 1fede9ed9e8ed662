/*
 * Wraps the activity_device_play_back layout so callers get typed references to its back icon, two
 * ScaleTextureView surfaces, day navigation, playback controls, a TimerShaftBar and a tips text.
 * inflate builds the view tree with no parent and hands it to bind. bind looks up every child by
 * ID in a fixed order and constructs the object only once all thirteen are found. The first absent
 * view stops the lookup and raises a NullPointerException naming that ID.
 */
package com.lanberen.qsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.R;
import com.lanberen.qsw.weight.timershaft.TimerShaftBar;
import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView;

public final class ActivityDevicePlayBackBinding implements ViewBinding {
  /**
   * The root passed to bind, stored as a LinearLayout because bind casts it; getRoot returns this
   * same object.
   */
  public final LinearLayout rootView;

  public final ImageView recordBackLeftIv;

  public final ScaleTextureView firstTextureView;

  public final ScaleTextureView secondTextureView;

  public final ImageView recordCenterTimeBefore;

  public final TextView tvDay;

  public final ImageView recordCenterTimeNext;

  public final ImageView recordCenterPlayIv;

  public final ImageView recordCenterPlaySpeed;

  public final ImageView ivPlayVolume;

  public final ImageView recordCenterPictureIv;

  public final ImageView recordCenterFullScreenIv;

  public final TimerShaftBar timeShaftBar;

  public final TextView tipsView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityDevicePlayBackBinding(LinearLayout rootView, ImageView recordBackLeftIv,
      ScaleTextureView firstTextureView, ScaleTextureView secondTextureView,
      ImageView recordCenterTimeBefore, TextView tvDay, ImageView recordCenterTimeNext,
      ImageView recordCenterPlayIv, ImageView recordCenterPlaySpeed, ImageView ivPlayVolume,
      ImageView recordCenterPictureIv, ImageView recordCenterFullScreenIv,
      TimerShaftBar timeShaftBar, TextView tipsView) {
    this.rootView = rootView;
    this.recordBackLeftIv = recordBackLeftIv;
    this.firstTextureView = firstTextureView;
    this.secondTextureView = secondTextureView;
    this.recordCenterTimeBefore = recordCenterTimeBefore;
    this.tvDay = tvDay;
    this.recordCenterTimeNext = recordCenterTimeNext;
    this.recordCenterPlayIv = recordCenterPlayIv;
    this.recordCenterPlaySpeed = recordCenterPlaySpeed;
    this.ivPlayVolume = ivPlayVolume;
    this.recordCenterPictureIv = recordCenterPictureIv;
    this.recordCenterFullScreenIv = recordCenterFullScreenIv;
    this.timeShaftBar = timeShaftBar;
    this.tipsView = tipsView;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout so callers can use the root without
   * casting.
   */
  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing null as parent with attachToRoot false leaves the root outside any container, so its
   * layout_ attributes have no parent to be resolved against; the caller must attach getRoot()
   * itself, for example via setContentView.
   */
  @NonNull
  public static ActivityDevicePlayBackBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_device_play_back, null, false);
    return bind(root);
  }

  /**
   * Accepts an already inflated tree, such as one from inflate or an activity's content view.
   */
  @NonNull
  public static ActivityDevicePlayBackBinding bind(@NonNull View rootView) {
    // Holds the ID being searched for; it is set before each lookup, so when a lookup fails the
    // value left here is exactly the missing one.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the constructor call and
    // falling through to the error path below.
    missingId: {
      // Field names do not always mirror the IDs: recordBackLeftIv is found by iv_back and
      // recordCenterPictureIv by iv_play_camera.
      id = R.id.iv_back;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // ID, which triggers the break rather than an immediate exception.
      ImageView recordBackLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (recordBackLeftIv == null) {
        break missingId;
      }
      id = R.id.play_one;
      ScaleTextureView firstTextureView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextureView == null) {
        break missingId;
      }
      id = R.id.play_two;
      ScaleTextureView secondTextureView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextureView == null) {
        break missingId;
      }
      id = R.id.btn_pre_day;
      ImageView recordCenterTimeBefore = ViewBindings.findChildViewById(rootView, id);
      if (recordCenterTimeBefore == null) {
        break missingId;
      }
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }
      id = R.id.btn_next_day;
      ImageView recordCenterTimeNext = ViewBindings.findChildViewById(rootView, id);
      if (recordCenterTimeNext == null) {
        break missingId;
      }
      id = R.id.iv_play_pause;
      ImageView recordCenterPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (recordCenterPlayIv == null) {
        break missingId;
      }
      id = R.id.iv_play_speed;
      ImageView recordCenterPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (recordCenterPlaySpeed == null) {
        break missingId;
      }
      id = R.id.iv_play_volume;
      ImageView ivPlayVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVolume == null) {
        break missingId;
      }
      id = R.id.iv_play_camera;
      ImageView recordCenterPictureIv = ViewBindings.findChildViewById(rootView, id);
      if (recordCenterPictureIv == null) {
        break missingId;
      }
      id = R.id.iv_full_screen;
      ImageView recordCenterFullScreenIv = ViewBindings.findChildViewById(rootView, id);
      if (recordCenterFullScreenIv == null) {
        break missingId;
      }
      id = R.id.time_shaft_bar;
      TimerShaftBar timeShaftBar = ViewBindings.findChildViewById(rootView, id);
      if (timeShaftBar == null) {
        break missingId;
      }
      id = R.id.tv_tips;
      TextView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityDevicePlayBackBinding((LinearLayout) rootView, recordBackLeftIv,
          firstTextureView, secondTextureView, recordCenterTimeBefore, tvDay, recordCenterTimeNext,
          recordCenterPlayIv, recordCenterPlaySpeed, ivPlayVolume, recordCenterPictureIv,
          recordCenterFullScreenIv, timeShaftBar, tipsView);
    }
    // For example, if tv_day is absent, id still holds R.id.tv_day and getResourceName returns a
    // name ending in id/tv_day. The message therefore names only the first missing view, because
    // later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
