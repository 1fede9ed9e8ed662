/*
 * Reports the result of formatting the SD card on the storage settings screen. Success shows a
 * fixed toast, and failure shows a DeviceMessages text built from the camera and error message.
 * Both paths dismiss the loading indicator.
 */
package app.device.callback;

import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DeviceSettingStoreActivity;

import app.util.DeviceMessages;
import app.util.ToastUtil;

/**
 * 格式化结果回调
 */
public final class SdFormatCallback implements IResultCallback {

    public final DeviceSettingStoreActivity activity;

    public SdFormatCallback(DeviceSettingStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtil.showCustomToast("格式化成功");
        activity.dismissLoading();
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.showCustomToast(DeviceMessages.getStatusMessage(activity.cameraModel, msg));
        activity.dismissLoading();
    }
}
