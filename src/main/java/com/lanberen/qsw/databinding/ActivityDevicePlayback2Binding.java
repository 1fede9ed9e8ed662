package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView;
import com.lanberen.qsw.weight.DragViewLayout;
import com.lanberen.qsw.weight.LoadingPlayView;
import com.lanberen.qsw.weight.timershaft.TimerShaftBar;

/**
 * Holds direct references to the playback screen's views so callers skip repeated lookups. Every
 * field is final and set once in the constructor. The class adds no behaviour beyond getRoot.
 */
public final class ActivityDevicePlayback2Binding implements ViewBinding {
  public final AppCompatImageView backImage;

  public final AppCompatButton actionButton;

  public final AppCompatImageView alarmImage;

  public final ConstraintLayout topBarLayout;

  public final ConstraintLayout bottomBarLayout;

  public final RelativeLayout playerContainer;

  public final ImageView coverImage;

  public final AppCompatImageView calendarImage;

  public final AppCompatImageView captureImage;

  public final AppCompatImageView deleteImage;

  public final AppCompatImageView downloadImage;

  public final AppCompatImageView fullScreenImage;

  public final AppCompatImageView fullscreenToggleImage;

  public final AppCompatImageView menuImage;

  public final AppCompatImageView muteImage;

  public final AppCompatImageView nextImage;

  public final AppCompatImageView playPauseImage;

  public final AppCompatImageView previousImage;

  public final AppCompatImageView recordImage;

  public final AppCompatImageView settingsImage;

  public final AppCompatImageView shareImage;

  public final AppCompatImageView speakImage;

  public final AppCompatImageView timeImage;

  public final AppCompatImageView zoomInImage;

  public final AppCompatImageView zoomOutImage;

  /**
   * This is a nested binding, not a View. Reach its widgets through its own fields, and its root
   * through its getRoot.
   */
  public final LayoutDevicePlayBackNonsupportBinding nonSupportLayout;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public final LoadingPlayView loadingView;

  public final View overlayView;

  /**
   * mainTextureView, subTextureView and thirdTextureView share a type, as do the three
   * DragViewLayout fields and the two TimerShaftBar fields, so each must be matched to the right
   * view by name.
   */
  public final ScaleTextureView mainTextureView;

  public final ScrollView scrollView;

  public final ScaleTextureView subTextureView;

  public final ScaleTextureView thirdTextureView;

  public final RelativeLayout bottomContainer;

  public final DragViewLayout dragView;

  public final DragViewLayout secondDragView;

  public final DragViewLayout thirdDragView;

  public final RelativeLayout timelineContainer;

  public final TimerShaftBar timerShaftBar;

  public final TimerShaftBar secondTimerShaftBar;

  public final AppCompatTextView channelText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView endTimeText;

  public final AppCompatTextView hintText;

  public final AppCompatTextView resolutionText;

  public final AppCompatTextView startTimeText;

  public final AppCompatTextView statusText;

  public final AppCompatTextView titleText;

  public final AppCompatTextView speedText;

  public final AppCompatTextView timeText;

  /**
   * Arguments are positional and most share a type (twenty AppCompatImageView, ten
   * AppCompatTextView). Swapping two of them still compiles and silently binds the wrong view, so
   * keep the parameter order in step with the assignments below. No argument is checked for null;
   * a null is stored as is.
   */
  public ActivityDevicePlayback2Binding(RelativeLayout rootView,
      AppCompatImageView backImage, AppCompatButton actionButton,
      AppCompatImageView alarmImage, ConstraintLayout topBarLayout,
      ConstraintLayout bottomBarLayout, RelativeLayout playerContainer,
      ImageView coverImage, AppCompatImageView calendarImage,
      AppCompatImageView captureImage, AppCompatImageView deleteImage,
      AppCompatImageView downloadImage, AppCompatImageView fullScreenImage,
      AppCompatImageView fullscreenToggleImage, AppCompatImageView menuImage,
      AppCompatImageView muteImage, AppCompatImageView nextImage,
      AppCompatImageView playPauseImage, AppCompatImageView previousImage,
      AppCompatImageView recordImage, AppCompatImageView settingsImage,
      AppCompatImageView shareImage, AppCompatImageView speakImage,
      AppCompatImageView timeImage, AppCompatImageView zoomInImage,
      AppCompatImageView zoomOutImage, LayoutDevicePlayBackNonsupportBinding nonSupportLayout,
      LinearLayout leftPanel, LinearLayout rightPanel,
      LoadingPlayView loadingView, View overlayView,
      ScaleTextureView mainTextureView, ScrollView scrollView,
      ScaleTextureView subTextureView, ScaleTextureView thirdTextureView,
      RelativeLayout bottomContainer, DragViewLayout dragView,
      DragViewLayout secondDragView, DragViewLayout thirdDragView,
      RelativeLayout timelineContainer, TimerShaftBar timerShaftBar,
      TimerShaftBar secondTimerShaftBar, AppCompatTextView channelText,
      AppCompatTextView dateText, AppCompatTextView endTimeText,
      AppCompatTextView hintText, AppCompatTextView resolutionText,
      AppCompatTextView startTimeText, AppCompatTextView statusText,
      AppCompatTextView titleText, AppCompatTextView speedText,
      AppCompatTextView timeText) {
    // rootView is declared after the constructor but, being final, must still be assigned here
    // before the constructor returns.
    this.rootView = rootView;
    this.backImage = backImage;
    this.actionButton = actionButton;
    this.alarmImage = alarmImage;
    this.topBarLayout = topBarLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.playerContainer = playerContainer;
    this.coverImage = coverImage;
    this.calendarImage = calendarImage;
    this.captureImage = captureImage;
    this.deleteImage = deleteImage;
    this.downloadImage = downloadImage;
    this.fullScreenImage = fullScreenImage;
    this.fullscreenToggleImage = fullscreenToggleImage;
    this.menuImage = menuImage;
    this.muteImage = muteImage;
    this.nextImage = nextImage;
    this.playPauseImage = playPauseImage;
    this.previousImage = previousImage;
    this.recordImage = recordImage;
    this.settingsImage = settingsImage;
    this.shareImage = shareImage;
    this.speakImage = speakImage;
    this.timeImage = timeImage;
    this.zoomInImage = zoomInImage;
    this.zoomOutImage = zoomOutImage;
    this.nonSupportLayout = nonSupportLayout;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.loadingView = loadingView;
    this.overlayView = overlayView;
    this.mainTextureView = mainTextureView;
    this.scrollView = scrollView;
    this.subTextureView = subTextureView;
    this.thirdTextureView = thirdTextureView;
    this.bottomContainer = bottomContainer;
    this.dragView = dragView;
    this.secondDragView = secondDragView;
    this.thirdDragView = thirdDragView;
    this.timelineContainer = timelineContainer;
    this.timerShaftBar = timerShaftBar;
    this.secondTimerShaftBar = secondTimerShaftBar;
    this.channelText = channelText;
    this.dateText = dateText;
    this.endTimeText = endTimeText;
    this.hintText = hintText;
    this.resolutionText = resolutionText;
    this.startTimeText = startTimeText;
    this.statusText = statusText;
    this.titleText = titleText;
    this.speedText = speedText;
    this.timeText = timeText;
  }

  /**
   * Returns the same RelativeLayout passed to the constructor, typed as View as ViewBinding
   * requires.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  public final RelativeLayout rootView;
}
