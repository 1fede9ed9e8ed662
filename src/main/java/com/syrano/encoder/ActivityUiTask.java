package com.syrano.encoder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.lanberen.qsw.R;
import com.lanberen.qsw.activity.DeviceBindResultActivity;
import com.lanberen.qsw.activity.DeviceBleConnectWifiActivity;
import com.lanberen.qsw.activity.DevicePlayActivity;
import com.lanberen.qsw.activity.DevicePlayActivity2;
import com.lanberen.qsw.activity.DevicePlayBackActivity;
import com.lanberen.qsw.activity.DevicePlayBackCloudActivity;
import com.lanberen.qsw.activity.DevicePlayCallActivity;
import com.lanberen.qsw.activity.DevicePlayLandscapeActivity;
import com.lanberen.qsw.activity.DevicePlayback2Activity;
import com.lanberen.qsw.activity.DevicePlaybackDownloadActivity;
import com.lanberen.qsw.activity.DeviceSettingActivity;
import com.lanberen.qsw.dialog.BasePayPopupView;
import com.lanberen.qsw.dialog.PopPayCloudStorage;
import com.lanberen.qsw.model.MessageEvent;
import com.lanberen.qsw.model.PayResult;
import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.manager.cloud.CloudRecordFileModel;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.pelvatix.library_core.manager.deviceControl.model.Record;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;

import app.device.callback.BleConnectCallback;
import app.device.callback.BleWriteListener;
import app.device.callback.CallStatusObserver;
import app.device.callback.DevicePlayCallback;
import app.device.callback.DeviceResultCallback;
import app.device.callback.MultiResultCallback;
import app.device.callback.OperationResultCallback;
import app.device.callback.PlaybackCloudCallback;
import app.device.callback.PlaybackLayoutCallback;
import app.device.callback.PlaybackSpeedCallback;
import app.device.callback.RealPlayCallback;
import app.device.callback.ResolutionSwitchCallback2;
import app.device.callback.SnapshotRenameCallback;
import app.mqtt.DispatchRunnable;
import app.mqtt.MqttManager;
import app.util.AppState;
import app.util.ModelConverter;
import app.util.ThreadPoolHolder;
import app.util.ToastUtil;
import timeshaft.TimeShaftItem;
import v4.FileDeleter;

/**
 * UI jobs posted by the play, playback, call and network-setup screens and their callbacks. kind
 * picks the job and the class target must have. The same kind means another job for another
 * target family; the constructor overloads set the family: 0 any target (one job per kind), 1 the
 * BLE callbacks, 2 CallStatusObserver, 3 the snapshot results, 4 PlaybackCloudCallback, 5 a pay
 * popup. A wrong pairing throws ClassCastException.
 */
public final class ActivityUiTask implements Runnable {

    public final int kind;
    public final int family;
    public final Object target;

    public ActivityUiTask(Object target, int kind) {
        this(target, kind, 0);
    }

    public ActivityUiTask(BleConnectCallback target, int kind) {
        this(target, kind, 1);
    }

    public ActivityUiTask(BleWriteListener target, int kind) {
        this(target, kind, 1);
    }

    public ActivityUiTask(CallStatusObserver target, int kind) {
        this(target, kind, 2);
    }

    public ActivityUiTask(DeviceResultCallback target, int kind) {
        this(target, kind, 3);
    }

    public ActivityUiTask(PlaybackSpeedCallback target, int kind) {
        this(target, kind, 3);
    }

    public ActivityUiTask(PlaybackCloudCallback target, int kind) {
        this(target, kind, 4);
    }

    public ActivityUiTask(BasePayPopupView target, int kind) {
        this(target, kind, 5);
    }

