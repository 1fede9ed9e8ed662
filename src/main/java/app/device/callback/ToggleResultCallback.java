/*
 * Reports the result of setting switchPeopleTrace. Success sets the switch to the requested state;
 * failure sets it to the opposite and shows a message built from the camera model and the error
 * text.
 */
package app.device.callback;

import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DeviceSettingDetectActivity;

import app.util.DeviceMessages;
import app.util.ToastUtil;

public final class ToggleResultCallback implements IResultCallback {
    public final DeviceSettingDetectActivity activity;
    public final boolean checked;

    public ToggleResultCallback(DeviceSettingDetectActivity devicePlayback2Activity, boolean checked) {
        this.activity = devicePlayback2Activity;
        this.checked = checked;
    }

    @Override
    public final void onError(int code, String message) {
        DeviceSettingDetectActivity activity = this.activity;
        activity.binding.switchPeopleTrace.setChecked(!this.checked);
        ToastUtil.showCustomToast(DeviceMessages.getStatusMessage(activity.cameraModel, message));
    }

    @Override
    public final void onSuccess() {
        this.activity.binding.switchPeopleTrace.setChecked(this.checked);
    }
}
