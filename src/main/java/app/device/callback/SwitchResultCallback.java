/*
 * Applies the outcome of toggling the voice alarm. On success, the switch and the sound-light
 * options follow the requested state. On failure, both are set to the opposite state and a status
 * toast is shown.
 */
package app.device.callback;

import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DeviceSettingDetectActivity;

import app.util.DeviceMessages;
import app.util.ToastUtil;

public final class SwitchResultCallback implements IResultCallback {

    public final DeviceSettingDetectActivity activity;
    /**
     * The requested state: success applies it and failure applies its negation.
     */
    public final boolean enabled;

    public SwitchResultCallback(DeviceSettingDetectActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void onSuccess() {
        DeviceSettingDetectActivity host = activity;
        host.binding.switchVoiceAlarm.setChecked(enabled);
        boolean visible = enabled;
        DeviceSettingDetectActivity.setSoundLightOptionsVisible(host, visible);
    }

    @Override
    public void onError(int error, String msg) {
        DeviceSettingDetectActivity host = activity;
        // The rollback sets the opposite of the request. For example, enabled=true on failure
        // leaves the switch unchecked and the sound-light options hidden.
        host.binding.switchVoiceAlarm.setChecked(!enabled);
        boolean visible = !enabled;
        DeviceSettingDetectActivity.setSoundLightOptionsVisible(host, visible);
        String message = DeviceMessages.getStatusMessage(host.cameraModel, msg);
        ToastUtil.showCustomToast(message);
    }
}
