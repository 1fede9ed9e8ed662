/*
 * Handles the device list lookup made while binding a device. When records come back, the first
 * one sets the activity's cloud storage and video support flags before bindDevice runs. An empty
 * list shows a failure state and stops the loading indicator. A failed lookup still calls
 * bindDevice, with both flags left as they were.
 */
package app.device.callback;

import android.view.View;

import com.pelvatix.library_core.callback.IDeviceListCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.lanberen.qsw.activity.DeviceBindResultActivity;

public final class BindResultDeviceCallback implements IDeviceListCallback {
    private final DeviceBindResultActivity activity;

    public BindResultDeviceCallback(DeviceBindResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GetDeviceListRes.DeviceListModel data) {
        if (data.getRecords().size() > 0) {
            GetDeviceListRes.CameraModel cameraModel = data.getRecords().get(0);
            // Stored as 1 or 0 rather than a boolean.
            activity.supportCloudStorage = CameraModelHelp.isSupportCloudStorage(cameraModel) ? 1 : 0;
            // This branch only ever sets 1; for other models supportVideo keeps whatever value it
            // already had.
            if (CameraModelHelp.isSmartCameraWithScreen(cameraModel)) {
                activity.supportVideo = 1;
            }
            DeviceBindResultActivity.bindDevice(activity);
        } else {
            // The failure text shown below reads "device add failed, unknown device ID".
            activity.binding.ivBindStatus.setImageResource(2131230951);
            activity.binding.actionLayout.setVisibility(View.INVISIBLE);
            activity.binding.tvBindStatus.setText("设备添加失败，未知设备ID");
            activity.dismissLoading();
        }
    }

    @Override
    public void onError(int errcode, String errmsg) {
        DeviceBindResultActivity.bindDevice(activity);
    }
}
