package detail;

import com.pelvatix.library_core.callback.IDeviceDetailInfoCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;

/**
 * Hands a device-detail result on to a plain result callback: success when the detail arrives.
 */
public class DeviceDetailCallback implements IDeviceDetailInfoCallback {
    public final IResultCallback callback;

    public DeviceDetailCallback(IResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(GetDeviceListRes.CameraModel cameraModel) {
        callback.onSuccess();
    }

    @Override
    public void onError(int code, String msg) {
        callback.onError(code, msg);
    }
}
