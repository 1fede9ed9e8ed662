/*
 * Runs a camera's detection and alarm settings screen: motion and person detection switches,
 * person tracking, the sound-and-light alarm switch, the two sensitivities, the alert interval and
 * the alert mode. onCreate builds the view binding by hand from the inflated layout and routes
 * every control to onClick. When the intent carries a camera model, it also asks the device
 * control manager for the sound alert config and the current detection status. Each change goes
 * straight to the camera through ZtAppSdk's control manager, with a callback object that receives
 * this activity. The public fields hold the last chosen values, and the static helpers turn them
 * into label text.
 */
package com.lanberen.qsw.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.callback3.DispatchHandler;
import app.callback3.MultiCallback;

import app.device.callback.DetectResultCallback;
import app.devicecontrol.CallbackHub;
import app.device.callback.DetectSwitchCallback;
import app.device.callback.DetectResultCallback3;
import app.device.callback.DetectSwitchCallback2;
import app.device.callback.DetectResultCallback4;
import app.device.callback.DetectResultCallback2;
import app.device.callback.SwitchResultCallback;
import app.device.callback.ToggleResultCallback;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.lanberen.qsw.R;
import com.lxj.xpopup.XPopup;
import com.lanberen.qsw.base.BaseTitleActivity;
import com.lanberen.qsw.databinding.ActivityDeviceSettingDetectBinding;
import com.lanberen.qsw.dialog.PopDeviceCapSet;

