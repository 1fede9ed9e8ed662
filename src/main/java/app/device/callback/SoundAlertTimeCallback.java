/*
 * Loads the sound-alert configuration into DeviceSettingSoundLightTimeSelectActivity. On success
 * the sound id and the schedule grid are stored on the activity, and the grid is drawn in
 * mainSchedule. On error, a DeviceMessages text for the camera is toasted.
 */
package app.device.callback;

import com.pelvatix.library_core.callback.ISoundAlertsConfigCallback;
import com.pelvatix.library_core.manager.deviceControl.model.SoundAlertsConfigModel;
import com.lanberen.qsw.activity.DeviceSettingSoundLightTimeSelectActivity;
import app.util.DeviceMessages;
import app.util.ToastUtil;

public final class SoundAlertTimeCallback implements ISoundAlertsConfigCallback {
    public final DeviceSettingSoundLightTimeSelectActivity activity;

    public SoundAlertTimeCallback(DeviceSettingSoundLightTimeSelectActivity deviceSettingSoundLightTimeSelectActivity) {
        this.activity = deviceSettingSoundLightTimeSelectActivity;
    }

    @Override
    public final void onError(int code, String message) {
        // Errors change no state on the screen.
        ToastUtil.showCustomToast(DeviceMessages.getStatusMessage(this.activity.cameraModel, message));
    }

    @Override
    public final void onSuccess(SoundAlertsConfigModel soundAlertsConfigModel) {
        // The model, its config and the time grid must all be non-null; otherwise the reply is
        // ignored and the screen keeps what it had.
        if (soundAlertsConfigModel != null && soundAlertsConfigModel.getSound_alerts_config() != null && soundAlertsConfigModel.getSound_alerts_config().getSound_alerts_time() != null) {
            int sound_id = soundAlertsConfigModel.getSound_alerts_config().getSound_id();
            DeviceSettingSoundLightTimeSelectActivity deviceSettingSoundLightTimeSelectActivity = this.activity;
            // sound_id is used directly as selectedIndex. The grid is kept on the activity as well
            // as being shown in mainSchedule.
            deviceSettingSoundLightTimeSelectActivity.selectedIndex = sound_id;
            deviceSettingSoundLightTimeSelectActivity.grid = soundAlertsConfigModel.getSound_alerts_config().getSound_alerts_time();
            // setSpansData receives the same object just stored in grid; no copy is made here.
            deviceSettingSoundLightTimeSelectActivity.binding.mainSchedule.setSpansData(deviceSettingSoundLightTimeSelectActivity.grid);
        }
    }
}
