/*
 * Runs a two-way video call with one device. The call screen shows the device's live stream, a
 * draggable floating preview of the phone camera, and controls for pan/tilt, zoom, volume, audio
 * and microphone. onCreate reads the device from the intent, builds the floating preview,
 * registers with AppInitializer's listeners and asks the server for the call status;
 * CallStatusObserver receives the reply. Frames encoded from the preview arrive in onData and go
 * to the device as reverse video. hangUp is the single exit path: it stops the streams it can,
 * publishes an "end" status over MQTT and finishes the activity.
 */
package com.lanberen.qsw.activity;

import app.util.AppState;
import app.util.Logger;
import app.util.ModelConverter;
import app.util.StringUtils;
import app.util.ThreadPoolHolder;
import app.util.ToastUtil;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import callback.CallOutlineProvider;
import app.device.callback.CallScaleListener;
import app.device.callback.CallStatusObserver;
import app.device.callback.ReverseVideoObserver;
import app.device.callback.RockerMoveListener;
import app.device.callback.TalkCallback;
import app.device.callback.ToastResultCallback;

import app.mqtt.DispatchRunnable;
import app.mqtt.MqttManager;

import com.syrano.encoder.ActivityUiTask;

import lanberen.ui.DragTouchListener;
import lanberen.ui.SignatureVerifier;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ThreadUtils;
import com.syrano.encoder.IEncodedDataListener;
import com.lxj.xpopup.XPopup;
import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityDevicePlayCallBinding;
import com.lanberen.qsw.dialog.PopVolumeSet;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.model.MessageEvent;
import com.lanberen.qsw.weight.CallCameraView;
import com.lanberen.qsw.weight.RockerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import com.blankj.utilcode.util.GsonUtils;

import app.init.AppInitializer;
import lifecycle.DeviceCallbackListener;

import org.greenrobot.eventbus.ThreadMode;

