/*
 * Receives the result of a device call made from DeviceSettingDetectActivity and closes that
 * activity's loading indicator on both success and error.
 */
package app.device.callback;

import app.util.DeviceMessages;
import app.util.ToastUtil;

import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DeviceSettingDetectActivity;

public final class DetectResultCallback2 implements IResultCallback {
   public final DeviceSettingDetectActivity activity;

   public DetectResultCallback2(DeviceSettingDetectActivity activity) {
      this.activity = activity;
   }

   public final void onError(int code, String message) {
      DeviceSettingDetectActivity activity = this.activity;
      activity.dismissLoading();
      // The toast text is built by DeviceMessages.getStatusMessage from the activity's cameraModel
      // together with the raw error message.
      ToastUtil.showCustomToast(DeviceMessages.getStatusMessage(activity.cameraModel, message));
   }

   public final void onSuccess() {
      DeviceSettingDetectActivity activity = this.activity;
      // On success the alert mode text is refreshed before the loading indicator is closed.
      DeviceSettingDetectActivity.updateAlertModeText(activity);
      activity.dismissLoading();
   }
}
