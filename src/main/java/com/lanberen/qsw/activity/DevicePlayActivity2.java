package com.lanberen.qsw.activity;

import app.callback2.CallbackAdapter;
import org.greenrobot.eventbus.Subscribe;
import app.callback3.DispatchHandler;
import app.device.callback.AppUtils;
import app.device.callback.DeviceListCallback2;
import app.device.callback.DevicePlayCallback;
import app.device.callback.DevicePlayListener;
import app.device.callback.DevicePlayParamCallback;
import app.device.callback.DevicePlayTask;
import app.device.callback.MessageHandler;
import app.device.callback.OperationResultCallback;
import app.device.callback.PlayMoreSwitchCallback;
import app.device.callback.RealPlayCallback2;
import app.device.callback.ResolutionCycleCallback;
import app.device.callback.ResolutionSwitchCallback;
import app.device.callback.PlayRockerListener;
import app.device.callback.RockerListener2;
import app.device.callback.SoundToggleCallback;
import app.device.callback.ToastResultCallback;
import app.support.AppHelper;
import app.support.PlayDeviceHolderListener;
import app.support.PlayMoreSetCallback;
import app.util.ActivityUtils2;
import app.util.AppPrefs;
import app.util.Logger;
import app.util.StringUtils;
import app.util.ToastUtil;
import com.blankj.utilcode.util.ScreenUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lxj.xpopup.core.PopupInfo;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.manager.deviceControl.IDeviceControlManager;
import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.hjq.permissions.XXPermissions;
import com.lanberen.qsw.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityDevicePlay2Binding;
import com.lanberen.qsw.dialog.PopCollectionPosition;
import com.lanberen.qsw.dialog.PopDeviceCall;
import com.lanberen.qsw.dialog.PopPlayDeviceHolder;
import com.lanberen.qsw.dialog.PopPlayMoreSet;
import com.lanberen.qsw.dialog.PopVolumeSet;
import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.model.MessageEvent;
import com.lanberen.qsw.model.PlayMoreSetEntity;
import com.lanberen.qsw.weight.DragViewLayout;
import com.lanberen.qsw.weight.LoadingPlayView;
import com.lanberen.qsw.weight.PlayZoomView;
import com.lanberen.qsw.weight.RockerView;
import com.lanberen.qsw.weight.StableTextView;
import com.lanberen.qsw.weight.VerticalSeekBar;
import loader.SleepModeCallback;

import launcher.CallLauncher;
import loader.DeviceDetailLoader;
import loader.PrivacyRequest;
import app.state.DeviceStateInfo;
import app.util.ListenerRegistry;
import app.util.NetworkListener;
import network.NetworkUtil;
import permission.PermissionRequester;
import style.PlayViewStyle;

import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The activity is itself the click listener for every button wired in onCreate, the callback for
 * the more-settings popup and the holder popup, and a NetworkListener registered in
 * ListenerRegistry from onCreate until onDestroy.
 */
public class DevicePlayActivity2 extends BaseActivity implements View.OnClickListener, PlayMoreSetCallback, NetworkListener, PlayDeviceHolderListener {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Read from the "data" intent extra in onCreate and passed on as the "data" extra to the
     * settings, playback, cloud playback and offline help screens. onCreate dereferences it after
     * the null-guarded block, so an intent without the extra ends with an exception there. A
     * flow-recharge event updates its remaining flow in place.
     */
    public DeviceInfoEntity deviceInfo;
    public String extraInfo;
    /**
     * Both sizes are read once in onCreate and never refreshed on rotation. The full-screen layout
     * code uses screenWidth as the landscape height and screenHeight as the landscape width.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Built in onCreate only after every required view is found. All view access in this class
     * goes through it, so nothing may touch it before onCreate has run.
     */
    public ActivityDevicePlay2Binding binding;
    /**
     * Not assigned in this class. Several entry points (startRealPlay, ptzMove, the zoom methods,
     * endTalk, stopRecord, onPause and adjustLayoutForCameraModel) return early while it is null.
     */
    public GetDeviceListRes.CameraModel cameraModel;
    /**
     * Rebuilt on each more-settings tap. The multi-screen switches push their entity into it when
     * it exists, so a popup that is still open shows the new mode.
     */
    public PopPlayMoreSet moreSetPopup;
    /**
     * Set by showHolderPopup. changeZoom forwards the new main-player zoom to it when it is
     * non-null.
     */
    public PopPlayDeviceHolder holderPopup;
    /**
     * The five switch flags are handed, together with sleeping, to PopPlayMoreSet each time it
     * opens. This class only reads them.
     */
    public boolean trackEnabled;

    public boolean humanDetectEnabled;

    public boolean cruiseEnabled;

    public boolean restEnabled;

    public boolean warnEnabled;
    /**
     * When true, checkSleeping blocks actions and a tap on the offline-help text sends a request
     * to turn sleep mode off instead of opening help or recharge.
     */
    public boolean sleeping;
    /**
     * Only read in this class. It gates PTZ moves, screenshots, resolution changes, audio, full
     * screen and saving a position. Settings and playback open while it is false only if the
     * device is offline, sleeping or unreachable.
     */
    public boolean deviceReady = false;
    /**
     * Set when the recharge screen is launched from the offline-help text. onResume then refreshes
     * the device parameters on every resume, because nothing in this class resets it.
     */
    public boolean isRecharge = false;

    public int playMode = 1;
    /**
     * Passed as the first argument of startRealPlay to choose the stream.
     */
    public boolean mainStream = true;

    /**
     * Checked before leaving for settings, playback, cloud playback or the dial screen. A
     * talk-button tap ends the talk while this is true.
     */
    public boolean talking = false;

    /**
     * While true, back navigation and leaving for other screens are refused with a toast, and the
     * record button stops recording instead of starting it.
     */
    public boolean recording = false;

    /**
     * Written only by showOfflineState, so the offline overlay and this gate stay in step.
     */
    public boolean offline = false;

    /**
     * Gate checked by checkUnreachable. It shows the same toast text as the offline gate.
     */
    public boolean unreachable = false;

    public int spareIndex = 0;
    /**
     * Zoom factors for the main, second and third players. Each is stepped by 1.0 and clamped to
     * the range 1.0 to 5.0 by its own changeZoom method.
     */
    public float zoomScale = 1.0f;
    public float zoomScaleU = 1.0f;

    public float zoomScaleT = 1.0f;

    public boolean initialFlag = true;
    /**
     * Passed to the volume popup and the holder popup as their starting value.
     */
    public int volume = 0;

    /**
     * Chooses what the sound button does: true starts the device audio, false ends it. It is not
     * changed in this class.
     */
    public boolean audioEnabled = true;

    public int spareCount = 0;
    /**
     * Counts camera switches. Only its parity is used: even means the next switch puts the main
     * player on top, odd means the small players go on top. Entering full screen resets an odd
     * count to 0.
     */
    public int flipCount = 0;

    // 1 单屏/双屏, 2 默认分屏, 3 多屏
    public int fakeScreenMode = 2;

    /**
     * Set by adjustLayoutForCameraModel for single-screen models. While true, the switch-camera
     * text does nothing.
     */
    public boolean isSingleScreen = false;
    /**
     * Its initial value is replaced with a dimension resource in onCreate.
     */
    public int bottomBarHeight = 100;
    public int resolutionLevel = 2;
    // The split picture that the shared zoom buttons step: 2 the second player, 3 the third.
    public int selectedLens;
    // State the play callbacks and tasks set and read.
    public boolean isPlaying, isStopped, loading, isResumed, isSwitchingLens, isFlowExpired, isWatermarkOpen, sleepingShown;
    /**
     * Public state that the play callbacks and tasks read and write. This class does not read
     * these fields.
     */
    public int floatWindowOffsetY, flowDialogCount, recordSeconds;
    public String recordPath;
    /**
     * MessageHandler receives this activity to handle messages. DevicePlayTask runnables posted
     * here run on the same thread, and onDestroy clears all pending work.
     */
    public final Handler handler = new Handler(new MessageHandler(this, 1));
    /**
     * Posted with a one-second delay on every onResume and removed in onDestroy.
     */
    public final DevicePlayTask refreshUploadParamsWhenPaused = new DevicePlayTask(this, 4);

