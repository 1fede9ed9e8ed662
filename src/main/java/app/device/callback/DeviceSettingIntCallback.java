/*
 * Receives integer results for the device settings screen. Type 0 passes the value to
 * setTimeoutText. Any other type turns the AI voice switch on only when the value is 1. Errors are
 * ignored, so the screen keeps its previous state.
 */
package app.device.callback;

import com.pelvatix.library_core.callback.IIntCallback;
import com.lanberen.qsw.activity.DeviceSettingActivity;

public final class DeviceSettingIntCallback implements IIntCallback {
    private final int type;
    private final DeviceSettingActivity activity;


    public DeviceSettingIntCallback(DeviceSettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onSuccess(int data) {
        switch (type) {
            case 0:
                activity.setTimeoutText(data);
                break;
            default:
                // Any value other than 1, including 0 or an unexpected code, unchecks the switch.
                if (data == 1) {
                    activity.binding.aiVoiceSwitch.setChecked(true);
                } else {
                    activity.binding.aiVoiceSwitch.setChecked(false);
                }
                break;
        }
    }

    @Override
    public void onError(int errcode, String errmsg) {
    }
}
