/*
 * Fills the device settings screen from a device list lookup. On success the first record becomes
 * the activity's cameraModel, and its capabilities decide which rows are visible. The online
 * status and device type choose the signal text. It then requests the sound alert config and, each
 * time checkDeviceUnavailable reports false, the off-screen countdown and AI voice status. Those
 * last two results return through DeviceSettingIntCallback types 0 and 1. Loading is dismissed on
 * every path, errors included.
 */
package app.device.callback;

import android.view.View;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceListCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import app.callback2.CallbackAdapter;
import app.util.Logger;
import com.lanberen.qsw.activity.DeviceSettingActivity;

public final class DeviceSettingInfoCallback implements IDeviceListCallback {
    private final DeviceSettingActivity activity;

    public DeviceSettingInfoCallback(DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GetDeviceListRes.DeviceListModel data) {
        // A null or empty record list leaves every row as it was and only stops the loading
        // indicator.
        if (data.getRecords() == null || data.getRecords().isEmpty()) {
            activity.dismissLoading();
            return;
        }
        GetDeviceListRes.CameraModel cameraModel = data.getRecords().get(0);
        // Kept on the activity; every step below reads the model through activity.cameraModel.
        activity.cameraModel = cameraModel;
        Logger.log(activity.cameraModel.getUid() + "cap====" + activity.cameraModel.getDeviceCapabilitySet());
        Logger.log(activity.cameraModel.getUid() + "cameraModel====" + activity.cameraModel.getSignalStrength() + ",s=" + activity.cameraModel.getWifiStrength());
        Logger.log("is===" + CameraModelHelp.isSmartCameraWithScreen(activity.cameraModel) + "巡航=" + CameraModelHelp.isSupportCruise(activity.cameraModel) + ",选择报警声音=" + CameraModelHelp.isSupportCustomAlarmTone(activity.cameraModel));
        if (CameraModelHelp.isSupportCustomAlarmTone(activity.cameraModel)) {
            activity.binding.alarmVoice.setVisibility(View.VISIBLE);
        } else {
            activity.binding.alarmVoice.setVisibility(View.GONE);
        }
        // Starts false so the screen row stays hidden when there is no model.
        boolean smartCameraWithScreen = false;
        if (activity.cameraModel != null) {
            CameraModelHelp.isOnline(activity.cameraModel);
            smartCameraWithScreen = CameraModelHelp.isSmartCameraWithScreen(activity.cameraModel);
        }
        // The screen row needs both a screen-capable camera and a share permission other than 2.
        if (smartCameraWithScreen && activity.deviceInfo.getSharePermissions() != 2) {
            activity.binding.screenLayout.setVisibility(View.VISIBLE);
        } else {
            activity.binding.screenLayout.setVisibility(View.GONE);
        }
        if (CameraModelHelp.isSupportCruise(activity.cameraModel)) {
            activity.binding.tvCruise.setVisibility(View.VISIBLE);
            activity.binding.cruiseDivider.setVisibility(View.VISIBLE);
        } else {
            activity.binding.tvCruise.setVisibility(View.GONE);
            activity.binding.cruiseDivider.setVisibility(View.GONE);
        }

        //signal 信号强度(1低 2中 3高 4优)
        if (activity.deviceInfo != null && activity.deviceInfo.getDeviceOnlineStatus() == 1) {
            int sig = 0;
            // Device type 1 reads getSignalStrength and other types read getWifiStrength. For
            // example, type 1 with signal 3 shows 高.
            if (activity.deviceInfo.getDeviceType() == 1) {
                sig = activity.cameraModel.getSignalStrength();
            } else {
                sig = activity.cameraModel.getWifiStrength();
            }
            // Values outside 1 to 4, such as 0, leave the previous text in place.
            if (sig == 4) {
                activity.binding.tvSignalValue.setText("优");
            } else if (sig == 3) {
                activity.binding.tvSignalValue.setText("高");
            } else if (sig == 2) {
                activity.binding.tvSignalValue.setText("中");
            } else if (sig == 1) {
                activity.binding.tvSignalValue.setText("低");
            }
        } else {
            // An offline device or a null deviceInfo shows 无信号 whatever the strength values are.
            activity.binding.tvSignalValue.setText("无信号");
        }
        // Unlike the two requests below, this one has no availability check; its result goes to
        // CallbackAdapter type 10.
        ZtAppSdk.getInstance().getDeviceControlManager(activity.cameraModel).getSoundAlertsConfig(activity.cameraModel.getUid(), new CallbackAdapter(activity,10));
        if (!activity.checkDeviceUnavailable()) {
            // Type 0 sends the int result to setTimeoutText.
            ZtAppSdk.getInstance().getDeviceControlManager(activity.cameraModel).getOffScreenCdStatus(activity.cameraModel.uid, new DeviceSettingIntCallback(activity, 0));
        }

        if (!activity.checkDeviceUnavailable()) {
            // Type 1 sends the int result to the AI voice switch.
            ZtAppSdk.getInstance().getDeviceControlManager(activity.cameraModel).getCameraAiVoiceStatus(activity.cameraModel.uid, new DeviceSettingIntCallback(activity, 1));
        }
        // Runs once the three request calls return.
        activity.dismissLoading();
    }

    @Override
    public void onError(int errcode, String errmsg) {
        activity.dismissLoading();
    }
}
