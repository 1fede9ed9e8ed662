/*
 * Result callback for the watermark switch on DeviceSettingBaseActivity. Success sets the switch
 * to the requested state, while failure sets it to the opposite state and shows the error from
 * DeviceMessages as a toast.
 */
package app.device.callback;

import app.util.DeviceMessages;
import app.util.ToastUtil;

import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DeviceSettingBaseActivity;

/**
 * 通用的开关状态变化回调
 * 功能：处理开关状态变化的成功/失败反馈
 */
final public class SettingToggleCallback implements IResultCallback {
    public final DeviceSettingBaseActivity activity;
    public final boolean enabled;

    public SettingToggleCallback(DeviceSettingBaseActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void onSuccess() {
        activity.binding.switchWatermark.setChecked(enabled);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Failure writes !enabled and does not restore any stored earlier value.
        activity.binding.switchWatermark.setChecked(!enabled);
        ToastUtil.showCustomToast(DeviceMessages.getStatusMessage(activity.camera, errorMessage));
    }
}
