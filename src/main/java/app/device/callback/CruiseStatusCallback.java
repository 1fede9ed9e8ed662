/*
 * Applies a fetched battery-and-cruise status to the cruise settings screen. The switch, the
 * pattern icons and the time-mode icons are each refreshed from the model, then the time-range
 * label is filled. An error shows a status toast derived from the camera model and the error text.
 */
package app.device.callback;

import app.util.DeviceMessages;
import app.util.ToastUtil;
import com.pelvatix.library_core.callback.IBatteryAndCruiseStatusCallback;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndCruiseStatusModel;
import com.lanberen.qsw.activity.DeviceSettingCruiseActivity;

public final class CruiseStatusCallback implements IBatteryAndCruiseStatusCallback {
    public final DeviceSettingCruiseActivity activity;

    public CruiseStatusCallback(DeviceSettingCruiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BatteryAndCruiseStatusModel batteryAndCruiseStatusModel) {

        DeviceSettingCruiseActivity.updateCruiseSwitch
                (activity, batteryAndCruiseStatusModel.getIsCruiseOpen());

        DeviceSettingCruiseActivity.updateCruiseModeIcons
                (activity, batteryAndCruiseStatusModel.getIsCruisePattern());

        DeviceSettingCruiseActivity.updateTimeModeIcons
                (activity, batteryAndCruiseStatusModel.getIsCruiseTime());

        String startTime = batteryAndCruiseStatusModel.getStartCruiseTime();
        String endTime = batteryAndCruiseStatusModel.getEndCruiseTime();
        // Both times must be non-null, since concat is called on the start time and takes the end
        // time as argument. For example, "08:00" and "18:00" show as "08:00--18:00".
        activity.binding.tvCruiseTime.setText(startTime.concat("--").concat(endTime));

    }

    @Override
    public void onError(int i, String s) {
        ToastUtil.showCustomToast(DeviceMessages.getStatusMessage(activity.cameraModel, s));
    }
}
