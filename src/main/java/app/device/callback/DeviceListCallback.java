/*
 * Handles the device-list reply for DevicePlayCallActivity and starts live viewing of the first
 * camera found. On success it stores that camera on the activity and requests a fixed set of
 * device parameters, whose reply goes to DeviceUploadParamCallback. It then restarts the
 * activity's timeout task and starts real play into playOne through RealPlayCallback mode 4. On
 * error it toasts either the SDK message or a string resource, depending on network availability,
 * and then hides the play loading.
 */
package app.device.callback;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceListCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.lanberen.qsw.activity.DevicePlayCallActivity;
import app.util.Logger;
import app.util.ToastUtil;
import network.NetworkUtil;

public final class DeviceListCallback implements IDeviceListCallback {
    public final DevicePlayCallActivity activity;

    public DeviceListCallback(DevicePlayCallActivity devicePlayCallActivity) {
        this.activity = devicePlayCallActivity;
    }

    @Override
    public final void onError(int code, String message) {
        DevicePlayCallActivity devicePlayCallActivity = this.activity;
        // When the network is unavailable, a string resource is shown in place of the SDK message.
        if (NetworkUtil.isNetworkAvailable(devicePlayCallActivity.getApplicationContext())) {
            ToastUtil.showCustomToast(message);
        } else {
            ToastUtil.showCustomToast(devicePlayCallActivity.getResources().getString(2131755425));
        }
        // Loading is hidden on every error path, whichever toast was shown.
        devicePlayCallActivity.binding.loadingPlay.hideLoading();
    }

    @Override
    public final void onSuccess(GetDeviceListRes.DeviceListModel deviceListModel) {
        Logger.log("getDeviceListByUid deviceListModel = " + deviceListModel);
        // Only the first record is used. An empty list starts nothing and leaves loadingPlay as
        // it is.
        if (deviceListModel.getRecords().size() > 0) {
            GetDeviceListRes.CameraModel cameraModel = deviceListModel.getRecords().get(0);
            DevicePlayCallActivity devicePlayCallActivity = this.activity;
            devicePlayCallActivity.cameraModel = cameraModel;
            // Asks the camera for these named parameters. DeviceUploadParamCallback reads only
            // dev_volume from the reply.
            ZtAppSdk.getInstance().getDeviceControlManager(devicePlayCallActivity.cameraModel).getUploadParam(devicePlayCallActivity.cameraModel.getUid(), new String[]{"battery_level", "video_watermark", "siren", "battery_status", "wifi_strength", "dev_dormancy", "anti_flicker", "signal_strength", "change_resolution", "sd_status", "dev_volume", "cruise", "motion_detect", "person_detect", "white_light", "dev_indicator", "screen_status"}, new DeviceUploadParamCallback(devicePlayCallActivity));
            // Removing before posting leaves only one pending timeoutTask, so repeated successes
            // do not queue it twice.
            devicePlayCallActivity.handler.removeCallbacks(devicePlayCallActivity.timeoutTask);
            devicePlayCallActivity.handler.post(devicePlayCallActivity.timeoutTask);
            // A fresh manager lookup for the same camera starts the stream. The two null arguments
            // are passed through as given.
            ZtAppSdk.getInstance().getDeviceControlManager(devicePlayCallActivity.cameraModel).startRealPlay(true, devicePlayCallActivity.binding.playOne, null, null, new RealPlayCallback(devicePlayCallActivity, 4));
        }
    }
}
