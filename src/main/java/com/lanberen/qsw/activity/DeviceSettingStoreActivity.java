/*
 * Shows a camera's storage settings. onCreate builds the view binding and hides the storage-mode
 * row for low-power cameras. When the intent carries a cameraModel, it shows a loading state and
 * asks the device control manager for the SD status and storage mode through an SdStatusCallback.
 * updateStorageModeText turns a returned mode into one of the three labels and keeps it in
 * storageMode, and setStorageMode sends a chosen mode to the camera. Tapping either of the two
 * handled views opens a confirmation dialog or a capability popup; with cameraModel null, neither
 * device request is sent.
 */
package com.lanberen.qsw.activity;

import app.callback.DispatchingCallback;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.eventbus.Subscribe;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.manager.deviceControl.IDeviceControlManager;
import com.pelvatix.library_core.manager.deviceControl.model.CameraSDStatusAndSdStorageModel;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.lanberen.qsw.R;
import com.lxj.xpopup.XPopup;
import com.lanberen.qsw.base.BaseTitleActivity;
import com.lanberen.qsw.databinding.ActivityDeviceSettingStoreBinding;
import com.lanberen.qsw.dialog.CommonDialog;
import com.lanberen.qsw.dialog.PopDeviceCapSet;
import com.lanberen.qsw.model.MessageEvent;

import app.device.callback.SdStatusCallback;
import app.device.callback.SdFormatModeCallback;

import app.callback3.MultiCallback;

import org.greenrobot.eventbus.ThreadMode;

