/*
 * Takes the device-list result for the live-play screen and stores the first camera as the current
 * model. It then starts live playback and asks the device for a fixed set of uploaded parameters,
 * whose answer goes to DeviceParamCallback.
 */
package app.device.callback;

import android.util.Log;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceListCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.lanberen.qsw.activity.DevicePlayActivity;

public final class DeviceListHandler implements IDeviceListCallback {

    public final DevicePlayActivity activity;

    public DeviceListHandler(DevicePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GetDeviceListRes.DeviceListModel deviceListModel) {
        Log.e("DevicePlayActivity", "getDeviceListByUid deviceListModel = " + deviceListModel);
        if (deviceListModel.getRecords().size() > 0) {
            GetDeviceListRes.CameraModel tempModel = deviceListModel.getRecords().get(0);
            // The parameter request below reads cameraModel back from the activity, so it must be
            // assigned first.
            activity.cameraModel = tempModel;
            activity.startLivePlay();
            // The parameter keys requested together in a single getUploadParam call.
            String[] params = new String[]{"battery_level","video_watermark","siren","battery_status","wifi_strength","dev_dormancy","anti_flicker","signal_strength","change_resolution","sd_status","dev_volume","cruise","motion_detect","person_detect","white_light","dev_indicator","screen_status"};
            ZtAppSdk.getInstance().getDeviceControlManager(activity.cameraModel).getUploadParam(activity.cameraModel.getUid(), params, new DeviceParamCallback(activity));
        }
    }

    /**
     * Failures are dropped silently: no toast, no loading change, and cameraModel keeps its
     * previous value.
     */
    @Override
    public void onError(int error, String msg) {
    }
}
