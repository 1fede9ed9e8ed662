/*
 * Takes the first record of a device-list response as the activity's current camera, then asks the
 * SDK whether that camera is online. A DeviceOnlineCallback receives the answer.
 */
package app.device.callback;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceListCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.lanberen.qsw.activity.DeviceConnectWifiActivity;

/**
 * 设备列表，获取第一个设备的是否在线状态
 */
public final class DeviceFirstOnlineCallback implements IDeviceListCallback {

    public final DeviceConnectWifiActivity activity;

    public DeviceFirstOnlineCallback(DeviceConnectWifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GetDeviceListRes.DeviceListModel deviceListModel) {
        // A null or empty record list returns early and leaves activity.cameraModel unchanged.
        // Errors are ignored as well.
        if (null == deviceListModel.getRecords() || deviceListModel.getRecords().size() == 0) {
            return;
        }
        // Only index 0 is used. The model is stored on the activity before the online query reads
        // its host and uid from there.
        activity.cameraModel = deviceListModel.getRecords().get(0);
        ZtAppSdk.getInstance().getDeviceControlManager(activity.cameraModel)
                .getDeviceIsOnline(activity.cameraModel.getDdnsHost(), activity.cameraModel.getUid(), new DeviceOnlineCallback());
    }

    @Override
    public void onError(int code, String msg) {
    }
}
