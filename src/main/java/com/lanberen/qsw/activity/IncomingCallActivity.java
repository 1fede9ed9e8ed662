/*
 * Shows a ringing screen for an incoming call from one device and ends it on answer, reject or a
 * matching end-call event. onCreate binds the views, wakes and unlocks the screen if the keyguard
 * is locked, shows the caller's name and avatar, loops a ringtone, starts a CodeCountDownTimer and
 * queries the call's status over HTTP. Answering requests camera and microphone permission.
 * Rejecting publishes an "unanswered" status over MQTT and closes. AppState.isRunning is true
 * while the screen is up and is cleared on reject, on a matching end-call event and in onDestroy,
 * which also frees the wake lock, player and timer.
 */
package com.lanberen.qsw.activity;

import android.Manifest;
import android.app.KeyguardManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.eventbus.Subscribe;

import app.device.callback.CodeCountDownTimer;
import app.device.callback.ResultObserver;

import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hjq.permissions.XXPermissions;
import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityIncomingCallBinding;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.model.MessageEvent;

import app.util.AppState;
import app.util.Logger;
import app.util.ModelConverter;
import app.util.StringUtils;
import app.util.ThreadPoolHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.blankj.utilcode.util.GsonUtils;

import app.callback.DispatchingCallback;

import app.mqtt.DispatchRunnable;
import app.mqtt.MqttManager;

import org.greenrobot.eventbus.ThreadMode;

import permission.PermissionRequester;

import transform.BorderTransform;

import com.blankj.utilcode.util.SizeUtils;

import v4.FileDeleter;

/**
 *  有来电时弹出
 * 来电界面
 * */
public class IncomingCallActivity extends BaseActivity implements View.OnClickListener {
    public static final int unansweredIndex = 0;
    public ActivityIncomingCallBinding binding;
    public PowerManager.WakeLock wakeLock;
    public MediaPlayer mediaPlayer;
    /**
     * Caller read from the "device" intent extra; its number and call id feed the MQTT status, the
     * HTTP query and end-call matching.
     */
    public DeviceInfoEntity device;
    public CodeCountDownTimer callTimer = null;

