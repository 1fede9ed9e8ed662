/*
 * Reports a PTZ calibration result by toast: a fixed success text, or on failure a message built
 * from the activity's camera and the error string.
 */
package app.device.callback;

import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DeviceSettingBaseActivity;

import app.util.DeviceMessages;
import app.util.ToastUtil;

/**
 * 云台校准回调。
 */
public class DeviceSettingPtzCalibrateCallback implements IResultCallback {

    private final DeviceSettingBaseActivity activity;

    public DeviceSettingPtzCalibrateCallback(DeviceSettingBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtil.showCustomToast("云台校准成功");
    }


    @Override
    public void onError(int code, String error) {
        // The numeric code is ignored; only the error string feeds the message.
        ToastUtil.showCustomToast(DeviceMessages.getStatusMessage(activity.camera,error));
    }

    
}
