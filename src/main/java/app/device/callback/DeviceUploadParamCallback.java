/*
 * Receives the parameter reply that DeviceListCallback requests and copies only the device volume
 * into DevicePlayCallActivity.volume.
 */
package app.device.callback;

import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.lanberen.qsw.activity.DevicePlayCallActivity;
import permission.PermissionRequester;

public final class DeviceUploadParamCallback implements IDeviceUploadParamCallback {
    public final DevicePlayCallActivity activity;

    public DeviceUploadParamCallback(DevicePlayCallActivity devicePlayCallActivity) {
        this.activity = devicePlayCallActivity;
    }

    @Override
    public final void onError(int code, String message) {
        // Failures are only logged, and the activity's volume keeps its previous value.
        PermissionRequester.logError(code, "getInitStatus onError code=", ",error=", message);
    }

    @Override
    public final void onSuccess(IpcTransmitForPostRes.DeviceUploadParam deviceUploadParam) {
        // The other returned parameters, such as battery level, are not read.
        int dev_volume = deviceUploadParam.getDev_volume();
        this.activity.volume = dev_volume;
    }
}
