/*
 * Adapts two picker callbacks and a volume callback to DeviceSettingBaseActivity. The mode chosen
 * at construction decides how onIndexSelected maps a picked index: mode 0 turns it into an
 * anti-flicker frequency, and any other mode turns it into a night-vision mode. onVolumeChanged
 * ignores the mode and sends the new volume to the camera, with SettingValueCallback handling the
 * reply.
 */
package app.device.callback;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.manager.deviceControl.IDeviceControlManager;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.lanberen.qsw.activity.DeviceSettingBaseActivity;
import app.support.IndexCallback;
import app.support.VolumeChangeCallback;

public final class DeviceVolumeCallback implements IndexCallback, VolumeChangeCallback {
    public final DeviceSettingBaseActivity activity;
    public final int mode;

    public DeviceVolumeCallback(DeviceSettingBaseActivity deviceSettingBaseActivity, int i) {
        this.mode = i;
        this.activity = deviceSettingBaseActivity;
    }

    @Override
    public final void onIndexSelected(int i) {
        DeviceSettingBaseActivity deviceSettingBaseActivity = this.activity;
        switch (this.mode) {
            // Index 1 gives 60, 2 gives 50 and 3 gives 0; index 0 or anything above 3 sets
            // nothing.
            case 0:
                int i2 = DeviceSettingBaseActivity.DEFAULT_CODE;
                if (i == 1) {
                    deviceSettingBaseActivity.setAntiFlicker(60);
                }
                if (i == 2) {
                    deviceSettingBaseActivity.setAntiFlicker(50);
                }
                if (i == 3) {
                    deviceSettingBaseActivity.setAntiFlicker(0);
                    return;
                }
                return;
            default:
                int i3 = DeviceSettingBaseActivity.DEFAULT_CODE;
                // Night vision maps in reverse order: index 1 sends mode 2, index 2 sends 1 and
                // index 3 sends 0; other indexes send nothing.
                if (i == 1) {
                    deviceSettingBaseActivity.setNightVisionMode(2);
                }
                if (i == 2) {
                    deviceSettingBaseActivity.setNightVisionMode(1);
                }
                if (i == 3) {
                    deviceSettingBaseActivity.setNightVisionMode(0);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onVolumeChanged(int i) {
        int i2 = DeviceSettingBaseActivity.DEFAULT_CODE;
        DeviceSettingBaseActivity deviceSettingBaseActivity = this.activity;
        // The manager is looked up for this camera on every change. SettingValueCallback receives the
        // requested value i.
        IDeviceControlManager deviceControlManager = ZtAppSdk.getInstance().getDeviceControlManager(deviceSettingBaseActivity.camera);
        GetDeviceListRes.CameraModel cameraModel = deviceSettingBaseActivity.camera;
        // The camera's ddnsHost and uid address the request. The activity's volume field is not
        // changed here.
        deviceControlManager.setCameraVolume(cameraModel.ddnsHost, cameraModel.uid, i, new SettingValueCallback(deviceSettingBaseActivity, i));
    }
}
