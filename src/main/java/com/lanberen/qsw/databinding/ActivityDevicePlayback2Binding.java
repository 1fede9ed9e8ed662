package com.lanberen.qsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.R;
import com.lanberen.qsw.weight.DragViewLayout;
import com.lanberen.qsw.weight.LoadingPlayView;
import com.lanberen.qsw.weight.timershaft.TimerShaftBar;
import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView;

/**
 * Holds direct references to the playback screen's views so callers skip repeated lookups. Every
 * field is final and set once in the constructor.
 */
public final class ActivityDevicePlayback2Binding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RelativeLayout titleBar;

  public final ImageView backButton;

  public final TextView deviceNameText;

  public final TextView downloadButton;

  public final ScrollView videoScrollView;

  public final RelativeLayout rlPlayContainer;

  public final DragViewLayout mainScreenLayout;

  public final ScaleTextureView mainTextureView;

  public final ImageView mainScreenBadge;

  public final DragViewLayout secondScreenLayout;

  public final ScaleTextureView secondTextureView;

  public final ImageView secondScreenBadge;

  public final DragViewLayout thirdScreenLayout;

  public final ScaleTextureView thirdTextureView;

  public final ImageView thirdScreenBadge;

  public final View coverView;

  public final View subScreenMask;

  public final LoadingPlayView loadingPlay;

  public final LinearLayout llOfflineTips;

  public final TextView tvOfflineTitle;

  public final TextView tvOfflineTime;

  public final Button tvOfflineHelp;

  public final LayoutDevicePlayBackNonsupportBinding noSdCardLayout;

  public final ConstraintLayout fullscreenBar;

  public final Button exitFullscreenButton;

  public final ImageView exitFullscreenIcon;

  public final TextView fullscreenDeviceNameText;

  public final ImageView playPauseIcon;

  public final ImageView ivSpeedLandBack;

  public final ImageView ivVolumeLandBack;

  public final ImageView permissionIcon;

  public final ImageView hideSubScreenIcon;

  public final ImageView previousDayButton;

  public final TextView dateText;

  public final ImageView nextDayButton;

  public final TextView clipDurationText;

  public final TimerShaftBar timeShaftBar;

  public final RelativeLayout bottomLayout;

  public final ImageView playPauseButton;

  public final ImageView ivPlaySpeed;

  public final ImageView ivPlayVolume;

  public final ImageView permissionButton;

  public final ImageView fullscreenButton;

  public final ImageView hideSubScreenButton;

  public final ImageView screenCardButton;

  public final ImageView recordListButton;

  public final RelativeLayout playStatusLayout;

  public final LinearLayout playToolbar;

  public final LinearLayout playOptionsLayout;

  public final RelativeLayout screenContainer;

  public final RelativeLayout playerLayout;

  public final RelativeLayout placeholderLayout;

  public final LinearLayout clControl;

  public final LinearLayout recordListLayout;

  public final TextView closeListButton;

  public final TimerShaftBar timeShaftBarEdit;

  private ActivityDevicePlayback2Binding(RelativeLayout rootView, RelativeLayout titleBar,
      ImageView backButton, TextView deviceNameText, TextView downloadButton,
      ScrollView videoScrollView, RelativeLayout rlPlayContainer, DragViewLayout mainScreenLayout,
      ScaleTextureView mainTextureView, ImageView mainScreenBadge,
      DragViewLayout secondScreenLayout, ScaleTextureView secondTextureView,
      ImageView secondScreenBadge, DragViewLayout thirdScreenLayout,
      ScaleTextureView thirdTextureView, ImageView thirdScreenBadge, View coverView,
      View subScreenMask, LoadingPlayView loadingPlay, LinearLayout llOfflineTips,
      TextView tvOfflineTitle, TextView tvOfflineTime, Button tvOfflineHelp,
      LayoutDevicePlayBackNonsupportBinding noSdCardLayout, ConstraintLayout fullscreenBar,
      Button exitFullscreenButton, ImageView exitFullscreenIcon, TextView fullscreenDeviceNameText,
      ImageView playPauseIcon, ImageView ivSpeedLandBack, ImageView ivVolumeLandBack,
      ImageView permissionIcon, ImageView hideSubScreenIcon, ImageView previousDayButton,
      TextView dateText, ImageView nextDayButton, TextView clipDurationText,
      TimerShaftBar timeShaftBar, RelativeLayout bottomLayout, ImageView playPauseButton,
      ImageView ivPlaySpeed, ImageView ivPlayVolume, ImageView permissionButton,
      ImageView fullscreenButton, ImageView hideSubScreenButton, ImageView screenCardButton,
      ImageView recordListButton, RelativeLayout playStatusLayout, LinearLayout playToolbar,
      LinearLayout playOptionsLayout, RelativeLayout screenContainer, RelativeLayout playerLayout,
      RelativeLayout placeholderLayout, LinearLayout clControl, LinearLayout recordListLayout,
      TextView closeListButton, TimerShaftBar timeShaftBarEdit) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.backButton = backButton;
    this.deviceNameText = deviceNameText;
    this.downloadButton = downloadButton;
    this.videoScrollView = videoScrollView;
    this.rlPlayContainer = rlPlayContainer;
    this.mainScreenLayout = mainScreenLayout;
    this.mainTextureView = mainTextureView;
    this.mainScreenBadge = mainScreenBadge;
    this.secondScreenLayout = secondScreenLayout;
    this.secondTextureView = secondTextureView;
    this.secondScreenBadge = secondScreenBadge;
    this.thirdScreenLayout = thirdScreenLayout;
    this.thirdTextureView = thirdTextureView;
    this.thirdScreenBadge = thirdScreenBadge;
    this.coverView = coverView;
    this.subScreenMask = subScreenMask;
    this.loadingPlay = loadingPlay;
    this.llOfflineTips = llOfflineTips;
    this.tvOfflineTitle = tvOfflineTitle;
    this.tvOfflineTime = tvOfflineTime;
    this.tvOfflineHelp = tvOfflineHelp;
    this.noSdCardLayout = noSdCardLayout;
    this.fullscreenBar = fullscreenBar;
    this.exitFullscreenButton = exitFullscreenButton;
    this.exitFullscreenIcon = exitFullscreenIcon;
    this.fullscreenDeviceNameText = fullscreenDeviceNameText;
    this.playPauseIcon = playPauseIcon;
    this.ivSpeedLandBack = ivSpeedLandBack;
    this.ivVolumeLandBack = ivVolumeLandBack;
    this.permissionIcon = permissionIcon;
    this.hideSubScreenIcon = hideSubScreenIcon;
    this.previousDayButton = previousDayButton;
    this.dateText = dateText;
    this.nextDayButton = nextDayButton;
    this.clipDurationText = clipDurationText;
    this.timeShaftBar = timeShaftBar;
    this.bottomLayout = bottomLayout;
    this.playPauseButton = playPauseButton;
    this.ivPlaySpeed = ivPlaySpeed;
    this.ivPlayVolume = ivPlayVolume;
    this.permissionButton = permissionButton;
    this.fullscreenButton = fullscreenButton;
    this.hideSubScreenButton = hideSubScreenButton;
    this.screenCardButton = screenCardButton;
    this.recordListButton = recordListButton;
    this.playStatusLayout = playStatusLayout;
    this.playToolbar = playToolbar;
    this.playOptionsLayout = playOptionsLayout;
    this.screenContainer = screenContainer;
    this.playerLayout = playerLayout;
    this.placeholderLayout = placeholderLayout;
    this.clControl = clControl;
    this.recordListLayout = recordListLayout;
    this.closeListButton = closeListButton;
    this.timeShaftBarEdit = timeShaftBarEdit;
  }

  @Override
  public final RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicePlayback2Binding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_device_playback2, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityDevicePlayback2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_title;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.tv_device_name;
      TextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameText == null) {
        break missingId;
      }
      id = R.id.tv_down_load;
      TextView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }
      id = R.id.play_scrollview;
      ScrollView videoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (videoScrollView == null) {
        break missingId;
      }
      id = R.id.rl_play_container;
      RelativeLayout rlPlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayContainer == null) {
        break missingId;
      }
      id = R.id.rl_play_one;
      DragViewLayout mainScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenLayout == null) {
        break missingId;
      }
      id = R.id.play_one;
      ScaleTextureView mainTextureView = ViewBindings.findChildViewById(rootView, id);
      if (mainTextureView == null) {
        break missingId;
      }
      id = R.id.iv_play_bg_one;
      ImageView mainScreenBadge = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenBadge == null) {
        break missingId;
      }
      id = R.id.rl_play_two;
      DragViewLayout secondScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondScreenLayout == null) {
        break missingId;
      }
      id = R.id.play_two;
      ScaleTextureView secondTextureView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextureView == null) {
        break missingId;
      }
      id = R.id.iv_play_bg_two;
      ImageView secondScreenBadge = ViewBindings.findChildViewById(rootView, id);
      if (secondScreenBadge == null) {
        break missingId;
      }
      id = R.id.rl_play_three;
      DragViewLayout thirdScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdScreenLayout == null) {
        break missingId;
      }
      id = R.id.play_three;
      ScaleTextureView thirdTextureView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextureView == null) {
        break missingId;
      }
      id = R.id.iv_play_bg_three;
      ImageView thirdScreenBadge = ViewBindings.findChildViewById(rootView, id);
      if (thirdScreenBadge == null) {
        break missingId;
      }
      id = R.id.masking;
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }
      id = R.id.iv_cover_mask;
      View subScreenMask = ViewBindings.findChildViewById(rootView, id);
      if (subScreenMask == null) {
        break missingId;
      }
      id = R.id.loading_play;
      LoadingPlayView loadingPlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingPlay == null) {
        break missingId;
      }
      id = R.id.ll_offline_tips;
      LinearLayout llOfflineTips = ViewBindings.findChildViewById(rootView, id);
      if (llOfflineTips == null) {
        break missingId;
      }
      id = R.id.tv_offline_title;
      TextView tvOfflineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineTitle == null) {
        break missingId;
      }
      id = R.id.tv_offline_time;
      TextView tvOfflineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineTime == null) {
        break missingId;
      }
      id = R.id.tv_offline_help;
      Button tvOfflineHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineHelp == null) {
        break missingId;
      }
      id = R.id.layout_nonsupport;
      View noSdCardLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (noSdCardLayoutView == null) {
        break missingId;
      }
      LayoutDevicePlayBackNonsupportBinding noSdCardLayout = LayoutDevicePlayBackNonsupportBinding.bind(noSdCardLayoutView);
      id = R.id.cl_control_back;
      ConstraintLayout fullscreenBar = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenBar == null) {
        break missingId;
      }
      id = R.id.btn_normal_screen_back;
      Button exitFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (exitFullscreenButton == null) {
        break missingId;
      }
      id = R.id.iv_back_quit;
      ImageView exitFullscreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (exitFullscreenIcon == null) {
        break missingId;
      }
      id = R.id.tv_title_land_back;
      TextView fullscreenDeviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenDeviceNameText == null) {
        break missingId;
      }
      id = R.id.iv_play_land_back;
      ImageView playPauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (playPauseIcon == null) {
        break missingId;
      }
      id = R.id.iv_speed_land_back;
      ImageView ivSpeedLandBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedLandBack == null) {
        break missingId;
      }
      id = R.id.iv_volume_land_back;
      ImageView ivVolumeLandBack = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeLandBack == null) {
        break missingId;
      }
      id = R.id.iv_photo_land_back;
      ImageView permissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (permissionIcon == null) {
        break missingId;
      }
      id = R.id.iv_close_three;
      ImageView hideSubScreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (hideSubScreenIcon == null) {
        break missingId;
      }
      id = R.id.btn_pre_day;
      ImageView previousDayButton = ViewBindings.findChildViewById(rootView, id);
      if (previousDayButton == null) {
        break missingId;
      }
      id = R.id.tv_day;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      id = R.id.btn_next_day;
      ImageView nextDayButton = ViewBindings.findChildViewById(rootView, id);
      if (nextDayButton == null) {
        break missingId;
      }
      id = R.id.tv_recoder_time;
      TextView clipDurationText = ViewBindings.findChildViewById(rootView, id);
      if (clipDurationText == null) {
        break missingId;
      }
      id = R.id.time_shaft_bar;
      TimerShaftBar timeShaftBar = ViewBindings.findChildViewById(rootView, id);
      if (timeShaftBar == null) {
        break missingId;
      }
      id = R.id.rl_bottom;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      id = R.id.iv_play_pause;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }
      id = R.id.iv_play_speed;
      ImageView ivPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaySpeed == null) {
        break missingId;
      }
      id = R.id.iv_play_volume;
      ImageView ivPlayVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVolume == null) {
        break missingId;
      }
      id = R.id.iv_play_camera;
      ImageView permissionButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionButton == null) {
        break missingId;
      }
      id = R.id.iv_full_screen;
      ImageView fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }
      id = R.id.iv_close_two;
      ImageView hideSubScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (hideSubScreenButton == null) {
        break missingId;
      }
      id = R.id.iv_play_hd;
      ImageView screenCardButton = ViewBindings.findChildViewById(rootView, id);
      if (screenCardButton == null) {
        break missingId;
      }
      id = R.id.iv_down_load;
      ImageView recordListButton = ViewBindings.findChildViewById(rootView, id);
      if (recordListButton == null) {
        break missingId;
      }
      id = R.id.rl_on_line;
      RelativeLayout playStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (playStatusLayout == null) {
        break missingId;
      }
      id = R.id.ll_control;
      LinearLayout playToolbar = ViewBindings.findChildViewById(rootView, id);
      if (playToolbar == null) {
        break missingId;
      }
      id = R.id.ll_set;
      LinearLayout playOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (playOptionsLayout == null) {
        break missingId;
      }
      id = R.id.rl_play_container_full;
      RelativeLayout screenContainer = ViewBindings.findChildViewById(rootView, id);
      if (screenContainer == null) {
        break missingId;
      }
      id = R.id.rl_play_container_landscape;
      RelativeLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }
      id = R.id.rl_play_small_container;
      RelativeLayout placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }
      id = R.id.cl_control;
      LinearLayout clControl = ViewBindings.findChildViewById(rootView, id);
      if (clControl == null) {
        break missingId;
      }
      id = R.id.ll_sdcard_video;
      LinearLayout recordListLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordListLayout == null) {
        break missingId;
      }
      id = R.id.tv_down_cancel;
      TextView closeListButton = ViewBindings.findChildViewById(rootView, id);
      if (closeListButton == null) {
        break missingId;
      }
      id = R.id.time_shaft_bar_edit;
      TimerShaftBar timeShaftBarEdit = ViewBindings.findChildViewById(rootView, id);
      if (timeShaftBarEdit == null) {
        break missingId;
      }

      return new ActivityDevicePlayback2Binding((RelativeLayout) rootView, titleBar, backButton,
          deviceNameText, downloadButton, videoScrollView, rlPlayContainer, mainScreenLayout,
          mainTextureView, mainScreenBadge, secondScreenLayout, secondTextureView,
          secondScreenBadge, thirdScreenLayout, thirdTextureView, thirdScreenBadge, coverView,
          subScreenMask, loadingPlay, llOfflineTips, tvOfflineTitle, tvOfflineTime, tvOfflineHelp,
          noSdCardLayout, fullscreenBar, exitFullscreenButton, exitFullscreenIcon,
          fullscreenDeviceNameText, playPauseIcon, ivSpeedLandBack, ivVolumeLandBack,
          permissionIcon, hideSubScreenIcon, previousDayButton, dateText, nextDayButton,
          clipDurationText, timeShaftBar, bottomLayout, playPauseButton, ivPlaySpeed, ivPlayVolume,
          permissionButton, fullscreenButton, hideSubScreenButton, screenCardButton,
          recordListButton, playStatusLayout, playToolbar, playOptionsLayout, screenContainer,
          playerLayout, placeholderLayout, clControl, recordListLayout, closeListButton,
          timeShaftBarEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
