/*
 * Reports the result of a detection-setting change. Success refreshes the alert-duration text and
 * hides loading; failure hides loading and shows a toast built from the camera model and the SDK
 * message.
 */
package app.device.callback;

import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DeviceSettingDetectActivity;

import app.util.DeviceMessages;
import app.util.ToastUtil;

public final class DetectResultCallback implements IResultCallback {

    public final DeviceSettingDetectActivity activity;

    public DetectResultCallback(DeviceSettingDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        DeviceSettingDetectActivity host = activity;
        DeviceSettingDetectActivity.updateAlertDurationText(host);
        host.dismissLoading();
    }

    @Override
    public void onError(int error, String msg) {
        DeviceSettingDetectActivity host = activity;
        host.dismissLoading();
        // DeviceMessages turns the raw SDK message into the text to show, using the activity's
        // current camera model.
        String message = DeviceMessages.getStatusMessage(host.cameraModel, msg);
        ToastUtil.showCustomToast(message);
    }
}
