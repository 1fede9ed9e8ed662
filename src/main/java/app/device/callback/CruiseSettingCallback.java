/*
 * Reports the result of a cruise setting change. A failure toasts a message built from the camera
 * model and the error text. A success asks the activity to redraw its time-mode icons for the item
 * fixed at construction, so the icons change only after the device confirms.
 */
package app.device.callback;

import app.util.DeviceMessages;
import app.util.ToastUtil;
import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DeviceSettingCruiseActivity;

public final class CruiseSettingCallback implements IResultCallback {

    public final DeviceSettingCruiseActivity activity;
    public final int item;

    public CruiseSettingCallback(DeviceSettingCruiseActivity deviceSettingCruiseActivity, int i) {
        this.activity = deviceSettingCruiseActivity;
        this.item = i;
    }

    @Override
    public final void onError(int code, String message) {
        ToastUtil.showCustomToast(DeviceMessages.getStatusMessage(this.activity.cameraModel, message));
    }

    @Override
    public final void onSuccess() {
        DeviceSettingCruiseActivity.updateTimeModeIcons(this.activity, this.item);
    }
}
