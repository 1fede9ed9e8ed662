/*
 * Applies a storage-mode change once the device accepts it. The mode given at construction is
 * written into the activity's sdStorageModel and the mode text is refreshed. Failure leaves the
 * model unchanged and shows a DeviceMessages toast; both paths dismiss loading.
 */
package app.device.callback;

import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DeviceSettingStoreActivity;

import app.util.DeviceMessages;
import app.util.ToastUtil;

/**
 * SD存储模式
 */
public final class SdFormatModeCallback implements IResultCallback {

    public final DeviceSettingStoreActivity activity;
    public final int mode;

    public SdFormatModeCallback(DeviceSettingStoreActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onSuccess() {
        // sdStorageModel must already be set, which a successful SdStatusCallback query does.
        activity.sdStorageModel.setSdCardStorageMode(mode);
        DeviceSettingStoreActivity.updateStorageModeText(activity, activity.sdStorageModel);
        activity.dismissLoading();
    }

    @Override
    public void onError(int code, String msg) {
        activity.dismissLoading();
        ToastUtil.showCustomToast(DeviceMessages.getStatusMessage(activity.cameraModel, msg));
    }
}
