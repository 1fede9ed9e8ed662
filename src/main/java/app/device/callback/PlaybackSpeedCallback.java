/*
 * Result callback for the landscape player, with type picking the request kind. Type 0 is a
 * playback-speed change that logs the result and, on success, sets playbackSpeed. Any other type
 * sends both outcomes to the UI thread: failure as a SnapFailLogTask with the code and message,
 * success as an ActivityUiTask with code 23.
 */
package app.device.callback;

import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DevicePlayLandscapeActivity;

import com.syrano.encoder.ActivityUiTask;
import app.util.Logger;

/**
 * 播放倍速
 */
public final class PlaybackSpeedCallback implements IResultCallback {

    public final int type;
    public final DevicePlayLandscapeActivity activity;
    public final String speed;

    public PlaybackSpeedCallback(DevicePlayLandscapeActivity activity, String speed, int type) {
        this.type = type;
        this.activity = activity;
        this.speed = speed;
    }

    @Override
    public void onError(int code, String error) {
        switch (type) {
            case 0:
                Logger.log("设置倍速失败=" + speed);
                break;
            default:
                // SnapFailLogTask receives the error code, the constant 2 and the message, and
                // runs on the activity's main thread.
                activity.runOnUiThread(new SnapFailLogTask(code, 2, error));
                break;
        }
    }

    @Override
    public void onSuccess() {
        switch (type) {
            case 0:
                Logger.log("设置倍速成功=" + speed);
                // Only the strings "0.5", "1", "2" and "4" map to a speed. Any other string, for
                // example "3" or "1.0", is logged as a success but leaves playbackSpeed unchanged.
                if ("0.5".equals(speed)) {
                    activity.playbackSpeed = 0.5F;
                } else if ("1".equals(speed)) {
                    activity.playbackSpeed = 1.0F;
                } else if ("2".equals(speed)) {
                    activity.playbackSpeed = 2.0F;
                } else if ("4".equals(speed)) {
                    activity.playbackSpeed = 4.0F;
                }
                break;
            default:
                activity.runOnUiThread(new ActivityUiTask(this, 23));
                break;
        }
    }
}
