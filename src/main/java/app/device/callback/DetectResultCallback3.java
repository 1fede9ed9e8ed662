/*
 * Handles the result of a request made from the detection-settings screen. On success it refreshes
 * the motion-sensitivity text before dismissing the loading state; on error it dismisses loading
 * and shows a status toast.
 */
package app.device.callback;

import app.util.DeviceMessages;
import app.util.ToastUtil;
import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DeviceSettingDetectActivity;

public final class DetectResultCallback3 implements IResultCallback {
    public final DeviceSettingDetectActivity activity;

    public DetectResultCallback3(DeviceSettingDetectActivity activity) {
        this.activity = activity;
    }

    @Override public void onError(int i, String s) {
        DeviceSettingDetectActivity activity = this.activity;
        activity.dismissLoading();
        // The toast text is chosen from the camera model and the error text s; the numeric code i
        // is not consulted.
        ToastUtil.showCustomToast(DeviceMessages.getStatusMessage(activity.cameraModel, s));
    }

    @Override public void onSuccess() {
        DeviceSettingDetectActivity activity = this.activity;
        DeviceSettingDetectActivity.updateMotionSensitivityText(activity);
        activity.dismissLoading();
    }
}
