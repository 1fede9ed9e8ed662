/*
 * Reports the result of a cruise-time change on the cruise settings screen. On failure it toasts a
 * message built from the activity's camera model and the error text. On success it writes the
 * period into the time label.
 */
package app.device.callback;

import app.util.DeviceMessages;
import app.util.ToastUtil;
import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DeviceSettingCruiseActivity;

public final class CruiseNameCallback implements IResultCallback {

    public final DeviceSettingCruiseActivity activity;
    public final String startTime;
    public final String endTime;

    public CruiseNameCallback(DeviceSettingCruiseActivity deviceSettingCruiseActivity, String startTime, String endTime) {
        this.activity = deviceSettingCruiseActivity;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void onError(int code, String message) {
        ToastUtil.showCustomToast(DeviceMessages.getStatusMessage(this.activity.cameraModel, message));
    }

    @Override
    public final void onSuccess() {
        DeviceSettingCruiseActivity deviceSettingCruiseActivity = this.activity;
        // The label reads start, two dashes, end: 08:00 and 18:00 give 08:00--18:00. A null
        // startTime or endTime throws NullPointerException here.
        deviceSettingCruiseActivity.binding.tvCruiseTime.setText(this.startTime.concat("--").concat(this.endTime));
    }
}
