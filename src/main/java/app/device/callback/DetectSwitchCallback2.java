/*
 * Result callback for the people-detection switch on DeviceSettingDetectActivity; enable holds the
 * state that was requested.
 */
package app.device.callback;

import app.util.DeviceMessages;
import app.util.Logger;
import app.util.ToastUtil;
import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DeviceSettingDetectActivity;

public final class DetectSwitchCallback2 implements IResultCallback {
    public final DeviceSettingDetectActivity activity;
    public final boolean enable;

    public DetectSwitchCallback2(DeviceSettingDetectActivity deviceSettingDetectActivity, boolean enable) {
        this.activity = deviceSettingDetectActivity;
        this.enable = enable;
    }

    @Override
    public final void onError(int code, String message) {
        DeviceSettingDetectActivity this$0 = this.activity;
        // On failure the switch is set back to the opposite of the requested state, and
        // DeviceMessages maps the SDK message for the toast.
        this$0.binding.switchPeople.setChecked(!enable);
        ToastUtil.showCustomToast(DeviceMessages.getStatusMessage(this$0.cameraModel, message));
    }

    @Override
    public final void onSuccess() {
        DeviceSettingDetectActivity this$0 = this.activity;
        boolean open = this.enable;
        Logger.log("open=========" + open);
        this$0.binding.switchPeople.setChecked(open);
        // The detail panel follows the confirmed state: 0 is View.VISIBLE when enabled and 8 is
        // View.GONE when disabled.
        if (!open) {
            this$0.binding.clPeopleDetect.setVisibility(8);
        } else {
            this$0.binding.clPeopleDetect.setVisibility(0);
        }
    }
}
