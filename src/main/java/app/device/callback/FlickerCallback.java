/*
 * Result callback for the anti-flicker setting on DeviceSettingBaseActivity, where value holds the
 * requested frequency.
 */
package app.device.callback;

import app.util.DeviceMessages;
import app.util.Logger;
import app.util.ToastUtil;

import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DeviceSettingBaseActivity;

/**
 * 抗闪烁设置回调
 * 功能：处理抗闪烁功能（50HZ或60HZ）的成功/失败反馈
 */
final public class FlickerCallback implements IResultCallback {
    public final DeviceSettingBaseActivity activity;
    public final int value;

    public FlickerCallback(DeviceSettingBaseActivity activity, int value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void onSuccess() {
        Logger.debug("设置抗闪烁成功=" + value);
        // The label follows the requested value: 60 gives "60HZ", 50 gives "50HZ", and any other
        // value, such as 0, shows the off text.
        if (value == 60) {
            this.activity.binding.tvAntiflicker.setText("60HZ");
        } else if (value == 50) {
            this.activity.binding.tvAntiflicker.setText("50HZ");
        } else {
            this.activity.binding.tvAntiflicker.setText("关闭");
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // On failure the label is left as it was, and the error text is mapped through
        // DeviceMessages for this camera and shown as a toast.
        ToastUtil.showCustomToast(DeviceMessages.getStatusMessage(activity.camera, errorMessage));
    }
}
