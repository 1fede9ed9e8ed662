/*
 * Shows the chosen option name on the settings screen once the device accepts it. Success looks up
 * the index in modeNames and writes that name to tvNight. Failure shows a DeviceMessages toast
 * built from the camera and message.
 */
package app.device.callback;

import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DeviceSettingBaseActivity;

import app.util.DeviceMessages;
import app.util.ToastUtil;

/**
 * 配置属性下标值回调
 */
public final class SettingOptionCallback implements IResultCallback {

    public final DeviceSettingBaseActivity activity;
    public final int index;

    public SettingOptionCallback(DeviceSettingBaseActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onSuccess() {
        // Only the upper bound is checked. With three names, index 3 is skipped and tvNight keeps
        // its old text.
        if (index < activity.modeNames.length) {
            activity.binding.tvNight.setText(activity.modeNames[index]);
        }
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.showCustomToast(DeviceMessages.getStatusMessage(activity.camera, msg));
    }
}
