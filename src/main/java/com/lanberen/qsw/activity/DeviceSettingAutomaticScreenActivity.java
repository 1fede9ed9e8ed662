/*
 * Shows a single-choice list of automatic screen-off delays for one camera and keeps it in step
 * with the device. onCreate builds the view and fills the shared soundAlerts list with seven fixed
 * options, whose ids are seconds and 0 is "never". It then asks the device control manager for the
 * current setting through a RealPlayCallback that holds this activity. selectAlert marks the
 * option whose id equals a given state and refreshes the adapter. onItemClick sends the tapped
 * option's id to the device through an AutoScreenSaveCallback.
 */
package com.lanberen.qsw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.device.callback.AutoScreenSaveCallback;
import app.device.callback.RealPlayCallback;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.manager.deviceControl.IDeviceControlManager;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.lanberen.qsw.R;
import com.lanberen.qsw.adapter.DeviceSettingAutomaticScreendAdapter;
import com.lanberen.qsw.base.BaseTitleActivity;
import com.lanberen.qsw.databinding.ActivityDeviceSettingAutomaticScreenBinding;
import com.lanberen.qsw.model.SoundAlertsEntity;

import listener.CloudTabClickListener;

import network.NetworkUtil;

import java.util.ArrayList;

//自动关屏
public class DeviceSettingAutomaticScreenActivity extends BaseTitleActivity implements CloudTabClickListener {

    public static final int DEFAULT_CODE;
    public ActivityDeviceSettingAutomaticScreenBinding binding;
    //适配器
    public DeviceSettingAutomaticScreendAdapter adapter;
    /**
     * Same list instance the adapter displays, changed in place; its order is the on-screen order,
     * so an adapter position is also an index here.
     */
    public final ArrayList<SoundAlertsEntity> soundAlerts = new ArrayList<SoundAlertsEntity>();
    //需要操作的设备
    public GetDeviceListRes.CameraModel camera;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root gets attached by setActivityView below.
        View view = getLayoutInflater().inflate(2131492931, null, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131297938);
        // The list is the only required child; a layout without it fails fast with the resource
        // name in the message.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297938)));
        }
        // Assumes the layout root is a RelativeLayout; any other root type throws
        // ClassCastException.
        RelativeLayout root = (RelativeLayout) view;
        binding = new ActivityDeviceSettingAutomaticScreenBinding(root, recyclerView);
        setActivityView(root);
        setStatusBarColor(getResources().getColor(R.color.white));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is handed the list while it is still empty; the options are added to that
        // same list a few lines below.
        adapter = new DeviceSettingAutomaticScreendAdapter(2131493052, soundAlerts);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        setTitleText("自动关屏");
        // May be null when the "cameraModel" extra is absent; then the list shows with nothing
        // selected and taps do nothing.
        camera = (GetDeviceListRes.CameraModel) getIntent().getSerializableExtra("cameraModel");
        showLoading();
        // Each id is the delay in seconds matching its label, for example 120 for "2分钟"; the id is
        // what gets sent to the device and compared in selectAlert.
        soundAlerts.add(new SoundAlertsEntity(30, "30秒", false));
        soundAlerts.add(new SoundAlertsEntity(60, "1分钟", false));
        soundAlerts.add(new SoundAlertsEntity(120, "2分钟", false));
        soundAlerts.add(new SoundAlertsEntity(180, "3分钟", false));
        soundAlerts.add(new SoundAlertsEntity(240, "4分钟", false));
        soundAlerts.add(new SoundAlertsEntity(300, "5分钟", false));
        // Id 0 is the "永不" option, so a device state of 0 selects this last row.
        soundAlerts.add(new SoundAlertsEntity(0, "永不", false));

        // Only warns; the status request below is still made.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showToast(getResources().getString(2131755425));
        }
        if (camera == null) {
            return;
        }

        //获取当前自动关屏功能的状态
        IDeviceControlManager deviceControlManager = ZtAppSdk.getInstance().getDeviceControlManager(camera);
        // Asynchronous; the result comes back through the callback, which is given this activity.
        deviceControlManager.getOffScreenCdStatus(camera.uid, new RealPlayCallback(this,6));
    }

    //将后台设置的自动关屏状态转换为ui中的单选状态
    public static void selectAlert(DeviceSettingAutomaticScreenActivity activity,int state){
        ArrayList<SoundAlertsEntity> soundAlerts = activity.soundAlerts;
        for (SoundAlertsEntity alert : soundAlerts) {
            // At most one row ends up selected because ids are distinct; a state that matches no
            // id, for example 45, leaves every row unselected.
            if(state==alert.getId()){
                alert.setSelected(true);
            }else {
                alert.setSelected(false);
            }
        }
        // Whole-list refresh because the row being deselected can be any row.
        activity.adapter.notifyDataSetChanged();
    }

    //设置自动关屏的点击事件
    @Override
    public final void onItemClick(int position) {
        // Position indexes soundAlerts directly, so position 1 gives 60. The local selection is
        // not changed here; the chosen state goes to the callback instead.
        int state = soundAlerts.get(position).getId();
        if(!NetworkUtil.isNetworkAvailable(this)){
            showToast(getResources().getString(2131755425));
        }
        if (camera == null) {
                return;
        }
        IDeviceControlManager deviceControlManager = ZtAppSdk.getInstance().getDeviceControlManager(camera);
        // Unlike the status query, the setter also needs the camera's ddnsHost.
        deviceControlManager.setCameraOffScreenCd(camera.ddnsHost, camera.uid, state , new AutoScreenSaveCallback(this,state));
    }

}
