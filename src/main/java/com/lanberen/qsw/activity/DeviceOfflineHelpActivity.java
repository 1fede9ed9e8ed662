/*
 * Shows troubleshooting advice for an offline device. onCreate builds the view binding by hand,
 * styles a dark header, and reads the device from the data extra to fill in its picture, name, ID
 * and ICCID. The device type picks the advice: type 1 gets four SIM and 4G checks and keeps the
 * recharge button, while any other type gets six Wi-Fi checks with the SIM views hidden. The tips
 * list feeds an OfflineHelpAdapter in a vertical RecyclerView, and the recharge button hands the
 * device's ID and ICCID to CallLauncher.
 */
package com.lanberen.qsw.activity;

import app.util.StringUtils;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcode.util.BarUtils;
import com.lanberen.qsw.R;
import com.lanberen.qsw.adapter.OfflineHelpAdapter;
import com.lanberen.qsw.base.BaseTitleActivity;
import com.lanberen.qsw.databinding.ActivityDeviceOfflineHelpBinding;
import com.lanberen.qsw.model.DeviceInfoEntity;

import java.util.ArrayList;

import image.ImageLoader;

import launcher.CallLauncher;

import appservice.DeviceModelCache;

/**
 * description: 设备离线帮助页
 */
public class DeviceOfflineHelpActivity extends BaseTitleActivity implements View.OnClickListener {
    public ActivityDeviceOfflineHelpBinding binding;

    public DeviceInfoEntity deviceInfo;
    /**
     * Filled once in onCreate and then handed to the adapter; it stays empty when no device is
     * passed, so the list then shows no rows.
     */
    public final ArrayList<String> tips = new ArrayList<>();

