/*
 * Turns a device-detail lookup into a yes/no answer for a toggle callback: a returned CameraModel
 * reports true, any error reports false, and the code, message and model are not passed on.
 */
package device;

import appservice.ToggleCallback;

import com.lanberen.qsw.model.DeviceInfoEntity;
import com.pelvatix.library_core.callback.IDeviceDetailInfoCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;

import loader.DeviceDetailLoader;

/**
 * Detail lookup of one device row: tells the toggle callback whether the detail came back.
 */
public class DeviceDetailCallback implements IDeviceDetailInfoCallback {
    public final DeviceDetailLoader loader;
    public final DeviceInfoEntity device;
    public final ToggleCallback callback;

    public DeviceDetailCallback(DeviceDetailLoader loader, DeviceInfoEntity device, ToggleCallback callback) {
        this.loader = loader;
        this.device = device;
        this.callback = callback;
    }

    @Override
    public void onSuccess(GetDeviceListRes.CameraModel cameraModel) {
        callback.onChanged(true);
    }

    @Override
    public void onError(int code, String msg) {
        // Every error, whatever its code, reads as false.
        callback.onChanged(false);
    }
}
