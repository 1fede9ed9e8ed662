/*
 * Handles the result of a device detection request for the settings screen. On success it
 * refreshes the person sensitivity text, and on failure it shows a toast; both paths dismiss the
 * loading indicator.
 */
package app.device.callback;

import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DeviceSettingDetectActivity;

import app.util.DeviceMessages;
import app.util.ToastUtil;

/**
 * @ClassName DetectResultCallback4
 * @Description 检测结果回调
 */
public final class DetectResultCallback4 implements IResultCallback {
    public final DeviceSettingDetectActivity activity;

    public DetectResultCallback4(DeviceSettingDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        DeviceSettingDetectActivity activity = this.activity;
        activity.dismissLoading();
        // The toast text comes from DeviceMessages, built from this activity's camera model and
        // the raw error message; the numeric errorCode is not used.
        String errorMsg = DeviceMessages.getStatusMessage(activity.cameraModel, errorMessage);
        ToastUtil.showCustomToast(errorMsg);
    }

    @Override
    public void onSuccess() {
        DeviceSettingDetectActivity activity = this.activity;
        // The text is refreshed before the loading indicator is dismissed.
        DeviceSettingDetectActivity.updatePersonSensitivityText(activity);
        activity.dismissLoading();
    }
}