    public OfflineHelpAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_device_offline_help, null, false);
        // 依次查找必需的视图，记录当前查找的ID以便缺失时报错
        int missingId = 2131296537;
        AppCompatButton btnRecharge = ViewBindings.findChildViewById(root, 2131296537);
        if (btnRecharge != null) {
            // missingId always names the lookup about to run, so the exception at the end reports
            // the first view that is absent; views that are only null-checked must still exist.
            missingId = 2131296637;
            if (ViewBindings.findChildViewById(root, 2131296637) != null) {
                // The cast assumes the inflated root is a ConstraintLayout; any other root type
                // throws ClassCastException here.
                ConstraintLayout layout = (ConstraintLayout) root;
                missingId = 2131296912;
                AppCompatImageView ivDevice = ViewBindings.findChildViewById(root, 2131296912);
                if (ivDevice != null) {
                    missingId = 2131296951;
                    if (ViewBindings.findChildViewById(root, 2131296951) != null) {
                        missingId = 2131297938;
                        RecyclerView rvTips = ViewBindings.findChildViewById(root, 2131297938);
                        if (rvTips != null) {
                            missingId = 2131298286;
                            AppCompatTextView tvIccid = ViewBindings.findChildViewById(root, 2131298286);
                            if (tvIccid != null) {
                                missingId = 2131298290;
                                AppCompatTextView tvDeviceId = ViewBindings.findChildViewById(root, 2131298290);
                                if (tvDeviceId != null) {
                                    missingId = 2131298361;
                                    AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(root, 2131298361);
                                    if (tvDeviceName != null) {
                                        missingId = 2131298439;
                                        AppCompatTextView tvSimTip = ViewBindings.findChildViewById(root, 2131298439);
                                        if (tvSimTip != null) {
                                            missingId = 2131298448;
                                            if (ViewBindings.findChildViewById(root, 2131298448) != null) {
                                                // Built only after every lookup has succeeded; the
                                                // views that were only checked are not kept in the
                                                // binding.
                                                binding = new ActivityDeviceOfflineHelpBinding(layout, btnRecharge,
                                                        ivDevice, rvTips, tvIccid, tvDeviceId, tvDeviceName, tvSimTip);
                                                setActivityView(layout);
                                                BarUtils.setStatusBarColor(this, getResources().getColor(R.color.black_3));
                                                setTitleText("离线帮助");
                                                int iconTextColor = this.getResources().getColor(R.color.white);
                                                // titleBinding is checked before each use, so the
                                                // white title colour and the white back icon are
                                                // skipped when it is null.
                                                if (titleBinding != null) {
                                                    titleBinding.tvTitle.setTextColor(iconTextColor);
                                                }
                                                if (titleBinding != null) {
                                                    titleBinding.ivBack.setImageResource(R.drawable.iv_back_white);
                                                }
                                                // The header gets the same black_3 colour as the
                                                // status bar set above.
                                                setHeaderColor(getResources().getColor(R.color.black_3));
                                                binding.btnRecharge.setOnClickListener(this);
                                                deviceInfo = getIntent().getParcelableExtra("data");
                                                if (deviceInfo != null) {
                                                    // The picture URL or resource is looked up in
                                                    // DeviceModelCache.modelPics by the device's model
                                                    // key.
                                                    ImageLoader.loadImage(this, DeviceModelCache.modelPics.get(deviceInfo.getDeviceModel()), binding.ivDevice);
                                                    // Name and ID are set only when non-empty, otherwise
                                                    // the layout's own text stays; an empty ICCID hides
                                                    // its line instead.
                                                    if (!StringUtils.isNullOrEmpty(deviceInfo.getDeviceNickName())) {
                                                        binding.tvDeviceName.setText("设备名称：" + deviceInfo.getDeviceNickName());
                                                    }
                                                    if (!StringUtils.isNullOrEmpty(deviceInfo.getDeviceNumber())) {
                                                        binding.tvDeviceId.setText("设备ID：" + deviceInfo.getDeviceNumber());
                                                    }
                                                    if (!StringUtils.isNullOrEmpty(deviceInfo.getIccid())) {
                                                        binding.tvIccid.setText("ICCID：" + deviceInfo.getIccid());
                                                    } else {
                                                        binding.tvIccid.setVisibility(View.GONE);
                                                    }
                                                    // Type 1 keeps the ICCID line when set, plus the SIM
                                                    // tip and the recharge button, and lists four tips.
                                                    // Any other type, for example 0 or 2, hides all
                                                    // three views and lists six Wi-Fi tips.
                                                    if (deviceInfo.getDeviceType() == 1) {
                                                        tips.add("1、检查摄像头SIM卡的4G流量是否充足");
                                                        tips.add("2、检查设备所处的场地是否有信号干扰，尝试将设备移动到4G信号强的地方");
                                                        tips.add("3、确保摄像头正常供电，并且重启摄像头");
                                                        tips.add("4、确保App和设备的固件为最新版本");
                                                    } else {
                                                        binding.tvIccid.setVisibility(View.GONE);
                                                        binding.tvSimTip.setVisibility(View.GONE);
                                                        binding.btnRecharge.setVisibility(View.GONE);
                                                        tips.add("1、检查路由器运行状态，确认其工作正常且网络通畅");
                                                        tips.add("2、确认摄像头连接的WIFI 名称和密码是否正确");
                                                        tips.add("3、确保摄像头在WiFi覆盖范围内且信号强度足够，可尝试适当调整位置或增加信号放大器");
                                                        tips.add("4、确保摄像头正常供电，并重启摄像头");
                                                        tips.add("5、确保APP和设备的固件为最新版本");
                                                        tips.add("6、若仍无法解决问题，请联系销售商家处理");
                                                    }
                                                }
                                                // The adapter gets the list filled above, with
                                                // item_offline_help as the layout for each row.
                                                adapter = new OfflineHelpAdapter(R.layout.item_offline_help, tips);
                                                binding.rvTips.setLayoutManager(new LinearLayoutManager(this));
                                                binding.rvTips.setAdapter(adapter);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only the recharge button is given this listener, so any click here is a recharge request. It
     * passes the device ID, the ICCID and 0 to CallLauncher, and does nothing when no device was
     * passed.
     */
    @Override
    public void onClick(View v) {
        if (deviceInfo != null) {
            CallLauncher.launch(this, deviceInfo.getDeviceId(), deviceInfo.getIccid(), 0);
        }

    }
}
