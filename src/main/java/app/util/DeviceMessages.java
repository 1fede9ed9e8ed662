/*
 * Picks the status text to show for a camera entry.
 */
package app.util;

import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;

public abstract class DeviceMessages {
    /**
     * Returns the fixed dormancy message only when cameraModel is non-null, its DDNS status is
     * nonzero and devDormancy is 1. In every other case resId is returned unchanged; for example,
     * DDNS status 0 with dormancy 1 still gives resId.
     */
    public static String getStatusMessage(GetDeviceListRes.CameraModel cameraModel, String resId) {
        return (cameraModel != null && cameraModel.getDdnsStatus() == 0 || cameraModel == null || cameraModel.getDevDormancy() != 1) ? resId : "设备休眠中,请开启设备";
    }
}
