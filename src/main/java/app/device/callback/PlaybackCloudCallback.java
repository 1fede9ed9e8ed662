/*
 * Device-list callback for the cloud playback screen. It dismisses loading, stores the first
 * camera record as cameraModel and hands the next step to a UI-thread task. Failures show the SDK
 * message, or a network-error text when offline.
 */
package app.device.callback;

import com.pelvatix.library_core.callback.IDeviceListCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.lanberen.qsw.R;
import com.lanberen.qsw.activity.DevicePlayBackCloudActivity;

import network.NetworkUtil;
import app.util.ToastUtil;
import com.syrano.encoder.ActivityUiTask;

public final class PlaybackCloudCallback implements IDeviceListCallback {

    public final DevicePlayBackCloudActivity activity;

    public PlaybackCloudCallback(DevicePlayBackCloudActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GetDeviceListRes.DeviceListModel deviceListModel) {
        DevicePlayBackCloudActivity host = activity;
        host.dismissLoading();
        // An empty list returns right after loading is dismissed, leaving cameraModel as it was.
        if (deviceListModel.getRecords().size() <= 0) return;
        host.cameraModel = deviceListModel.getRecords().get(0);
        // The follow-up work runs on the UI thread through ActivityUiTask with selector 20.
        host.runOnUiThread(new ActivityUiTask(this, 20));

    }

    @Override
    public void onError(int error, String msg) {
        DevicePlayBackCloudActivity host = activity;
        host.dismissLoading();
        if (NetworkUtil.isNetworkAvailable(host.getApplicationContext()))
            ToastUtil.showCustomToast(msg);
        else
            ToastUtil.showCustomToast(host.getResources().getString(R.string.qsw_network_error));
    }
}
