/*
 * Full-screen landscape player for one camera that shows a main and a secondary video surface and
 * either streams live or plays a stored record, depending on the playType extra. onCreate binds
 * the layout view by view and routes every control to onClick. It sizes the main surface to 16:9
 * at full screen height and offsets the small window, then starts playback through the SDK device
 * control manager for cameraModel. onClick turns button ids into playback, speed, audio, talk,
 * lens-swap and rocker actions, and results come back through callback objects that receive this
 * activity. The parity of swapCount records which container holds the small window; swapViews and
 * the close-window buttons both read it.
 */
package com.lanberen.qsw.activity;

import app.util.ActivityUtils2;
import app.util.Logger;
import app.util.ToastUtil;
import com.blankj.utilcode.util.ScreenUtils;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.manager.deviceControl.model.Record;
import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.hjq.permissions.XXPermissions;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.LayoutDevicePlayLandscapeBinding;
import com.lanberen.qsw.weight.DragRelativeLayout;
import com.lanberen.qsw.weight.RockerView;

import permission.PermissionRequester;

import app.device.callback.RealPlayCallback;
import app.device.callback.ToastResultCallback;
import app.device.callback.OperationResultCallback;
import app.device.callback.TalkPermissionCallback;
import app.device.callback.LandscapeControlCallback;
import app.device.callback.PlaybackSpeedCallback;
import app.device.callback.DevicePlayRockerListener;

import java.util.ArrayList;

import app.callback3.DispatchHandler;

import com.blankj.utilcode.util.BarUtils;