    /**
     * Live play starts only for a device that is neither offline, unreachable nor asleep.
     */
    public final boolean isFullScreen() {
        // Only compares the current configuration with landscape, so it reports true for any
        // landscape orientation, whichever way the screen got there.
        return getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    // A stopped stream is started again only while the screen is in front.
    public final boolean needReplay() {
        // isResumed is set in onResume and cleared in onPause, so a stopped stream is replayed
        // only between those two calls.
        return isResumed;
    }

    // The OSD time views follow the watermark switch.
    public static void setPlaybackState(DevicePlayActivity2 activity, boolean show) {
        // GONE rather than INVISIBLE, so hidden time labels give up their layout space.
        int visibility = show ? View.VISIBLE : View.GONE;
        activity.binding.tvTimeLiveTwo.setVisibility(visibility);
        activity.binding.tvTimeLiveThree.setVisibility(visibility);
    }

    /**
     * Uses the quiet variants of the three checks, so no toast appears. startRealPlay calls it
     * after it has already shown the loader.
     */
    public final boolean canPlay() {
        return !checkOffline(false) && !checkUnreachable(false) && !checkSleeping(false);
    }

    /**
     * Shows the toast and returns true in one call, so callers can return early with a single if.
     */
    public final boolean checkRecording() {
        if (recording) {
            ToastUtil.showCustomToast("请先结束录像");
            return true;
        }
        return false;
    }

    /**
     * The toast is optional because canPlay and the full-screen, screenshot and record handlers
     * check quietly, while the rocker and checkBlocked paths ask for the message.
     */
    public final boolean checkSleeping(boolean isShowToast) {
        if (sleeping) {
            if (isShowToast) {
                ToastUtil.showCustomToast(getResources().getString(2131755278));
            }

            return true;
        }
        return false;
    }

    /**
     * Static helper that takes the activity explicitly. Showing sizes the tips overlay to
     * dragView's current height so it covers the players; the height is 0 until dragView has been
     * laid out. The overlay text is switched to the sleep wording, and onClick recognises sleep by
     * the sleeping flag rather than by this text.
     */
    public static void showSleepState(DevicePlayActivity2 activity, boolean show) {
        if (show) {
            activity.binding.llOfflineTips.getLayoutParams().height = activity.binding.dragView.getHeight();
            activity.binding.llOfflineTips.setVisibility(View.VISIBLE);
            // The sleep time is written only when non-blank; otherwise the label keeps whatever
            // text it had, such as an offline time from showOfflineState.
            if (activity.deviceInfo != null && !StringUtils.isBlank(activity.deviceInfo.getPrivacyMaskingTime())) {
                activity.binding.tvOfflineTime.setText("休眠时间：" + (activity.deviceInfo.getPrivacyMaskingTime()));
            }
            activity.binding.tvOfflineTitle.setText("设备休眠中");
            activity.binding.tvOfflineHelp.setText("关闭休眠");
            activity.binding.llOfflineTips.setBackgroundResource(2131231667);
            // INVISIBLE keeps the online indicator's space, so the layout does not shift while the
            // dormancy block is shown.
            activity.binding.rlOnLine.setVisibility(View.INVISIBLE);
            activity.binding.clOnlineDormancy.setVisibility(View.VISIBLE);
        } else {
            activity.binding.rlOnLine.setVisibility(View.VISIBLE);
            activity.binding.clOnlineDormancy.setVisibility(View.GONE);
            activity.binding.llOfflineTips.setVisibility(View.GONE);

        }

    }

    /**
     * Portrait and full-screen talk controls are updated together, so either can show the hang-up
     * state. The selected flag switches the drawables of the text and icon views.
     */
    public static void showTalkState(DevicePlayActivity2 activity, boolean talking) {
        if (talking) {
            activity.binding.callText.setText("点击挂断");
            activity.binding.callText.setSelected(true);
            activity.binding.callIcon.setSelected(true);
            activity.binding.callingLayout.setVisibility(View.VISIBLE);
            activity.binding.talkText.setText("点击挂断");
            activity.binding.talkText.setSelected(true);
            activity.binding.talkIcon.setSelected(true);
            activity.binding.talkingLayout.setVisibility(View.VISIBLE);
        } else {
            // The call label is cleared on hang-up, while the talk label returns to its idle
            // wording.
            activity.binding.callText.setText("");
            activity.binding.callText.setSelected(false);
            activity.binding.callIcon.setSelected(false);
            activity.binding.callingLayout.setVisibility(View.GONE);
            activity.binding.talkText.setText("语音");
            activity.binding.talkText.setSelected(false);
            activity.binding.talkIcon.setSelected(false);
            activity.binding.talkingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters: the inflated root is validated view by view before the binding exists.
     * Listeners, layout adjustment and the detail load follow only on success, and any missing
     * view ends in a NullPointerException.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false. The root becomes the content view and is
        // cast to RelativeLayout for the binding.
        View root = getLayoutInflater().inflate(2131492924, null, false);
        // id always holds the view id being checked. When a lookup returns null, the break leaves
        // the labeled block with id still naming the missing view, and the code after the block
        // turns it into the exception message.
        int id = 2131296525;
        // Leaving this block by break means a required view was missing. The normal path ends with
        // the return inside the block.
        lookup:
        {
            // Some ids are only checked for presence and not kept, because the binding constructor
            // takes just the views it stores.
            if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) {
                break lookup;
            }
            id = 2131296543;
            AppCompatButton settingButton = ViewBindings.findChildViewById(root, id);
            if (settingButton == null) {
                break lookup;
            }
            id = 2131296546;
            AppCompatButton exitFullScreenButton = ViewBindings.findChildViewById(root, id);
            if (exitFullScreenButton == null) {
                break lookup;
            }
            id = 2131296553;
            AppCompatButton playbackButton = ViewBindings.findChildViewById(root, id);
            if (playbackButton == null) {
                break lookup;
            }
            id = 2131296565;
            AppCompatImageView talkIcon = ViewBindings.findChildViewById(root, id);
            if (talkIcon == null) {
                break lookup;
            }
            id = 2131296567;
            AppCompatImageView titleIcon = ViewBindings.findChildViewById(root, id);
            if (titleIcon == null) {
                break lookup;
            }
            id = 2131296633;
            ConstraintLayout fullScreenControls = ViewBindings.findChildViewById(root, id);
            if (fullScreenControls == null) {
                break lookup;
            }
            id = 2131296654;
            ConstraintLayout sleepControls = ViewBindings.findChildViewById(root, id);
            if (sleepControls == null) {
                break lookup;
            }
            id = 2131296751;
            RelativeLayout playContainer = ViewBindings.findChildViewById(root, id);
            if (playContainer == null) {
                break lookup;
            }
            id = 2131296860;
            ImageView backButton = ViewBindings.findChildViewById(root, id);
            if (backButton == null) {
                break lookup;
            }
            id = 2131296862;
            AppCompatImageView exitFullScreenIcon = ViewBindings.findChildViewById(root, id);
            if (exitFullScreenIcon == null) {
                break lookup;
            }
            id = 2131296884;
            AppCompatImageView closeMainPlayer = ViewBindings.findChildViewById(root, id);
            if (closeMainPlayer == null) {
                break lookup;
            }
            id = 2131296885;
            AppCompatImageView closeThirdPlayer = ViewBindings.findChildViewById(root, id);
            if (closeThirdPlayer == null) {
                break lookup;
            }
            id = 2131296886;
            AppCompatImageView closeSecondPlayer = ViewBindings.findChildViewById(root, id);
            if (closeSecondPlayer == null) {
                break lookup;
            }
            id = 2131296908;
            AppCompatImageView fullScreenButton = ViewBindings.findChildViewById(root, id);
            if (fullScreenButton == null) {
                break lookup;
            }
            id = 2131296926;
            if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) {
                break lookup;
            }
            id = 2131296927;
            if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) {
                break lookup;
            }
            id = 2131296928;
            if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) {
                break lookup;
            }
            id = 2131296929;
            AppCompatImageView networkIcon = ViewBindings.findChildViewById(root, id);
            if (networkIcon == null) {
                break lookup;
            }
            id = 2131296930;
            AppCompatImageView thirdNetworkIcon = ViewBindings.findChildViewById(root, id);
            if (thirdNetworkIcon == null) {
                break lookup;
            }
            id = 2131296931;
            AppCompatImageView secondNetworkIcon = ViewBindings.findChildViewById(root, id);
            if (secondNetworkIcon == null) {
                break lookup;
            }
            id = 2131296936;
            AppCompatImageView mainPlayerBorder = ViewBindings.findChildViewById(root, id);
            if (mainPlayerBorder == null) {
                break lookup;
            }
            id = 2131296937;
            AppCompatImageView thirdPlayerBorder = ViewBindings.findChildViewById(root, id);
            if (thirdPlayerBorder == null) {
                break lookup;
            }
            id = 2131296938;
            AppCompatImageView secondPlayerBorder = ViewBindings.findChildViewById(root, id);
            if (secondPlayerBorder == null) {
                break lookup;
            }
            id = 2131296939;
            AppCompatImageView captureButton = ViewBindings.findChildViewById(root, id);
            if (captureButton == null) {
                break lookup;
            }
            id = 2131296940;
            AppCompatImageView resolutionIcon = ViewBindings.findChildViewById(root, id);
            if (resolutionIcon == null) {
                break lookup;
            }
            id = 2131296944;
            AppCompatImageView recordButton = ViewBindings.findChildViewById(root, id);
            if (recordButton == null) {
                break lookup;
            }
            id = 2131296945;
            AppCompatImageView soundButton = ViewBindings.findChildViewById(root, id);
            if (soundButton == null) {
                break lookup;
            }
            id = 2131296964;
            if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) {
                break lookup;
            }
            id = 2131296965;
            if ((AppCompatImageView) ViewBindings.findChildViewById(root, id) == null) {
                break lookup;
            }
            id = 2131296969;
            AppCompatImageView moreIcon = ViewBindings.findChildViewById(root, id);
            if (moreIcon == null) {
                break lookup;
            }
            id = 2131296970;
            AppCompatImageView callIcon = ViewBindings.findChildViewById(root, id);
            if (callIcon == null) {
                break lookup;
            }
            id = 2131296972;
            AppCompatImageView soundIcon = ViewBindings.findChildViewById(root, id);
            if (soundIcon == null) {
                break lookup;
            }
            id = 2131296976;
            ImageView zoomOutButton = ViewBindings.findChildViewById(root, id);
            if (zoomOutButton == null) {
                break lookup;
            }
            id = 2131296978;
            AppCompatImageView zoomInButton = ViewBindings.findChildViewById(root, id);
            if (zoomInButton == null) {
                break lookup;
            }
            id = 2131297679;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) {
                break lookup;
            }
            id = 2131297688;
            LinearLayout captureLayout = ViewBindings.findChildViewById(root, id);
            if (captureLayout == null) {
                break lookup;
            }
            id = 2131297691;
            LinearLayout controlLayout = ViewBindings.findChildViewById(root, id);
            if (controlLayout == null) {
                break lookup;
            }
            id = 2131297704;
            LinearLayout statusOverlay = ViewBindings.findChildViewById(root, id);
            if (statusOverlay == null) {
                break lookup;
            }
            id = 2131297711;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) {
                break lookup;
            }
            id = 2131297717;
            LinearLayout talkLayout = ViewBindings.findChildViewById(root, id);
            if (talkLayout == null) {
                break lookup;
            }
            id = 2131297721;
            LinearLayout recordLayout = ViewBindings.findChildViewById(root, id);
            if (recordLayout == null) {
                break lookup;
            }
            id = 2131297722;
            LinearLayout cloudPlaybackLayout = ViewBindings.findChildViewById(root, id);
            if (cloudPlaybackLayout == null) {
                break lookup;
            }
            id = 2131297723;
            LinearLayout collectionLayout = ViewBindings.findChildViewById(root, id);
            if (collectionLayout == null) {
                break lookup;
            }
            id = 2131297724;
            LinearLayout moreLayout = ViewBindings.findChildViewById(root, id);
            if (moreLayout == null) {
                break lookup;
            }
            id = 2131297725;
            LinearLayout dialLayout = ViewBindings.findChildViewById(root, id);
            if (dialLayout == null) {
                break lookup;
            }
            id = 2131297726;
            LinearLayout fullTalkLayout = ViewBindings.findChildViewById(root, id);
            if (fullTalkLayout == null) {
                break lookup;
            }
            id = 2131297728;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) {
                break lookup;
            }
            id = 2131297738;
            LoadingPlayView loadingView = ViewBindings.findChildViewById(root, id);
            if (loadingView == null) {
                break lookup;
            }
            id = 2131297748;
            View coverView = ViewBindings.findChildViewById(root, id);
            if (coverView == null) {
                break lookup;
            }
            id = 2131297869;
            PlayZoomView mainZoomView = ViewBindings.findChildViewById(root, id);
            if (mainZoomView == null) {
                break lookup;
            }
            id = 2131297887;
            ScaleTextureView mainTextureView = ViewBindings.findChildViewById(root, id);
            if (mainTextureView == null) {
                break lookup;
            }
            id = 2131297888;
            ScrollView scrollView = ViewBindings.findChildViewById(root, id);
            if (scrollView == null) {
                break lookup;
            }
            id = 2131297889;
            ScaleTextureView thirdTextureView = ViewBindings.findChildViewById(root, id);
            if (thirdTextureView == null) {
                break lookup;
            }
            id = 2131297890;
            ScaleTextureView secondTextureView = ViewBindings.findChildViewById(root, id);
            if (secondTextureView == null) {
                break lookup;
            }
            id = 2131297891;
            PlayZoomView thirdZoomView = ViewBindings.findChildViewById(root, id);
            if (thirdZoomView == null) {
                break lookup;
            }
            id = 2131297892;
            PlayZoomView secondZoomView = ViewBindings.findChildViewById(root, id);
            if (secondZoomView == null) {
                break lookup;
            }
            id = 2131297967;
            RelativeLayout topBar = ViewBindings.findChildViewById(root, id);
            if (topBar == null) {
                break lookup;
            }
            id = 2131297980;
            RelativeLayout bottomSpace = ViewBindings.findChildViewById(root, id);
            if (bottomSpace == null) {
                break lookup;
            }
            id = 2131297986;
            RelativeLayout signalLayout = ViewBindings.findChildViewById(root, id);
            if (signalLayout == null) {
                break lookup;
            }
            id = 2131297987;
            if ((RelativeLayout) ViewBindings.findChildViewById(root, id) == null) {
                break lookup;
            }
            id = 2131297988;
            RelativeLayout secondSignalLayout = ViewBindings.findChildViewById(root, id);
            if (secondSignalLayout == null) {
                break lookup;
            }
            id = 2131297989;
            RelativeLayout flowLayout = ViewBindings.findChildViewById(root, id);
            if (flowLayout == null) {
                break lookup;
            }
            id = 2131297990;
            if ((RelativeLayout) ViewBindings.findChildViewById(root, id) == null) {
                break lookup;
            }
            id = 2131297991;
            RelativeLayout secondFlowLayout = ViewBindings.findChildViewById(root, id);
            if (secondFlowLayout == null) {
                break lookup;
            }
            id = 2131298004;
            DragViewLayout mainPlayer = ViewBindings.findChildViewById(root, id);
            if (mainPlayer == null) {
                break lookup;
            }
            id = 2131298008;
            DragViewLayout thirdPlayer = ViewBindings.findChildViewById(root, id);
            if (thirdPlayer == null) {
                break lookup;
            }
            id = 2131298009;
            DragViewLayout secondPlayer = ViewBindings.findChildViewById(root, id);
            if (secondPlayer == null) {
                break lookup;
            }
            id = 2131298010;
            if ((RelativeLayout) ViewBindings.findChildViewById(root, id) == null) {
                break lookup;
            }
            id = 2131298018;
            RelativeLayout callingLayout = ViewBindings.findChildViewById(root, id);
            if (callingLayout == null) {
                break lookup;
            }
            id = 2131298019;
            RelativeLayout talkingLayout = ViewBindings.findChildViewById(root, id);
            if (talkingLayout == null) {
                break lookup;
            }
            id = 2131298020;
            RelativeLayout bottomPanel = ViewBindings.findChildViewById(root, id);
            if (bottomPanel == null) {
                break lookup;
            }
            id = 2131298023;
            RockerView rockerView = ViewBindings.findChildViewById(root, id);
            if (rockerView == null) {
                break lookup;
            }
            id = 2131298024;
            RockerView floatingRockerView = ViewBindings.findChildViewById(root, id);
            if (floatingRockerView == null) {
                break lookup;
            }
            id = 2131298065;
            VerticalSeekBar seekBar = ViewBindings.findChildViewById(root, id);
            if (seekBar == null) {
                break lookup;
            }
            id = 2131298189;
            ConstraintLayout bottomBar = ViewBindings.findChildViewById(root, id);
            if (bottomBar == null) {
                break lookup;
            }
            id = 2131298261;
            AppCompatTextView switchCameraText = ViewBindings.findChildViewById(root, id);
            if (switchCameraText == null) {
                break lookup;
            }
            id = 2131298327;
            AppCompatTextView resolutionText = ViewBindings.findChildViewById(root, id);
            if (resolutionText == null) {
                break lookup;
            }
            id = 2131298332;
            AppCompatTextView rockerToggleText = ViewBindings.findChildViewById(root, id);
            if (rockerToggleText == null) {
                break lookup;
            }
            id = 2131298361;
            AppCompatTextView cameraLabel = ViewBindings.findChildViewById(root, id);
            if (cameraLabel == null) {
                break lookup;
            }
            id = 2131298364;
            AppCompatTextView multiScreenTip = ViewBindings.findChildViewById(root, id);
            if (multiScreenTip == null) {
                break lookup;
            }
            id = 2131298365;
            AppCompatTextView portraitText = ViewBindings.findChildViewById(root, id);
            if (portraitText == null) {
                break lookup;
            }
            id = 2131298375;
            AppCompatTextView statusActionText = ViewBindings.findChildViewById(root, id);
            if (statusActionText == null) {
                break lookup;
            }
            id = 2131298376;
            AppCompatTextView statusTimeText = ViewBindings.findChildViewById(root, id);
            if (statusTimeText == null) {
                break lookup;
            }
            id = 2131298377;
            AppCompatTextView statusText = ViewBindings.findChildViewById(root, id);
            if (statusText == null) {
                break lookup;
            }
            id = 2131298381;
            AppCompatTextView secondNetworkName = ViewBindings.findChildViewById(root, id);
            if (secondNetworkName == null) {
                break lookup;
            }
            id = 2131298382;
            AppCompatTextView thirdNetworkName = ViewBindings.findChildViewById(root, id);
            if (thirdNetworkName == null) {
                break lookup;
            }
            id = 2131298383;
            AppCompatTextView networkName = ViewBindings.findChildViewById(root, id);
            if (networkName == null) {
                break lookup;
            }
            id = 2131298431;
            AppCompatTextView floatingLabel = ViewBindings.findChildViewById(root, id);
            if (floatingLabel == null) {
                break lookup;
            }
            id = 2131298461;
            AppCompatTextView talkText = ViewBindings.findChildViewById(root, id);
            if (talkText == null) {
                break lookup;
            }
            id = 2131298466;
            StableTextView stableTitle = ViewBindings.findChildViewById(root, id);
            if (stableTitle == null) {
                break lookup;
            }
            id = 2131298467;
            StableTextView stableSubtitle = ViewBindings.findChildViewById(root, id);
            if (stableSubtitle == null) {
                break lookup;
            }
            id = 2131298475;
            AppCompatTextView nameText = ViewBindings.findChildViewById(root, id);
            if (nameText == null) {
                break lookup;
            }
            id = 2131298479;
            AppCompatTextView fullNameText = ViewBindings.findChildViewById(root, id);
            if (fullNameText == null) {
                break lookup;
            }
            id = 2131298496;
            AppCompatTextView infoText = ViewBindings.findChildViewById(root, id);
            if (infoText == null) {
                break lookup;
            }
            id = 2131298497;
            AppCompatTextView moreText = ViewBindings.findChildViewById(root, id);
            if (moreText == null) {
                break lookup;
            }
            id = 2131298498;
            AppCompatTextView callText = ViewBindings.findChildViewById(root, id);
            if (callText == null) {
                break lookup;
            }
            id = 2131298507;
            AppCompatTextView hintText = ViewBindings.findChildViewById(root, id);
            if (hintText == null) {
                break lookup;
            }
            id = 2131298519;
            TextView zoomText = ViewBindings.findChildViewById(root, id);
            if (zoomText == null) {
                break lookup;
            }
            // Arguments must follow the binding constructor's parameter order exactly. Many
            // neighbouring parameters share a type, so a swap would compile and wire the wrong
            // view.
            binding = new ActivityDevicePlay2Binding((RelativeLayout) root,
                    settingButton, exitFullScreenButton, playbackButton, talkIcon, titleIcon,
                    fullScreenControls, sleepControls, playContainer, backButton, exitFullScreenIcon,
                    closeMainPlayer, closeThirdPlayer, closeSecondPlayer, fullScreenButton, networkIcon,
                    thirdNetworkIcon, secondNetworkIcon, mainPlayerBorder, thirdPlayerBorder, secondPlayerBorder,
                    captureButton, resolutionIcon, recordButton, soundButton, moreIcon,
                    callIcon, soundIcon, zoomOutButton, zoomInButton, captureLayout,
                    controlLayout, statusOverlay, talkLayout, recordLayout,
                    cloudPlaybackLayout, collectionLayout, moreLayout, dialLayout,
                    fullTalkLayout, loadingView, coverView, mainZoomView,
                    mainTextureView, scrollView, thirdTextureView, secondTextureView, thirdZoomView,
                    secondZoomView, topBar, bottomSpace, signalLayout,
                    secondSignalLayout, flowLayout, secondFlowLayout, mainPlayer,
                    thirdPlayer, secondPlayer, callingLayout, talkingLayout,
                    bottomPanel, rockerView, floatingRockerView, seekBar, bottomBar,
                    switchCameraText, resolutionText, rockerToggleText, cameraLabel, multiScreenTip,
                    portraitText, statusActionText, statusTimeText, statusText, secondNetworkName,
                    thirdNetworkName, networkName, floatingLabel, talkText, stableTitle,
                    stableSubtitle, nameText, fullNameText, infoText, moreText,
                    callText, hintText, zoomText);
            setContentView(binding.root);
            // The status bar color comes from a color resource. The keep-screen-on flag on the
            // next line stops the display from sleeping during live view.
            setStatusBarColor(getResources().getColor(2131099777));
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Every view registered with this activity is routed to onClick, which dispatches on
            // the view id. Portrait and landscape copies of a control share one branch.
            binding.backButton.setOnClickListener(this);
            binding.playbackButton.setOnClickListener(this);
            binding.settingButton.setOnClickListener(this);
            binding.zoomInButton.setOnClickListener(this);
            binding.zoomOutButton.setOnClickListener(this);
            binding.captureButton.setOnClickListener(this);
            binding.recordButton.setOnClickListener(this);
            binding.ivPlayVolume.setOnClickListener(this);
            binding.resolutionIcon.setOnClickListener(this);
            binding.fullScreenButton.setOnClickListener(this);
            binding.moreLayout.setOnClickListener(this);
            binding.collectionLayout.setOnClickListener(this);
            binding.fullTalkLayout.setOnClickListener(this);
            binding.dialLayout.setOnClickListener(this);
            binding.exitFullScreenIcon.setOnClickListener(this);
            binding.exitFullScreenButton.setOnClickListener(this);
            binding.talkLayout.setOnClickListener(this);
            // Clickable is set explicitly on the layout containers so that taps on the row itself,
            // not only on its children, reach onClick.
            binding.talkLayout.setClickable(true);
            binding.captureLayout.setOnClickListener(this);
            binding.captureLayout.setClickable(true);
            binding.recordLayout.setOnClickListener(this);
            binding.recordLayout.setClickable(true);
            binding.ivVolumeLand.setOnClickListener(this);
            binding.resolutionText.setOnClickListener(this);
            binding.switchCameraText.setOnClickListener(this);
            binding.rockerToggleText.setOnClickListener(this);
            binding.closeMainPlayer.setOnClickListener(this);
            binding.closeSecondPlayer.setOnClickListener(this);
            binding.closeThirdPlayer.setOnClickListener(this);
            binding.cloudPlaybackLayout.setOnClickListener(this);
            binding.tvOfflineHelp.setOnClickListener(this);
            //播放器
            binding.mainPlayer.setOnDragViewClickListener(new DevicePlayListener(this, 10));
            binding.secondPlayer.setOnDragViewClickListener(new DevicePlayListener(this, 11));
            binding.thirdPlayer.setOnDragViewClickListener(new DevicePlayListener(this, 12));

            binding.playOne.setOnScaleChangeListener(new DevicePlayListener(this, 13));
            binding.playTwo.setOnScaleChangeListener(new DevicePlayListener(this, 14));
            binding.thirdTextureView.setOnScaleChangeListener(new DevicePlayListener(this, 15));

            // 云台摇杆
            binding.rockerView.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
            // Both rockers report only state changes, using the rotated four-direction mode. The
            // embedded rocker and the floating rocker use different listener classes.
            binding.rockerView.directionMode = RockerView.DirectionMode.DIRECTION_4_ROTATE_45;
            binding.rockerView.onShakeListener = new PlayRockerListener(this);
            binding.floatingRockerView.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
            binding.floatingRockerView.directionMode = RockerView.DirectionMode.DIRECTION_4_ROTATE_45;
            binding.floatingRockerView.onShakeListener = new RockerListener2(this);
            // The volume seek bar reports through a DispatchHandler bound to this activity.
            binding.seekBarVolume.setOnSeekBarChangeListener(new DispatchHandler(this, 6));

            //缩放
            binding.playZoomThree.setOnZoomClickListener(new DevicePlayListener(this, 16));
            // Zoom controls for the second player and the shared fake-screen zoom control. The
            // shared control gets its text color from a color resource.
            binding.playZoomTwo.setOnZoomClickListener(new DevicePlayListener(this, 0));
            binding.palyZoomFackPin.setOnZoomClickListener(new DevicePlayListener(this, 1));
            binding.palyZoomFackPin.setTextColor(getResources().getColor(2131099691));
            // All three textures accept touch gestures at start. Later layout changes turn touch
            // off for whichever player is drawn small or large, depending on the mode.
            binding.playOne.setIsCanTouch(true);
            binding.playTwo.setIsCanTouch(true);
            binding.thirdTextureView.setIsCanTouch(true);
            bottomBarHeight = (int) getResources().getDimension(2131165570);
            // Screen size is captured once here and reused by every later layout calculation.
            screenWidth = ScreenUtils.getScreenWidth();
            screenHeight = ScreenUtils.getScreenHeight();

            // Everything below the null-guarded block still assumes deviceInfo is present, since
            // getDeviceNumber is called on it directly.
            deviceInfo = getIntent().getParcelableExtra("data");

            if (deviceInfo != null) {
                binding.nameText.setText(deviceInfo.getDeviceNickName());
                binding.fullNameText.setText(deviceInfo.getDeviceNickName());

                // Only an online device (status 1) gets network labels. Type 1 devices show a
                // carrier label chosen by operator codes 1 to 4, or an unknown label for any other
                // code. Other types show a WiFi label and a WiFi icon on all three operator icons.
                // Offline devices hide the flow and online indicators.
                if (deviceInfo.getDeviceOnlineStatus() == 1) {
                    if (1 == deviceInfo.getDeviceType()) {
                        if (3 == deviceInfo.getCardOperators()) {
                            binding.networkName.setText("中国移动");
                            binding.secondNetworkName.setText("中国移动");
                            binding.thirdNetworkName.setText("中国移动");
                        } else if (2 == deviceInfo.getCardOperators()) {
                            binding.networkName.setText("中国联通");
                            binding.secondNetworkName.setText("中国联通");
                            binding.thirdNetworkName.setText("中国联通");
                        } else if (1 == deviceInfo.getCardOperators()) {
                            binding.networkName.setText("中国电信");
                            binding.secondNetworkName.setText("中国电信");
                            binding.thirdNetworkName.setText("中国电信");
                        } else if (4 == deviceInfo.getCardOperators()) {
                            binding.networkName.setText("中国广电");
                            binding.secondNetworkName.setText("中国广电");
                            binding.thirdNetworkName.setText("中国广电");
                        } else {
                            binding.networkName.setText("未知");
                            binding.secondNetworkName.setText("未知");
                            binding.thirdNetworkName.setText("未知");
                        }
                    } else {
                        binding.networkName.setText("  WiFi");
                        binding.secondNetworkName.setText("  WiFi");
                        binding.thirdNetworkName.setText("  WiFi");
                        binding.ivOperator.setImageResource(2131231722);
                        binding.ivOperatorLand.setImageResource(2131231722);
                        binding.ivOperatorDormancy.setImageResource(2131231722);
                    }
                } else {
                    binding.flowLayout.setVisibility(View.GONE);
                    binding.secondFlowLayout.setVisibility(View.GONE);
                    binding.rlOnLine.setVisibility(View.GONE);
                    binding.rlOnLineLand.setVisibility(View.GONE);
                    binding.clOnlineDormancy.setVisibility(View.GONE);
                }

                // Type 1 devices also get DevicePlayTask 3 posted. Leaving full screen posts the
                // same task, so it runs again after every return to portrait.
                if (deviceInfo != null && 1 == deviceInfo.getDeviceType()) {
                    handler.post(new DevicePlayTask(this, 3));
                }
            }
            // Both volume icons start in the selected state, matching the audio-on default of
            // audioEnabled.
            binding.ivPlayVolume.setSelected(true);
            binding.ivVolumeLand.setSelected(true);
            // Restores the last chosen multi-screen mode, defaulting to 2. The stacked and split
            // choices in onPlayMoreSetChanged write this key.
            fakeScreenMode = AppPrefs.prefs.getInt("fakeScreenStatus", 2);
            // Level 2 shows the ultra-HD icon and label before any device data arrives.
            updateResolutionIcon(2);
            // cameraModel is not set at this point in this class, so this call returns immediately
            // unless it was set earlier.
            adjustLayoutForCameraModel();
            // The instance result is discarded; load is a static call that takes the device number
            // and the callback.
            DeviceDetailLoader.getInstance();
            String deviceNumber = deviceInfo.getDeviceNumber();
            DeviceListCallback2 callback = new DeviceListCallback2(this);
            DeviceDetailLoader.load(deviceNumber, callback);
            // Registers for onNetworkChanged. onDestroy removes this activity again, so the
            // registry does not keep a destroyed screen.
            ListenerRegistry.getInstance().listeners.add(this);
            return;
        }
        // Reached only after a break. id still names the missing view, and its resource name goes
        // into the exception message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void startRealPlay() {
        // Does nothing before the camera model exists. When it does exist, a type 1 device
        // reported with status 0 and no remaining flow (for example 0.0) gets DevicePlayTask 1
        // posted instead of a play attempt, without showing the loader.
        if (cameraModel == null) {
            return;
        }
        if (deviceInfo.getDeviceType() == 1
                && deviceInfo.getDeviceOnlineStatus() == 0
                && deviceInfo.getRemainingFlow() <= 0.0) {
            handler.post(new DevicePlayTask(this, 1));
            return;
        }
        // The loader is shown and the cover hidden before canPlay runs. If the device is offline,
        // unreachable or asleep, the loader stays visible and no play request is sent.
        binding.loadingPlay.showLoading();
        binding.coverView.setVisibility(View.GONE);
        if (canPlay()) {
            // All three textures are handed over in one request, so double and three-screen models
            // fill their players together. RealPlayCallback2 receives the outcome.
            ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).startRealPlay(mainStream, binding.playOne,
                    binding.playTwo, binding.thirdTextureView, new RealPlayCallback2(this));
        }
    }


    public final void onRockerDirection(RockerView.RockerEvent direction) {
        // Each gate shows its own toast. The first failing gate stops the move, so a blocked user
        // sees exactly one message.
        if (isSharedNoPermission()) {
            return;
        }
        if (checkOffline(true)) {
            return;
        }
        if (checkUnreachable(true)) {
            return;
        }
        if (checkSleeping(true)) {
            return;
        }

        // Up maps to PTZ code 0, down to 1, left to 2 and right to 3. Any other rocker event sends
        // no command.
        switch (direction) {
            case DIRECTION_UP:
                ptzMove(0);
                break;
            case DIRECTION_LEFT:
                ptzMove(2);

                break;
            case DIRECTION_DOWN:
                ptzMove(1);

                break;
            case DIRECTION_RIGHT:
                ptzMove(3);

                break;
            default:
                break;
        }
    }


    public final void ptzMove(int op) {
        // Apart from the share-permission toast, the guards return silently: a missing camera
        // model or a device that is not ready simply ignores the move. ToastResultCallback reports
        // the result.
        if (isSharedNoPermission()) {
            return;
        }
        if (cameraModel == null) {
            return;
        }
        if (!deviceReady) {
            return;
        }

        IDeviceControlManager deviceControlManager = ZtAppSdk.getInstance().getDeviceControlManager(cameraModel);
        deviceControlManager.ptzGo(op, new ToastResultCallback(1));
    }

    public final void updateResolutionIcon(int level) {
        // Level 0 shows the SD icon and label and level 2 the ultra-HD ones. Every other value,
        // including 1, falls through to HD.
        if (level == 0) {
            binding.resolutionIcon.setImageResource(2131231508);
            binding.resolutionText.setText("标清");
        } else if (level == 2) {
            binding.resolutionIcon.setImageResource(2131231542);
            binding.resolutionText.setText("超高清");
            Logger.d("分辨率设置超高清======");
        } else {
            binding.resolutionIcon.setImageResource(2131231502);
            binding.resolutionText.setText("高清");
            Logger.d("分辨率设置高清======");
        }
    }

    public final void setResolutionClickable(boolean clickable) {
        // Icon and text are switched together because both open the same resolution branch in
        // onClick. The double-channel branch leaves them disabled when it returns.
        binding.resolutionIcon.setClickable(clickable);
        binding.resolutionText.setClickable(clickable);
    }

    public final void toggleCameraView() {
        // Fake three-screen: on an even count the main player takes the second player's current
        // params and comes to the front as the draggable, closable window. The two others become a
        // centred row of half-screen windows. For example, screenHeight 2400 gives each a width of
        // 1200 and a height of 675.
        if (CameraModelHelp.isFakeThreeScreen(cameraModel)) {
            if (flipCount % 2 == 0) {
                binding.mainPlayer.bringToFront();
                binding.mainPlayer.setCanDrag(true);
                binding.secondPlayer.setCanDrag(false);
                binding.thirdPlayer.setCanDrag(false);
                binding.closeMainPlayer.setVisibility(View.VISIBLE);
                binding.closeSecondPlayer.setVisibility(View.INVISIBLE);
                binding.closeThirdPlayer.setVisibility(View.INVISIBLE);
                // 主画面换到副画面的位置
                ViewGroup.LayoutParams bigParams = binding.secondPlayer.getLayoutParams();
                binding.mainPlayer.setLayoutParams(bigParams);
                int halfHeight = screenHeight / 2;
                int smallHeight = (int) (screenHeight / 2f / 16 * 9);
                RelativeLayout.LayoutParams smallParams = com.blankj.utilcode.util.RelativeParams.withRule(halfHeight, smallHeight,
                        RelativeLayout.CENTER_VERTICAL, 1);
                binding.secondPlayer.setLayoutParams(smallParams);
                RelativeLayout.LayoutParams sparParams = new RelativeLayout.LayoutParams(halfHeight, smallHeight);
                sparParams.addRule(RelativeLayout.CENTER_VERTICAL, 1);
                // The third window is placed after the second by id, so the second's params must
                // be set first for the row to line up.
                sparParams.addRule(RelativeLayout.END_OF, binding.secondPlayer.getId());
                binding.thirdPlayer.setLayoutParams(sparParams);

                binding.mainPlayerBorder.setBackgroundResource(2131231689);
                binding.ivPlayBgTwo.setBackgroundResource(2131231689);
                binding.ivPlayBgThree.setBackgroundResource(2131231689);
                // Touch goes to the small textures and is turned off on the main one, which is now
                // the draggable window.
                binding.playOne.setIsCanTouch(false);
                binding.playTwo.setIsCanTouch(true);
                binding.thirdTextureView.setIsCanTouch(true);
                resetScales();
            } else {
                binding.thirdPlayer.bringToFront();
                binding.secondPlayer.bringToFront();

                binding.mainPlayer.setCanDrag(false);
                binding.secondPlayer.setCanDrag(true);
                binding.thirdPlayer.setCanDrag(true);
                // Odd count: the main player is sized to a 16:9 area as tall as screenWidth. The
                // division happens before the multiplication, so screenWidth 1080 gives 120 × 16 =
                // 1920, and screenHeight 2400 then gives an offset of (2400 − 1920) / 2 = 240.
                int bigWidth = screenWidth / 9 * 16;
                int offsetX = (screenHeight - bigWidth) / 2;

                RelativeLayout.LayoutParams smallParams = com.blankj.utilcode.util.RelativeParams.withRule(bigWidth, screenWidth,
                        RelativeLayout.CENTER_HORIZONTAL, 1);
                binding.mainPlayer.setLayoutParams(smallParams);

                // 左上角的小窗口
                int small_w = (int) getResources().getDimension(2131165388);
                // The small windows use fixed dimension sizes. The second one's left margin adds
                // offsetX so it sits inside the video area instead of at the screen edge.
                int small_h = (int) getResources().getDimension(2131165592);
                RelativeLayout.LayoutParams bigParams = new RelativeLayout.LayoutParams(small_w, small_h);
                bigParams.leftMargin = (int) (getResources().getDimension(2131165407) + (bigParams.leftMargin + offsetX));
                bigParams.topMargin = (int) (getResources().getDimension(2131165554) + bigParams.topMargin);
                binding.secondPlayer.setLayoutParams(bigParams);

                // The third window sits after the second by id, offset by its own margin and
                // sharing the same top margin.
                RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(small_w, small_h);
                topParams.leftMargin = (int) getResources().getDimension(2131165332);
                topParams.topMargin = (int) (getResources().getDimension(2131165554));
                topParams.addRule(RelativeLayout.END_OF, binding.secondPlayer.getId());
                binding.thirdPlayer.setLayoutParams(topParams);
                binding.closeMainPlayer.setVisibility(View.GONE);
                binding.closeSecondPlayer.setVisibility(View.VISIBLE);
                binding.closeThirdPlayer.setVisibility(View.VISIBLE);
                binding.mainPlayerBorder.setBackgroundResource(2131231698);
                binding.ivPlayBgTwo.setBackgroundResource(2131231689);
                binding.ivPlayBgThree.setBackgroundResource(2131231689);
                binding.playOne.setIsCanTouch(true);
                binding.playTwo.setIsCanTouch(false);
                binding.thirdTextureView.setIsCanTouch(false);
                resetScales();
            }
            // Shown on every fake three-screen switch, so a window closed with its close button
            // comes back.
            binding.thirdPlayer.setVisibility(View.VISIBLE);
        } else if (CameraModelHelp.isDoubleScreen(cameraModel)) {
            // 双屏直接交换两个画面的位置
            ViewGroup.LayoutParams layoutParams1 = binding.mainPlayer.getLayoutParams();
            // Double screen: the two containers swap their current params on each call. Parity
            // then decides which one is brought to front, made draggable and closable, and given
            // touch and the highlighted border.
            ViewGroup.LayoutParams layoutParams2 = binding.secondPlayer.getLayoutParams();
            binding.mainPlayer.setLayoutParams(layoutParams2);
            binding.secondPlayer.setLayoutParams(layoutParams1);
            if (flipCount % 2 == 0) {
                binding.mainPlayer.bringToFront();
                binding.mainPlayer.setCanDrag(true);
                binding.secondPlayer.setCanDrag(false);
                binding.closeMainPlayer.setVisibility(View.VISIBLE);
                binding.closeSecondPlayer.setVisibility(View.INVISIBLE);
                binding.mainPlayerBorder.setBackgroundResource(2131231689);
                binding.ivPlayBgTwo.setBackgroundResource(2131231698);
                binding.playOne.setIsCanTouch(false);
                binding.playTwo.setIsCanTouch(true);
            } else {
                binding.secondPlayer.bringToFront();
                binding.mainPlayer.setCanDrag(false);
                binding.secondPlayer.setCanDrag(true);
                binding.playOne.setIsCanTouch(true);
                binding.playTwo.setIsCanTouch(false);
                binding.closeSecondPlayer.setVisibility(View.VISIBLE);
                binding.closeMainPlayer.setVisibility(View.INVISIBLE);
                binding.mainPlayerBorder.setBackgroundResource(2131231698);
                binding.ivPlayBgTwo.setBackgroundResource(2131231689);
            }
            resetScales();
        }
        // The lens label alternates on every call, whatever the model type, so it reflects how
        // many switches happened rather than reading the layout.
        if ("枪机镜头".equals(binding.switchCameraText.getText().toString())) {
            binding.switchCameraText.setText("球机镜头");
        } else {
            binding.switchCameraText.setText("枪机镜头");
        }
        // Re-shows any player hidden by its close button, so a switch always ends with both main
        // players visible.
        if (binding.mainPlayer.getVisibility() != View.VISIBLE) {
            binding.mainPlayer.setVisibility(View.VISIBLE);
        }
        if (binding.secondPlayer.getVisibility() != View.VISIBLE) {
            binding.secondPlayer.setVisibility(View.VISIBLE);
        }
        // The count only grows here. Its parity is all that is read, and entering full screen
        // resets it to 0 when it is odd.
        flipCount++;
    }


    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Several actions list two ids because the portrait
        // and landscape controls trigger the same action.
        int id = view.getId();
        // Only the talk branch sets this, from the camera model's screen capability.
        boolean hasScreen = false;
        switch (id) {
            case 2131296543: {
                // Blocks only while the device is still loading: not ready and none of offline,
                // sleeping or unreachable. Settings therefore still open for a device in one of
                // those states.
                if (!deviceReady && !offline && !sleeping && !unreachable) {
                    return;
                }
                if (checkRecording() || checkTalking()) {
                    return;
                }
                // An active recording or talk session blocks navigation first, so it is not left
                // running behind the new screen.
                Intent intent = new Intent(this, DeviceSettingActivity.class);
                intent.putExtra("data", deviceInfo);
                startActivity(intent);
                break;
            }
            case 2131296546:
            case 2131296862: { //退出全屏
                // Leaving full screen clears the fullscreen flag and restores the system UI
                // visibility saved by ActivityUtils2, then switches the orientation through the
                // same helper.
                ActivityUtils2.getWindow2(this).clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                ActivityUtils2.getWindow2(this).getDecorView().setSystemUiVisibility(ActivityUtils2.savedUiVisibility);
                ActivityUtils2.setOrientation(this, 7);
                // The main player goes back to full width at a fixed dimension height, undoing the
                // landscape size set on entry.
                int playerHeight = (int) getResources().getDimension(2131165419);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        playerHeight);
                binding.mainPlayer.setLayoutParams(layoutParams);
                binding.bottomPanel.setVisibility(View.VISIBLE);
                binding.controlLayout.setVisibility(View.VISIBLE);
                binding.fullScreenControls.setVisibility(View.GONE);
                binding.bottomBar.setVisibility(View.VISIBLE);
                binding.portraitText.setVisibility(View.VISIBLE);
                binding.topBar.setVisibility(View.VISIBLE);
                binding.mainPlayer.setVisibility(View.VISIBLE);
                // Real three-screen models keep their layout. Fake three-screen resets dragView to
                // wrap content and reruns adjustLayoutForCameraModel to rebuild split or stacked
                // mode. Double screen stacks the second player below the main one. For
                // single-screen models the helper result is discarded.
                if (!CameraModelHelp.isRealThreeScreen(cameraModel)) {
                    if (CameraModelHelp.isFakeThreeScreen(cameraModel)) {
                        binding.secondPlayer.setVisibility(View.VISIBLE);
                        binding.thirdPlayer.setVisibility(View.VISIBLE);
                        binding.dragView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        adjustLayoutForCameraModel();
                    } else if (CameraModelHelp.isDoubleScreen(cameraModel)) {
                        binding.secondPlayer.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams bigParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, playerHeight);
                        bigParams.addRule(RelativeLayout.BELOW, binding.mainPlayer.getId());
                        bigParams.topMargin = (int) getResources().getDimension(2131165332);
                        binding.secondPlayer.setLayoutParams(bigParams);
                    } else {
                        CameraModelHelp.isSingleScreen(cameraModel);
                    }
                }

                // All close buttons are hidden and all borders reset, since portrait mode has no
                // floating windows to close or highlight.
                binding.dragView.setBackgroundColor(getResources().getColor(2131099972));
                binding.closeMainPlayer.setVisibility(View.GONE);
                binding.closeSecondPlayer.setVisibility(View.GONE);
                binding.closeThirdPlayer.setVisibility(View.GONE);
                binding.mainPlayerBorder.setBackgroundResource(2131231698);
                binding.ivPlayBgTwo.setBackgroundResource(2131231698);
                binding.ivPlayBgThree.setBackgroundResource(2131231698);
                RelativeLayout.LayoutParams bottom = (RelativeLayout.LayoutParams) binding.tvRecoderTime.getLayoutParams();
                // The record-time label gets its portrait top margin back; entering full screen
                // sets a different dimension.
                bottom.topMargin = (int) getResources().getDimension(2131165407);

                // Portrait disables dragging on all players and uses click type 1, while full
                // screen uses click type 2.
                binding.mainPlayer.setCanDrag(false);
                binding.secondPlayer.setCanDrag(false);
                binding.thirdPlayer.setCanDrag(false);
                binding.playOne.setIsCanTouch(true);
                binding.playTwo.setIsCanTouch(true);
                binding.thirdTextureView.setIsCanTouch(true);
                binding.mainPlayer.setClickType(1);
                binding.secondPlayer.setClickType(1);
                binding.thirdPlayer.setClickType(1);
                resetScales();
                binding.palyZoomFackPin.setVisibility(View.GONE);
                // If the offline overlay was up, DevicePlayTask 2 is posted. The dormancy block
                // hidden on entering full screen is shown again when the device is asleep.
                if (binding.llOfflineTips.getVisibility() == View.VISIBLE) {
                    handler.post(new DevicePlayTask(this, 2));
                }
                if (sleeping) {
                    binding.clOnlineDormancy.setVisibility(View.VISIBLE);
                }
                // Repeats the onCreate step for type 1 devices. The return here only skips the
                // break.
                if (deviceInfo != null && 1 == deviceInfo.getDeviceType()) {

                    handler.post(new DevicePlayTask(this, 3));
                    return;
                }
                break;
            }
            case 2131296553: { //回放
                // Same gate as the settings button. Live play is stopped before the playback
                // screen opens, with DevicePlayCallback handling the stop result.
                if (!deviceReady && !offline && !sleeping && !unreachable) {
                    return;
                }
                if (checkTalking() || checkRecording()) {
                    return;
                }
                if (cameraModel != null) {
                    ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).stopRealPlay(new DevicePlayCallback(this, 0));
                }
                Intent intent = new Intent(this, DevicePlayback2Activity.class);
                intent.putExtra("cameraModel", cameraModel);
                intent.putExtra("data", deviceInfo);
                startActivity(intent);
                break;
            }
            case 2131296860: {
                // Refused while recording, matching onBackPressed.
                if (checkRecording()) {
                    return;
                }
                finish();
                break;
            }
            case 2131296884: {
                // Each close button hides its player with INVISIBLE, so the layout positions stay.
                // A camera switch or leaving full screen makes the players visible again.
                binding.mainPlayer.setVisibility(View.INVISIBLE);
                break;
            }
            case 2131296885: {
                binding.thirdPlayer.setVisibility(View.INVISIBLE);
                break;
            }
            case 2131296886: {
                binding.secondPlayer.setVisibility(View.INVISIBLE);
                break;
            }
            case 2131296908: { //全屏播放
                // Quiet checks first, then device readiness. Multi-window and picture-in-picture
                // modes are refused with a toast because the landscape layout math assumes the
                // whole screen.
                if (checkUnreachable(false)) {
                    return;
                }
                if (checkOffline(false)) {
                    return;
                }
                if (checkSleeping(false)) {
                    return;
                }
                if (checkBlocked()) {
                    return;
                }
                if (!deviceReady) {
                    return;
                }
                if (isInMultiWindowMode() || isInPictureInPictureMode()) {
                    ToastUtil.showCustomToast("分屏模式下不能全屏播放");
                    return;
                }

                // Fullscreen flag, hidden system UI and a landscape orientation request come
                // before any layout change.
                ActivityUtils2.getWindow2(this).setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                ActivityUtils2.hideSystemUi(this);
                ActivityUtils2.setOrientation(this, 6);

                // Same 16:9 math as the odd branch of toggleCameraView: screenWidth 1080 and
                // screenHeight 2400 give a 1920 × 1080 main player centred with offsetX 240.
                int bigWidth = screenWidth / 9 * 16;
                int offsetX = (screenHeight - bigWidth) / 2;
                Logger.d("offsetX=====" + offsetX + ",bigHeight=" + screenWidth + ",bigWidth=" + bigWidth + ",screenHeight=" + screenHeight);
                RelativeLayout.LayoutParams smallParams = new RelativeLayout.LayoutParams(bigWidth, screenWidth);
                smallParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
                binding.mainPlayer.setLayoutParams(smallParams);

                // 左上角的小窗口
                int small_w = (int) getResources().getDimension(2131165388);
                // The second player becomes a small floating window whose left margin includes
                // offsetX, so it sits at the video's top-left corner rather than the screen's.
                int small_h = (int) getResources().getDimension(2131165592);
                RelativeLayout.LayoutParams bigParams = new RelativeLayout.LayoutParams(small_w, small_h);
                bigParams.leftMargin = (int) (getResources().getDimension(2131165407) + (bigParams.leftMargin + offsetX));
                bigParams.topMargin = (int) (getResources().getDimension(2131165554) + bigParams.topMargin);
                binding.secondPlayer.setLayoutParams(bigParams);
                binding.ivPlayBgTwo.setBackgroundResource(2131231689);
                // The instance result is discarded. PlayViewStyle.set records a style name: "flow"
                // here, replaced by "hodler" for fake three-screen models.
                AppHelper.getDefaultInstance();
                PlayViewStyle.set("flow");
                if (CameraModelHelp.isFakeThreeScreen(cameraModel)) {
                    // Fake three-screen also fixes dragView's height to screenWidth and places the
                    // third small window after the second.
                    binding.dragView.getLayoutParams().height = screenWidth;
                    RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(small_w, small_h);
                    topParams.leftMargin = (int) getResources().getDimension(2131165332);
                    topParams.topMargin = (int) getResources().getDimension(2131165554);
                    topParams.addRule(RelativeLayout.END_OF, binding.secondPlayer.getId());
                    binding.thirdPlayer.setLayoutParams(topParams);
                    binding.closeThirdPlayer.setVisibility(View.VISIBLE);
                    binding.ivPlayBgThree.setBackgroundResource(2131231689);
                    AppHelper.getDefaultInstance();
                    PlayViewStyle.set("hodler");
                }
                // If an odd number of switches left the small players behind the main one, they
                // are brought to front and the count is reset to 0. After entering full screen the
                // main player is therefore always the large one.
                if (flipCount % 2 == 1) {
                    binding.secondPlayer.bringToFront();
                    if (CameraModelHelp.isFakeThreeScreen(cameraModel)) {
                        binding.thirdPlayer.bringToFront();
                        binding.closeThirdPlayer.setVisibility(View.VISIBLE);
                    }
                    binding.closeSecondPlayer.setVisibility(View.VISIBLE);
                    binding.closeMainPlayer.setVisibility(View.INVISIBLE);
                    binding.switchCameraText.setText("球机镜头");
                    flipCount = 0;
                }
                binding.bottomPanel.setVisibility(View.GONE);
                binding.controlLayout.setVisibility(View.GONE);
                binding.fullScreenControls.setVisibility(View.VISIBLE);
                binding.bottomBar.setVisibility(View.GONE);
                binding.portraitText.setVisibility(View.GONE);
                binding.topBar.setVisibility(View.GONE);
                // In full screen only the small windows can be closed; the main player's close
                // button is hidden.
                binding.closeMainPlayer.setVisibility(View.GONE);
                binding.closeSecondPlayer.setVisibility(View.VISIBLE);
                binding.playZoomTwo.setVisibility(View.GONE);
                binding.playZoomThree.setVisibility(View.GONE);
                // The record-time label moves to its full-screen margin; leaving full screen
                // restores the portrait dimension.
                RelativeLayout.LayoutParams bottom = (RelativeLayout.LayoutParams) binding.tvRecoderTime.getLayoutParams();
                bottom.topMargin = (int) getResources().getDimension(2131165464);
                binding.dragView.setBackgroundColor(getResources().getColor(R.color.black));
                // Only the large main texture takes touch gestures. Its scale and the others' are
                // reset to 1.0 so no zoom carries over from portrait.
                binding.playOne.setIsCanTouch(true);
                binding.playTwo.setIsCanTouch(false);
                binding.thirdTextureView.setIsCanTouch(false);
                resetScales();
                binding.secondPlayer.setCanDrag(true);
                binding.thirdPlayer.setCanDrag(true);
                // The small windows become draggable, and all three switch to click type 2 for
                // full screen.
                binding.mainPlayer.setClickType(2);
                binding.secondPlayer.setClickType(2);
                binding.thirdPlayer.setClickType(2);
                // The dormancy block is hidden in landscape; leaving full screen shows it again
                // while the device is asleep.
                binding.clOnlineDormancy.setVisibility(View.GONE);

                break;
            }
            case 2131296939:
            case 2131297688: { //截图
                // Quiet checks, then readiness. The capture itself runs in CallbackAdapter after
                // the storage permission request returns.
                if (checkOffline(false)) {
                    return;
                }
                if (checkUnreachable(false)) {
                    return;
                }
                if (checkSleeping(false)) {
                    return;
                }
                if (checkBlocked()) {
                    return;
                }
                if (!deviceReady) {
                    return;
                }
                PermissionRequester.prepare(XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE"))
                        .request(new CallbackAdapter(this, 6));
                break;
            }
            case 2131296940:
            case 2131298327: { //分辨率
                // Share permission, the state gates, an active recording and readiness must all
                // pass before the stream is touched.
                if (isSharedNoPermission()) {
                    return;
                }
                if (checkUnreachable(false)) {
                    return;
                }
                if (checkOffline(false)) {
                    return;
                }
                if (checkSleeping(false)) {
                    return;
                }
                if (checkRecording()) {
                    return;
                }
                if (checkBlocked()) {
                    return;
                }
                if (!deviceReady) {
                    return;
                }
                // Both resolution controls are disabled first. Double-channel models keep them
                // disabled while live play is stopped and ResolutionSwitchCallback takes over.
                setResolutionClickable(false);
                boolean isDoubleEnq = CameraModelHelp.isDoubleChannelNum(cameraModel);
                if (isDoubleEnq) {
                    Logger.d("点击开始切换分辨率");
                    ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).stopRealPlay(new ResolutionSwitchCallback(this));
                } else {
                    // Single-channel models re-enable the controls at once. With two or more
                    // supported qualities, live play is stopped and ResolutionCycleCallback gets
                    // the list; an empty or one-item list only shows the single-resolution toast.
                    setResolutionClickable(true);
                    ArrayList<Integer> list = CameraModelHelp.supportQuality(cameraModel);
                    if (list.size() > 1) {
                        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).stopRealPlay(new ResolutionCycleCallback(this, list));
                    } else {
                        ToastUtil.showCustomToast("只支持一个分辨率");
                    }
                }
                break;
            }
            case 2131296944:
            case 2131297721: { //录像
                if (checkUnreachable(false)) {
                    return;
                }
                if (checkOffline(false)) {
                    return;
                }
                if (checkSleeping(false)) {
                    return;
                }
                if (checkBlocked()) {
                    return;
                }
                // A tap while recording stops the recording. Otherwise the storage permission is
                // requested, and DevicePlayListener starts the recording from the permission
                // result.
                if (recording) {
                    stopRecord();
                    return;
                }
                PermissionRequester.prepare(XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE"))
                        .request(new DevicePlayListener(this, 2));
                break;
            }
            case 2131296945:
            case 2131296972: { //声音
                if (checkUnreachable(false)) {
                    return;
                }
                if (checkOffline(false)) {
                    return;
                }
                if (checkSleeping(false)) {
                    return;
                }
                if (checkBlocked()) {
                    return;
                }

                if (!deviceReady) {
                    return;
                }
                // audioEnabled picks the action: true starts device audio with a tip, false ends
                // it. This branch does not flip the flag itself.
                if (audioEnabled) {
                    startAudioTalk(true);
                } else {
                    endAudio(true);
                    return;

                }
                break;
            }
            case 2131296976: {
                if (checkBlocked()) {
                    return;
                }
                // Zoom out and zoom in both go through changeZoom, which steps the main player by
                // one and clamps the value.
                changeZoom(false);
                break;
            }
            case 2131296978: {
                if (checkBlocked()) {
                    return;
                }
                changeZoom(true);
                break;
            }
            case 2131297717:
            case 2131297726: { //对讲
                if (checkBlocked()) {
                    return;
                }
                // A tap during a talk hangs up. Otherwise, models with a screen get the call
                // popup, and the others need the record-audio permission before DevicePlayListener
                // starts the talk.
                if (talking) {
                    endTalk();
                    return;
                }
                GetDeviceListRes.CameraModel model = cameraModel;
                if (model != null) {
                    // The result of the online check is discarded; only the screen capability
                    // decides the path.
                    CameraModelHelp.isOnline(model);
                    hasScreen = CameraModelHelp.isSmartCameraWithScreen(model);
                }
                if (hasScreen) {

                    PopDeviceCall popDeviceCall = new PopDeviceCall(this);
                    popDeviceCall.setOnViewClickListener(new DevicePlayListener(this, 7));
                    new XPopup.Builder(this).asCustom(popDeviceCall);
                    popDeviceCall.show();
                } else {
                    if (talking) {
                        endTalk();
                        return;
                    }
                    PermissionRequester.prepare(XXPermissions.with(this).permission("android.permission.RECORD_AUDIO"))
                            .request(new DevicePlayListener(this, 5));
                }
                break;
            }
            case 2131297722: { //云回放
                // A missing deviceInfo stops this branch. The readiness gate matches settings, and
                // the cloud playback screen gets both the device entity and the camera model.
                if (deviceInfo == null) {
                    return;
                }
                if (!deviceReady && !offline && !sleeping && !unreachable) {
                    return;
                }
                if (checkTalking() || checkRecording()) {
                    return;
                }
                Intent intent = new Intent(this, DevicePlayBackCloudActivity.class);
                intent.putExtra("data", deviceInfo);
                intent.putExtra("cameraModel", cameraModel);
                startActivity(intent);
                break;
            }
            case 2131297723: { //收藏位置
                // Saving a PTZ position needs share permission, passing gates and a ready device.
                // The popup gets the camera model and the main texture.
                if (isSharedNoPermission()) {
                    return;
                }
                if (checkBlocked()) {
                    return;
                }
                if (!deviceReady) {
                    return;
                }
                XPopup.Builder builder = new XPopup.Builder(DevicePlayActivity2.this);
                BasePopupView mPopTips = new PopCollectionPosition(DevicePlayActivity2.this, cameraModel, binding.playOne);
                builder.asCustom(mPopTips);
                mPopTips.show();
                break;
            }
            case 2131297724: { //更多设置
                // Only offline and unreachable devices are refused here. A sleeping device can
                // still open the popup, where sleep mode can be switched off.
                if (checkOffline(true)) {
                    return;
                }
                if (checkUnreachable(true)) {
                    return;
                }

                // The popup is rebuilt with the current switch states, the sleep flag, the
                // multi-screen mode and the share permission, and this activity receives its
                // changes through onPlayMoreSetChanged.
                moreSetPopup = new PopPlayMoreSet(this, warnEnabled, restEnabled, trackEnabled, humanDetectEnabled, cruiseEnabled, sleeping, fakeScreenMode, deviceInfo.getSharePermissions());
                moreSetPopup.setOnPlayMoreSetClickListener(this);
                moreSetPopup.setCameraModel(cameraModel);
                XPopup.Builder builder = new XPopup.Builder(this);
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasShadowBg = Boolean.FALSE;
                // PopupInfo ints a, b are offsetX, offsetY (DevicePlayActivity sets b as offsetY).
                popupInfo.offsetX = 1;
                // No shadow background, an x offset of 1, and an AppUtils callback bound to this
                // activity for popup events. The "more" icon and text are then marked selected.
                popupInfo.xPopupCallback = new AppUtils(this, 1);
                BasePopupView popup = moreSetPopup;
                popup.popupInfo = popupInfo;
                popup.show();
                binding.moreIcon.setSelected(true);
                binding.moreText.setSelected(true);
                break;
            }
            case 2131297725: {
                // The dial screen opens with the device nickname and id only when no recording or
                // talk is active.
                if (checkRecording() || checkTalking()) {
                    return;
                }
                long deviceId = deviceInfo.getDeviceId();
                CallLauncher.launch(this, deviceInfo.getDeviceNickName(), deviceId);
                break;
            }
            case 2131298261: { //切换镜头
                // Single-screen models have no second lens to switch to, and the other gates show
                // their own toasts before toggleCameraView runs.
                if (isSingleScreen) {
                    return;
                }
                if (checkBlocked()) {
                    return;
                }
                toggleCameraView();
                break;
            }
            case 2131298332: {
                // Toggles the floating rocker. The toggle text is selected while the rocker is
                // hidden.
                if (binding.floatingRockerView.getVisibility() == View.VISIBLE) {
                    binding.floatingRockerView.setVisibility(View.INVISIBLE);
                    binding.rockerToggleText.setSelected(true);
                    return;
                }
                binding.floatingRockerView.setVisibility(View.VISIBLE);
                binding.rockerToggleText.setSelected(false);
                break;
            }
            case 2131298375: {
                // The overlay text decides the action: the view-help label opens the offline help
                // screen, and a recharge label opens the recharge flow and sets isRecharge.
                // Otherwise, a sleeping device gets a request to turn sleep mode off. The labels
                // compared here must match the text written into the overlay.
                if ("查看帮助".equals(binding.tvOfflineHelp.getText().toString())) {
                    Intent intent = new Intent(this, DeviceOfflineHelpActivity.class);
                    intent.putExtra("data", deviceInfo);
                    startActivity(intent);
                } else if ("立即充值".equals(binding.tvOfflineHelp.getText().toString())) {
                    CallLauncher.launch(this, deviceInfo);
                    isRecharge = true;
                } else if (sleeping) {
                    // The entity is forced to checked, so enable becomes false and the request
                    // turns privacy/sleep mode off. This matches the "关闭休眠" label that
                    // showSleepState puts on tvOfflineHelp.
                    PlayMoreSetEntity entity = new PlayMoreSetEntity();
                    entity.setChecked(true);
                    DeviceDetailLoader.getInstance();
                    GetDeviceListRes.CameraModel model = cameraModel;
                    DeviceInfoEntity info = deviceInfo;
                    boolean enable = !entity.isChecked();
                    SleepModeCallback callback = new SleepModeCallback(this, entity);
                    // Same request as the sleep switch in onPlayMoreSetChanged. PrivacyRequest
                    // carries the device entity, the target state and the model, and wraps the
                    // SleepModeCallback.
                    ZtAppSdk.getInstance().getDeviceControlManager(model)
                            .switchCameraPrivacyModel(model.ddnsHost, model.uid, enable, new PrivacyRequest(info, enable, callback, model));
                }
                break;
            }
            default:
                break;
        }
    }


    /**
     * This does nothing until the camera model is loaded. onCreate calls it before the
     * detail load finishes.
     */
    public final void adjustLayoutForCameraModel() {
        // Cloud-storage support is computed only for the log line. The three screen-type flags
        // pick the branch, and a model matching none of them keeps its current layout.
        if (cameraModel == null) {
            return;
        }

        boolean support = CameraModelHelp.isSupportCloudStorage(cameraModel);
        boolean isSingle = CameraModelHelp.isSingleScreen(cameraModel);
        boolean isDouble = CameraModelHelp.isDoubleScreen(cameraModel);
        boolean isFake = CameraModelHelp.isFakeThreeScreen(cameraModel);
        Logger.d("issupport=====" + support + ",isSingle=" + isSingle + ",isDouble=" + isDouble + ",isFake=" + isFake);
        if (isSingle) {
            // Single screen hides the extra players and the lens controls, sets isSingleScreen and
            // sets the mode to 0 in memory only; the saved preference is left unchanged.
            binding.secondPlayer.setVisibility(View.GONE);
            binding.thirdPlayer.setVisibility(View.GONE);
            binding.switchCameraText.setVisibility(View.GONE);
            binding.cameraLabel.setVisibility(View.GONE);
            isSingleScreen = true;
            fakeScreenMode = 0;
            return;
        }

        if (isFake) {
            if (fakeScreenMode == 3) {
                // 三个画面上下排列
                RelativeLayout.LayoutParams bigParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Stacked mode: the second player goes below the main one and the third below the
                // second, each with the same dimension height and top margin.
                bigParams.addRule(RelativeLayout.BELOW, binding.mainPlayer.getId());
                int margin = (int) (getResources().getDimension(2131165538));
                int size = (int) (getResources().getDimension(2131165419));
                bigParams.topMargin = (margin);
                bigParams.height = (size);
                binding.secondPlayer.setLayoutParams(bigParams);
                RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                topParams.addRule(RelativeLayout.BELOW, binding.secondPlayer.getId());
                topParams.topMargin = (margin);
                topParams.height = (size);
                binding.thirdPlayer.setLayoutParams(topParams);
                binding.multiScreenTip.setVisibility(View.VISIBLE);
                // The available height is the screen height minus the status bar, navigation bar
                // and a control dimension. When it is less than two margins plus three players,
                // the scroll view is capped to it. Example: 2400 − (80 + 600 + 120) = 1600, which
                // is below 2 × 20 + 3 × 600 = 1840, so the view scrolls.
                int controllLength = (int) (getResources().getDimension(2131165348));
                int camLength = com.blankj.utilcode.util.BarUtils.getStatusBarHeight() + controllLength;
                int height = com.blankj.utilcode.util.BarUtils.getNavBarHeight() + camLength;
                int length = screenHeight - height;
                if (length < margin * 2 + size * 3) {
                    binding.scrollView.getLayoutParams().height = length;
                }
                // The control layout loses its bottom margin and the bottom spacer is hidden.
                // DevicePlayTask 0 is posted, and both borders are reset with their tags cleared.
                RelativeLayout.LayoutParams controlParam = (RelativeLayout.LayoutParams) binding.controlLayout.getLayoutParams();
                controlParam.bottomMargin = 0;
                binding.controlLayout.setLayoutParams(controlParam);
                binding.bottomSpace.setVisibility(View.GONE);
                handler.post(new DevicePlayTask(this, 0));
                binding.ivPlayBgTwo.setBackgroundResource(2131231698);
                binding.ivPlayBgThree.setBackgroundResource(2131231698);
                binding.ivPlayBgTwo.setTag(null);
                binding.ivPlayBgThree.setTag(null);
            } else {
                // 两个副画面左右并排
                RelativeLayout.LayoutParams bigParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Split mode places the two small players side by side under the main one. With
                // screenWidth 1080 and a margin of 20, the second is (1080 − 10) / 2 = 535 wide
                // and the third 540 wide with a 10 left margin. Both are 1080 / 2 / 16 × 9 =
                // 303.75 tall, truncated to 303.
                bigParams.addRule(RelativeLayout.BELOW, binding.mainPlayer.getId());
                int margin = (int) (getResources().getDimension(2131165332));
                bigParams.topMargin = (margin);
                bigParams.width = ((screenWidth) - (margin / 2)) / 2;
                bigParams.height = (int) (screenWidth / 2f / 16 * 9);
                binding.secondPlayer.setLayoutParams(bigParams);

                RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                topParams.addRule(RelativeLayout.BELOW, binding.mainPlayer.getId());
                topParams.addRule(RelativeLayout.END_OF, binding.secondPlayer.getId());
                topParams.topMargin = (margin);
                topParams.leftMargin = (margin / 2);
                topParams.width = (screenWidth / 2);
                topParams.height = (int) (screenWidth / 2f / 16 * 9);
                binding.thirdPlayer.setLayoutParams(topParams);
                binding.multiScreenTip.setVisibility(View.GONE);

                // The small textures' scales reset to 1.0 so the new sizes show the whole picture.
                binding.playTwo.setScaleOuter(1.0f);
                binding.thirdTextureView.setScaleOuter(1.0f);
                RelativeLayout.LayoutParams controlParam = (RelativeLayout.LayoutParams) binding.controlLayout.getLayoutParams();
                // The control layout's bottom margin grows by one row, 20 + 303 = 323 in the
                // example, and the scroll view goes back to wrap content, undoing any cap from
                // stacked mode.
                controlParam.bottomMargin = margin + topParams.height;
                binding.controlLayout.setLayoutParams(controlParam);
                binding.scrollView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.bottomSpace.setVisibility(View.VISIBLE);
                // The instance result is discarded. The style name is set, and the second player's
                // border is highlighted because split mode starts with it selected for the shared
                // zoom control.
                AppHelper.getDefaultInstance();
                PlayViewStyle.set("hodler");
                binding.ivPlayBgTwo.setBackgroundResource(2131231691);
                selectedLens = 2;
                binding.ivPlayBgThree.setBackgroundResource(2131231698);
                // The border tag marks the second player as the selected one in split mode. The
                // stacked layout clears both tags, and selectedLens is set to 2 alongside it.
                binding.ivPlayBgTwo.setTag(1);
                // Per-player zoom controls are hidden in split mode; the shared fake-screen zoom
                // control is shown instead.
                binding.ivPlayBgThree.setTag(null);
                binding.playZoomTwo.setVisibility(View.GONE);
                binding.playZoomThree.setVisibility(View.GONE);
                binding.palyZoomFackPin.setVisibility(View.VISIBLE);
            }
        } else if (isDouble) {
            // Double-screen models hide the third player and set the mode to 0, like single-screen
            // models.
            binding.thirdPlayer.setVisibility(View.GONE);
            fakeScreenMode = 0;
        }
    }

    public final void setVolume(int progress) {
        // Sends the progress value straight to the device. OperationResultCallback gets the same
        // progress value, so it can apply it on success.
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).setCameraVolume(cameraModel.ddnsHost, cameraModel.uid, progress, new OperationResultCallback(progress, 0, this));
    }

    public final void resetScales() {
        // Sets all three textures back to scale 1.0. It does not touch zoomScale, zoomScaleU or
        // zoomScaleT, so the next zoom step continues from the stored factor.
        binding.playOne.setScaleOuter(1.0f);
        binding.thirdTextureView.setScaleOuter(1.0f);
        binding.playTwo.setScaleOuter(1.0f);
    }

    public final void startAudioTalk(boolean showTip) {
        // The volume icons switch to the on state before the device answers. SoundToggleCallback
        // with mode 0 handles the start result, and showTip is passed through to it.
        binding.ivPlayVolume.setSelected(true);
        binding.ivVolumeLand.setSelected(true);
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).startAudio(new SoundToggleCallback(this, showTip, 0));
    }

    public final void endAudio(boolean showTip) {
        // The icons switch off right away. The same callback class with mode 1 handles the end
        // result.
        binding.ivPlayVolume.setSelected(false);
        binding.ivVolumeLand.setSelected(false);
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).endAudio(new SoundToggleCallback(this, showTip, 1));
    }

    public final void changeZoomT(boolean enlarge) {
        // The third player zooms in whole steps clamped to 1 to 5: stepping up from 5 gives 6,
        // clamped back to 5, and stepping down from 1 gives 0, clamped back to 1. The texture
        // scale and the zoom label update together.
        if (isSharedNoPermission()) {
            return;
        }
        if (cameraModel == null) {
            return;
        }
        if (checkBlocked()) {
            return;
        }

        if (enlarge) {
            zoomScaleT += 1.0f;
        } else {
            zoomScaleT -= 1.0f;
        }
        if (zoomScaleT > 5.0f) {
            zoomScaleT = 5.0f;
        }
        if (zoomScaleT < 1.0f) {
            zoomScaleT = 1.0f;
        }
        binding.thirdTextureView.setScaleOuter(zoomScaleT);
        binding.playZoomThree.setZoom(zoomScaleT);

    }


    public final void changeZoomU(boolean enlarge) {
        // Same stepping and clamping as the third player, applied to the second player's texture
        // and zoom control.
        if (isSharedNoPermission()) {
            return;
        }
        if (cameraModel == null) {
            return;
        }
        if (checkBlocked()) {
            return;
        }

        if (enlarge) {
            zoomScaleU += 1.0f;
        } else {
            zoomScaleU -= 1.0f;
        }
        if (zoomScaleU > 5.0f) {
            zoomScaleU = 5.0f;
        }
        if (zoomScaleU < 1.0f) {
            zoomScaleU = 1.0f;
        }
        binding.playTwo.setScaleOuter(zoomScaleU);
        binding.playZoomTwo.setZoom(zoomScaleU);

    }

    /**
     * Main-player zoom. The label uses the "x%.1f" format, so 3.0 shows as x3.0, with the decimal
     * separator from the default locale. An open holder popup gets the same factor.
     */
    public final void changeZoom(boolean enlarge) {
        if (isSharedNoPermission()) {
            return;
        }
        if (cameraModel == null) {
            return;
        }
        if (checkBlocked()) {
            return;
        }
        if (enlarge) {
            zoomScale += 1.0f;
        } else {
            zoomScale -= 1.0f;
        }
        if (zoomScale > 5.0f) {
            zoomScale = 5.0f;
        }
        if (zoomScale < 1.0f) {
            zoomScale = 1.0f;
        }
        binding.playOne.setScaleOuter(zoomScale);
        binding.tvZoom.setText(String.format("x%.1f", zoomScale));
        if (holderPopup != null) {
            holderPopup.setZoom(zoomScale);
        }
    }

    public final void endTalk() {
        // Sends an end-talk request only when a talk is active and the model exists.
        // DevicePlayCallback mode 3 handles the result.
        if (talking && cameraModel != null) {
            ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).endTalk(new DevicePlayCallback(this, 3));
        }

    }

    public final boolean isSharedNoPermission() {
        // Share permission 2 blocks control actions with a toast. A null deviceInfo counts as
        // allowed.
        if (deviceInfo != null && deviceInfo.getSharePermissions() == 2) {
            ToastUtil.showCustomToast("共享设备权限不支持");
            return true;
        }
        return false;
    }

    public final void stopRecord() {
        // DevicePlayCallback mode 6 handles the stop result; with no camera model nothing is sent.
        if (cameraModel == null) {
            return;
        }
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).stopRecord(new DevicePlayCallback(this, 6));
    }

    public final boolean checkBlocked() {
        // Checks offline, then sleeping, then unreachable. The first flag that is set shows its
        // toast and ends the check, so at most one message appears.
        if (checkOffline(true)) {
            return true;
        }
        if (checkSleeping(true)) {
            return true;
        }
        if (checkUnreachable(true)) {
            return true;
        }
        return false;
    }

    public final boolean checkUnreachable(boolean isShowTip) {

        // Uses the same toast text as checkOffline, so the user cannot tell the two states apart
        // from the message.
        if (unreachable) {
            if (isShowTip) {
                ToastUtil.showCustomToast("设备离线，请稍后重试");
            }
            return true;
        }
        return false;
    }

    public final boolean checkOffline(boolean isShowTip) {

        // Reads the flag that showOfflineState writes.
        if (offline) {
            if (isShowTip) {
                ToastUtil.showCustomToast("设备离线，请稍后重试");
            }
            return true;
        }
        return false;
    }

    public final boolean checkTalking() {
        // Shows the toast and returns true in one call, the talk counterpart of checkRecording.
        if (talking) {
            ToastUtil.showCustomToast("请先结束对讲");
            return true;
        }
        return false;
    }

    /**
     * The state info is not read. Any change reported while recording stops the recording, as long
     * as NetworkUtil reports a network available.
     */
    @Override
    public final void onNetworkChanged(DeviceStateInfo stateInfo) {
        if (recording && NetworkUtil.isNetworkAvailable(this)) {
            stopRecord();
        }
    }

    /**
     * Back is refused while recording, so a recording is never left running behind a closed
     * screen.
     */
    @Override
    public final void onBackPressed() {
        if (checkRecording()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Unregisters the network listener, then removes message 11 and the refresh task before
     * clearing everything. The final call with a null token removes all pending callbacks and
     * messages anyway.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ListenerRegistry.getInstance().listeners.remove(this);
        handler.removeMessages(11);
        handler.removeCallbacks(refreshUploadParamsWhenPaused);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * EventBus delivers on the main thread. An unbind event closes the screen. A flow-recharge
     * event with data copies the new remaining flow into deviceInfo, so the flow check in
     * startRealPlay passes on the next call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getAction() == MessageEvent.ACTION_UNBIND_DEVICE) {
            finish();
            return;
        }
        if (event.getAction() == MessageEvent.ACTION_FLOW_RECHARGE_SUCCESS && event.getData() != null) {
            DeviceInfoEntity data = (DeviceInfoEntity) event.getData();
            deviceInfo.setRemainingFlow(data.getRemainingFlow());
        }
    }

    public final void refreshUploadParams() {
        // Asks the device for seventeen named parameters in one call; DevicePlayParamCallback
        // receives the values. cameraModel must be non-null, which onResume checks before calling.
        String[] params = new String[]{"battery_level", "video_watermark", "siren", "battery_status", "wifi_strength",
                "dev_dormancy", "anti_flicker", "signal_strength", "change_resolution", "sd_status", "dev_volume",
                "cruise", "motion_detect", "person_detect", "white_light", "dev_indicator", "screen_status"};
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).getUploadParam(cameraModel.getUid(), params, new DevicePlayParamCallback(this));

    }

    /**
     * Marks the screen as not resumed and sends end-talk even when no talk is active, then stops
     * live play. Both requests are skipped without a camera model.
     */
    @Override
    public final void onPause() {
        super.onPause();
        isResumed = false;
        if (cameraModel != null) {
            ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).endTalk(new DevicePlayCallback(this, 4));
        }
        if (cameraModel == null) {
            return;
        }
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).stopRealPlay(new DevicePlayCallback(this, 0));
    }

    /**
     * Re-marks the screen as resumed. Once a recharge was started, the parameters are refreshed at
     * once, and the delayed refresh task is posted again on every resume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        isResumed = true;

        if (cameraModel != null && isRecharge) {
            refreshUploadParams();
        }
        handler.postDelayed(refreshUploadParamsWhenPaused, 1000L);
    }

    /**
     * callType picks the action. Each switch sends the inverse of entity.isChecked(), so the
     * entity carries the current state and the request flips it. PlayMoreSwitchCallback gets an
     * index from 0 to 4 for the switch it answers.
     */
    @Override
    public final void onPlayMoreSetChanged(int callType, PlayMoreSetEntity entity) {
        switch (callType) {
            case 0: {
                if (isSharedNoPermission()) {
                    return;
                }
                if (checkBlocked()) {
                    return;
                }
                // A model without siren support gets a toast and no request.
                if (!CameraModelHelp.isSupportSiren(cameraModel)) {
                    ToastUtil.showToast("设备不支持此操作");
                    return;
                }
                IDeviceControlManager deviceControlManager = ZtAppSdk.getInstance().getDeviceControlManager(cameraModel);
                deviceControlManager.switchSirenEnable(cameraModel.getDdnsHost(), cameraModel.getUid(), !entity.isChecked(), new PlayMoreSwitchCallback(this, entity, 0));
                break;
            }
            case 1: {
                if (isSharedNoPermission()) {
                    return;
                }
                if (checkBlocked()) {
                    return;
                }
                IDeviceControlManager deviceControlManager = ZtAppSdk.getInstance().getDeviceControlManager(cameraModel);
                // White-light switching checks share permission and the gates but not a model
                // capability.
                deviceControlManager.switchWhiteLightEnable(cameraModel.getDdnsHost(), cameraModel.getUid(), !entity.isChecked(), new PlayMoreSwitchCallback(this, entity, 1));
                break;
            }
            case 2: { //调节音量
                if (isSharedNoPermission()) {
                    return;
                }
                if (checkBlocked()) {
                    return;
                }
                // Opens the volume popup at the stored volume. DevicePlayListener receives its
                // progress changes.
                PopVolumeSet popVolumeSet = new PopVolumeSet(this, volume);
                popVolumeSet.setOnProgressChangedListener(new DevicePlayListener(this, 6));
                new XPopup.Builder(this).asCustom(popVolumeSet);
                popVolumeSet.show();
                break;
            }
            case 3: { // 移动侦测
                if (isSharedNoPermission()) {
                    return;
                }
                if (checkBlocked()) {
                    return;
                }
                // Motion detection is also refused for models that do not support it.
                if (!CameraModelHelp.isSupportMotionDetect(cameraModel)) {
                    ToastUtil.showToast("设备不支持此操作");
                    return;
                }
                IDeviceControlManager deviceControlManager = ZtAppSdk.getInstance().getDeviceControlManager(cameraModel);
                deviceControlManager.switchCameraMotionDetect(cameraModel.getDdnsHost(), cameraModel.getUid(), !entity.isChecked(), new PlayMoreSwitchCallback(this, entity, 2));
                break;
            }
            case 4: { // 人形检测
                if (isSharedNoPermission()) {
                    return;
                }
                if (checkBlocked()) {
                    return;
                }
                if (checkBlocked()) {
                    return;
                }
                // Person detection needs model support before the request is sent.
                if (!CameraModelHelp.isSupportPersonDetect(cameraModel)) {
                    ToastUtil.showToast("设备不支持此操作");
                    return;
                }
                IDeviceControlManager deviceControlManager = ZtAppSdk.getInstance().getDeviceControlManager(cameraModel);
                deviceControlManager.switchPersonDetect(cameraModel.getDdnsHost(), cameraModel.getUid(), !entity.isChecked(), new PlayMoreSwitchCallback(this, entity, 3));
                break;
            }
            case 5: { // 巡航
                if (isSharedNoPermission()) {
                    return;
                }
                if (checkBlocked()) {
                    return;
                }
                if (checkBlocked()) {
                    return;
                }
                // Cruise needs model support before the request is sent.
                if (!CameraModelHelp.isSupportCruise(cameraModel)) {
                    ToastUtil.showToast("设备不支持此操作");
                    return;
                }
                IDeviceControlManager deviceControlManager = ZtAppSdk.getInstance().getDeviceControlManager(cameraModel);
                deviceControlManager.switchCameraCruiseEnable(cameraModel.getDdnsHost(), cameraModel.getUid(), !entity.isChecked(), new PlayMoreSwitchCallback(this, entity, 4));
                break;
            }
            case 6: {//休眠模式
                // The sleep switch skips checkBlocked, so a sleeping device can still be woken
                // from the popup.
                if (isSharedNoPermission()) {
                    return;
                }
                DeviceDetailLoader.getInstance();
                GetDeviceListRes.CameraModel model = cameraModel;
                DeviceInfoEntity info = deviceInfo;
                boolean enable = !entity.isChecked();
                SleepModeCallback callback = new SleepModeCallback(this, entity);
                ZtAppSdk.getInstance().getDeviceControlManager(model)
                        .switchCameraPrivacyModel(model.ddnsHost, model.uid, enable, new PrivacyRequest(info, enable, callback, model));
                break;
            }
            case 7: { //多屏
                if (checkBlocked()) {
                    return;
                }
                // Stacked mode: the layout is rebuilt, the popup's split entry (index 8) is
                // updated with this entity, and the mode is saved so onCreate restores it.
                fakeScreenMode = 3;
                adjustLayoutForCameraModel();
                if (moreSetPopup != null) {
                    moreSetPopup.updateEntity(8, entity);
                }
                AppPrefs.prefs.edit().putInt("fakeScreenStatus", fakeScreenMode).apply();
                break;
            }
            case 8: { //默认分屏
                if (checkBlocked()) {
                    return;
                }
                // Split mode mirrors the stacked branch: mode 2, rebuilt layout, the popup's
                // stacked entry (index 7) updated, and the mode saved.
                fakeScreenMode = 2;
                adjustLayoutForCameraModel();
                if (moreSetPopup != null) {
                    moreSetPopup.updateEntity(7, entity);
                }
                AppPrefs.prefs.edit().putInt("fakeScreenStatus", fakeScreenMode).apply();
                break;
            }
            default:
                break;
        }
    }

    public final void showOfflineState(boolean show) {
        // Sets the offline flag together with the overlay. The overlay takes dragView's current
        // height, and the offline time is written only when non-blank. The dormancy block is
        // hidden in both directions.
        offline = show;
        if (show) {
            binding.llOfflineTips.getLayoutParams().height = binding.dragView.getHeight();
            binding.llOfflineTips.setVisibility(View.VISIBLE);
            if (deviceInfo != null && !StringUtils.isBlank(deviceInfo.getLatestReportingTime())) {
                binding.tvOfflineTime.setText("离线时间：" + (deviceInfo.getLatestReportingTime()));
            }
            binding.llOfflineTips.setBackgroundResource(2131231668);
            binding.tvOfflineTitle.setText("设备已离线");
            binding.tvOfflineHelp.setText("查看帮助");
            binding.rlOnLine.setVisibility(View.INVISIBLE);
            binding.rlOnLineLand.setVisibility(View.INVISIBLE);
        } else {

            binding.llOfflineTips.setVisibility(View.GONE);
        }

        binding.clOnlineDormancy.setVisibility(View.GONE);
    }

    public final void showHolderPopup() {
        // A new popup each time, starting from the current volume and main zoom. This activity
        // receives its operations, and the popup shows without a shadow background.
        holderPopup = new PopPlayDeviceHolder(this);
        holderPopup.volume = volume;
        holderPopup.zoom = zoomScale;
        holderPopup.setOnPlayDeviceHolderOperationListener(this);
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.hasShadowBg(Boolean.FALSE);
        BasePopupView popup = holderPopup;
        builder.asCustom(popup);
        popup.show();
    }
}