public class DeviceSettingDetectActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate; any use before that finds it null.
     */
    public ActivityDeviceSettingDetectBinding binding;
    /**
     * Null when the intent has no "cameraModel" extra; every device call below checks it first and
     * then does nothing.
     */
    public GetDeviceListRes.CameraModel cameraModel;
    /**
     * Sensitivities use the camera's 5/3/1 scale, and 5 is labelled high sensitivity, so the
     * defaults start at the highest level.
     */
    public int motionSensitivity = 5;
    public int personSensitivity = 5;
    /**
     * Uses the same 5/3/1 values, shown as five, three and one minutes.
     */
    public int alertDuration = 5;
    /**
     * Index into alertModeNames; the default 0 selects the first name.
     */
    public int alertModeIndex = 0;
    /**
     * Labels in index order: sound and light alarm, light alarm, sound alarm.
     */
    public final String[] alertModeNames = {"声光告警", "灯光告警", "声音告警"};

    /**
     * Only the values 5, 3 and 1 have labels; any other value, such as 4, leaves the previous text
     * unchanged.
     */
    public static void updateMotionSensitivityText(DeviceSettingDetectActivity activity) {
        int sensitivity = activity.motionSensitivity;
        if (sensitivity == 5) {
            activity.binding.motionSensitivityText.setText("高灵敏度");
        } else if (sensitivity == 3) {
            activity.binding.motionSensitivityText.setText("中灵敏度");
        } else if (sensitivity == 1) {
            activity.binding.motionSensitivityText.setText("低灵敏度");
        }
    }

    /**
     * Same 5/3/1 label mapping as the motion helper, applied to the person-detection row.
     */
    public static void updatePersonSensitivityText(DeviceSettingDetectActivity activity) {
        int sensitivity = activity.personSensitivity;
        if (sensitivity == 5) {
            activity.binding.personSensitivityText.setText("高灵敏度");
        } else if (sensitivity == 3) {
            activity.binding.personSensitivityText.setText("中灵敏度");
        } else if (sensitivity == 1) {
            activity.binding.personSensitivityText.setText("低灵敏度");
        }
    }

    /**
     * Values other than 5, 3 and 1 leave the duration label as it was.
     */
    public static void updateAlertDurationText(DeviceSettingDetectActivity activity) {
        int duration = activity.alertDuration;
        if (duration == 5) {
            activity.binding.alertDurationText.setText("五分钟");
        } else if (duration == 3) {
            activity.binding.alertDurationText.setText("三分钟");
        } else if (duration == 1) {
            activity.binding.alertDurationText.setText("一分钟");
        }
    }

    //声光告警关闭时隐藏告警方式与时间设置
    public static void setSoundLightOptionsVisible(DeviceSettingDetectActivity activity, boolean visible) {
        // GONE, not INVISIBLE, so hiding the two rows also removes the space they take.
        if (visible) {
            activity.binding.alertModeLayout.setVisibility(View.VISIBLE);
            activity.binding.soundLightTimeLayout.setVisibility(View.VISIBLE);
            return;
        }
        activity.binding.alertModeLayout.setVisibility(View.GONE);
        activity.binding.soundLightTimeLayout.setVisibility(View.GONE);
    }

    /**
     * Sends the level to the camera addressed by ddnsHost and uid. The loading indicator is shown
     * before the request, which setPersonSensitivity does not do.
     */
    public static void setMotionSensitivity(DeviceSettingDetectActivity activity, int sensitivity) {
        if (activity.cameraModel == null) return;
        activity.showLoading();
        ZtAppSdk.getInstance().getDeviceControlManager(activity.cameraModel).setCameraMotionSensitivity(
                activity.cameraModel.ddnsHost,
                activity.cameraModel.uid,
                sensitivity,
                new DetectResultCallback3(activity));
    }

    /**
     * The range check keeps the array access within the three names; an index of -1 or 3 leaves
     * the text as it is instead of throwing.
     */
    public static void updateAlertModeText(DeviceSettingDetectActivity activity) {
        int index = activity.alertModeIndex;
        if (index == 0 || index == 1 || index == 2) {
            activity.binding.alertModeText.setText(activity.alertModeNames[index]);
        }
    }

    /**
     * Unlike setMotionSensitivity, no loading indicator is shown before this request.
     */
    public static void setPersonSensitivity(DeviceSettingDetectActivity activity, int sensitivity) {
        if (activity.cameraModel == null) return;
        ZtAppSdk.getInstance().getDeviceControlManager(activity.cameraModel).setCameraPersonDetectSensitivity(
                activity.cameraModel.ddnsHost,
                activity.cameraModel.uid,
                sensitivity,
                new DetectResultCallback4(activity));
    }

    //查找布局中必需的子控件，缺失时抛出异常
    private static <T extends View> T requireView(View root, int id) {
        T child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached; the root is handed to setActivityView once the
        // binding exists.
        View view = getLayoutInflater().inflate(2131492935, null, false);
        // IDs whose views are not kept are still required, so a layout lacking any of them fails
        // here at creation.
        requireView(view, 2131296650);
        ConstraintLayout motionSensitivityLayout = requireView(view, 2131296651);
        ConstraintLayout personSensitivityLayout = requireView(view, 2131296655);
        ConstraintLayout alertDurationLayout = requireView(view, 2131296656);
        requireView(view, 2131296667);
        ConstraintLayout alertModeLayout = requireView(view, 2131296668);
        ConstraintLayout soundLightTimeLayout = requireView(view, 2131296669);
        SwitchCompat motionDetectSwitch = requireView(view, 2131298131);
        SwitchCompat personDetectSwitch = requireView(view, 2131298132);
        SwitchCompat motionTrackSwitch = requireView(view, 2131298133);
        SwitchCompat soundLightSwitch = requireView(view, 2131298135);
        AppCompatTextView alertDurationText = requireView(view, 2131298230);
        requireView(view, 2131298231);
        requireView(view, 2131298357);
        AppCompatTextView motionSensitivityText = requireView(view, 2131298358);
        requireView(view, 2131298359);
        requireView(view, 2131298360);
        requireView(view, 2131298403);
        AppCompatTextView personSensitivityText = requireView(view, 2131298404);
        requireView(view, 2131298405);
        requireView(view, 2131298406);
        requireView(view, 2131298500);
        AppCompatTextView alertModeText = requireView(view, 2131298501);
        requireView(view, 2131298502);
        AppCompatTextView soundLightTimeText = requireView(view, 2131298503);
        requireView(view, 2131298504);
        requireView(view, 2131298506);
        // The layout root must be a LinearLayout, or this cast throws.
        LinearLayout root = (LinearLayout) view;
        binding = new ActivityDeviceSettingDetectBinding(root, motionSensitivityLayout, personSensitivityLayout,
                alertDurationLayout, alertModeLayout, soundLightTimeLayout, motionDetectSwitch, personDetectSwitch,
                motionTrackSwitch, soundLightSwitch, alertDurationText, motionSensitivityText, personSensitivityText,
                alertModeText, soundLightTimeText);
        setActivityView(root);
        setTitleBarColor(getResources().getColor(R.color.white));
        setTitleText("侦测报警设置");

        //点击事件
        binding.switchMove.setOnClickListener(this);
        binding.switchPeople.setOnClickListener(this);
        binding.switchVoiceAlarm.setOnClickListener(this);
        binding.clMoveSensitivity.setOnClickListener(this);
        binding.clPeopleDetect.setOnClickListener(this);
        binding.alertDurationLayout.setOnClickListener(this);
        binding.alertModeLayout.setOnClickListener(this);
        binding.soundLightTimeLayout.setOnClickListener(this);
        binding.switchPeopleTrace.setOnClickListener(this);

        //查询相应信息
        cameraModel = (GetDeviceListRes.CameraModel) getIntent().getSerializableExtra("cameraModel");
        // The sound alert query and the detection status query below are both issued only when the
        // extra was present; without it the screen keeps its defaults.
        if (cameraModel != null) {
            //查询是否开启声光告警
            ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).getSoundAlertsConfig(
                    cameraModel.getUid(),
                    new MultiCallback(this, 9));
        }

        //查询设备当前侦测状态
        if (cameraModel == null) return;
        // The reply arrives asynchronously through the handler, which receives this activity.
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).getMotionAndPersonDetectStatus(
                cameraModel.uid,
                new DispatchHandler(this, 11)); 

    }


    @Override
    public void onClick(View v) {
        //跳入声光告警时间选择
        if (v.getId() == 2131296669) {
            // Request code 100; onActivityResult does not check it, so any OK result from any
            // launched screen triggers a reload.
            startActivityForResult(new Intent(this, DeviceSettingSoundLightTimeSelectActivity.class).putExtra("cameraModel", cameraModel), 100);
        }

        //是否启动声光告警
        if (v.getId() == 2131298135) {
            // A SwitchCompat toggles before its click listener runs, so isChecked is the state the
            // user just chose. That value is sent to the camera and also given to the callback.
            boolean isChecked = binding.switchVoiceAlarm.isChecked();
            // Returning ends the whole onClick; the view IDs all differ, so no later branch could
            // have matched this view anyway.
            if (cameraModel == null) return;
            ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).switchCameraSoundLightAlertsEnable(
                    cameraModel.ddnsHost,
                    cameraModel.uid,
                    isChecked,
                    new SwitchResultCallback(this, isChecked)
            );
        }
        //是否开启人形追踪
        if (v.getId() == 2131298133) {
            // Same steps as the alarm switch, for person tracking.
            boolean isChecked = binding.switchPeopleTrace.isChecked();
            if (cameraModel == null) return;
            ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).switchCameraMotionTrack(
                    cameraModel.ddnsHost,
                    cameraModel.uid,
                    isChecked,
                    new ToggleResultCallback(this, isChecked)
            );
        }
        //是否开启人形检测
        if (v.getId() == 2131298132) {
            // Same steps, for person detection.
            boolean isChecked = binding.switchPeople.isChecked();
            if (cameraModel == null) return;
            ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).switchPersonDetect(
                    cameraModel.ddnsHost,
                    cameraModel.uid,
                    isChecked,
                    new DetectSwitchCallback2(this, isChecked)
            );
        }
        //是否开启移动检测
        if (v.getId() == 2131298131) {
            // Same steps, for motion detection.
            boolean isChecked = binding.switchMove.isChecked();
            if (cameraModel == null) return;
            ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).switchCameraMotionDetect(
                    cameraModel.ddnsHost,
                    cameraModel.uid,
                    isChecked,
                    new DetectSwitchCallback(this, isChecked));
        }


        if (v.getId() == 2131296651) {
            // Each picker here gets its own constructor argument (4, 5, 6, 8). The popup reports
            // the option's position: high, middle and low are the camera's levels 5, 3 and 1.
            PopDeviceCapSet popDeviceCapSet = new PopDeviceCapSet(this, 4);
            popDeviceCapSet.setOnViewClickListener(sensitivity -> {
                // Position 1 gives 7 - 2 = 5, position 2 gives 3 and position 3 gives 1. The field
                // is set before the request, so it holds the requested level whatever the reply.
                motionSensitivity = 7 - 2 * sensitivity;
                setMotionSensitivity(this, motionSensitivity);
            });
            // The builder's return value is not kept; show() is then called on the popup object
            // itself.
            new XPopup.Builder(DeviceSettingDetectActivity.this).asCustom(popDeviceCapSet);
            popDeviceCapSet.show();
        }

        if (v.getId() == 2131296655) {
            PopDeviceCapSet popDeviceCapSet = new PopDeviceCapSet(this, 5);
            popDeviceCapSet.setOnViewClickListener(sensitivity -> {
                // Uses the same 7 - 2 × position mapping, e.g. position 2 gives level 3.
                personSensitivity = 7 - 2 * sensitivity;
                setPersonSensitivity(this, personSensitivity);
            });
            new XPopup.Builder(DeviceSettingDetectActivity.this).asCustom(popDeviceCapSet);
            popDeviceCapSet.show();
        }

        // The interval picker's positions become 1, 3 or 5 minutes in CallbackHub.
        if (v.getId() == 2131296656) {
            PopDeviceCapSet popDeviceCapSet = new PopDeviceCapSet(this, 6);
            // Unlike the other pickers, this choice is handled by a CallbackHub object given this
            // activity, not by a lambda here.
            popDeviceCapSet.setOnViewClickListener(new CallbackHub(this, 0));
            new XPopup.Builder(DeviceSettingDetectActivity.this).asCustom(popDeviceCapSet);
            popDeviceCapSet.show();
        }

        // The sound-light alert modes are 0 to 2, in the popup's order.
        if (v.getId() == 2131296668) {
            PopDeviceCapSet popDeviceCapSet = new PopDeviceCapSet(this, 8);
            popDeviceCapSet.setOnViewClickListener(position -> {
                // Position 1 gives index 0, the first entry of alertModeNames. The field is stored
                // before the request is sent.
                alertModeIndex = position - 1;
                setSoundLightAlertsMode(alertModeIndex);
            });
            new XPopup.Builder(DeviceSettingDetectActivity.this).asCustom(popDeviceCapSet);
            popDeviceCapSet.show();
        }
 
    }

    /**
     * Sends the interval to the camera at ddnsHost and uid, and does nothing when there is no
     * camera model. The reply goes to a DetectResultCallback holding this activity.
     */
    public final void setAlertsInterval(int interval) {
        if (cameraModel == null) return;
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).setCameraAlertsInterval(
                cameraModel.ddnsHost,
                cameraModel.uid,
                interval,
                new DetectResultCallback(this));
    }

    /**
     * Same pattern as setAlertsInterval, for the alert mode index, with a DetectResultCallback2
     * receiving the reply.
     */
    public final void setSoundLightAlertsMode(int mode) {
        if (cameraModel == null) return;
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).setCameraSoundLightAlertsMode(
                cameraModel.ddnsHost,
                cameraModel.uid,
                mode,
                new DetectResultCallback2(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result re-reads the sound alert config with the same callback type and argument
        // as onCreate, so the alarm settings shown match the device after the time selection
        // screen closes.
        if (resultCode == Activity.RESULT_OK) {
            if (cameraModel != null){
                ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).getSoundAlertsConfig(
                        cameraModel.getUid(),
                        new MultiCallback(this, 9));
            }

        }
    }
}
