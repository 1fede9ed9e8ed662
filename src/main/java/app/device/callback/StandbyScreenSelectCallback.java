/*
 * Marks the chosen standby screen in DeviceSettingStandbyScreenSelectActivity once the device
 * accepts it, with mode used as the item index. Errors only show a toast and leave the selection
 * unchanged.
 */
package app.device.callback;

import app.util.DeviceMessages;
import app.util.ToastUtil;

import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DeviceSettingStandbyScreenSelectActivity;

final public class StandbyScreenSelectCallback implements IResultCallback {
    public final DeviceSettingStandbyScreenSelectActivity activity;
    public final int mode;

    public StandbyScreenSelectCallback(DeviceSettingStandbyScreenSelectActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onSuccess() {
        // selectItem runs before selectedIndex is updated, so while it runs that field still holds
        // the earlier choice.
        DeviceSettingStandbyScreenSelectActivity.selectItem(this.activity, mode);
        this.activity.selectedIndex = mode;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        ToastUtil.showCustomToast(DeviceMessages.getStatusMessage(this.activity.cameraModel, errorMessage));
    }
}
