/*
 * Applies the result of toggling motion detection on the settings screen. The switch is set to the
 * requested state on success or put back on error, and the sensitivity row is shown only after a
 * successful switch to on.
 */
package app.device.callback;

import app.util.DeviceMessages;
import app.util.ToastUtil;
import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DeviceSettingDetectActivity;

public final class DetectSwitchCallback implements IResultCallback {
    public final DeviceSettingDetectActivity activity;
    public final boolean checked;

    public DetectSwitchCallback(DeviceSettingDetectActivity activity, boolean checked) {
        this.activity = activity;
        this.checked = checked;
    }

    @Override public void onError(int i, String s) {
        DeviceSettingDetectActivity activity = this.activity;
        // Setting !checked undoes the user's toggle, so after a failed request the switch shows
        // the state it had before.
        activity.binding.switchMove.setChecked(!this.checked);
        ToastUtil.showCustomToast(DeviceMessages.getStatusMessage(activity.cameraModel, s));
    }

    @Override public void onSuccess() {
        DeviceSettingDetectActivity activity = this.activity;
        activity.binding.switchMove.setChecked(this.checked);
        if (this.checked) {
            // 0 is View.VISIBLE; the else branch uses 8, View.GONE, so the sensitivity row also
            // gives up its layout space when detection is off.
            activity.binding.clMoveSensitivity.setVisibility(0);
        } else {
            activity.binding.clMoveSensitivity.setVisibility(8);
        }
    }
}
