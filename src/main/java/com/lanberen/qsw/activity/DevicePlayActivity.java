/*
 * Shows the live video of one camera device and sends control commands to it. onCreate binds the
 * click, scale and rocker listeners, reads a DeviceInfoEntity from the "data" extra and hands its
 * device number to DeviceDetailLoader with a DeviceListHandler. Zoom, pan-tilt, talk, audio,
 * snapshot and the more-settings toggles all go through ZtAppSdk's device control manager for
 * cameraModel. Most are gated by isPlaying and isTalking through isOperationBlocked, and by
 * CameraModelHelp capability checks. SDK results come back through callback objects built with
 * this activity and an index, and those objects can reach the public state fields.
 */
package com.lanberen.qsw.activity;

import app.util.ToastUtil;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.lxj.xpopup.core.PopupInfo;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.syrano.encoder.ActivityUiTask;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityDevicePlayBinding;
import com.lanberen.qsw.dialog.PopCollectionPosition;
import com.lanberen.qsw.dialog.PopDeviceCall;
import com.lanberen.qsw.dialog.PopPlayMoreSet;
import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.model.PlayMoreSetEntity;
import com.lanberen.qsw.weight.RockerView;

import app.util.Logger;

import app.devicecontrol.OrderActionTask;

import permission.PermissionRequester;

import app.device.callback.DeviceListHandler;
import app.device.callback.RealPlayCallback;
import app.device.callback.ToastResultCallback;
import app.device.callback.PermissionGrantCallback;
import app.device.callback.PlayMoreSwitchCallback2;
import app.device.callback.DevicePlayResultCallback;
import app.device.callback.AppUtils;
import app.device.callback.ScaleChangeListener;
import app.device.callback.RockerListener3;

import loader.DeviceDetailLoader;

import app.support.PlayMoreSetCallback;

import launcher.CallLauncher;

/**
 * Single-device live view screen. Its public fields hold the state shared with the callback
 * objects, and it implements PlayMoreSetCallback to receive toggle clicks from PopPlayMoreSet.
 */
@Deprecated
public class DevicePlayActivity extends BaseActivity implements View.OnClickListener, PlayMoreSetCallback {
    public static final int DEFAULT_MODE = 0;

    public ActivityDevicePlayBinding binding;

    /**
     * Current on/off states of the device features. They are passed as a snapshot to
     * PopPlayMoreSet each time the more popup opens.
     */
    public boolean sirenOn, whiteLightOn, motionDetectOn, personDetectOn, cruiseOn, mobileFollowOn;

    /**
     * Starts false. While it is false, isOperationBlocked blocks, ptzMove returns, and the
     * playback, volume and full-screen branches of onClick do nothing.
     */
    public boolean isPlaying = false;
    /**
     * Passed straight to startRealPlay as its first argument.
     */
    public final boolean enableAudio = true;//默认播放音频
    public boolean isTalking = false;
    /**
     * Digital zoom factor, kept in the range 1 to 5 by changeZoom and shown as "x %.1f".
     */
    public float zoomScale = 1.0f;
    public boolean isAudioStarted = false;//语音播放启动标识（每次点击时手动启动销毁）
    public DeviceInfoEntity deviceInfo;

    public PopPlayMoreSet playMoreSetPopup;

