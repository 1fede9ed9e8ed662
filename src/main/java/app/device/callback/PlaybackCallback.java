/*
 * Completes two kinds of playback request for the recorded-video activity, picked by mode. Mode 0
 * handles a started record: it stores the path, resets flags, seeks to a saved position, ends
 * audio while talking and reapplies the current speed. Any other mode handles a speed change,
 * where the string picks the new factor and its icons. The string field holds the record path in
 * mode 0 and the speed elsewhere.
 */
package app.device.callback;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DevicePlayback2Activity;
import app.util.Logger;
import app.util.ToastUtil;

public final class PlaybackCallback implements IResultCallback {
    public final int mode;
    public final DevicePlayback2Activity activity;
    public final String speed;
    public PlaybackCallback(DevicePlayback2Activity activity, String str, int mode) {
        this.mode=mode;
        this.activity = activity;
        this.speed = str;
    }

    public void onSuccess() {
        DevicePlayback2Activity callbacks2 = activity;
        switch (mode){
            case 0:

                // Here the string argument is stored as the current record path.
                callbacks2.currentRecordPath = speed;
                Logger.d("回放播放成功=====");
                callbacks2.playbackActive = false;


                callbacks2.audioSupported = true;

                callbacks2.needsReload = false;
                DevicePlayback2Activity.setPlayButtonsSelected(callbacks2, false);
                callbacks2.playbackActive = false;
                // A saved position other than 0.0 issues a seek reported to PlaybackCallback2 in
                // mode 0. At 0.0 no seek is sent.
                if (callbacks2.playPercent != 0.0) {
                    ZtAppSdk.getInstance().getDeviceControlManager(callbacks2.cameraModel)
                            .vodSeekPlayRecord(callbacks2.playPercent, new PlaybackCallback2(callbacks2,0));
                } else callbacks2.playbackActive = false;

                // While talking is set, audio is ended, with the result reported to
                // PlaybackCallback2 in mode 1.
                if (callbacks2.talking) {
                    Logger.d(" endAudio 关闭声音");
                    ZtAppSdk.getInstance().getDeviceControlManager(callbacks2.cameraModel)
                            .endAudio(new PlaybackCallback2(callbacks2,1));
                }
                // Resends the activity's current speed after every start, formatted by
                // String.valueOf; 1.0f is sent as "1.0". The result goes to PlaybackCallback2 in
                // mode 2.
                ZtAppSdk.getInstance().getDeviceControlManager(callbacks2.cameraModel).setRecordePlaybackSpeed(
                        callbacks2.cameraModel.getDdnsHost(),
                        callbacks2.cameraModel.getUid(),
                        String.valueOf(callbacks2.playbackSpeed),
                        new PlaybackCallback2(callbacks2,2));//设置倍速
                return;
            default:
                Logger.d("设置倍速成功=" + speed);
                int defaultMode=DevicePlayback2Activity.DEFAULT_VALUE;
                // Only the exact strings "0.5", "1", "2" and "4" are recognised. Any other text,
                // such as "1.0", leaves the speed and icons unchanged.
                if ("0.5".equals(speed)) {
                    callbacks2.playbackSpeed = 0.5f;
                    callbacks2.binding.ivPlaySpeed.setImageResource(2131231538);
                    callbacks2.binding.ivSpeedLandBack.setImageResource(2131231539);

                } else if ("1".equals(speed)) {
                    callbacks2.playbackSpeed = 1.0f;
                    callbacks2.binding.ivPlaySpeed.setImageResource(2131231532);
                    callbacks2.binding.ivSpeedLandBack.setImageResource(2131231533);
                } else if ("2".equals(speed)) {
                    callbacks2.playbackSpeed = 2.0f;
                    callbacks2.binding.ivPlaySpeed.setImageResource(2131231534);
                    callbacks2.binding.ivSpeedLandBack.setImageResource(2131231535);
                } else if ("4".equals(speed)) {
                    callbacks2.playbackSpeed = 4.0f;
                    callbacks2.binding.ivPlaySpeed.setImageResource(2131231536);
                    callbacks2.binding.ivSpeedLandBack.setImageResource(2131231537);
                }
                return;
        }
    }

    public void onError(int code, String message) {
        switch(mode){
            case 0:
                ToastUtil.showCustomToast(message);
                Logger.d("回放播放失败=====" + message + "i=" + code);
                DevicePlayback2Activity d2 = this.activity;
                d2.audioSupported = false;
                d2.playbackActive = false;
                // Every mode-0 error shows a toast and is logged. Code -8 also posts a
                // PlaybackBusyTask with code 25 to the UI thread.
                if (code == -8) {
                    d2.runOnUiThread(new com.syrano.encoder.PlaybackBusyTask(this, 25));

                }
                return;
            default:
                // A failed speed change is only logged, so the previous speed and icons stay.
                Logger.d("设置倍速失败=" + speed);
        }

    }
}
