/*
 * Applies a successful standby screen setting to DeviceSettingStandbyScreenActivity. An error only
 * shows a toast and changes no field.
 */
package app.device.callback;

import app.util.DeviceMessages;
import app.util.ToastUtil;

import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DeviceSettingStandbyScreenActivity;

final public class StandbyScreenCallback implements IResultCallback {
    public final DeviceSettingStandbyScreenActivity activity;
    public final int mode;
    public final int state;

    public StandbyScreenCallback(DeviceSettingStandbyScreenActivity activity, int mode, int state) {
        this.activity = activity;
        this.mode = mode;
        this.state = state;
    }

    @Override
    public void onSuccess() {
        // mode is stored as durationSeconds whatever the state.
        activity.durationSeconds = mode;
        // State 1 shows the off text. Any other state shows the duration through
        // updateDurationText, which runs after durationSeconds is set so that it reads the new
        // value.
        if (state == 1) {
            activity.binding.tvAutoScreen.setText("关闭");
        } else {
            DeviceSettingStandbyScreenActivity.updateDurationText(activity);
        }
        activity.autoSwitchMode = state;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        ToastUtil.showCustomToast(DeviceMessages.getStatusMessage(activity.cameraModel, errorMessage));
    }
}
