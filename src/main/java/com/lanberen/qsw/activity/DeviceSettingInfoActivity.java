/*
 * Shows a device's nickname, model, number and version, with copy buttons for the device number
 * and, on type-1 devices, the ICCID. onCreate builds the binding by hand, reads the
 * DeviceInfoEntity ("data") and camera model ("cameraModel") extras, and fills the labels from
 * them. The edit-nickname text opens DeviceSetNameActivity with the same entity. When a
 * MessageEvent reports a nickname change, both the label and the held entity are updated.
 */
package com.lanberen.qsw.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.util.Logger;
import app.util.StringUtils;
import app.util.ToastUtil;

import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseTitleActivity;
import com.lanberen.qsw.databinding.ActivityDeviceSettingInfoBinding;
import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.model.MessageEvent;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceSettingInfoActivity extends BaseTitleActivity implements View.OnClickListener {

    public ActivityDeviceSettingInfoBinding binding;
    /**
     * Null when the "data" extra is missing; the copy actions and the event handler check it
     * before use.
     */
    public DeviceInfoEntity deviceInfo;
    public GetDeviceListRes.CameraModel cameraModel;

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
        // Inflated with no parent; the root must be a ConstraintLayout for the cast below.
        View view = getLayoutInflater().inflate(2131492936, null, false);
        ConstraintLayout root = (ConstraintLayout) view;
        AppCompatImageView copyDeviceNumberIcon = requireView(view, 2131296888);
        AppCompatImageView copySimIcon = requireView(view, 2131296889);
        AppCompatTextView iccidText = requireView(view, 2131298336);
        AppCompatTextView iccidLabel = requireView(view, 2131298338);
        AppCompatTextView deviceNumberText = requireView(view, 2131298340);
        // These views are not kept but must still exist, or creation fails.
        requireView(view, 2131298341);
        AppCompatTextView deviceModelText = requireView(view, 2131298353);
        requireView(view, 2131298354);
        AppCompatTextView nickNameText = requireView(view, 2131298361);
        AppCompatTextView editNickNameText = requireView(view, 2131298363);
        AppCompatTextView versionText = requireView(view, 2131298490);
        requireView(view, 2131298492);
        binding = new ActivityDeviceSettingInfoBinding(root, copyDeviceNumberIcon, copySimIcon, iccidText,
                iccidLabel, deviceNumberText, deviceModelText, nickNameText, editNickNameText, versionText);
        setActivityView(root);
        setTitleBarColor(getResources().getColor(R.color.white));
        setTitleText("设备信息");
        binding.copyDeviceNumberIcon.setOnClickListener(this);
        binding.editNickNameText.setOnClickListener(this);
        binding.copySimIcon.setOnClickListener(this);

        deviceInfo = getIntent().getParcelableExtra("data");
        cameraModel = (GetDeviceListRes.CameraModel) getIntent().getSerializableExtra("cameraModel");

        if (deviceInfo != null) {
            binding.nickNameText.setText(deviceInfo.getDeviceNickName());
            binding.deviceModelText.setText(deviceInfo.getDeviceModel());
            binding.deviceNumberText.setText(deviceInfo.getDeviceNumber());
            binding.versionText.setText(deviceInfo.getDeviceVersion());
            // Only type 1 makes the ICCID value, label and copy icon visible; for other types they
            // keep the layout's own visibility.
            if (deviceInfo.getDeviceType() == 1) {
                binding.iccidText.setVisibility(View.VISIBLE);
                binding.iccidLabel.setVisibility(View.VISIBLE);
                binding.copySimIcon.setVisibility(View.VISIBLE);
                binding.iccidText.setText(deviceInfo.getIccid());
            }
        }
        // Runs after the entity fields are set, so when both extras exist the camera model's
        // version replaces the entity's.
        if (cameraModel != null){
            Logger.log("cameraModel=" + cameraModel.getVersion());
            binding.versionText.setText(cameraModel.getVersion());
        }
    }

    @Override
    public void onClick(View v) {
        // The entity is passed as held, including any nickname already updated by onMessageEvent.
        if (v.getId() == 2131298363) {
            startActivity(new Intent(this, DeviceSetNameActivity.class)
                    .putExtra("data", deviceInfo));
        }

        // Without an entity nothing is copied and no toast appears.
        if (v.getId() == 2131296888) {
            if (deviceInfo != null) {
                String deviceNumber = deviceInfo.getDeviceNumber();
                Pattern pattern = StringUtils.phonePattern;
                ((ClipboardManager) getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("Label", deviceNumber));
                // Shown only after the clip has been placed on the clipboard.
                ToastUtil.showCustomToast("复制成功");
            }
        }

        // Same steps as the device-number copy, using the ICCID.
        if (v.getId() == 2131296889) {
            if (deviceInfo != null) {
                String iccid = deviceInfo.getIccid();
                Pattern pattern = StringUtils.phonePattern;
                ((ClipboardManager) getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("Label", iccid));
                ToastUtil.showCustomToast("复制成功");
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where the label can be changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        //设备昵称已修改
        if (event.getAction() == MessageEvent.ACTION_DEVICE_UPDATE_NIKE) {
            // The event data is expected to be a String; another type makes this cast throw.
            String nickName = (String) event.getData();
            binding.nickNameText.setText(nickName);
            if (deviceInfo != null) {
                // Keeping the entity in step means a later edit-name launch carries the new name.
                deviceInfo.setDeviceNickName(nickName);
            }
        }
    }


}
