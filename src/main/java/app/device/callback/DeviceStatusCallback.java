/*
 * Applies a basic-functions status reply to the DeviceSettingBaseActivity screen. On success each
 * switch and label is set from one field of the model, so the controls mirror the device state. On
 * error, a message built by DeviceMessages from the camera and the SDK text is toasted, and no
 * control changes.
 */
package app.device.callback;

import com.pelvatix.library_core.callback.IBaseicFunctonsStatusCallback;
import com.pelvatix.library_core.manager.deviceControl.model.BasicFunctionsStatusModel;
import com.lanberen.qsw.activity.DeviceSettingBaseActivity;
import app.util.DeviceMessages;
import app.util.ToastUtil;

public final class DeviceStatusCallback implements IBaseicFunctonsStatusCallback {
    public final DeviceSettingBaseActivity activity;

    public DeviceStatusCallback(DeviceSettingBaseActivity deviceSettingBaseActivity) {
        this.activity = deviceSettingBaseActivity;
    }

    @Override
    public final void onError(int code, String message) {
        ToastUtil.showCustomToast(DeviceMessages.getStatusMessage(this.activity.camera, message));
    }

    @Override
    public final void onSuccess(BasicFunctionsStatusModel basicFunctionsStatusModel) {
        int i = DeviceSettingBaseActivity.DEFAULT_CODE;
        DeviceSettingBaseActivity deviceSettingBaseActivity = this.activity;
        // Only a flip value of 180 counts as mirrored; any other value, including 0, unchecks the
        // switch.
        if (basicFunctionsStatusModel.getVideoFlip() == 180) {
            deviceSettingBaseActivity.binding.switchMirror.setChecked(true);
        } else {
            deviceSettingBaseActivity.binding.switchMirror.setChecked(false);
        }
        // Watermark and dormancy count as on only when their value is exactly 1.
        if (basicFunctionsStatusModel.getVideoWatermark() == 1) {
            deviceSettingBaseActivity.binding.switchWatermark.setChecked(true);
        } else {
            deviceSettingBaseActivity.binding.switchWatermark.setChecked(false);
        }
        if (basicFunctionsStatusModel.getDevDormancy() == 1) {
            deviceSettingBaseActivity.binding.switchSleep.setChecked(true);
        } else {
            deviceSettingBaseActivity.binding.switchSleep.setChecked(false);
        }
        // 60 and 50 map to their frequency labels; every other value, such as 0, shows the off
        // label.
        if (basicFunctionsStatusModel.getAntiFlicker() == 60) {
            deviceSettingBaseActivity.binding.tvAntiflicker.setText("60HZ");
        } else if (basicFunctionsStatusModel.getAntiFlicker() == 50) {
            deviceSettingBaseActivity.binding.tvAntiflicker.setText("50HZ");
        } else {
            deviceSettingBaseActivity.binding.tvAntiflicker.setText("关闭");
        }
        // The mode indexes modeNames, so both bounds are checked. For example, with three names,
        // modes 0 to 2 set the label, while 3 or -1 leave the previous text.
        if (basicFunctionsStatusModel.getNightVisionMode() >= 0) {
            int nightVisionMode = basicFunctionsStatusModel.getNightVisionMode();
            String[] strArr = deviceSettingBaseActivity.modeNames;
            if (nightVisionMode < strArr.length) {
                deviceSettingBaseActivity.binding.tvNight.setText(strArr[nightVisionMode]);
            }
        }
        // The volume is kept in the activity's volume field and shown as plain text, e.g. 7
        // becomes "7".
        deviceSettingBaseActivity.volume = basicFunctionsStatusModel.getDevVolume();
        deviceSettingBaseActivity.binding.volumeText.setText(deviceSettingBaseActivity.volume + "");
    }
}
