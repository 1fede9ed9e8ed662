/*
 * Settings page for a camera's basic functions: mirror, privacy mask and time watermark switches,
 * plus rows for anti-flicker, night mode, volume and PTZ calibration. onCreate binds the views,
 * reads the "data" and "cameraModel" extras, chooses night-mode labels by full-colour support, and
 * requests the current status through a DeviceStatusCallback. onClick routes each tap by view id.
 * Switch taps send the new checked state straight to the device manager. Volume, night mode and
 * anti-flicker open popups whose listeners are DeviceVolumeCallback instances built with codes 2,
 * 1 and 0. Calibration opens a confirm dialog. setAntiFlicker and setNightVisionMode send a chosen
 * value using camera without a null check, so they need a camera to have been found in onCreate.
 */
package com.lanberen.qsw.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.callback3.DispatchHandler;

import app.device.callback.DeviceStatusCallback;
import app.device.callback.DeviceVolumeCallback;
import app.device.callback.FlickerCallback;
import app.device.callback.PrivacyMaskingCallback;
import app.device.callback.SettingOptionCallback;
import app.device.callback.SettingSwitchCallback;
import app.device.callback.SettingToggleCallback;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.manager.deviceControl.IDeviceControlManager;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.lanberen.qsw.R;
import com.lxj.xpopup.XPopup;
import com.lanberen.qsw.base.BaseTitleActivity;
import com.lanberen.qsw.databinding.ActivityDeviceSettingBaseBinding;
import com.lanberen.qsw.dialog.CommonDialog;
import com.lanberen.qsw.dialog.PopDeviceCapSet;
import com.lanberen.qsw.dialog.PopVolumeSet;
import com.lanberen.qsw.model.DeviceInfoEntity;