//存储设置
public class DeviceSettingStoreActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Starting value of storageMode. 0 matches none of the modes that updateStorageModeText
     * labels, so the mode text keeps its layout value until a status with mode 1, 2 or 3 arrives.
     */
    public static final int DEFAULT_MODE = 0;

    public CameraSDStatusAndSdStorageModel sdStorageModel;

    public ActivityDeviceSettingStoreBinding binding;

    public GetDeviceListRes.CameraModel cameraModel;
    /**
     * Indexed 0 to 2 as event recording, continuous recording and recording off. The device's mode
     * numbers do not follow this order, so updateStorageModeText maps each mode to its index
     * explicitly.
     */
    public final String[] storageModeLabels = {"事件录像", "连续录像", "录像关闭"};
    /**
     * Last mode read from the device; it is only set for cameras that are not low-power.
     */
    public int storageMode = DEFAULT_MODE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; the root is passed to setActivityView only after every
        // required child has been found.
        View view = getLayoutInflater().inflate(2131492942, null, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // missingId is set to each ID just before its lookup, so when a lookup returns null the
        // nested checks fall through to the throw at the end, which names that exact view.
        int missingId = 2131296907;
        AppCompatImageView formatArrowImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296907);
        if (formatArrowImage != null) {
            missingId = 2131296923;
            AppCompatImageView storageModeArrowImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296923);
            if (storageModeArrowImage != null) {
                missingId = 2131298319;
                AppCompatTextView formatLabelText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298319);
                if (formatLabelText != null) {
                    missingId = 2131298320;
                    AppCompatTextView formatText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298320);
                    if (formatText != null) {
                        missingId = 2131298353;
                        AppCompatTextView storageModeText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298353);
                        if (storageModeText != null) {
                            missingId = 2131298354;
                            AppCompatTextView storageModeSettingText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298354);
                            if (storageModeSettingText != null) {
                                missingId = 2131298361;
                                AppCompatTextView formatStatusText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298361);
                                if (formatStatusText != null) {
                                    missingId = 2131298363;
                                    // This view is only checked for presence and is not passed to
                                    // the binding, yet its absence still aborts creation.
                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131298363) != null) {
                                        this.binding = new ActivityDeviceSettingStoreBinding(root, formatArrowImage,
                                                storageModeArrowImage, formatLabelText, formatText, storageModeText,
                                                storageModeSettingText, formatStatusText);
                                        setActivityView(root);
                                        setTitleBarColor(getResources().getColor(R.color.white));
                                        setTitleText("\u5b58\u50a8\u8bbe\u7f6e");
                                        this.binding.tvModelLabel.setOnClickListener(this);
                                        this.binding.tvFormatLabel.setOnClickListener(this);
                                        GetDeviceListRes.CameraModel cameraModel = (GetDeviceListRes.CameraModel) getIntent().getSerializableExtra("cameraModel");
                                        this.cameraModel = cameraModel;

                                        // The storage-mode label, text and arrow follow the
                                        // camera's power class; without a cameraModel they keep
                                        // their layout visibility.
                                        if (cameraModel != null) {
                                            if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
                                                binding.tvModelLabel.setVisibility(View.GONE);
                                                binding.storageModeText.setVisibility(View.GONE);
                                                binding.storageModeArrowImage.setVisibility(View.GONE);

                                            } else {
                                                binding.tvModelLabel.setVisibility(View.VISIBLE);
                                                binding.storageModeText.setVisibility(View.VISIBLE);
                                                binding.storageModeArrowImage.setVisibility(View.VISIBLE);
                                            }
                                        }
                                        // Without a camera there is nothing to query, so no
                                        // loading state is shown either.
                                        if (this.cameraModel == null) {
                                            return;
                                        }
                                        // The loading state is shown before the asynchronous
                                        // status request; the SdStatusCallback is given this
                                        // activity.
                                        showLoading();
                                        ZtAppSdk.getInstance().getDeviceControlManager(this.cameraModel).getCameraSdStatusAndSdStorageMode(this.cameraModel.getUid(), new SdStatusCallback(this));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of missingId makes the crash
        // message point at the absent view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Device storage mode: 1 = recording off, 2 = event recording, 3 = continuous recording
    public static void updateStorageModeText(DeviceSettingStoreActivity deviceSettingStoreActivity, CameraSDStatusAndSdStorageModel cameraSDStatusAndSdStorageModel) {

        // Low-power cameras get neither the mode nor the text, matching the row onCreate hid for
        // them. For example, a status with mode 3 stores 3 and shows storageModeLabels[1]. A mode
        // outside 1 to 3 is stored but leaves the text unchanged.
        if (!CameraModelHelp.isLowPowerConsumption(deviceSettingStoreActivity.cameraModel)) {
            deviceSettingStoreActivity.storageMode = cameraSDStatusAndSdStorageModel.getSdCardStorageMode();
            String[] storageModeLabels = deviceSettingStoreActivity.storageModeLabels;
            if (deviceSettingStoreActivity.storageMode == 1) {
                deviceSettingStoreActivity.binding.storageModeText.setText(storageModeLabels[2]);
            }
            if (deviceSettingStoreActivity.storageMode == 2) {
                deviceSettingStoreActivity.binding.storageModeText.setText(storageModeLabels[0]);
            }
            if (deviceSettingStoreActivity.storageMode == 3) {
                deviceSettingStoreActivity.binding.storageModeText.setText(storageModeLabels[1]);
            }
        }
    }

    public final void setStorageMode(int mode) {
        if (this.cameraModel == null) {
            return;
        }
        // Loading is shown only once the request is certain to be sent; the callback receives the
        // requested mode along with the activity.
        showLoading();

        IDeviceControlManager deviceControlManager = ZtAppSdk.getInstance().getDeviceControlManager(cameraModel);

        deviceControlManager.setCameraSdStorageMode(cameraModel.ddnsHost, cameraModel.uid, mode, new SdFormatModeCallback(this, mode));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only the device-update action is handled. Its data is cast to String as the new name, so
        // any other payload type throws ClassCastException.
        if (messageEvent.getAction() == MessageEvent.ACTION_DEVICE_UPDATE_NIKE) {
            String msg = (String) messageEvent.getData();
            binding.tvName.setText(msg);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Only tvFormatLabel and tvModelLabel get this listener in onCreate. Their raw IDs
        // choose the action, and any other ID is ignored.
        if (id != 2131298320) {
            if (id != 2131298354) {
                return;
            }
            // asCustom applies the builder's settings to this popup; the returned object is not
            // kept, and the popup itself is then shown.
            PopDeviceCapSet popDeviceCapSet = new PopDeviceCapSet(this, 7);
            popDeviceCapSet.setOnViewClickListener(new DispatchingCallback(this, 8));

            new XPopup.Builder(this).asCustom(popDeviceCapSet);
            popDeviceCapSet.show();
            return;
        }
        // The other handled ID asks for confirmation first. Button clicks go to the MultiCallback,
        // so nothing is sent to the device from here.
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.contentText = "\u786e\u5b9a\u683c\u5f0f\u5316\u5b58\u50a8\u5361\uff1f";
        commonDialog.setOnButtonClickListener(new MultiCallback(this, 10));
        commonDialog.show();
    }
}
