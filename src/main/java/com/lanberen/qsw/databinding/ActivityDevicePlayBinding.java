/*
 * Binds the activity_device_play layout to typed fields. These cover a back icon and two buttons,
 * a main ScaleTextureView plus a second one with its own RelativeLayout, zoom out and in icons
 * with a zoom label, camera, video, volume and full-screen icons, talk, collect, more and share
 * groups, and a RockerView. inflate creates the tree without a parent and delegates to bind. bind
 * resolves the 23 children by ID in declaration order and throws a NullPointerException naming the
 * first one it cannot find, so only a fully resolved tree produces an instance.
 */
package com.lanberen.qsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.R;
import com.lanberen.qsw.weight.RockerView;
import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView;

public final class ActivityDevicePlayBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout there and returned unchanged by getRoot.
   */
  public final LinearLayout rootView;

  public final ImageView mBack;

  /**
   * Bound to R.id.btn_more.
   */
  public final Button mSet;

  /**
   * Bound to R.id.btn_play_back.
   */
  public final Button mTest;

  public final ScaleTextureView mTextureView;

  /**
   * Looked up separately from mSecondTextureView; bind does not check that one contains the other.
   */
  public final RelativeLayout mSecondScreenLayout;

  public final ScaleTextureView mSecondTextureView;

  public final ImageView mZoomOuter;

  public final TextView mZoomText;

  public final ImageView mZoomInner;

  /**
   * mStorage is found by R.id.iv_play_camera, mRecord by R.id.iv_play_video and mRecordLong by
   * R.id.ll_video_land.
   */
  public final ImageView mStorage;

  public final ImageView mRecord;

  public final LinearLayout mRecordLong;

  public final ImageView ivPlayVolume;

  /**
   * Bound to R.id.iv_full_screen.
   */
  public final ImageView mLandscape;

  /**
   * mCall is the ll_video_play_talk group; ivVideoTalk and tvVideoTalk are looked up from the
   * root, not from inside this group.
   */
  public final LinearLayout mCall;

  public final ImageView ivVideoTalk;

  public final TextView tvVideoTalk;

  public final LinearLayout mCollection;

  public final LinearLayout mMore;

  public final ImageView mMoreIcon;

  public final TextView mMoreText;

  public final LinearLayout mShare;

  public final RockerView mRocker;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has returned a
   * non-null view.
   */
  private ActivityDevicePlayBinding(LinearLayout rootView, ImageView mBack, Button mSet,
      Button mTest, ScaleTextureView mTextureView, RelativeLayout mSecondScreenLayout,
      ScaleTextureView mSecondTextureView, ImageView mZoomOuter, TextView mZoomText,
      ImageView mZoomInner, ImageView mStorage, ImageView mRecord, LinearLayout mRecordLong,
      ImageView ivPlayVolume, ImageView mLandscape, LinearLayout mCall, ImageView ivVideoTalk,
      TextView tvVideoTalk, LinearLayout mCollection, LinearLayout mMore, ImageView mMoreIcon,
      TextView mMoreText, LinearLayout mShare, RockerView mRocker) {
    this.rootView = rootView;
    this.mBack = mBack;
    this.mSet = mSet;
    this.mTest = mTest;
    this.mTextureView = mTextureView;
    this.mSecondScreenLayout = mSecondScreenLayout;
    this.mSecondTextureView = mSecondTextureView;
    this.mZoomOuter = mZoomOuter;
    this.mZoomText = mZoomText;
    this.mZoomInner = mZoomInner;
    this.mStorage = mStorage;
    this.mRecord = mRecord;
    this.mRecordLong = mRecordLong;
    this.ivPlayVolume = ivPlayVolume;
    this.mLandscape = mLandscape;
    this.mCall = mCall;
    this.ivVideoTalk = ivVideoTalk;
    this.tvVideoTalk = tvVideoTalk;
    this.mCollection = mCollection;
    this.mMore = mMore;
    this.mMoreIcon = mMoreIcon;
    this.mMoreText = mMoreText;
    this.mShare = mShare;
    this.mRocker = mRocker;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout.
   */
  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller is responsible for placing
   * getRoot() in the window or a container.
   */
  @NonNull
  public static ActivityDevicePlayBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_device_play, null, false);
    return bind(root);
  }

  /**
   * Works on any tree that contains all 23 IDs, whether it came from inflate or was inflated
   * elsewhere.
   */
  @NonNull
  public static ActivityDevicePlayBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds the ID that failed.
    int id;
    // Any failed lookup breaks out of this block and skips straight to building the error message.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById returns null when no descendant of rootView has this ID.
      ImageView mBack = ViewBindings.findChildViewById(rootView, id);
      if (mBack == null) {
        break missingId;
      }
      id = R.id.btn_more;
      Button mSet = ViewBindings.findChildViewById(rootView, id);
      if (mSet == null) {
        break missingId;
      }
      id = R.id.btn_play_back;
      Button mTest = ViewBindings.findChildViewById(rootView, id);
      if (mTest == null) {
        break missingId;
      }
      id = R.id.play_one;
      ScaleTextureView mTextureView = ViewBindings.findChildViewById(rootView, id);
      if (mTextureView == null) {
        break missingId;
      }
      id = R.id.rl_play_two;
      RelativeLayout mSecondScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSecondScreenLayout == null) {
        break missingId;
      }
      id = R.id.play_two;
      ScaleTextureView mSecondTextureView = ViewBindings.findChildViewById(rootView, id);
      if (mSecondTextureView == null) {
        break missingId;
      }
      id = R.id.iv_zoom_out;
      ImageView mZoomOuter = ViewBindings.findChildViewById(rootView, id);
      if (mZoomOuter == null) {
        break missingId;
      }
      id = R.id.tv_zoom;
      TextView mZoomText = ViewBindings.findChildViewById(rootView, id);
      if (mZoomText == null) {
        break missingId;
      }
      id = R.id.iv_zoom_in;
      ImageView mZoomInner = ViewBindings.findChildViewById(rootView, id);
      if (mZoomInner == null) {
        break missingId;
      }
      id = R.id.iv_play_camera;
      ImageView mStorage = ViewBindings.findChildViewById(rootView, id);
      if (mStorage == null) {
        break missingId;
      }
      id = R.id.iv_play_video;
      ImageView mRecord = ViewBindings.findChildViewById(rootView, id);
      if (mRecord == null) {
        break missingId;
      }
      id = R.id.ll_video_land;
      LinearLayout mRecordLong = ViewBindings.findChildViewById(rootView, id);
      if (mRecordLong == null) {
        break missingId;
      }
      id = R.id.iv_play_volume;
      ImageView ivPlayVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVolume == null) {
        break missingId;
      }
      id = R.id.iv_full_screen;
      ImageView mLandscape = ViewBindings.findChildViewById(rootView, id);
      if (mLandscape == null) {
        break missingId;
      }
      id = R.id.ll_video_play_talk;
      LinearLayout mCall = ViewBindings.findChildViewById(rootView, id);
      if (mCall == null) {
        break missingId;
      }
      id = R.id.iv_video_talk;
      ImageView ivVideoTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTalk == null) {
        break missingId;
      }
      id = R.id.tv_video_talk;
      TextView tvVideoTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTalk == null) {
        break missingId;
      }
      id = R.id.ll_video_play_collect;
      LinearLayout mCollection = ViewBindings.findChildViewById(rootView, id);
      if (mCollection == null) {
        break missingId;
      }
      id = R.id.ll_video_play_more;
      LinearLayout mMore = ViewBindings.findChildViewById(rootView, id);
      if (mMore == null) {
        break missingId;
      }
      id = R.id.iv_video_play_more;
      ImageView mMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (mMoreIcon == null) {
        break missingId;
      }
      id = R.id.tv_video_play_more;
      TextView mMoreText = ViewBindings.findChildViewById(rootView, id);
      if (mMoreText == null) {
        break missingId;
      }
      id = R.id.ll_share;
      LinearLayout mShare = ViewBindings.findChildViewById(rootView, id);
      if (mShare == null) {
        break missingId;
      }
      id = R.id.rocker;
      RockerView mRocker = ViewBindings.findChildViewById(rootView, id);
      if (mRocker == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeeded; the cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new ActivityDevicePlayBinding((LinearLayout) rootView, mBack, mSet, mTest,
          mTextureView, mSecondScreenLayout, mSecondTextureView, mZoomOuter, mZoomText, mZoomInner,
          mStorage, mRecord, mRecordLong, ivPlayVolume, mLandscape, mCall, ivVideoTalk,
          tvVideoTalk, mCollection, mMore, mMoreIcon, mMoreText, mShare, mRocker);
    }
    // If rl_play_two were absent, the four earlier lookups succeed, id is left at
    // R.id.rl_play_two, and the message names that entry. play_two and all later IDs are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
