/*
 * Holds typed references to the views of the cloud playback screen. These include portrait and
 * landscape title bars, day navigation, play/pause and full-screen controls, two NiceVideoPlayer
 * instances in their own containers, a loading indicator, a no-data view, a TimerShaftBar and a
 * nested binding for the nonsupport layout. The class has no inflate or bind method. Whoever
 * builds it must find every view and pass it to the public constructor.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanberen.qsw.weight.LoadingPlayView;
import com.lanberen.qsw.weight.timershaft.TimerShaftBar;
import com.pelvatix.library_player.NiceVideoPlayer;

public final class ActivityDevicePlayBackCloudBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot.
   */
  public final RelativeLayout rootView;

  public final AppCompatImageView nextDayView;

  public final AppCompatButton exitFullScreenButton;

  public final AppCompatImageView previousDayView;

  public final ConstraintLayout landscapeTitleBar;

  public final ImageView backView;

  public final AppCompatImageView exitFullScreenView;

  public final AppCompatImageView fullScreenView;

  public final AppCompatImageView playPauseView;

  public final AppCompatImageView ivPlayPause;

  /**
   * A nested ViewBinding rather than a single view, so that layout's children are reached through
   * this object's own fields.
   */
  public final LayoutDevicePlayBackCloudNonsupportBinding nonsupportLayout;

  public final LinearLayout bottomControls;

  public final LoadingPlayView loadingPlay;

  /**
   * Typed only as View, so any view class can be supplied here.
   */
  public final View noDataView;

  /**
   * videoPlayer and videoPlayer2 are independent players, each paired with its own container,
   * videoContainer and videoContainer2.
   */
  public final NiceVideoPlayer videoPlayer;

  public final NiceVideoPlayer videoPlayer2;

  public final RelativeLayout videoContainer;

  public final RelativeLayout videoContainer2;

  public final RelativeLayout topBar;

  public final TimerShaftBar timeShaftBar;

  public final AppCompatTextView tvDay;

  public final AppCompatTextView titleText;

  public final AppCompatTextView landscapeTitleText;

  /**
   * Public and unchecked: arguments are stored as given, so a null passed here stays null in the
   * matching final field and surfaces only when that field is used. Parameter order must match the
   * field list exactly, because many neighbouring parameters share a type and a swap would still
   * compile.
   */
  public ActivityDevicePlayBackCloudBinding(RelativeLayout rootView,
      AppCompatImageView nextDayView, AppCompatButton exitFullScreenButton,
      AppCompatImageView previousDayView, ConstraintLayout landscapeTitleBar, ImageView backView,
      AppCompatImageView exitFullScreenView, AppCompatImageView fullScreenView,
      AppCompatImageView playPauseView, AppCompatImageView ivPlayPause,
      LayoutDevicePlayBackCloudNonsupportBinding nonsupportLayout, LinearLayout bottomControls,
      LoadingPlayView loadingPlay, View noDataView, NiceVideoPlayer videoPlayer,
      NiceVideoPlayer videoPlayer2, RelativeLayout videoContainer, RelativeLayout videoContainer2,
      RelativeLayout topBar, TimerShaftBar timeShaftBar, AppCompatTextView tvDay,
      AppCompatTextView titleText, AppCompatTextView landscapeTitleText) {
    this.rootView = rootView;
    this.nextDayView = nextDayView;
    this.exitFullScreenButton = exitFullScreenButton;
    this.previousDayView = previousDayView;
    this.landscapeTitleBar = landscapeTitleBar;
    this.backView = backView;
    this.exitFullScreenView = exitFullScreenView;
    this.fullScreenView = fullScreenView;
    this.playPauseView = playPauseView;
    this.ivPlayPause = ivPlayPause;
    this.nonsupportLayout = nonsupportLayout;
    this.bottomControls = bottomControls;
    this.loadingPlay = loadingPlay;
    this.noDataView = noDataView;
    this.videoPlayer = videoPlayer;
    this.videoPlayer2 = videoPlayer2;
    this.videoContainer = videoContainer;
    this.videoContainer2 = videoContainer2;
    this.topBar = topBar;
    this.timeShaftBar = timeShaftBar;
    this.tvDay = tvDay;
    this.titleText = titleText;
    this.landscapeTitleText = landscapeTitleText;
  }

  /**
   * Returns the RelativeLayout root, narrowing ViewBinding's View type.
   */
  @Override
  public final RelativeLayout getRoot() {
    return rootView;
  }
}
