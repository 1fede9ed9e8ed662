/*
 * Completes a cruise on/off request for the settings screen. It carries the requested state so
 * success can apply it and failure can revert the switch.
 */
package app.device.callback;

import app.util.DeviceMessages;
import app.util.ToastUtil;
import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DeviceSettingCruiseActivity;

public final class CruiseSwitchCallback implements IResultCallback {
    public final DeviceSettingCruiseActivity activity;
    public final boolean enabled;

    public CruiseSwitchCallback(DeviceSettingCruiseActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void onSuccess() {
        // The boolean goes in as 1 or 0, the same int form the status callback passes from the
        // device model.
        DeviceSettingCruiseActivity.updateCruiseSwitch
                (activity
                        , enabled ? 1 : 0);
    }

    @Override
    public void onError(int i, String s) {
        // On failure the switch is set to the opposite of the requested state, then the error
        // toast is shown.
        activity.binding.switchCruise.setChecked(!enabled);
        ToastUtil.showCustomToast(DeviceMessages.getStatusMessage(activity.cameraModel, s));
    }

}