@Deprecated
public class DevicePlayLandscapeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Gates audio toggling, PTZ commands and the pause in onPause; no method in this class assigns
     * it, so it stays false unless code outside these methods sets it.
     */
    public boolean isPlaying = false;
    /**
     * Passed as the first argument of startRealPlay; being final, live play always asks for the
     * same stream choice.
     */
    public final boolean useMainStream = true;
    /**
     * Flag sent to pauseOrResumePlayback to resume; 1 is sent to pause.
     */
    public static final int DEFAULT_VALUE = 0;
    public GetDeviceListRes.CameraModel cameraModel;
    public LayoutDevicePlayLandscapeBinding binding;
    /**
     * Number of lens swaps; only its parity is used: even means rlSubVideo holds the small
     * window's layout, odd means rlMainVideo does.
     */
    public int swapCount = 0;
    //屏幕宽 高
    public int screenWidth;
    public int screenHeight;
    /**
     * In onClick, true ends the talk and false asks for microphone permission; no method in this
     * class assigns it.
     */
    public boolean isTalking = false;
    /**
     * In onClick, true leads to startAudio and false to endAudio; no method in this class assigns
     * it.
     */
    public boolean isAudioOn = false;

    public int playType = 0;//0表示是直播，1表示是回放

    /**
     * Copy of ActivityUtils2.registry taken in onCreate in playback mode; currentPosition indexes
     * into it.
     */
    public final ArrayList<Record> recordList = new ArrayList<>();

    /**
     * True sends the resume flag and false sends the pause flag; pauseOrResumePlayback does not
     * change it.
     */
    public boolean isPaused;

    /**
     * Compared exactly with 0.5, 1 and 2 to choose the next speed; setPlaybackSpeed does not write
     * it back.
     */
    public float playbackSpeed = 1; // 默认速度

    /**
     * Index into recordList taken from the intent, default 0; a record starts only if the index is
     * below the list size.
     */
    public int currentPosition;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window goes full screen and the system bars are hidden before the layout is inflated
        // and the screen is measured.
        setFullScreen();
        ActivityUtils2.hideSystemUi(this);
        View root = getLayoutInflater().inflate(2131493263, null, false);
        LayoutDevicePlayLandscapeBinding inflated = null;
        // id of the required view that is looked up last; reported if it is missing
        int missingId;
        // Each required child is looked up in turn, and the first null breaks out of the block,
        // leaving inflated null and missingId holding the id that failed; six ids are only checked
        // for presence and are not handed to the binding.
        bindViews:
        {
            missingId = 2131296525;
            if (ViewBindings.findChildViewById(root, missingId) == null) break bindViews;
            missingId = 2131296546;
            AppCompatButton btnBack = ViewBindings.findChildViewById(root, missingId);
            if (btnBack == null) break bindViews;
            missingId = 2131296547;
            AppCompatButton btnExit = ViewBindings.findChildViewById(root, missingId);
            if (btnExit == null) break bindViews;
            missingId = 2131296565;
            AppCompatButton btnTalk = ViewBindings.findChildViewById(root, missingId);
            if (btnTalk == null) break bindViews;
            missingId = 2131296567;
            if (ViewBindings.findChildViewById(root, missingId) == null) break bindViews;
            missingId = 2131296631;
            ConstraintLayout clLiveControl = ViewBindings.findChildViewById(root, missingId);
            if (clLiveControl == null) break bindViews;
            missingId = 2131296632;
            ConstraintLayout clPlaybackControl = ViewBindings.findChildViewById(root, missingId);
            if (clPlaybackControl == null) break bindViews;
            missingId = 2131296751;
            DragRelativeLayout dragLayout = ViewBindings.findChildViewById(root, missingId);
            if (dragLayout == null) break bindViews;
            missingId = 2131296860;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(root, missingId);
            if (ivBack == null) break bindViews;
            missingId = 2131296861;
            AppCompatImageView ivExit = ViewBindings.findChildViewById(root, missingId);
            if (ivExit == null) break bindViews;
            missingId = 2131296884;
            AppCompatImageView ivCloseWindow = ViewBindings.findChildViewById(root, missingId);
            if (ivCloseWindow == null) break bindViews;
            missingId = 2131296886;
            AppCompatImageView ivCloseWindowSwapped = ViewBindings.findChildViewById(root, missingId);
            if (ivCloseWindowSwapped == null) break bindViews;
            missingId = 2131296935;
            AppCompatImageView ivSave = ViewBindings.findChildViewById(root, missingId);
            if (ivSave == null) break bindViews;
            missingId = 2131296941;
            AppCompatImageView ivPlay = ViewBindings.findChildViewById(root, missingId);
            if (ivPlay == null) break bindViews;
            missingId = 2131296953;
            AppCompatImageView ivSpeed = ViewBindings.findChildViewById(root, missingId);
            if (ivSpeed == null) break bindViews;
            missingId = 2131296972;
            AppCompatImageView ivAudio = ViewBindings.findChildViewById(root, missingId);
            if (ivAudio == null) break bindViews;
            missingId = 2131296973;
            AppCompatImageView ivAudioSwitch = ViewBindings.findChildViewById(root, missingId);
            if (ivAudioSwitch == null) break bindViews;
            missingId = 2131297688;
            LinearLayout llSave = ViewBindings.findChildViewById(root, missingId);
            if (llSave == null) break bindViews;
            missingId = 2131297717;
            LinearLayout llTalk = ViewBindings.findChildViewById(root, missingId);
            if (llTalk == null) break bindViews;
            missingId = 2131297721;
            LinearLayout llMenu = ViewBindings.findChildViewById(root, missingId);
            if (llMenu == null) break bindViews;
            missingId = 2131297885;
            ScaleTextureView textureViewMain = ViewBindings.findChildViewById(root, missingId);
            if (textureViewMain == null) break bindViews;
            missingId = 2131297886;
            ScaleTextureView textureViewSub = ViewBindings.findChildViewById(root, missingId);
            if (textureViewSub == null) break bindViews;
            missingId = 2131298004;
            RelativeLayout rlMainVideo = ViewBindings.findChildViewById(root, missingId);
            if (rlMainVideo == null) break bindViews;
            missingId = 2131298009;
            RelativeLayout rlSubVideo = ViewBindings.findChildViewById(root, missingId);
            if (rlSubVideo == null) break bindViews;
            missingId = 2131298023;
            RockerView rockerView = ViewBindings.findChildViewById(root, missingId);
            if (rockerView == null) break bindViews;
            missingId = 2131298261;
            AppCompatTextView tvSwitchLens = ViewBindings.findChildViewById(root, missingId);
            if (tvSwitchLens == null) break bindViews;
            missingId = 2131298327;
            if (ViewBindings.findChildViewById(root, missingId) == null) break bindViews;
            missingId = 2131298332;
            AppCompatTextView tvController = ViewBindings.findChildViewById(root, missingId);
            if (tvController == null) break bindViews;
            missingId = 2131298461;
            AppCompatTextView tvTalk = ViewBindings.findChildViewById(root, missingId);
            if (tvTalk == null) break bindViews;
            missingId = 2131298479;
            if (ViewBindings.findChildViewById(root, missingId) == null) break bindViews;
            missingId = 2131298480;
            if (ViewBindings.findChildViewById(root, missingId) == null) break bindViews;
            missingId = 2131298495;
            if (ViewBindings.findChildViewById(root, missingId) == null) break bindViews;
            // Constructor arguments follow the lookup order and leave out the six presence-only
            // views; the cast means the layout's root must be a RelativeLayout.
            inflated = new LayoutDevicePlayLandscapeBinding((RelativeLayout) root,
                    btnBack, btnExit, btnTalk, clLiveControl,
                    clPlaybackControl, dragLayout, ivBack, ivExit, ivCloseWindow,
                    ivCloseWindowSwapped, ivSave, ivPlay, ivSpeed, ivAudio,
                    ivAudioSwitch, llSave, llTalk, llMenu,
                    textureViewMain, textureViewSub, rlMainVideo, rlSubVideo,
                    rockerView, tvSwitchLens, tvController, tvTalk);
        }
        if (inflated == null) {
            // Turns the failed id into its resource name so the exception names the missing view;
            // the activity stops here rather than run with a partial binding.
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // binding must be set before the listener wiring below uses it.
        binding = inflated;
        setContentView(root);
        // Keeps the display awake for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Every control goes to onClick, where its id picks the action; the back and exit views
        // share one branch there.
        binding.ivBack.setOnClickListener(this);
        binding.btnBack.setOnClickListener(this);
        binding.ivCloseWindow.setOnClickListener(this);
        binding.ivCloseWindowSwapped.setOnClickListener(this);
        binding.llMenu.setOnClickListener(this);
        binding.llSave.setOnClickListener(this);
        binding.llTalk.setOnClickListener(this);
        binding.ivAudio.setOnClickListener(this);
        binding.tvSwitchLens.setOnClickListener(this);
        binding.tvController.setOnClickListener(this);
        binding.ivExit.setOnClickListener(this);
        binding.ivPlay.setOnClickListener(this);
        binding.ivSave.setOnClickListener(this);
        binding.ivSpeed.setOnClickListener(this);
        binding.ivAudioSwitch.setOnClickListener(this);
        binding.btnExit.setOnClickListener(this);
        // Clicks on the drag layout's view get a TalkPermissionCallback, the same callback type
        // used after the microphone request.
        binding.dragLayout.setOnViewClickListener(new TalkPermissionCallback(this));
        // The rocker reports only on state changes, in four directions rotated by 45 degrees, to a
        // DevicePlayRockerListener that holds this activity.
        binding.rockerView.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        binding.rockerView.directionMode = RockerView.DirectionMode.DIRECTION_4_ROTATE_45;
        binding.rockerView.onShakeListener = new DevicePlayRockerListener(this);

        Intent intent = getIntent();
        cameraModel = (GetDeviceListRes.CameraModel) intent.getSerializableExtra("cameraModel");
        // A missing extra defaults to 0, which is live mode.
        playType = intent.getIntExtra("playType", 0);
        currentPosition = intent.getIntExtra("currentPosition",0);
        // Only one control bar is shown; playback mode copies the registry entries, so later adds
        // or removes on the registry do not change recordList.
        if (playType == 0) {
            binding.clLiveControl.setVisibility(View.VISIBLE);
            binding.clPlaybackControl.setVisibility(View.GONE);
        } else {
            binding.clLiveControl.setVisibility(View.GONE);
            binding.clPlaybackControl.setVisibility(View.VISIBLE);
            recordList.clear();
            recordList.addAll(ActivityUtils2.registry);
        }
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        // main video keeps the full height at 16:9
        int bigHeight = screenHeight;
        // Integer division comes before the multiply, so the width is a multiple of 16: a height
        // of 1080 gives 120 * 16 = 1920, while 1000 gives 111 * 16 = 1776 rather than 1777.
        int bigWidth = 16 * (bigHeight / 9);

        StringBuilder sb = new StringBuilder();
        sb.append("screenWidth=")
                .append(screenWidth)
                .append(",")
                .append("screenHeight=")
                .append(screenHeight)
                .append(",")
                .append("bigHeight=")
                .append(bigHeight)
                .append(",")
                .append("bigWidth=")
                .append(bigWidth);
        Logger.debug(sb.toString());

        int statusHeight = BarUtils.getStatusBarHeight();
        int navigateHeight = BarUtils.getNavBarHeight();
        // space left on each side of the centred main video
        int leftMargin = (navigateHeight + statusHeight + screenWidth - bigWidth) / 2;
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.rlMainVideo.getLayoutParams();
        layoutParams1.width = bigWidth;
        layoutParams1.height = bigHeight;
        // Centres the main video horizontally, and its computed width and height replace the
        // layout's own.
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
        binding.rlMainVideo.setLayoutParams(layoutParams1);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.rlSubVideo.getLayoutParams();
        // 设置小窗口的左侧外边距
        float leftMarginFromDimen = getResources().getDimension(2131165407);
        // The existing margin, the computed gap and a dimension resource are added, and the float
        // sum is truncated to int once.
        layoutParams2.leftMargin = (int) (leftMarginFromDimen + (layoutParams2.leftMargin + leftMargin));

        // 设置小窗口的顶部外边距
        float topMarginFromDimen = getResources().getDimension(2131165554);
        layoutParams2.topMargin = (int) (topMarginFromDimen + layoutParams2.topMargin);

        // 应用修改后的布局参数
        binding.rlSubVideo.setLayoutParams(layoutParams2);


        // Live mode starts real play only when a camera model arrived, and otherwise starts
        // nothing; playback mode starts the record at currentPosition only when the list is
        // non-empty and the index is in range.
        if (playType == 0) {
            if (cameraModel != null) {
                Log.e("DevicePlayActivity", "cameraModel = " + cameraModel.toString());
                // The stream is rendered into both texture views, and its result goes to a
                // RealPlayCallback holding this activity.
                ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).startRealPlay(useMainStream, binding.textureViewMain, binding.textureViewSub, null, new RealPlayCallback(this,5));
            }
        } else {
            if (recordList.size() > 0 && currentPosition < recordList.size()) {
                Record record = recordList.get(currentPosition);
                String path = record.path;
                ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).vodStartPlayRecord(path, binding.textureViewMain, binding.textureViewSub, null, new LandscapeControlCallback(this,1));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Case ids are the ones looked up for the bound views in onCreate; for example, the first
        // group is btnBack, btnExit, ivBack and ivExit.
        switch (v.getId()) {
            // back / exit
            case 2131296546:
            case 2131296547:
            case 2131296860:
            case 2131296861:
                // Returns RESULT_OK to the caller before closing.
                setResult(RESULT_OK);
                finish();
                break;
            // hide the window that is not in front
            case 2131296884:
            case 2131296886:
                // The parity of swapCount tells which container is the small window: even hides
                // rlSubVideo and odd hides rlMainVideo; swapViews makes both visible again.
                if (swapCount % 2 == 0) {
                    binding.rlSubVideo.setVisibility(View.INVISIBLE);
                } else {
                    binding.rlMainVideo.setVisibility(View.INVISIBLE);
                }
                break;
            case 2131296935:
            case 2131297688:
                // ivSave and llSave both ask for MANAGE_EXTERNAL_STORAGE, and the rest is left to
                // a DispatchHandler that receives this activity.
                PermissionRequester.prepare(XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE")).request(new DispatchHandler(this, 8));
                break;
            // play / pause
            case 2131296941:
                // Sends 0 to resume when paused and 1 to pause otherwise; isPaused is not flipped
                // here.
                if (isPaused) {
                    pauseOrResumePlayback(DEFAULT_VALUE);
                } else {
                    pauseOrResumePlayback(1);
                }
                break;
            // playback speed: 0.5 -> 1 -> 2 -> 4 -> 0.5
            case 2131296953:
                // Exact float equality works because 0.5, 1 and 2 are exactly representable; any
                // other value, 4 included, wraps to 0.5.
                if (playbackSpeed == (float) 0.5) {
                    setPlaybackSpeed("1");
                } else if (playbackSpeed == 1.0f) {
                    setPlaybackSpeed("2");
                } else if (playbackSpeed == (float) 2) {
                    setPlaybackSpeed("4");
                } else {
                    setPlaybackSpeed("0.5");
                }
                break;
            // audio
            case 2131296972:
            case 2131296973:
                // Audio buttons do nothing until isPlaying is true; after that, isAudioOn chooses
                // between startAudio and endAudio, and the result goes to
                // LandscapeControlCallback.
                if (!isPlaying) return;
                if (isAudioOn) {
                    ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).startAudio(new LandscapeControlCallback(this,3));
                } else {
                    ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).endAudio(new LandscapeControlCallback(this,4));
                }
                break;
            // talk
            case 2131297717:
                // Ending talk deselects both talk views at once; starting talk first asks for
                // RECORD_AUDIO and leaves the rest to TalkPermissionCallback; isTalking is not
                // changed here.
                if (isTalking) {
                    binding.tvTalk.setSelected(false);
                    binding.btnTalk.setSelected(false);
                    ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).endTalk(new LandscapeControlCallback(this,0));
                } else {
                    PermissionRequester.prepare(XXPermissions.with(this).permission("android.permission.RECORD_AUDIO")).request(new TalkPermissionCallback(this));
                }
                break;
            case 2131298261:
                swapViews();
                break;
            // show / hide the rocker
            case 2131298332:
                // The controller text is selected while the rocker is hidden and unselected while
                // it is shown.
                if (binding.rockerView.getVisibility() == View.VISIBLE) {
                    binding.rockerView.setVisibility(View.INVISIBLE);
                    binding.tvController.setSelected(true);
                } else {
                    binding.rockerView.setVisibility(View.VISIBLE);
                    binding.tvController.setSelected(false);
                }
                break;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Live play is stopped outright when cameraModel exists, while a record is only paused,
        // with flag 1, and only if isPlaying is true.
        if (playType == 0) {
            if (cameraModel != null) {
                ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).stopRealPlay(new LandscapeControlCallback(this,2));
            }
        } else {
            if (isPlaying) {
                pauseOrResumePlayback(1);
            }
        }
    }

    /**
     * Exchanging the two containers' layout params swaps their sizes and positions; with swapCount
     * 0, rlMainVideo takes the small window's params, comes to the front, becomes the draggable
     * view and shows ivCloseWindow, and the next swap reverses this.
     */
    public final void swapViews() {
        ViewGroup.LayoutParams layoutParams_TextureView1 = binding.rlMainVideo.getLayoutParams();
        ViewGroup.LayoutParams layoutParams_TextureView2 = binding.rlSubVideo.getLayoutParams();
        binding.rlMainVideo.setLayoutParams(layoutParams_TextureView2);
        binding.rlSubVideo.setLayoutParams(layoutParams_TextureView1);
        if (swapCount % 2 == 0) {
            binding.rlMainVideo.bringToFront();
            binding.dragLayout.setmDraggableView(binding.rlMainVideo);
            binding.ivCloseWindow.setVisibility(View.VISIBLE);
            binding.ivCloseWindowSwapped.setVisibility(View.INVISIBLE);
        } else {
            binding.rlSubVideo.bringToFront();
            binding.dragLayout.setmDraggableView(binding.rlSubVideo);
            binding.ivCloseWindowSwapped.setVisibility(View.VISIBLE);
            binding.ivCloseWindow.setVisibility(View.INVISIBLE);
        }
        // The label is toggled by comparing the current text with one of the two lens names, so it
        // alternates on every swap.
        if ("枪机镜头".equals(binding.tvSwitchLens.getText().toString())) {
            binding.tvSwitchLens.setText("球机镜头");
        } else {
            binding.tvSwitchLens.setText("枪机镜头");
        }
        // Both containers are made visible, so a window hidden by a close button comes back after
        // a swap.
        if (binding.rlMainVideo.getVisibility() != View.VISIBLE) {
            binding.rlMainVideo.setVisibility(View.VISIBLE);
        }
        if (binding.rlSubVideo.getVisibility() != View.VISIBLE) {
            binding.rlSubVideo.setVisibility(View.VISIBLE);
        }
        // Incremented last, so the parity checks above see the state before the swap.
        swapCount++;
    }

    public final void pauseOrResumePlayback(int flag) {
        Logger.debug("pauseOrPlay flag = " + flag);
        // Flag 0 resumes and 1 pauses, and the same flag goes with this activity to
        // OperationResultCallback.
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).vodPauseResumePlayRecord(flag, new OperationResultCallback(flag,3,this));
    }

    public final void setPlaybackSpeed(String value) {
        // The speed is sent as a string along with the camera's DDNS host and uid, and
        // PlaybackSpeedCallback receives the same string.
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).setRecordePlaybackSpeed(cameraModel.getDdnsHost(), cameraModel.getUid(), value, new PlaybackSpeedCallback(this,value,0));
    }

    public final void controlPtz(int command) {
        // The permission check comes first, so a user without rights sees the toast even when
        // nothing is playing; with rights, commands are dropped silently until isPlaying is true.
        if (!CameraModelHelp.isEnableOperation(cameraModel)) {
            ToastUtil.showToast("无操作权限");
            return;
        }
        if (!isPlaying) return;
        // The command goes to ptzGo, and its result is handled by a ToastResultCallback.
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).ptzGo(command, new ToastResultCallback(6));
    }


}