    private ActivityUiTask(Object target, int kind, int family) {
        this.kind = kind;
        this.family = family;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.family) {
            case 1:
                runBle();
                return;
            case 2:
                // Kinds 22 and 23: the call could not start; the message was shown 1 s ago.
                ((CallStatusObserver) this.target).activity.finish();
                return;
            case 3:
                runSnapshotDone();
                return;
            case 4:
                // Kind 20: the camera model has just been loaded, so the cloud records can load.
                ((PlaybackCloudCallback) this.target).activity.loadCloudRecords();
                return;
            case 5:
                runAlipay();
                return;
            default:
                runForTarget();
        }
    }

    /**
     * Kinds 7 (write failed), 15 (connect failed) and 16 (Wi-Fi sent) of the BLE network setup.
     */
    private void runBle() {
        switch (this.kind) {
            case 15: {
                DeviceBleConnectWifiActivity activity = ((BleConnectCallback) this.target).activity;
                activity.stopGif();
                activity.binding.statusText.setText("蓝牙连接失败");
                activity.binding.matchPointImg.setImageResource(R.drawable.connect_wifi_error);
                return;
            }
            case 16: {
                DeviceBleConnectWifiActivity activity = ((BleWriteListener) this.target).activity.activity;
                activity.connecting = true;
                activity.binding.statusText.setText("配网中");
                activity.binding.matchPointImg.setImageResource(R.drawable.connect_wifi_loading);
                return;
            }
            default: {
                DeviceBleConnectWifiActivity activity = ((BleWriteListener) this.target).activity.activity;
                activity.stopGif();
                activity.binding.statusText.setText("配网失败");
                activity.binding.matchPointImg.setImageResource(R.drawable.connect_wifi_error);
            }
        }
    }

    /**
     * Kinds 17 (DevicePlayActivity), 19 (DevicePlayBackActivity) and 23 (landscape): the snapshot
     * was written; speed holds its path.
     */
    private void runSnapshotDone() {
        Activity activity;
        String path;
        if (this.target instanceof PlaybackSpeedCallback) {
            activity = ((PlaybackSpeedCallback) this.target).activity;
            path = ((PlaybackSpeedCallback) this.target).speed;
        } else {
            activity = ((DeviceResultCallback) this.target).activity;
            path = ((DeviceResultCallback) this.target).speed;
        }
        FileDeleter.scanFile(activity, path);
        ToastUtil.showToast("截图成功");
    }

    /**
     * Kind 26: Alipay runs off the main thread; the result goes to the screen that opened the
     * popup as event 5 (cloud storage) or 6 (flow).
     */
    private void runAlipay() {
        BasePayPopupView popup = (BasePayPopupView) this.target;
        Activity activity = ActivityUtils.getActivityByContext(popup.getContext());
        java.util.Map<String, String> result = new PayTask(activity).payV2(popup.orderInfo, true);
        int action = popup instanceof PopPayCloudStorage ? MessageEvent.ACTION_PAY_CLOUD_ZFB : MessageEvent.ACTION_PAY_FLOW_ZFB;
        EventBus.getDefault().post(new MessageEvent(new PayResult(result), action));
    }

    private void runForTarget() {
        Object obj = this.target;
        switch (this.kind) {
            case 6: {
                // The camera never answered within the retry limit.
                DeviceBleConnectWifiActivity activity = (DeviceBleConnectWifiActivity) obj;
                activity.stopGif();
                activity.binding.statusText.setText("配网失败");
                activity.binding.matchPointImg.setImageResource(R.drawable.connect_wifi_error);
                return;
            }
            case 8: {
                // The camera answered: the bind flow goes on to the result screen.
                DeviceBleConnectWifiActivity activity = (DeviceBleConnectWifiActivity) ((MultiResultCallback) obj).target;
                activity.stopGif();
                activity.binding.statusText.setText("配网成功");
                Intent intent = new Intent(activity, DeviceBindResultActivity.class);
                intent.putExtra("data", activity.deviceInfo);
                intent.putExtra("uid", activity.uid);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            case 9:
                // Posted 3 s after each resume and dropped on pause: live play starts again.
                ((DevicePlayActivity) obj).startLivePlay();
                return;
            case 11: {
                // Live play stopped: the cover comes back over the players.
                DevicePlayActivity2 activity = ((DevicePlayCallback) obj).activity;
                activity.binding.loadingPlay.hideLoading();
                activity.binding.coverView.setVisibility(View.VISIBLE);
                return;
            }
            case 12: {
                // The device took the new volume.
                DevicePlayActivity2 activity = (DevicePlayActivity2) ((OperationResultCallback) obj).target;
                activity.binding.tvVolume.setText(activity.volume + "%");
                activity.binding.seekBarVolume.setProgress(activity.volume);
                if (activity.holderPopup != null) {
                    activity.holderPopup.setVolume(activity.volume);
                }
                return;
            }
            case 13: {
                // Storage granted on the live screen: take a snapshot.
                DevicePlayActivity2 activity = (DevicePlayActivity2) ((app.callback2.CallbackAdapter) obj).target;
                String path = FileDeleter.getSaveDir() + System.currentTimeMillis() + ".jpg";
                ZtAppSdk.getInstance().getDeviceControlManager(activity.cameraModel).snap(activity.mainStream, path, new SnapshotRenameCallback(activity, path, null, 0));
                return;
            }
            case 14:
                DevicePlayActivity2.showTalkState(((DevicePlayCallback) obj).activity, true);
                return;
            case 15:
                DevicePlayActivity2.showTalkState(((DevicePlayCallback) obj).activity, false);
                return;
            case 16: {
                // Live play restarted at the new resolution.
                DevicePlayActivity2 activity = ((ResolutionSwitchCallback2) ((RealPlayCallback) obj).target).parent.activity;
                activity.setResolutionClickable(true);
                activity.updateResolutionIcon(activity.resolutionLevel);
                return;
            }
            case 18: {
                // Storage granted on the SD playback screen: take a snapshot.
                DevicePlayBackActivity activity = (DevicePlayBackActivity) ((app.callback3.MultiCallback) obj).owner;
                String path = FileDeleter.getSaveDir() + System.currentTimeMillis() + ".jpg";
                ZtAppSdk.getInstance().getDeviceControlManager(activity.cameraModel).snap(true, path, new DeviceResultCallback(activity, path, 0));
                return;
            }
            case 19:
                playNextCloudRecord((DevicePlayBackCloudActivity) obj);
                return;
            case 20:
                refreshSdProgress((DevicePlayBackActivity) obj);
                return;
            case 21: {
                // Keeps the play/pause button in step with the player, once a second.
                DevicePlayBackCloudActivity activity = (DevicePlayBackCloudActivity) obj;
                boolean playing = activity.binding.videoPlayer.isPlaying() || activity.binding.videoPlayer.isBufferingPlaying();
                activity.binding.ivPlayPause.setSelected(!playing);
                activity.handler.postDelayed(this, 1000L);
                return;
            }
            case 22: {
                // The call is up: mark it busy for other incoming calls and tell the device.
                DevicePlayCallActivity activity = (DevicePlayCallActivity) obj;
                AppState.isPaused = true;
                String msg = GsonUtils.toJson(ModelConverter.buildCallStatus(activity.deviceInfo.getDeviceNumber(), activity.deviceInfo.getCallId(), "calling"));
                ThreadPoolHolder.singleThreadPool.postToExecutor(new DispatchRunnable(MqttManager.getInstance(), MqttManager.publishTopic, msg, 0));
                return;
            }
            case 24: {
                // Storage granted on the landscape screen: take a snapshot.
                DevicePlayLandscapeActivity activity = (DevicePlayLandscapeActivity) ((app.callback3.DispatchHandler) obj).target;
                String path = FileDeleter.getSaveDir() + System.currentTimeMillis() + ".jpg";
                ZtAppSdk.getInstance().getDeviceControlManager(activity.cameraModel).snap(true, path, new PlaybackSpeedCallback(activity, path, 1));
                return;
            }
            case 26: {
                // Storage granted on the time-axis playback screen: take a snapshot.
                DevicePlayback2Activity activity = (DevicePlayback2Activity) ((app.callbacks2.CallbackAdapter) obj).target;
                String path = FileDeleter.getSaveDir() + System.currentTimeMillis() + ".jpg";
                ZtAppSdk.getInstance().getDeviceControlManager(activity.cameraModel).snap(true, path, new SnapshotRenameCallback(activity, path, null, 1));
                return;
            }
            case 27: {
                // The network is back and the screen resumed: playback goes on.
                DevicePlayback2Activity activity = ((PlaybackLayoutCallback) obj).activity;
                if (activity.recordList.isEmpty()) {
                    activity.searchRecords();
                } else {
                    activity.seekAndPlay();
                }
                return;
            }
            case 28: {
                // The network went away during the download.
                DevicePlaybackDownloadActivity activity = (DevicePlaybackDownloadActivity) obj;
                ToastUtil.showCustomToast(activity.getResources().getString(R.string.qsw_network_error));
                activity.showDownloadResult(false);
                // 1 is DOWNLOAD_FINISH: back no longer asks before leaving.
                activity.downloadStatus = 1;
                return;
            }
            default: {
                // Kind 29: view-only share, only the delete button is left; it takes the full
                // width.
                DeviceSettingActivity activity = (DeviceSettingActivity) obj;
                ViewGroup.LayoutParams params = activity.binding.deleteButton.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                activity.binding.deleteButton.setLayoutParams(params);
            }
        }
    }

    /**
     * Channel 0 finished its record: the next record of each shown channel plays and the time
     * shaft moves to its start.
     */
    private static void playNextCloudRecord(DevicePlayBackCloudActivity activity) {
        int next = activity.selectedPosition + 1;
        ArrayList records = activity.taskRecordFileModels0;
        if (next >= records.size()) {
            activity.isPlaying = false;
            activity.binding.ivPlayPause.setSelected(true);
            return;
        }
        activity.selectedPosition = next;
        activity.initVideoPlayer((CloudRecordFileModel) records.get(next), 0);
        if ((CameraModelHelp.isRealThreeScreen(activity.cameraModel) || CameraModelHelp.isDoubleScreenWithFlow(activity.cameraModel))
                && next < activity.taskRecordFileModels1.size()) {
            activity.initVideoPlayer((CloudRecordFileModel) activity.taskRecordFileModels1.get(next), 1);
        }
        ArrayList<TimeShaftItem> items = activity.binding.timeShaftBar.getmTimeShaftItems();
        if (items != null && next < items.size()) {
            Calendar calendar = (Calendar) items.get(next).startCalendar.clone();
            activity.binding.timeShaftBar.setPlayCalendarDirect(calendar);
            activity.playCalendar = calendar;
        }
    }

    /**
     * Once a second: moves the time shaft with the SD playback, and plays the next record when
     * one ends.
     */
    private void refreshSdProgress(DevicePlayBackActivity activity) {
        if (activity.isPlaying && activity.cameraModel != null) {
            int totalSec = ZtAppSdk.getInstance().getDeviceControlManager(activity.cameraModel).vodGetRecordTotalTime();
            int currentSec = ZtAppSdk.getInstance().getDeviceControlManager(activity.cameraModel).vodGetCurrentTimestamp();
            ArrayList records = activity.recordList;
            int position = activity.selectedPosition;
            if (totalSec > 0 && currentSec >= totalSec) {
                if (position + 1 < records.size()) {
                    activity.selectedPosition = position + 1;
                    activity.playRecord(((Record) records.get(position + 1)).path);
                }
            } else if (currentSec >= 0 && position >= 0 && position < records.size()) {
                ArrayList segments = DevicePlayBackActivity.toSegments(records);
                Calendar calendar = (Calendar) ((TimeShaftItem) segments.get(position)).startCalendar.clone();
                calendar.add(Calendar.SECOND, currentSec);
                activity.binding.timeShaftBar.setPlayCalendarDirect(calendar);
            }
        }
        activity.uiHandler.postDelayed(this, 1000L);
    }
}
