/*
 * Reads the device's current screen-saver option into DeviceSettingStandbyScreenSelectActivity and
 * marks the matching item in its list.
 */
package app.device.callback;

import app.util.DeviceMessages;
import app.util.ToastUtil;

import com.pelvatix.library_core.callback.IScrSaverOptStatusCallback;
import com.pelvatix.library_core.manager.deviceControl.model.ScrSaverOptStatusModel;
import com.lanberen.qsw.activity.DeviceSettingStandbyScreenSelectActivity;

final public class ScreenSaverStatusCallback implements IScrSaverOptStatusCallback {
    public final DeviceSettingStandbyScreenSelectActivity activity;

    public ScreenSaverStatusCallback(DeviceSettingStandbyScreenSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ScrSaverOptStatusModel scrSaverOptStatusModel) {
        // Loading is dismissed on both outcomes, before any data is checked.
        activity.dismissLoading();
        // Without option data, the mode, duration, index and list are left as they were.
        if (scrSaverOptStatusModel.getScrSaverOptData() != null) {
            activity.screenSaverMode = scrSaverOptStatusModel.getScrSaverOptData().getMode();
            activity.screenSaverDuration = scrSaverOptStatusModel.getScrSaverOptData().getTime();
            activity.selectedIndex = scrSaverOptStatusModel.getScrSaverOptData().getId();
            // The id is used directly as a list index. An id at or beyond the list size is still
            // stored in selectedIndex but marks no item; for example, id 5 with 4 items marks
            // nothing.
            if (activity.selectedIndex < activity.items.size()) {
                activity.items.get(activity.selectedIndex).setSelected(true);
            }
            // The whole list is refreshed, even when no item was marked.
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        activity.dismissLoading();
        ToastUtil.showCustomToast(DeviceMessages.getStatusMessage(activity.cameraModel, errorMessage));
    }
}