    /**
     * Starts null. startLivePlay and stopLivePlay return early while it is null, and the
     * full-screen branch checks it too.
     */
    public GetDeviceListRes.CameraModel cameraModel;
    /**
     * Runnable posted on the second-screen layout 3000 ms after each resume and removed on pause.
     */
    public final ActivityUiTask autoHideTask = new ActivityUiTask(this, 9);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDevicePlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColor(getResources().getColor(R.color.black));
        binding.mBack.setOnClickListener(this);//返回键
        binding.mTest.setOnClickListener(this);
        binding.mSet.setOnClickListener(this);//设置
        binding.mZoomInner.setOnClickListener(this);
        binding.mZoomOuter.setOnClickListener(this);
        binding.mStorage.setOnClickListener(this);
        binding.mRecordLong.setOnClickListener(this);
        binding.ivPlayVolume.setOnClickListener(this);
        binding.mRecord.setOnClickListener(this);
        binding.mLandscape.setOnClickListener(this);
        binding.mMore.setOnClickListener(this);
        binding.mCollection.setOnClickListener(this);
        binding.mCall.setOnClickListener(this);
        binding.mShare.setOnClickListener(this);
        binding.mTextureView.setOnScaleChangeListener(new ScaleChangeListener(this));
        //设置摇杆回调模式
        binding.mRocker.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        //设置摇杆方向模式与方向回调
        RockerView rocker = binding.mRocker;
        rocker.directionMode = RockerView.DirectionMode.DIRECTION_4_ROTATE_45;
        rocker.onShakeListener = new RockerListener3(this);
        // The launching Intent must carry a DeviceInfoEntity under "data", because the next line
        // dereferences it without a null check.
        deviceInfo = getIntent().getParcelableExtra("data");
        DeviceDetailLoader.getInstance().load(deviceInfo.getDeviceNumber(), new DeviceListHandler(this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removing the pending task first keeps it from running while the screen is paused and
        // stops copies from piling up across resumes.
        binding.mSecondScreenLayout.removeCallbacks(autoHideTask);
        // Live play is stopped on every pause. onResume only reposts the timer and does not call
        // startLivePlay.
        stopLivePlay();
    }

    @Override
    public final void onResume() {
        super.onResume();
        binding.mSecondScreenLayout.postDelayed(autoHideTask, 3000);
    }

    //操作限制
    public final boolean isOperationBlocked() {
        if (!isPlaying) {
            return true;
        }
        if (isTalking) {
            ToastUtil.showToast("请先结束对讲");
            return true;
        }
        return false;
    }

    /**
     * Steps the zoom by a whole unit and clamps it. At 5, zooming in gives 6, which is clamped
     * back to 5 and shown as "x 5.0". At 1, zooming out gives 0, which becomes 1.
     */
    public final void changeZoom(boolean zoomIn) {
        ToastUtil.showToast("变焦==");
        if (isOperationBlocked()) return;
        // The operation-permission check comes after the play and talk check, so the "no
        // permission" toast only shows while playing and not talking.
        if (!CameraModelHelp.isEnableOperation(cameraModel)) {
            ToastUtil.showToast("无操作权限");
            return;
        }
        if (zoomIn) {
            zoomScale += 1f;
        } else {
            zoomScale -= 1f;
        }
        if (zoomScale > 5f)
            zoomScale = 5f;
        if (zoomScale < 1f)
            zoomScale = 1f;
        // The clamped factor goes to the texture view before the label is updated, so both show
        // the same value.
        binding.mTextureView.setScaleOuter(zoomScale);
        binding.mZoomText.setText(String.format("x %.1f", zoomScale));
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Each branch is independent and only one runs per
        // click.
        int viewId = view.getId();
        if (viewId == R.id.btn_play_back) {
            if (isPlaying) {
                // Live play is stopped before opening playback, and the same cameraModel and
                // device info are forwarded to it.
                stopLivePlay();
                Intent intent = new Intent(DevicePlayActivity.this, DevicePlayback2Activity.class);
                intent.putExtra("cameraModel", cameraModel);
                intent.putExtra("data", deviceInfo);
                startActivity(intent);
            }
        } else if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.btn_more) {
            Intent intent = new Intent(DevicePlayActivity.this, DeviceSettingActivity.class);
            intent.putExtra("data", deviceInfo);
            startActivity(intent);
        } else if (viewId == R.id.ll_video_play_talk) {
            // On smart cameras with a screen, a call popup replaces the voice talk toggle, and the
            // method returns before the talk logic runs.
            boolean withScreen = false;
            if (cameraModel != null) {
                CameraModelHelp.isOnline(cameraModel);
                withScreen = CameraModelHelp.isSmartCameraWithScreen(cameraModel);
            }
            if (withScreen) {
                PopDeviceCall popDeviceCall = new PopDeviceCall(this);
                popDeviceCall.setOnViewClickListener(new PermissionGrantCallback(this));
                popDeviceCall.show();
                return;
            }

            if (isTalking) {
                stopTalk();
            } else {
                // Talk does not start here. Nothing in this method sets isTalking to true, and the
                // RECORD_AUDIO grant result goes to PermissionGrantCallback.
                PermissionRequester.prepare(XXPermissions.with(this).permission(Permission.RECORD_AUDIO)).request(new PermissionGrantCallback(this));
            }
        } else if (viewId == R.id.iv_play_volume) {
            if (isPlaying) {
                if (isAudioStarted) {
                    // The branch follows isAudioStarted. Results come back through
                    // DevicePlayResultCallback with index 0 for startAudio and 1 for endAudio.
                    ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).startAudio(new DevicePlayResultCallback(this, 0));
                } else {
                    ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).endAudio(new DevicePlayResultCallback(this, 1));
                }
            }
        } else if (viewId == R.id.iv_play_camera) {
            // The storage permission result is handled by OrderActionTask with index 7.
            PermissionRequester.prepare(XXPermissions.with(this).permission(Permission.MANAGE_EXTERNAL_STORAGE)).request(new OrderActionTask(this, 7));
        } else if (viewId == R.id.ll_video_play_collect) {
            XPopup.Builder builder = new XPopup.Builder(this);
            BasePopupView collectionPopup = new PopCollectionPosition(this, cameraModel, binding.mTextureView);
            // asCustom registers the popup with the builder before show is called on the popup
            // itself.
            builder.asCustom(collectionPopup);
            collectionPopup.show();
        } else if (viewId == R.id.ll_video_play_more) {
            // A fresh popup is built on each click, using the current toggle states and the
            // device's share permissions.
            playMoreSetPopup = new PopPlayMoreSet(this, sirenOn, whiteLightOn, motionDetectOn, personDetectOn, cruiseOn, mobileFollowOn, 7, deviceInfo.getSharePermissions());
            playMoreSetPopup.setOnPlayMoreSetClickListener(this);
            // getDimension returns pixels as a float, and the cast truncates it. Negating it moves
            // the popup up by that amount.
            int offsetY = (int) getResources().getDimension(R.dimen.dp_20);
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.offsetY = -offsetY;
            popupInfo.hasShadowBg = Boolean.FALSE;
            popupInfo.xPopupCallback = new AppUtils(this, 0);
            BasePopupView morePopup = playMoreSetPopup;
            // popupInfo is assigned directly, so the offset, the disabled shadow and the AppUtils
            // callback take effect without going through a builder.
            morePopup.popupInfo = popupInfo;
            morePopup.show();
            // Icon and label are marked selected while the more popup is open.
            binding.mMoreIcon.setSelected(true);
            binding.mMoreText.setSelected(true);
        } else if (viewId == R.id.ll_share) {
            long deviceId = deviceInfo.getDeviceId();
            // Opens the call flow with the device's nickname and its numeric id.
            CallLauncher.launch(this, deviceInfo.getDeviceNickName(), deviceId);
        } else if (viewId == R.id.iv_zoom_out) {
            changeZoom(false);
        } else if (viewId == R.id.iv_zoom_in) {
            changeZoom(true);
        } else if (viewId == R.id.iv_full_screen) {
            // Landscape view opens only when a camera model is known and a stream is playing. Live
            // play here is not stopped first.
            if (cameraModel != null) {
                if (isPlaying) {
                    Intent intent = new Intent(DevicePlayActivity.this, DevicePlayLandscapeActivity.class);
                    intent.putExtra("cameraModel", cameraModel);
                    startActivity(intent);
                }
            }

        }
    }

    public final void startLivePlay() {
        if (cameraModel == null) return;


        // Single-screen models hide the second layout. Both texture views are still passed to
        // startRealPlay.
        if (CameraModelHelp.isSingleScreen(cameraModel)) {
            binding.mSecondScreenLayout.setVisibility(View.GONE);
        }

        Logger.debug("issupport=====" + CameraModelHelp.isSupportCloudStorage(cameraModel) + ",isSingle=" + CameraModelHelp.isSingleScreen(cameraModel) + ",isDouble=" + CameraModelHelp.isDoubleScreen(cameraModel));

        Log.e("DevicePlayActivity", "cameraModel = " + cameraModel.toString());

        // The fourth argument is null. The outcome arrives in RealPlayCallback with index 0.
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).startRealPlay(enableAudio, binding.mTextureView, binding.mSecondTextureView, null,
                new RealPlayCallback(this, 0));
    }

    public final void ptzMove(int direction) {
        // Unlike changeZoom, the permission check runs before the play check here, so the toast
        // can appear even when nothing is playing.
        if (!CameraModelHelp.isEnableOperation(cameraModel)) {
            ToastUtil.showToast("无操作权限");
            return;
        }
        if (!isPlaying) return;
        // The direction value is passed to ptzGo unchanged, and ToastResultCallback with index 0
        // handles the result.
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).ptzGo(direction, new ToastResultCallback(0));
    }

    public final void stopLivePlay() {
        Logger.debug("startstoppaly");
        if (cameraModel == null) return;
        Logger.debug("startstoppaly2");

        // isPlaying is not changed here. The stop result goes to DevicePlayResultCallback with
        // index 4.
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).stopRealPlay(new DevicePlayResultCallback(this, 4));
    }

    /**
     * Does nothing when no talk is active. The talk label and icons are reset at once, before
     * endTalk answers, and isTalking itself is not changed here.
     */
    public final void stopTalk() {
        if (isTalking) {
            binding.tvVideoTalk.setText("语音");
            binding.tvVideoTalk.setSelected(false);
            binding.ivVideoTalk.setSelected(false);
            ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).endTalk(new DevicePlayResultCallback(this, 3));
        }
    }

    @Override
    public final void onPlayMoreSetChanged(int callType, PlayMoreSetEntity entity) {

        // Only callType values 0, 1, 3, 4 and 5 (PopPlayMoreSet's types) are handled; any other
        // value is ignored. Each case sends the inverse of entity.isChecked(). The index passed to
        // PlayMoreSwitchCallback2 runs from 0 to 4 and does not match callType.
        switch (callType) {
            case 0:
                //报警开关控制
                if (isOperationBlocked()) return;
                if (!CameraModelHelp.isSupportSiren(cameraModel)) {
                    ToastUtil.showToast("设备不支持此操作");
                    return;
                }
                // The device is addressed by its DDNS host and UID. If the entity is currently
                // checked, false is sent to switch the siren off, and the reverse when it is
                // unchecked.
                ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).switchSirenEnable(cameraModel.getDdnsHost(), cameraModel.getUid(), !entity.isChecked(), new PlayMoreSwitchCallback2(this, entity, 0));
                break;
            case 1:
                //白光开关控制
                if (isOperationBlocked()) return;

                // Unlike the other cases, white light sends its command without a capability
                // check, once the play and talk checks pass.
                ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).switchWhiteLightEnable(cameraModel.getDdnsHost(), cameraModel.getUid(), !entity.isChecked(), new PlayMoreSwitchCallback2(this, entity, 1));
                break;
            case 3:
                //移动侦测控制
                if (isOperationBlocked()) return;
                if (!CameraModelHelp.isSupportMotionDetect(cameraModel)) {
                    ToastUtil.showToast("设备不支持此操作");
                    return;
                }
                // Each switch call receives the same entity, so its callback can match the result
                // to the row that was clicked.
                ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).switchCameraMotionDetect(cameraModel.getDdnsHost(), cameraModel.getUid(), !entity.isChecked(), new PlayMoreSwitchCallback2(this, entity, 2));
                break;
            case 4:
                //人形侦测控制
                if (isOperationBlocked()) return;
                if (!CameraModelHelp.isSupportPersonDetect(cameraModel)) {
                    ToastUtil.showToast("设备不支持此操作");
                    return;
                }

                ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).switchPersonDetect(cameraModel.getDdnsHost(), cameraModel.getUid(), !entity.isChecked(), new PlayMoreSwitchCallback2(this, entity, 3));
                break;
            case 5:
                //巡航开关控制
                if (isOperationBlocked()) return;
                if (!CameraModelHelp.isSupportCruise(cameraModel)) {
                    ToastUtil.showToast("设备不支持此操作");
                    return;
                }
                ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).switchCameraCruiseEnable(cameraModel.getDdnsHost(), cameraModel.getUid(), !entity.isChecked(), new PlayMoreSwitchCallback2(this, entity, 4));
                break;
        }

    }

}