public class DevicePlayCallActivity
        extends BaseActivity
        implements IEncodedDataListener, View.OnClickListener, DeviceCallbackListener {
    /**
     * Held only when the call arrives on a locked screen; onDestroy releases it if still held.
     */
    public PowerManager.WakeLock wakeLock;
    public static final int defaultCode = 0;

    public ActivityDevicePlayCallBinding binding;
    public CallCameraView cameraView;
    public AudioManager audioManager;
    /**
     * Despite its name, true while the system microphone is live: onCreate unmutes the mic, and
     * the first setAudio tap mutes it and flips this to false.
     */
    public boolean micMuted = true;
    /**
     * True while the local preview is shown and encoding. The ll_call_camera tap toggles it,
     * hangUp sets it to false, and onDestroy sets it back to true.
     */
    public boolean sending = true;
    public GetDeviceListRes.CameraModel cameraModel;
    /**
     * Gates ptzMove and adjustZoom; both do nothing while it is false.
     */
    public boolean ptzEnabled;
    // zoom level (1.0 – 5.0)
    public float zoomScale = 1.0f;
    public DeviceInfoEntity deviceInfo;
    /**
     * Starting level handed to the PopVolumeSet popup.
     */
    public int volume = 0;
    /**
     * Picks the branch of the ll_call_audio tap: true calls endAudio, false calls startAudio.
     */
    public boolean audioStarted = true;
    /**
     * Taken from the "from" extra; defaultCode selects the status query by device number, and any
     * other value selects the query by call id.
     */
    public int callSource = 0;

    // handler & Runnable
    public final Handler handler = new Handler();
    /**
     * Removed from the handler in hangUp, so it cannot run after the call ends.
     */
    public final ActivityUiTask timeoutTask = new ActivityUiTask(this, 22);

    /**
     * Unmutes the microphone before ending the call, so a mute set by setAudio does not outlive
     * the screen. The hang-up button also comes here.
     */
    @Override
    public final void onBecameBackground() {
        if (audioManager != null)
            audioManager.setMicrophoneMute(false);
        hangUp();
    }

    /**
     * True only at RESUMED or later, so a started but paused screen counts as not in the
     * foreground.
     */
    public final boolean isForeground() {
        return getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED);
    }

    @Override
    public final void onBackPressed() {
        // hangUp() already calls finish(); super then finishes again.
        hangUp();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDevicePlayCallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        cameraView = new CallCameraView(this);
        cameraView.setOnClickListener(this);
        // attach the floating camera preview to the decor view and make it draggable
        SignatureVerifier dragView = new SignatureVerifier();
        // The holder keeps the margin in flags, the activity in packageInfo and the view to move
        // in expectedKey. Flags is overwritten next with the pixel size of dp_10.
        dragView.flags = 0;
        dragView.packageInfo = this;
        dragView.flags = (int) getResources().getDimension(R.dimen.dp_10);
        if ((dragView.expectedKey = cameraView) == null) {
            throw new NullPointerException("the view is null");
        }
        // Sets up the touch listener that moves the preview. The null checks fail fast before any
        // view is added.
        DragTouchListener dragListener = new DragTouchListener();
        dragListener.moved = false;
        dragListener.holder = dragView;
        if (dragListener.getActivity() == null) {
            throw new NullPointerException("the activity is null");
        }
        if ((View) dragView.expectedKey == null) {
            throw new NullPointerException("the dragView is null");
        }
        // Attaches nothing once the activity is destroyed. The screen width and height become the
        // listener's right and bottom drag limits.
        if (!((DevicePlayCallActivity) dragView.packageInfo).isDestroyed()) {
            if ((WindowManager) dragListener.getActivity().getSystemService(Context.WINDOW_SERVICE) != null) {
                DisplayMetrics displayMetrics = dragListener.getActivity().getResources().getDisplayMetrics();
                dragListener.maxRight = displayMetrics.widthPixels;
                dragListener.maxBottom = displayMetrics.heightPixels;
            }
            Rect rect = new Rect();
            dragListener.getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            dragListener.topBound = rect.top;
            Logger.log("mStatusBarHeight init====" + dragListener.topBound);
            // The visible frame can report top 0 before layout. In that case the status bar height
            // is used as the top limit instead, and a failure there only logs.
            if (dragListener.topBound <= 0) {
                try {
                    dragListener.getActivity();
                    dragListener.topBound = com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
                    Logger.log("mStatusBarHeight ====" + dragListener.topBound);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The preview sits at the right edge, one dp_10 margin below the top limit. For
            // example, a top of 72 px plus a 30 px margin gives a top margin of 102 px.
            FrameLayout.LayoutParams params = dragListener.createMarginParams(0,
                    dragListener.topBound + dragView.flags);
            params.gravity = Gravity.RIGHT;
            ((FrameLayout) dragListener.getActivity().getWindow().getDecorView())
                    .addView((View) dragView.expectedKey, params);
            ((View) dragView.expectedKey).setOnTouchListener(dragListener);
        }
        // Makes this activity the sink for encoded frames, so each frame reaches onData. The
        // outline provider and clipping give the preview its clipped shape.
        cameraView.cameraView.setEncodeDataListener(this);
        cameraView.cameraView.setOutlineProvider(new CallOutlineProvider(this));
        cameraView.cameraView.setClipToOutline(true);
        cameraView.imageView.setOnClickListener(this);
        binding.talkHangUp.setOnClickListener(this);
        binding.switchVideo.setOnClickListener(this);
        binding.openMic.setOnClickListener(this);
        binding.openAudio.setOnClickListener(this);
        binding.switchVideo.setOnClickListener(this);
        binding.showCameraZoom.setOnClickListener(this);
        binding.switchCamera.setOnClickListener(this);
        binding.ivPtzReduce.setOnClickListener(this);
        binding.ivPtzAdd.setOnClickListener(this);
        binding.showCameraVolume.setOnClickListener(this);
        binding.zoomSet.setOnClickListener(this);
        binding.talkSizeSwitchLarge.setOnClickListener(this);
        // Pinch scaling of the device stream, and the volume popup later on, both report to a
        // CallScaleListener bound to this activity.
        binding.playOne.setOnScaleChangeListener(new CallScaleListener(this));
        binding.rockerView.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        RockerView rockerView = binding.rockerView;
        rockerView.directionMode = RockerView.DirectionMode.DIRECTION_4_ROTATE_45;
        rockerView.onShakeListener = new RockerMoveListener(this);
        // Registration here is undone in onDestroy, so the listener set does not keep a finished
        // screen.
        AppInitializer
                .instance
                .listeners.add(this);
        // The device arrives as the "data" parcelable. Its call id is removed from AppState.cache
        // so the same call is not kept as pending.
        deviceInfo = getIntent().getParcelableExtra("data");
        callSource = getIntent().getIntExtra("from", defaultCode);
        String callId = deviceInfo.getCallId();
        boolean running = AppState.isRunning;
        // Removes this call's id from AppState.cache; an empty id leaves the map untouched.
        if (!StringUtils.isNullOrEmpty(callId)) {
            HashMap callMap = AppState.cache;
            if (callMap.containsKey(callId)) {
                callMap.remove(callId);
            }
        }
        if (deviceInfo != null)
            binding.tvName.setText(deviceInfo.getDeviceNickName());
        // Always unmutes on open, which matches micMuted starting as true.
        if (audioManager == null) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMicrophoneMute(false);
        }
        KeyguardManager keyguardManager = (KeyguardManager)
                getSystemService(KEYGUARD_SERVICE);
        // On a locked screen the window is shown above the keyguard and turns the screen on, and a
        // full wake lock forces the display awake.
        if (keyguardManager.isKeyguardLocked()) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            // wake screen
            PowerManager powerManager = (PowerManager)
                    getSystemService(POWER_SERVICE);
            // The lock is acquired with a 600000 ms (10 × 60 × 1000) timeout, so it lapses on its
            // own even if onDestroy never runs.
            wakeLock = powerManager.newWakeLock((
                            PowerManager.FULL_WAKE_LOCK
                                    | PowerManager.ACQUIRE_CAUSES_WAKEUP),
                    "MyApp:IncomingCallWakeLock");
            // valid 10min
            wakeLock.acquire(10 * 60 * 1000L /*10min*/);
        }
        binding.loadingPlay.showLoading();
        // query call status
        if (callSource == defaultCode) {
            // The network call runs on the io scheduler and the result comes back on the main
            // thread. The observer gets 1 here, while the call-id branch below passes defaultCode
            // (0).
            HttpClientManager
                    .getRequestService()
                    .getCallStatus(deviceInfo.getDeviceNumber())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CallStatusObserver(this, defaultCode + 1));
        } else {
            HttpClientManager
                    .getRequestService()
                    .queryDeviceCallingStatus(deviceInfo.getCallId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CallStatusObserver(this, defaultCode));
        }
    }

    /**
     * Sends encoded video data to the device as reverse video.
     */
    @Override
    public final void onData(int index, byte[] data, int fps) {
        // Only the payload is forwarded; index and fps are ignored. The wall-clock time in
        // milliseconds goes with each frame as its timestamp.
        long nowTime = System.currentTimeMillis();

        ZtAppSdk.getInstance()
                .getDeviceControlManager(cameraModel)
                .sendReverseVideoData(data, 1, nowTime);
    }

    /**
     * Undoes onCreate's registration and wake lock, and clears AppState.isPaused just as hangUp
     * does.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppInitializer
                .instance
                .listeners.remove(this);
        if (wakeLock != null && wakeLock.isHeld()) {
            // 释放唤醒锁
            wakeLock.release();
        }
        sending = true;
        AppState.isPaused = false;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msg) {
        // Only ACTION_CALL_END_CALL is handled, and it is delivered on the main thread.
        switch (msg.getAction()) {
            case MessageEvent.ACTION_CALL_END_CALL:
                DeviceInfoEntity deviceInfo =
                        (DeviceInfoEntity) msg.getData();
                String deviceNumber1 = deviceInfo.getDeviceNumber();
                String deviceNumber2 =
                        this.deviceInfo.getDeviceNumber();
                // Ends this call when both device numbers are null or empty, or when they are
                // equal and non-empty. For example, "A1" against "A1" hangs up, "" against null
                // hangs up, and "A1" against "" does not.
                if ((StringUtils.isNullOrEmpty(deviceNumber1)
                        && StringUtils.isNullOrEmpty(deviceNumber2))
                        || (!StringUtils.isNullOrEmpty(deviceNumber1) && deviceNumber1.equals(deviceNumber2)))
                    hangUp();
                break;
            default:
                break;
        }
    }

    /**
     * Skips the device stream calls while cameraModel is null, but still publishes the end status
     * and closes the screen.
     */
    public final void hangUp() {
        // Cleared first, so the sending flag already reads false while the device calls below run.
        sending = false;
        // Without a camera model there is no device session to stop. Talk, reverse video and live
        // play are ended in that order, and toasts report failures through ToastResultCallback.
        if (cameraModel != null) {
        // stop talk
        ZtAppSdk.getInstance()
                .getDeviceControlManager(cameraModel)
                .endTalk(new ToastResultCallback(3));
        // stop reverse video stream
        ZtAppSdk.getInstance()
                .getDeviceControlManager(cameraModel)
                .endReverseVideo();
        // stop realplay
        ZtAppSdk.getInstance()
                .getDeviceControlManager(cameraModel)
                .stopRealPlay(new ToastResultCallback(4));
        }
        // Cancels the pending timeout so it cannot fire against a finishing screen.
        handler.removeCallbacks(timeoutTask);
        AppState.isPaused = false;
        // Builds the status payload from the device number, the call id and "end", then hands the
        // publish to the single-thread pool, so publishes run one at a time off the UI thread.
        String msg = GsonUtils.toJson(ModelConverter
                .buildCallStatus(
                        deviceInfo.getDeviceNumber(), deviceInfo.getCallId(), "end"));
        MqttManager mqttManager = MqttManager.getInstance();
        String topic = MqttManager.publishTopic;
        DispatchRunnable publishTask = new DispatchRunnable(mqttManager, topic, msg, 0);
        ThreadPoolHolder.singleThreadPool.postToExecutor(publishTask);
        // Runs whether or not cameraModel was set, so every path through hangUp closes the screen.
        finish();
    }

    /**
     * restore preview & encoder
     */
    public final void resumeVideo() {
        // check is on the UI thread
        if (ThreadUtils.isMainThread()) {
            // View changes must happen on the main thread, so off-thread callers post them. The
            // encoder below still starts on the calling thread.
            cameraView.setVisibility(View.VISIBLE);
            binding.ivSwitchVideo.setSelected(false);
        } else {
            runOnUiThread(() -> {
                cameraView.setVisibility(View.VISIBLE);
                binding.ivSwitchVideo.setSelected(false);
            });
        }
        // Restarts AVC encoding at the current real preview width and height, with fixed output
        // settings. Encoded frames again reach onData.
        cameraView.cameraView.startEncoder(
                MediaFormat.MIMETYPE_VIDEO_AVC,
                cameraView.cameraView.getRealPreviewSize()[0],
                cameraView.cameraView.getRealPreviewSize()[1],
                320, 240, 10, 192_000, false);
    }

    /**
     * Does nothing without a camera model or while ptzEnabled is false. A model without operation
     * rights gets a toast instead of a move.
     */
    public final void ptzMove(int type) {
        if (cameraModel != null) {
            if (!CameraModelHelp.isEnableOperation(cameraModel)) {
                ToastUtil.showToast("无操作权限");
                return;
            }
            if (ptzEnabled)
                ZtAppSdk.getInstance()
                        .getDeviceControlManager(cameraModel)
                        .ptzGo(type, new ToastResultCallback(5));
        }
    }

    /**
     * Emits a single item after a 1000 ms delay and delivers it on the main thread to
     * ReverseVideoObserver. The ll_call_camera tap calls this just after stopping the encoder.
     */
    public final void delayedStart() {
        Observable.just("123")
                .delay(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReverseVideoObserver(this));
    }

    /**
     * adjust camera 缩放
     */
    public final void adjustZoom(boolean zoomIn) {
        // The rights check only runs once a model exists and PTZ is enabled.
        if (cameraModel == null || !ptzEnabled) return;
        if (!CameraModelHelp.isEnableOperation(cameraModel)) {
            ToastUtil.showToast("无操作权限");
            return;
        }
        // Steps by whole units and then clamps to 1.0–5.0. For example, 5.0 plus 1 gives 6.0,
        // which is clamped to 5.0; 1.0 minus 1 gives 0.0, which is raised to 1.0.
        if (zoomIn) {
            zoomScale += 1f;
        } else {
            zoomScale -= 1f;
        }
        if (zoomScale > 5.0f) {
            zoomScale = 5.0f;
        }
        if (zoomScale < 1.0f) {
            zoomScale = 1.0f;
        }
        // Applies the scale to the stream view and shows it with one decimal, for example "x3.0".
        binding.playOne.setScaleOuter(zoomScale);
        binding.tvZoom.setText(String.format("x%.1f", zoomScale));
    }

    @Override
    public void onClick(View v) {
        // Switches on the tapped view's id. The floating preview and its image view share this
        // handler with the layout buttons.
        switch (v.getId()) {
            case R.id.btn_call_change_small:
                binding.talkSizeSwitchLarge.setVisibility(View.VISIBLE);
                cameraView.setVisibility(View.INVISIBLE);
                break;
            case R.id.side_show_camera:
                binding.talkSizeSwitchLarge.setVisibility(View.GONE);
                cameraView.setVisibility(View.VISIBLE);
                break;
            // Goes through onBecameBackground rather than hangUp so the microphone is unmuted
            // first.
            case R.id.ll_call_hang_up:
                onBecameBackground();
                break;
            case R.id.ll_call_camera:
                // While sending, it hides the preview, stops the encoder and starts the delayed
                // reverse-video step. Otherwise resumeVideo shows the preview and restarts
                // encoding. The flag flips after either branch.
                if (sending) {
                    cameraView.setVisibility(View.GONE);
                    binding.talkSizeSwitchLarge.setVisibility(View.GONE);
                    cameraView.cameraView.stopEncoder();
                    binding.ivSwitchVideo.setSelected(true);
                    delayedStart();
                } else {
                    resumeVideo();
                }
                sending = !sending;
                break;
            case R.id.ll_call_camera_swtich:
                cameraView.cameraView.switchCamera();
                break;
            case R.id.ll_call_audio:
                // The branch depends on audioStarted. TalkCallback receives 1 after a start
                // request and 0 after an end request.
                if (!audioStarted) {
                    ZtAppSdk.getInstance()
                            .getDeviceControlManager(cameraModel)
                            .startAudio(new TalkCallback(this, 1));
                } else {
                    ZtAppSdk.getInstance()
                            .getDeviceControlManager(cameraModel)
                            .endAudio(new TalkCallback(this, 0));
                }
                break;
            case R.id.ll_call_microphone:
                setAudio();
                break;
            case R.id.ll_call_holder:
                binding.zoomLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_zoom_out_view:
                adjustZoom(false);
                break;
            case R.id.iv_zoom_in_view:
                adjustZoom(true);
                break;
            case R.id.iv_close:
                binding.zoomLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_play_volume:
                // The popup opens at the current volume level and reports slider changes to a
                // CallScaleListener.
                PopVolumeSet vopup = new PopVolumeSet(this, volume);
                vopup.setOnProgressChangedListener(new CallScaleListener(this));
                new XPopup.Builder(this)
                        .asCustom(vopup);
                vopup.show();
                break;
            default:
                break;
        }
    }

    /**
     * toggle microphone mute
     */
    private void setAudio() {
        // Each call inverts both the system mute and the flag, and the mic icon is selected while
        // muted. Without an audio manager only the flag and the icon change.
        if (micMuted) {
            micMuted = false;
            if (audioManager != null) {
                // true 麦克风处于静音状态
                audioManager.setMicrophoneMute(true);
                Logger.log("麦克风close成功");
            }
            binding.ivMic.setSelected(true);
        } else {
            micMuted = true;
            if (audioManager != null) {
                audioManager.setMicrophoneMute(false);
                Logger.log("麦克风open成功");
            }
            binding.ivMic.setSelected(false);
        }
    }
}
