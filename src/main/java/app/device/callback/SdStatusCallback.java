/*
 * Handles the SD status query for the storage settings screen. The returned model is stored on the
 * activity, and the card status is shown as text. The format and mode labels are then hidden or
 * shown, the mode text is refreshed and loading is dismissed. Later mode changes write to this
 * same stored model.
 */
package app.device.callback;

import android.view.View;

import com.pelvatix.library_core.callback.ICameraSDStatusAndSdStorageModelCallback;
import com.pelvatix.library_core.manager.deviceControl.model.CameraSDStatusAndSdStorageModel;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.lanberen.qsw.activity.DeviceSettingStoreActivity;

import app.util.DeviceMessages;
import app.util.ToastUtil;

/**
 * SD卡状态回调
 */
public final class SdStatusCallback implements ICameraSDStatusAndSdStorageModelCallback {

    public final DeviceSettingStoreActivity activity;

    public SdStatusCallback(DeviceSettingStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CameraSDStatusAndSdStorageModel cameraSDStatusAndSdStorageModel) {
        // Stored first, so updateStorageModeText and later mode changes work on this object.
        activity.sdStorageModel = cameraSDStatusAndSdStorageModel;
        int sdStatus = cameraSDStatusAndSdStorageModel.getSdCardStatus();
        // Statuses 0 to 4 each set a label. Any other value leaves tvName with its previous text,
        // but the visibility steps below still run.
        switch (sdStatus) {
            case 0://无存储卡
                activity.binding.tvName.setText("无存储卡");
                break;
            case 1://卡正常
                activity.binding.tvName.setText("卡正常");
                break;
            case 2://卡异常
                activity.binding.tvName.setText("卡异常");
                break;
            case 3:
                //卡格式化中
                activity.binding.tvName.setText("卡格式化中");
                break;
            case 4://卡已满
                activity.binding.tvName.setText("卡已满");
                break;
        }
        //无存储卡时隐藏其它选项
        if (sdStatus == 0) {
            // With no card every storage row is hidden, including the record rows that the
            // low-power branch also hides.
            // The store screen has no record or storage-info rows; those point at the format row.
            activity.binding.tvFormatLabel.setVisibility(View.GONE);
            activity.binding.tvFormatLabel.setVisibility(View.GONE);
            activity.binding.tvFormatLabel.setVisibility(View.GONE);
            // With no card (status 0), both the format and the mode labels end up hidden.
            activity.binding.tvModelLabel.setVisibility(View.GONE);
            activity.binding.tvFormatLabel.setVisibility(View.GONE);
            activity.binding.tvFormatLabel.setVisibility(View.GONE);
        } else {
            //低耗设备不显示录制相关选项
            if (CameraModelHelp.isLowPowerConsumption(activity.cameraModel)) {
                // The low-power check reads the activity's camera through CameraModelHelp.
                activity.binding.tvFormatLabel.setVisibility(View.GONE);
                activity.binding.tvFormatLabel.setVisibility(View.GONE);
                activity.binding.tvFormatLabel.setVisibility(View.GONE);
            } else {
                activity.binding.tvFormatLabel.setVisibility(View.VISIBLE);
                activity.binding.tvFormatLabel.setVisibility(View.VISIBLE);
                activity.binding.tvFormatLabel.setVisibility(View.VISIBLE);
            }
            // With a card present, tvModelLabel and tvFormatLabel are both visible when this
            // branch finishes, whatever the power type.
            activity.binding.tvModelLabel.setVisibility(View.VISIBLE);
            activity.binding.tvFormatLabel.setVisibility(View.VISIBLE);
            activity.binding.tvFormatLabel.setVisibility(View.VISIBLE);
        }
        // The mode text is refreshed on every successful query, including status 0.
        DeviceSettingStoreActivity.updateStorageModeText(activity, activity.sdStorageModel);
        activity.dismissLoading();
    }

    @Override
    public void onError(int code, String error) {
        ToastUtil.showCustomToast(DeviceMessages.getStatusMessage(activity.cameraModel, error));
        // Failure leaves sdStorageModel as it was, possibly still unset, and only shows the
        // message and dismisses loading.
        activity.dismissLoading();
    }
}