    @Override
    public void onClick(View v) {
        int m;
        m = v.getId();
        // Both permissions are requested together; the outcome goes to a DispatchingCallback built
        // with this activity and 10.
        if (m == R.id.iv_answer) {
            PermissionRequester.prepare(XXPermissions.with(this).permission(
                            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
                    .request(new DispatchingCallback(this, 10));
        } else if (m == R.id.iv_hang_up) {  //拒绝接听
            // Cleared here rather than waiting for onDestroy, so the flag reads false as soon as
            // the user rejects.
            AppState.isRunning = false;
            String payload = GsonUtils.toJson(
                    ModelConverter.buildCallStatus(this.device.getDeviceNumber(), this.device.getCallId(), "unanswered"));
            MqttManager mqttManager = MqttManager.getInstance();
            String topic = MqttManager.publishTopic;
            // getClass() throws NullPointerException if getInstance returned null, so no publish
            // task is queued without a manager.
            mqttManager.getClass();
            // Publishing runs on the single-thread pool, off the main thread; finish() does not
            // wait for it to complete.
            ThreadPoolHolder.singleThreadPool.postToExecutor(new DispatchRunnable(mqttManager, topic, payload, 0));
            finish();
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = this.getLayoutInflater().inflate(2131492953, null, false);
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // id tracks the view being checked at each step, so if a lookup fails the exception below
        // names the first missing view.
        int id = R.id.iv_answer;
        AppCompatImageView answerButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_answer);
        if (answerButton != null) {
            id = 2131296890;
            AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296890);
            if (avatarImage != null) {
                id = R.id.iv_hang_up;
                AppCompatImageView rejectButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_hang_up);
                if (rejectButton != null) {
                    id = 2131298343;
                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131298343) != null) {
                        id = 2131298361;
                        AppCompatTextView nicknameText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298361);
                        if (nicknameText != null) {
                            // The binding is built only once all five lookups succeed; the fourth
                            // view is checked but not kept.
                            this.binding = new ActivityIncomingCallBinding(rootLayout, answerButton, avatarImage, rejectButton, nicknameText);
                            BarUtils.setStatusBarColor(this, this.getResources().getColor(R.color.color_fcfcfc));
                            this.setContentView(this.binding.rootLayout);    //显示布局
                            AppState.isRunning = true;
                            // Screen flags and the wake lock are applied only when the keyguard is
                            // locked; on an unlocked device wakeLock stays null.
                            if (((KeyguardManager) this.getSystemService("keyguard")).isKeyguardLocked()) {
                                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
                                PowerManager powerManager = (PowerManager) this.getSystemService("power");
                                this.wakeLock = powerManager.newWakeLock(
                                        PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "MyApp:IncomingCallWakeLock");
                                // 600000 ms is 10 minutes, after which the lock lapses even if
                                // onDestroy never runs.
                                this.wakeLock.acquire(600000L);
                            }

                            this.binding.rejectButton.setOnClickListener(this);  //拒绝
                            this.binding.answerButton.setOnClickListener(this);  //接听
                            this.device = this.getIntent().getParcelableExtra("device");
                            // The call service's own notification opens this screen with no call.
                            if (this.device == null) {
                                finish();
                                return;
                            }
                            if (this.device != null) {
                                this.binding.nicknameText.setText(this.device.getDeviceNickName());  //呼叫人
                                String deviceNumber = this.device.getDeviceNumber();
                                // The avatar file is named after the device number, so number 123
                                // loads 123.jpg under the storage path.
                                String imagePath = FileDeleter.getStoragePath(this) + deviceNumber + ".jpg";
                                AppCompatImageView avatarView = this.binding.avatarImage;
                                int borderColor = Color.parseColor("#EAEBF2");
                                // Disk caching is off so a replaced file with the same name is
                                // read again; a failed load shows incoming_header, and every image
                                // gets a 2 dp border.
                                Glide.with(this).load(imagePath)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate()
                                        .error(R.drawable.incoming_header)
                                        .transform(new BorderTransform(SizeUtils.dp2px(2), borderColor)).into(avatarView);
                            }
                            // create() can return null, in which case no ringtone plays and
                            // onDestroy skips the player.
                            this.mediaPlayer = MediaPlayer.create(this, 2131689473);
                            if (this.mediaPlayer != null) {
                                this.mediaPlayer.setLooping(true);
                                this.mediaPlayer.start();
                            }
                            // Drops any earlier timer before making a new one, so only one
                            // countdown runs for this screen.
                            if (this.callTimer != null) {
                                this.callTimer.cancel();
                                this.callTimer = null;
                            }

                            this.callTimer = new CodeCountDownTimer(this);
                            this.callTimer.start();  //开始计时
                            Logger.log("incomming call onCreate()");
                            int getTreaded = 3;
                            // The query runs on the io scheduler and its result reaches a
                            // ResultObserver built with 3 on the main thread.
                            HttpClientManager.getRequestService().queryDeviceCallingStatus(this.device.getCallId())
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(this, getTreaded));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above failed; id still holds that view's id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppState.isRunning = false;
        // isHeld() is checked because the 10-minute timed lock may already have lapsed, and
        // releasing an unheld lock throws.
        if (this.wakeLock != null && this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }

        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
        }
        if(this.callTimer!=null) {
            this.callTimer.cancel();//取消现在的定时器
            this.callTimer=null;
        }

        Logger.log("incomming call onDestroy()");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only end-call events are handled; other actions are ignored.
        if (event.getAction() == MessageEvent.ACTION_CALL_END_CALL) {
            String eventNum = ((DeviceInfoEntity) event.getData()).getDeviceNumber();
            String SessionNum = this.device.getDeviceNumber();
            // Closes when both numbers are null or empty, or when the event number is non-empty
            // and equal to this call's number; "123" against "123" closes, "" against "123" does
            // not.
            if (StringUtils.isNullOrEmpty(eventNum) && StringUtils.isNullOrEmpty(SessionNum) || !StringUtils.isNullOrEmpty(eventNum) && eventNum.equals(SessionNum)) {
                AppState.isRunning = false;
                finish();
            }
        }
    }

    //来电界面屏蔽返回键
    @Override
    public final void onBackPressed() {}
}
