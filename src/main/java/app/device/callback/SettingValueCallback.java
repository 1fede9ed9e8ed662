/*
 * Commits a setting value after the device accepts it. Success stores the value in the activity's
 * volume field and shows it in volumeText. Failure keeps the old volume and shows a DeviceMessages
 * toast.
 */
package app.device.callback;

import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DeviceSettingBaseActivity;

import app.util.DeviceMessages;
import app.util.ToastUtil;

/**
 * 配置属性具体值回调
 */
public final class SettingValueCallback implements IResultCallback {

    public final DeviceSettingBaseActivity activity;
    public final int value;

    public SettingValueCallback(DeviceSettingBaseActivity activity, int value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void onSuccess() {
        activity.volume = value;
        // Appending "" turns the int into decimal text, so 7 shows as "7".
        activity.binding.volumeText.setText(activity.volume + "");
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.showCustomToast(DeviceMessages.getStatusMessage(activity.camera, msg));
    }
}
