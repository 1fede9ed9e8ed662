/*
 * Reports the outcome of a cruise-pattern change to the cruise settings screen. On success the
 * pattern icons are redrawn for the requested pattern. On failure a toast shows a status message
 * built from the activity's camera model and the error text.
 */
package app.device.callback;

import app.util.DeviceMessages;
import app.util.ToastUtil;
import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DeviceSettingCruiseActivity;

public final class CruisePatternCallback implements IResultCallback {
    public final DeviceSettingCruiseActivity activity;
    public final int pattern;

    public CruisePatternCallback(DeviceSettingCruiseActivity activity, int pattern) {
        this.activity = activity;
        this.pattern = pattern;
    }

    @Override
    public void onSuccess() {

        DeviceSettingCruiseActivity.updateCruiseModeIcons
                (activity, pattern);
    }

    @Override
    public void onError(int i, String s) {
        ToastUtil.showCustomToast(DeviceMessages.getStatusMessage(activity.cameraModel, s));
    }

}
