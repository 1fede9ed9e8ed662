/*
 * Keeps references to one large screen layout as typed final fields: a RelativeLayout root plus 87
 * child views of many types. Among them are three ScaleTextureView, three DragViewLayout, three
 * PlayZoomView and two RockerView. Instances come only from the public constructor, which stores
 * its 88 arguments as given, with no lookup, cast or null check. getRoot returns the root. Because
 * many neighbouring parameters share a type, the argument order at the call site is the only thing
 * tying each view to its field.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanberen.qsw.weight.DragViewLayout;
import com.lanberen.qsw.weight.LoadingPlayView;
import com.lanberen.qsw.weight.PlayZoomView;
import com.lanberen.qsw.weight.RockerView;
import com.lanberen.qsw.weight.StableTextView;
import com.lanberen.qsw.weight.VerticalSeekBar;
import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView;

public final class ActivityDevicePlay2Binding implements ViewBinding {
  /**
   * Typed RelativeLayout and named root rather than rootView; getRoot returns it with that
   * narrowed type.
   */
  public final RelativeLayout root;

  /**
   * Three AppCompatButton fields in a row; settingButton, exitFullScreenButton and playbackButton
   * must be passed in that order.
   */
  public final AppCompatButton settingButton;

  public final AppCompatButton exitFullScreenButton;

  public final AppCompatButton playbackButton;

  public final AppCompatImageView talkIcon;

  public final AppCompatImageView landscapeRecordButton;

  public final ConstraintLayout fullScreenControls;

  public final ConstraintLayout clOnlineDormancy;

  public final RelativeLayout dragView;

  /**
   * backButton is a plain ImageView, unlike the AppCompatImageView fields around it. Code that
   * handles them together can only rely on ImageView, their shared supertype.
   */
  public final ImageView backButton;

  public final AppCompatImageView exitFullScreenIcon;

  /**
   * The three close images run main, third, second, not main, second, third. The same order
   * repeats for the DragViewLayout and ScaleTextureView groups, so follow the declarations, not
   * the numbering, when passing arguments.
   */
  public final AppCompatImageView closeMainPlayer;

  public final AppCompatImageView closeThirdPlayer;

  public final AppCompatImageView closeSecondPlayer;

  public final AppCompatImageView fullScreenButton;

  public final AppCompatImageView ivOperator;

  public final AppCompatImageView ivOperatorDormancy;

  public final AppCompatImageView ivOperatorLand;

  public final AppCompatImageView mainPlayerBorder;

  public final AppCompatImageView ivPlayBgThree;

  public final AppCompatImageView ivPlayBgTwo;

  public final AppCompatImageView captureButton;

  public final AppCompatImageView resolutionIcon;

  public final AppCompatImageView recordButton;

  public final AppCompatImageView ivPlayVolume;

  public final AppCompatImageView moreIcon;

  public final AppCompatImageView callIcon;

  public final AppCompatImageView ivVolumeLand;

  /**
   * zoomOutButton is ImageView while zoomInButton is AppCompatImageView, so the two zoom fields do
   * not share a declared type.
   */
  public final ImageView zoomOutButton;

  public final AppCompatImageView zoomInButton;

  /**
   * Ten LinearLayout fields follow, captureLayout through fullTalkLayout, all interchangeable by
   * type in the constructor.
   */
  public final LinearLayout captureLayout;

  public final LinearLayout controlLayout;

  public final LinearLayout llOfflineTips;

  public final LinearLayout talkLayout;

  public final LinearLayout recordLayout;

  public final LinearLayout cloudPlaybackLayout;

  public final LinearLayout collectionLayout;

  public final LinearLayout moreLayout;

  public final LinearLayout dialLayout;

  public final LinearLayout fullTalkLayout;

  /**
   * LoadingPlayView, PlayZoomView, RockerView, VerticalSeekBar, DragViewLayout and StableTextView
   * come from the imported weight package; this class only stores them.
   */
  public final LoadingPlayView loadingPlay;

  /**
   * coverView is typed as bare View, so only View methods such as setVisibility are available on
   * it without a cast.
   */
  public final View coverView;

  /**
   * palyZoomFackPin is the first of three PlayZoomView fields. It comes before playZoomThree and
   * playZoomTwo, which are themselves declared three before two.
   */
  public final PlayZoomView palyZoomFackPin;

  /**
   * Three ScaleTextureView fields from the imported library, declared playOne, then
   * thirdTextureView, then playTwo.
   */
  public final ScaleTextureView playOne;

  public final ScrollView scrollView;

  public final ScaleTextureView thirdTextureView;

  public final ScaleTextureView playTwo;

  public final PlayZoomView playZoomThree;

  public final PlayZoomView playZoomTwo;

  /**
   * Six RelativeLayout fields run from topBar to secondFlowLayout. Then come three DragViewLayout
   * fields and three more RelativeLayout fields, from callingLayout to bottomPanel.
   */
  public final RelativeLayout topBar;

  public final RelativeLayout bottomSpace;

  public final RelativeLayout rlOnLine;

  public final RelativeLayout rlOnLineLand;

  public final RelativeLayout flowLayout;

  public final RelativeLayout secondFlowLayout;

  public final DragViewLayout mainPlayer;

  public final DragViewLayout thirdPlayer;

  public final DragViewLayout secondPlayer;

  public final RelativeLayout callingLayout;

  public final RelativeLayout talkingLayout;

  public final RelativeLayout bottomPanel;

  /**
   * Two RockerView fields of the same type; rockerView is passed before floatingRockerView.
   */
  public final RockerView rockerView;

  public final RockerView floatingRockerView;

  public final VerticalSeekBar seekBarVolume;

  /**
   * bottomBar is the third ConstraintLayout field, after fullScreenControls and clOnlineDormancy.
   */
  public final ConstraintLayout bottomBar;

  /**
   * Fourteen AppCompatTextView fields run from switchCameraText to talkText. This is the longest
   * same-typed run in the constructor, so it is the easiest place to misorder arguments unnoticed.
   */
  public final AppCompatTextView switchCameraText;

  public final AppCompatTextView resolutionText;

  public final AppCompatTextView rockerToggleText;

  public final AppCompatTextView cameraLabel;

  public final AppCompatTextView multiScreenTip;

  public final AppCompatTextView portraitText;

  public final AppCompatTextView tvOfflineHelp;

  public final AppCompatTextView tvOfflineTime;

  public final AppCompatTextView tvOfflineTitle;

  public final AppCompatTextView secondNetworkName;

  public final AppCompatTextView thirdNetworkName;

  public final AppCompatTextView networkName;

  public final AppCompatTextView tvRecoderTime;

  public final AppCompatTextView talkText;

  /**
   * tvTimeLiveThree and tvTimeLiveTwo are StableTextView, not AppCompatTextView, and are declared
   * three before two.
   */
  public final StableTextView tvTimeLiveThree;

  public final StableTextView tvTimeLiveTwo;

  public final AppCompatTextView nameText;

  public final AppCompatTextView fullNameText;

  /**
   * recordIcon is an AppCompatTextView despite its name, so the image setters of ImageView are not
   * available on it.
   */
  public final AppCompatTextView recordIcon;

  public final AppCompatTextView moreText;

  public final AppCompatTextView callText;

  public final AppCompatTextView tvVolume;

  /**
   * tvZoom is a plain TextView and the last constructor argument.
   */
  public final TextView tvZoom;

  /**
   * Takes 88 arguments in exactly the field order and stores each unchanged. The fields are final,
   * so a binding keeps the same views for its whole life, though the views themselves stay
   * mutable.
   */
  public ActivityDevicePlay2Binding(RelativeLayout root, AppCompatButton settingButton,
      AppCompatButton exitFullScreenButton, AppCompatButton playbackButton,
      AppCompatImageView talkIcon, AppCompatImageView landscapeRecordButton,
      ConstraintLayout fullScreenControls, ConstraintLayout clOnlineDormancy,
      RelativeLayout dragView, ImageView backButton, AppCompatImageView exitFullScreenIcon,
      AppCompatImageView closeMainPlayer, AppCompatImageView closeThirdPlayer,
      AppCompatImageView closeSecondPlayer, AppCompatImageView fullScreenButton,
      AppCompatImageView ivOperator, AppCompatImageView ivOperatorDormancy,
      AppCompatImageView ivOperatorLand, AppCompatImageView mainPlayerBorder,
      AppCompatImageView ivPlayBgThree, AppCompatImageView ivPlayBgTwo,
      AppCompatImageView captureButton, AppCompatImageView resolutionIcon,
      AppCompatImageView recordButton, AppCompatImageView ivPlayVolume,
      AppCompatImageView moreIcon, AppCompatImageView callIcon, AppCompatImageView ivVolumeLand,
      ImageView zoomOutButton, AppCompatImageView zoomInButton, LinearLayout captureLayout,
      LinearLayout controlLayout, LinearLayout llOfflineTips, LinearLayout talkLayout,
      LinearLayout recordLayout, LinearLayout cloudPlaybackLayout, LinearLayout collectionLayout,
      LinearLayout moreLayout, LinearLayout dialLayout, LinearLayout fullTalkLayout,
      LoadingPlayView loadingPlay, View coverView, PlayZoomView palyZoomFackPin,
      ScaleTextureView playOne, ScrollView scrollView, ScaleTextureView thirdTextureView,
      ScaleTextureView playTwo, PlayZoomView playZoomThree, PlayZoomView playZoomTwo,
      RelativeLayout topBar, RelativeLayout bottomSpace, RelativeLayout rlOnLine,
      RelativeLayout rlOnLineLand, RelativeLayout flowLayout, RelativeLayout secondFlowLayout,
      DragViewLayout mainPlayer, DragViewLayout thirdPlayer, DragViewLayout secondPlayer,
      RelativeLayout callingLayout, RelativeLayout talkingLayout, RelativeLayout bottomPanel,
      RockerView rockerView, RockerView floatingRockerView, VerticalSeekBar seekBarVolume,
      ConstraintLayout bottomBar, AppCompatTextView switchCameraText,
      AppCompatTextView resolutionText, AppCompatTextView rockerToggleText,
      AppCompatTextView cameraLabel, AppCompatTextView multiScreenTip,
      AppCompatTextView portraitText, AppCompatTextView tvOfflineHelp,
      AppCompatTextView tvOfflineTime, AppCompatTextView tvOfflineTitle,
      AppCompatTextView secondNetworkName, AppCompatTextView thirdNetworkName,
      AppCompatTextView networkName, AppCompatTextView tvRecoderTime, AppCompatTextView talkText,
      StableTextView tvTimeLiveThree, StableTextView tvTimeLiveTwo, AppCompatTextView nameText,
      AppCompatTextView fullNameText, AppCompatTextView recordIcon, AppCompatTextView moreText,
      AppCompatTextView callText, AppCompatTextView tvVolume, TextView tvZoom) {
    // Assignments follow the parameter list one for one; adding a view means adding a field, a
    // parameter and an assignment at matching positions.
    this.root = root;
    this.settingButton = settingButton;
    this.exitFullScreenButton = exitFullScreenButton;
    this.playbackButton = playbackButton;
    this.talkIcon = talkIcon;
    this.landscapeRecordButton = landscapeRecordButton;
    this.fullScreenControls = fullScreenControls;
    this.clOnlineDormancy = clOnlineDormancy;
    this.dragView = dragView;
    this.backButton = backButton;
    this.exitFullScreenIcon = exitFullScreenIcon;
    this.closeMainPlayer = closeMainPlayer;
    this.closeThirdPlayer = closeThirdPlayer;
    this.closeSecondPlayer = closeSecondPlayer;
    this.fullScreenButton = fullScreenButton;
    this.ivOperator = ivOperator;
    this.ivOperatorDormancy = ivOperatorDormancy;
    this.ivOperatorLand = ivOperatorLand;
    this.mainPlayerBorder = mainPlayerBorder;
    this.ivPlayBgThree = ivPlayBgThree;
    this.ivPlayBgTwo = ivPlayBgTwo;
    this.captureButton = captureButton;
    this.resolutionIcon = resolutionIcon;
    this.recordButton = recordButton;
    this.ivPlayVolume = ivPlayVolume;
    this.moreIcon = moreIcon;
    this.callIcon = callIcon;
    this.ivVolumeLand = ivVolumeLand;
    // zoomOutButton is stored from an ImageView parameter, so a caller may pass any ImageView
    // there, while zoomInButton needs an AppCompatImageView.
    this.zoomOutButton = zoomOutButton;
    this.zoomInButton = zoomInButton;
    this.captureLayout = captureLayout;
    this.controlLayout = controlLayout;
    this.llOfflineTips = llOfflineTips;
    this.talkLayout = talkLayout;
    this.recordLayout = recordLayout;
    this.cloudPlaybackLayout = cloudPlaybackLayout;
    this.collectionLayout = collectionLayout;
    this.moreLayout = moreLayout;
    this.dialLayout = dialLayout;
    this.fullTalkLayout = fullTalkLayout;
    this.loadingPlay = loadingPlay;
    this.coverView = coverView;
    this.palyZoomFackPin = palyZoomFackPin;
    this.playOne = playOne;
    this.scrollView = scrollView;
    this.thirdTextureView = thirdTextureView;
    this.playTwo = playTwo;
    this.playZoomThree = playZoomThree;
    this.playZoomTwo = playZoomTwo;
    this.topBar = topBar;
    this.bottomSpace = bottomSpace;
    this.rlOnLine = rlOnLine;
    this.rlOnLineLand = rlOnLineLand;
    this.flowLayout = flowLayout;
    this.secondFlowLayout = secondFlowLayout;
    this.mainPlayer = mainPlayer;
    this.thirdPlayer = thirdPlayer;
    this.secondPlayer = secondPlayer;
    this.callingLayout = callingLayout;
    this.talkingLayout = talkingLayout;
    this.bottomPanel = bottomPanel;
    this.rockerView = rockerView;
    this.floatingRockerView = floatingRockerView;
    this.seekBarVolume = seekBarVolume;
    this.bottomBar = bottomBar;
    this.switchCameraText = switchCameraText;
    this.resolutionText = resolutionText;
    this.rockerToggleText = rockerToggleText;
    this.cameraLabel = cameraLabel;
    this.multiScreenTip = multiScreenTip;
    this.portraitText = portraitText;
    this.tvOfflineHelp = tvOfflineHelp;
    this.tvOfflineTime = tvOfflineTime;
    this.tvOfflineTitle = tvOfflineTitle;
    this.secondNetworkName = secondNetworkName;
    this.thirdNetworkName = thirdNetworkName;
    this.networkName = networkName;
    this.tvRecoderTime = tvRecoderTime;
    this.talkText = talkText;
    this.tvTimeLiveThree = tvTimeLiveThree;
    this.tvTimeLiveTwo = tvTimeLiveTwo;
    this.nameText = nameText;
    this.fullNameText = fullNameText;
    this.recordIcon = recordIcon;
    this.moreText = moreText;
    this.callText = callText;
    this.tvVolume = tvVolume;
    // tvZoom is the last field set; after this every field holds its argument, null included if
    // one was passed.
    this.tvZoom = tvZoom;
  }

  /**
   * Returns the same root object on each call; the override narrows View to RelativeLayout, so
   * callers need no cast.
   */
  @Override
  public final RelativeLayout getRoot() {
    return root;
  }
}