//设备设置的基础功能页面
//例如夜间模式，防闪烁，时间水印，夜视，镜像左右翻转，隐私遮罩
public class DeviceSettingBaseActivity extends BaseTitleActivity implements View.OnClickListener {
    public static final int DEFAULT_CODE;
    public ActivityDeviceSettingBaseBinding binding;
    //夜间模式的模式文本
    public String[] modeNames;
    /**
     * Decided in onCreate; it selects which popup type the night-mode row opens (2 when supported,
     * 3 when not).
     */
    public boolean fullColorSupported = false;
    public GetDeviceListRes.CameraModel camera;
    /**
     * Starting value handed to the volume popup; this class initialises it to 0.
     */
    public int volume = 0;
    public DeviceInfoEntity deviceInfo;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; setActivityView attaches the root later.
        View view = getLayoutInflater().inflate(2131492932, null, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // Views the binding keeps are looked up once here. Three further ids are checked for
        // presence only, inside the chain below.
        SwitchCompat switchMirror = (SwitchCompat) ViewBindings.findChildViewById(view, 2131298130);
        SwitchCompat switchPrivacyMask = (SwitchCompat) ViewBindings.findChildViewById(view, 2131298134);
        SwitchCompat switchTimeWatermark = (SwitchCompat) ViewBindings.findChildViewById(view, 2131298136);
        AppCompatTextView tvAntiFlickerText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298239);
        AppCompatTextView tvAntiFlicker = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298240);
        AppCompatTextView tvPtzCalibration = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298331);
        AppCompatTextView tvNightModeText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298368);
        AppCompatTextView tvNightMode = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298369);
        AppCompatTextView tvVolumeText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298507);
        AppCompatTextView tvVolume = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298508);

        //布局中必须存在的控件，缺少时抛出第一个缺失的id
        int missingId = 0;
        // The chain stops at the first miss, so only the first absent id, in this order, is
        // reported.
        if (switchMirror == null) {
            missingId = 2131298130;
        } else if (switchPrivacyMask == null) {
            missingId = 2131298134;
        } else if (switchTimeWatermark == null) {
            missingId = 2131298136;
        } else if (tvAntiFlickerText == null) {
            missingId = 2131298239;
        } else if (tvAntiFlicker == null) {
            missingId = 2131298240;
        } else if (ViewBindings.findChildViewById(view, 2131298330) == null) {
            missingId = 2131298330;
        } else if (tvPtzCalibration == null) {
            missingId = 2131298331;
        } else if (ViewBindings.findChildViewById(view, 2131298352) == null) {
            missingId = 2131298352;
        } else if (tvNightModeText == null) {
            missingId = 2131298368;
        } else if (tvNightMode == null) {
            missingId = 2131298369;
        } else if (ViewBindings.findChildViewById(view, 2131298442) == null) {
            missingId = 2131298442;
        } else if (tvVolumeText == null) {
            missingId = 2131298507;
        } else if (tvVolume == null) {
            missingId = 2131298508;
        } else if (ViewBindings.findChildViewById(view, 2131298509) == null) {
            missingId = 2131298509;
        }
        // 0 means every view was found; Android never assigns 0 as a resource id.
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // Argument order must match the binding constructor. onClick later reads the privacy-mask
        // switch as switchSleep and the watermark switch as switchWatermark.
        binding = new ActivityDeviceSettingBaseBinding(root, switchMirror, switchPrivacyMask, switchTimeWatermark,
                tvAntiFlickerText, tvAntiFlicker, tvPtzCalibration, tvNightModeText, tvNightMode, tvVolumeText, tvVolume);
        setActivityView(root);
        setStatusBarColor(getResources().getColor(R.color.white));
        setTitleText("基本功能设置");

        binding.switchMirror.setOnClickListener(this);
        binding.switchWatermark.setOnClickListener(this);
        binding.switchSleep.setOnClickListener(this);
        // Every id handled in onClick gets this activity as its listener.
        binding.tvAntiFlicker.setOnClickListener(this);
        binding.tvNightMode.setOnClickListener(this);
        binding.tvPtzCalibration.setOnClickListener(this);
        binding.tvVolume.setOnClickListener(this);

        //获取前一个页面跳转传递过来的参数
        deviceInfo = getIntent().getParcelableExtra("data");
        // When this extra is missing, modeNames stays null and no status is fetched. Switch taps
        // are then ignored by their own null checks, but the popups still open.
        camera = (GetDeviceListRes.CameraModel) getIntent().getSerializableExtra("cameraModel");
        if (camera == null) {
            return;
        }

        //提供的设备功能不同的话，对功能的名字也不同
        if (CameraModelHelp.isSupportFullColor(camera)) {
            fullColorSupported = true;
            modeNames = new String[]{"黑白", "全彩", "智能"};
        } else {
            modeNames = new String[]{"关闭", "打开", "自动"};
            fullColorSupported = false;
        }

        IDeviceControlManager deviceControlManager = ZtAppSdk.getInstance().getDeviceControlManager(camera);
        // Asynchronous; the current switch and row values arrive later through the callback, which
        // holds this activity.
        deviceControlManager.getBasicFunctionsStatus(camera.uid, new DeviceStatusCallback(this));
    }


    @Override
    public void onClick(View v) {
        // The cases are the same ids looked up in onCreate, so a changed layout id must be changed
        // in both places.
        switch (v.getId()) {
            //设置音量
            case 2131298508:
                // The popup opens at the current value of the volume field.
                PopVolumeSet popVolumeSet = new PopVolumeSet(this, volume);
                //设置监听事件，将音量修改
                popVolumeSet.setOnProgressChangedListener(new DeviceVolumeCallback(this,2));
                // asCustom applies the builder's settings to the popup it is given and returns
                // that same popup, so calling show on popVolumeSet afterwards shows the configured
                // popup.
                new XPopup.Builder(this).asCustom(popVolumeSet);
                popVolumeSet.show();
                break;
            //设置夜间模式
            case 2131298369:
                // Popup type 2 is used when full colour is supported and 3 otherwise, so the
                // choices match modeNames.
                int type = fullColorSupported ? 2 : 3;
                PopDeviceCapSet deviceCapSet = new PopDeviceCapSet(this, type);
                //设置点击的时候，做事件处理
                deviceCapSet.setOnViewClickListener(new DeviceVolumeCallback(this,1));
                new XPopup.Builder(this).asCustom(deviceCapSet);
                deviceCapSet.show();
                break;
            //设置防闪烁
            case 2131298240:
                // Type 1 is the anti-flicker variant of the same popup class.
                PopDeviceCapSet flickerCapSet = new PopDeviceCapSet(this, 1);
                flickerCapSet.setOnViewClickListener(new DeviceVolumeCallback(this,0));
                new XPopup.Builder(this).asCustom(flickerCapSet);
                flickerCapSet.show();
                break;
            //设置水印时间
            case 2131298136:
                // With no camera the tap is ignored, and the switch stays in its toggled position.
                if (camera == null) break;
                // CompoundButton toggles before calling the click listener, so this is already the
                // new state. The callback gets the same value.
                boolean isOpen = binding.switchWatermark.isChecked();
                IDeviceControlManager deviceControlManager = ZtAppSdk.getInstance().getDeviceControlManager(camera);
                deviceControlManager.switchCameraTimeWaterMarking(camera.ddnsHost, camera.uid, isOpen, new SettingToggleCallback(this,isOpen));
                break;
            //设置镜像翻转
            case 2131298130:
                if (camera == null) break;
                // Same pattern as the watermark case: the post-toggle state is sent and also given
                // to the callback.
                boolean isChecked = binding.switchMirror.isChecked();
                IDeviceControlManager switchCameraDirection = ZtAppSdk.getInstance().getDeviceControlManager(camera);
                switchCameraDirection.switchCameraDirection(camera.ddnsHost, camera.uid, isChecked, new SettingSwitchCallback(this,isChecked));
                break;
            //设置隐私遮罩
            case 2131298134:
                if (camera == null) break;
                // The privacy-mask switch is exposed by the binding as switchSleep.
                boolean isMasking = binding.switchSleep.isChecked();
                IDeviceControlManager deviceController2 = ZtAppSdk.getInstance().getDeviceControlManager(camera);
                deviceController2.switchCameraPrivacyModel(camera.ddnsHost, camera.uid, isMasking, new PrivacyMaskingCallback(this,isMasking));
                break;
            //云台校准
            case 2131298331:
                CommonDialog commonDialog = new CommonDialog(this);
                // Set before show so the dialog displays this text.
                commonDialog.contentText = "云台校准";
                // The confirm action is delegated to DispatchHandler with code 10 and this
                // activity.
                commonDialog.setOnButtonClickListener(new DispatchHandler(this,10));
                commonDialog.show();
                break;
        }
    }

    //设置防闪烁的点击事件
    public final void setAntiFlicker(int flickerMode) {
        // Requires camera to be non-null; the chosen mode is sent and also handed to
        // FlickerCallback.
        IDeviceControlManager deviceControlManager = ZtAppSdk.getInstance().getDeviceControlManager(camera);
        deviceControlManager.setCameraAntiFlicker(camera.ddnsHost, camera.uid, flickerMode,new FlickerCallback(this,flickerMode));
    }

    //设置夜间模式的点击事件
    public final void setNightVisionMode(int selectState) {
        // Requires camera to be non-null; selectState is forwarded both to the device and to
        // SettingOptionCallback.
        IDeviceControlManager controller = ZtAppSdk.getInstance().getDeviceControlManager(camera);
        controller.setCameraNightVisionMode(camera.ddnsHost, camera.uid, selectState, new SettingOptionCallback(this,selectState));
    }
}
