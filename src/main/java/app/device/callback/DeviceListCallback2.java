/*
 * Handles the result of a device-list request for the play screen. On success it stores the first
 * returned record as the activity's camera model. It then sets the same signal icon on three
 * operator views, using 4G or Wi-Fi strength depending on device type, and drives the activity's
 * offline display, layout, playback and parameter fetch. On error it only dismisses loading and
 * toasts either the server message or an offline-mode notice. All state it reads and writes lives
 * on the activity it was given.
 */
package app.device.callback;

import com.pelvatix.library_core.callback.IDeviceListCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.lanberen.qsw.R;
import com.lanberen.qsw.activity.DevicePlayActivity2;

import network.NetworkUtil;
import app.util.Logger;
import app.util.ToastUtil;

/**
 * 设备列表拉取回调 — 取第一条设备记录，更新信号图标后继续播放页流程。
 */
public class DeviceListCallback2 implements IDeviceListCallback {

    /**
     * Screen whose public fields and binding this callback reads and writes; it is held for the
     * callback's lifetime.
     */
    private final DevicePlayActivity2 activity;

    public DeviceListCallback2(DevicePlayActivity2 activity) {
        this.activity = activity;
    }

     @Override
    public void onSuccess(GetDeviceListRes.DeviceListModel deviceListModel) {
        // Loading is dismissed first, so the spinner clears even when the list is empty and
        // nothing else runs.
        activity.dismissLoading();
        Logger.log("getDeviceListByUid deviceListModel = " + deviceListModel);
        // With zero records nothing below runs, so no icon changes, playback is not started and
        // cameraModel keeps its earlier value.
        if (deviceListModel.getRecords().size() > 0) {
            // Only the first record is used; for example, a list of three devices yields
            // records.get(0) as the model for icons and playback.
            activity.cameraModel = deviceListModel.getRecords().get(0);
            // 更新4g图标
            if (activity.deviceInfo.getDeviceType() == 1) {
                // Device type 1 maps signal strength 1 to 4 onto the matching sig4g drawable on
                // all three views, so strength 3 gives sig4g_3. Values outside 1 to 4 leave the
                // icons as they were.
                if (activity.cameraModel != null) {
                    if (activity.cameraModel.getSignalStrength() == 4) {
                        activity.binding.ivOperator.setImageResource(R.drawable.sig4g_4);
                        activity.binding.ivOperatorLand.setImageResource(R.drawable.sig4g_4);
                        activity.binding.ivOperatorDormancy.setImageResource(R.drawable.sig4g_4);
                    } else if (activity.cameraModel.getSignalStrength() == 3) {
                        activity.binding.ivOperator.setImageResource(R.drawable.sig4g_3);
                        activity.binding.ivOperatorLand.setImageResource(R.drawable.sig4g_3);
                        activity.binding.ivOperatorDormancy.setImageResource(R.drawable.sig4g_3);
                    } else if (activity.cameraModel.getSignalStrength() == 2) {
                        activity.binding.ivOperator.setImageResource(R.drawable.sig4g_2);
                        activity.binding.ivOperatorLand.setImageResource(R.drawable.sig4g_2);
                        activity.binding.ivOperatorDormancy.setImageResource(R.drawable.sig4g_2);
                    } else if (activity.cameraModel.getSignalStrength() == 1) {
                        activity.binding.ivOperator.setImageResource(R.drawable.sig4g_1);
                        activity.binding.ivOperatorLand.setImageResource(R.drawable.sig4g_1);
                        activity.binding.ivOperatorDormancy.setImageResource(R.drawable.sig4g_1);
                    }
                }
            } else if (2 == activity.deviceInfo.getDeviceType()) {
                // 更新wifi图标
                if (activity.cameraModel != null) {
                    // Wi-Fi strengths 4 and 3 share the full sigwifi icon, and 2 and 1 get their
                    // own. Any other value, or a device type other than 1 or 2, leaves the icons
                    // untouched.
                    if (activity.cameraModel.getWifiStrength() == 4) {
                        activity.binding.ivOperator.setImageResource(R.drawable.sigwifi);
                        activity.binding.ivOperatorLand.setImageResource(R.drawable.sigwifi);
                        activity.binding.ivOperatorDormancy.setImageResource(R.drawable.sigwifi);
                    } else if (activity.cameraModel.getWifiStrength() == 3) {
                        activity.binding.ivOperator.setImageResource(R.drawable.sigwifi);
                        activity.binding.ivOperatorLand.setImageResource(R.drawable.sigwifi);
                        activity.binding.ivOperatorDormancy.setImageResource(R.drawable.sigwifi);
                    } else if (activity.cameraModel.getWifiStrength() == 2) {
                        activity.binding.ivOperator.setImageResource(R.drawable.sigwifi_2);
                        activity.binding.ivOperatorLand.setImageResource(R.drawable.sigwifi_2);
                        activity.binding.ivOperatorDormancy.setImageResource(R.drawable.sigwifi_2);
                    } else if (activity.cameraModel.getWifiStrength() == 1) {
                        activity.binding.ivOperator.setImageResource(R.drawable.sigwifi_1);
                        activity.binding.ivOperatorLand.setImageResource(R.drawable.sigwifi_1);
                        activity.binding.ivOperatorDormancy.setImageResource(R.drawable.sigwifi_1);
                    }
                }
            }
            // These run only after cameraModel has been set from the first record, in this order:
            // status, then the model's lens layout and playback, then parameter fetch.
            activity.showOfflineState(activity.deviceInfo.getDeviceOnlineStatus() != 1);
            activity.adjustLayoutForCameraModel();
            activity.startRealPlay();
            activity.refreshUploadParams();
        }
    }

    @Override
    public void onError(int code, String error) {
        activity.dismissLoading();
        // Connectivity decides the message: with a network the server's error text is shown,
        // otherwise a fixed offline-mode string from resources.
        if (NetworkUtil.isNetworkAvailable(activity.getApplicationContext())) {
            ToastUtil.showCustomToast(error);
        } else {
            ToastUtil.showCustomToast(activity.getResources().getString(R.string.currently_using_offline_mode));
        }
    }
}
