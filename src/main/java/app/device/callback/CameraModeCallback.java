/*
 * Handles the device-list lookup for the playback screen. The first returned camera record becomes
 * the activity's cameraModel, and the SD-card status check then starts. Loading is dismissed on
 * both success and error.
 */
package app.device.callback;

import com.pelvatix.library_core.callback.IDeviceListCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.lanberen.qsw.R;
import com.lanberen.qsw.activity.DevicePlayback2Activity;

import network.NetworkUtil;
import app.util.Logger;
import app.util.ToastUtil;

public final class CameraModeCallback implements IDeviceListCallback {

    public final DevicePlayback2Activity activity;

    public CameraModeCallback(DevicePlayback2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GetDeviceListRes.DeviceListModel deviceListModel) {
        activity.dismissLoading();
        // An empty record list leaves cameraModel unchanged and skips the SD-card check; loading
        // has already been dismissed.
        if (deviceListModel.getRecords().size() > 0) {
            activity.cameraModel = deviceListModel.getRecords().get(0);
            activity.checkSdCardStatus();
        }
    }

    @Override
    public void onError(int error, String msg) {
        activity.dismissLoading();
        Logger.log("getCameraMode===" + msg);
        // With a network, the SDK's own message is shown. Without one, the generic network-error
        // string replaces it, while the log line keeps the original message.
        if (NetworkUtil.isNetworkAvailable(activity.getApplicationContext()))
            ToastUtil.showCustomToast(msg);
        else
            ToastUtil.showCustomToast(activity.getResources().getString(R.string.qsw_network_error));
    }
}
