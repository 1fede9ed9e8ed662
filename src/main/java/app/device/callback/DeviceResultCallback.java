/*
 * Serves three requests, chosen by mode. Mode 0 reports to a DevicePlayBackActivity, mode 1
 * handles a playback-speed change on that activity, and any other value reports to a
 * DevicePlayActivity. Outcomes for mode 0 and the default are posted to the UI thread as tasks,
 * while mode 1 only logs and, on success, stores the speed.
 */
package app.device.callback;

import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DevicePlayActivity;
import com.lanberen.qsw.activity.DevicePlayBackActivity;
import com.lanberen.qsw.base.BaseActivity;

import app.util.Logger;
import com.syrano.encoder.ActivityUiTask;

public final class DeviceResultCallback implements IResultCallback {
    public final int mode;
    public final BaseActivity activity;
    public final String speed;

    public DeviceResultCallback(BaseActivity baseActivity, String speed, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
        this.speed = speed;
    }

    @Override
    public final void onError(int code, String error) {
        // The stored activity must be of the type each branch casts to, or ClassCastException is
        // thrown.
        switch (this.mode) {
            case 0:
                ((DevicePlayBackActivity) this.activity).runOnUiThread(new SnapFailLogTask(code, 1, error));
                return;
            case 1:
                Logger.debug("设置倍速失败=" + this.speed);
                return;
            default:
                ((DevicePlayActivity) this.activity).runOnUiThread(new SnapFailLogTask(code, 0, error));
                return;
        }
    }

    @Override
    public final void onSuccess() {
        BaseActivity baseActivity = this.activity;
        switch (this.mode) {
            case 0:
                ((DevicePlayBackActivity) baseActivity).runOnUiThread(new ActivityUiTask(this, 19));
                return;
            case 1:
                final String speed2 = this.speed;
                Logger.debug("设置倍速成功=" + speed2);
                DevicePlayBackActivity activity = (DevicePlayBackActivity) baseActivity;
                activity.getClass();
                // Only "0.5", "1", "2" and "4" map to a speed. Any other string leaves
                // playbackSpeed unchanged, as does a failure, since onError never writes it.
                if ("0.5".equals(speed2)) {
                    activity.playbackSpeed = 0.5f;
                    return;
                } else if ("1".equals(speed2)) {
                    activity.playbackSpeed = 1.0f;
                    return;
                } else if ("2".equals(speed2)) {
                    activity.playbackSpeed = 2.0f;
                    return;
                } else if ("4".equals(speed2)) {
                    activity.playbackSpeed = 4.0f;
                    return;
                } else {
                    return;
                }
            default:
                ((DevicePlayActivity) baseActivity).runOnUiThread(new ActivityUiTask(this, 17));
                return;
        }
    }
}
