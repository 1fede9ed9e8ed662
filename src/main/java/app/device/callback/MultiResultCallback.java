/*
 * One IResultCallback serves five screens. mode decides both the handling and the type that target
 * is cast to: 0 DeviceBindInfoActivity, 1 DeviceBleConnectWifiActivity, 2
 * DevicePlaybackDownloadActivity, 3 DeviceSettingActivity, and any other value
 * PopCollectionPosition. Every branch casts target before use, so pairing a mode with the wrong
 * target fails with ClassCastException. The actual work is done on the target: dismissing loading,
 * starting the next screen, retrying, finishing, unbinding or reloading the preset list.
 */
package app.device.callback;

import android.content.Intent;

import app.util.Logger;
import app.util.ToastUtil;
import com.pelvatix.library_core.callback.IResultCallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.syrano.encoder.ActivityUiTask;
import com.lxj.xpopup.core.BasePopupView;
import com.lanberen.qsw.activity.DeviceBindInfoActivity;
import com.lanberen.qsw.activity.DeviceBindResultActivity;
import com.lanberen.qsw.activity.DeviceBleConnectWifiActivity;
import com.lanberen.qsw.activity.DevicePlaybackDownloadActivity;
import com.lanberen.qsw.activity.DeviceSettingActivity;
import com.lanberen.qsw.dialog.PopCollectionPosition;
import v4.FileDeleter;

public final class MultiResultCallback implements IResultCallback {
    public final int mode;
    /**
     * Typed as Object because its real type depends on mode, and it must match the casts in
     * onSuccess and onError.
     */
    public final Object target;

    public MultiResultCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // com.pelvatix.library_core.callback.IResultCallback
    public final void onError(int code, String message) {
        switch (this.mode) {
            case 0:
                DeviceBindInfoActivity deviceBindInfoActivity = (DeviceBindInfoActivity) this.target;
                deviceBindInfoActivity.dismissLoading();
                ToastUtil.showCustomToast("\u8bbe\u5907\u79bb\u7ebf\uff0c\u8bf7\u7b49\u8bbe\u5907\u4e0a\u7ebf\u540e\u518d\u7ed1\u5b9a");
                return;
            case 1:
                DeviceBleConnectWifiActivity deviceBleConnectWifiActivity = (DeviceBleConnectWifiActivity) this.target;
                // On a mode 1 failure, message 1 is sent to the activity handler after 2000 ms,
                // but only while the activity is alive; otherwise the failure is dropped.
                if (ActivityUtils.isActivityAlive(deviceBleConnectWifiActivity)) {
                    deviceBleConnectWifiActivity.handler.sendEmptyMessageDelayed(1, 2000L);
                    return;
                }
                return;
            case 2:
                DevicePlaybackDownloadActivity devicePlaybackDownloadActivity = (DevicePlaybackDownloadActivity) this.target;
                // Mode 2 deletes savePath and finishes the activity whether the call succeeded or
                // failed; only the log text differs.
                FileDeleter.deletePath(devicePlaybackDownloadActivity.savePath);
                Logger.log("\u53d6\u6d88\u4e0b\u8f7d\u5931\u8d25");
                devicePlaybackDownloadActivity.finish();
                return;
            case 3:
                DeviceSettingActivity deviceSettingActivity = (DeviceSettingActivity) this.target;
                // A mode 3 failure only dismisses loading, so the unbind done in onSuccess does
                // not happen.
                deviceSettingActivity.dismissLoading();
                return;
            default:
                ToastUtil.showCustomToast("\u6dfb\u52a0\u6536\u85cf\u4f4d\u7f6e\u5931\u8d25 code = " + code + ", error = " + message);
                Logger.log("\u6dfb\u52a0\u6536\u85cf\u4f4d\u7f6e\u5931\u8d25 code = " + code + ", error = " + message);
                return;
        }
    }

    @Override // com.pelvatix.library_core.callback.IResultCallback
    public final void onSuccess() {
        switch (this.mode) {
            case 0:
                DeviceBindInfoActivity deviceBindInfoActivity = (DeviceBindInfoActivity) this.target;
                deviceBindInfoActivity.dismissLoading();
                deviceBindInfoActivity.deviceInfoEntity.getDeviceId();
                // On bind success, the result screen gets the entity under extra data and its
                // device number under uid, and is started for result with request code 100.
                Intent intent = new Intent(deviceBindInfoActivity, DeviceBindResultActivity.class);
                intent.putExtra("data", deviceBindInfoActivity.deviceInfoEntity);
                intent.putExtra("uid", deviceBindInfoActivity.deviceInfoEntity.getDeviceNumber());
                deviceBindInfoActivity.startActivityForResult(intent, 100);
                return;
            case 1:
                DeviceBleConnectWifiActivity deviceBleConnectWifiActivity = (DeviceBleConnectWifiActivity) this.target;
                if (ActivityUtils.isActivityAlive(deviceBleConnectWifiActivity)) {
                    Logger.log("\u914d\u7f51\u6210\u529f");
                    deviceBleConnectWifiActivity.runOnUiThread(new ActivityUiTask(this, 8));
                    return;
                }
                return;
            case 2:
                DevicePlaybackDownloadActivity devicePlaybackDownloadActivity = (DevicePlaybackDownloadActivity) this.target;
                FileDeleter.deletePath(devicePlaybackDownloadActivity.savePath);
                Logger.log("\u53d6\u6d88\u4e0b\u8f7d\u6210\u529f");
                devicePlaybackDownloadActivity.finish();
                return;
            case 3:
                DeviceSettingActivity deviceSettingActivity = (DeviceSettingActivity) this.target;
                // Mode 3 success passes the activity's deviceInfo to the static
                // DeviceSettingActivity.unbindDevice.
                DeviceSettingActivity.unbindDevice(deviceSettingActivity, deviceSettingActivity.deviceInfo);
                return;
            default:
                ToastUtil.showCustomToast("\u6dfb\u52a0\u6536\u85cf\u4f4d\u7f6e\u6210\u529f");
                PopCollectionPosition popCollectionPosition = (PopCollectionPosition) this.target;
                BasePopupView basePopupView = popCollectionPosition.newCollectionPopup;
                // newCollectionPopup may be null, so it is dismissed only when present. The preset
                // list is reloaded in either case.
                if (basePopupView != null) {
                    basePopupView.dismiss();
                }
                popCollectionPosition.getPresetList();
                return;
        }
    }
}
