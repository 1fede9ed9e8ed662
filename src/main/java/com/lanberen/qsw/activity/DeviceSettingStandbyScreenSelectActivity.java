/*
 * Offers eight standby screen images in a two-column grid and sends the chosen one to the camera.
 * onCreate builds the items and attaches StandbyScreenSelectAdapter with this activity as click
 * listener. It then requests the current screen saver status through ScreenSaverStatusCallback.
 * onItemClick writes a choice through setCameraScrSaverOpt with a StandbyScreenSelectCallback, and
 * the static selectItem marks one item as the only selected one.
 */
package com.lanberen.qsw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.lanberen.qsw.R;
import com.lanberen.qsw.adapter.StandbyScreenSelectAdapter;
import com.lanberen.qsw.base.BaseTitleActivity;
import com.lanberen.qsw.databinding.ActivityDeviceSettingStandbyScreenSelectBinding;
import com.lanberen.qsw.model.SoundAlertsEntity;

import app.device.callback.ScreenSaverStatusCallback;
import app.device.callback.StandbyScreenSelectCallback;

import java.util.ArrayList;

import listener.CloudTabClickListener;

import network.NetworkUtil;

public class DeviceSettingStandbyScreenSelectActivity extends BaseTitleActivity implements CloudTabClickListener {

    public ActivityDeviceSettingStandbyScreenSelectBinding binding;

    public final ArrayList<SoundAlertsEntity> items = new ArrayList<>();

    public int selectedIndex = 0;
    /**
     * Both are sent unchanged with every choice in onItemClick. They hold 0 unless assigned
     * from outside this class.
     */
    public int screenSaverMode;
    public int screenSaverDuration;
    public StandbyScreenSelectAdapter adapter;
    public GetDeviceListRes.CameraModel cameraModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // 绑定布局，缺少必需视图时抛出异常
        View view = getLayoutInflater().inflate(2131492941, null, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131297938);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(2131297938);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new ActivityDeviceSettingStandbyScreenSelectBinding((RelativeLayout) view, recyclerView);
        setStatusBarColor(getResources().getColor(R.color.white));
        setActivityView(binding.getRoot());

        setTitleText("待机画面");
        setTitleBarColor(getResources().getColor(R.color.white));
        cameraModel = (GetDeviceListRes.CameraModel) getIntent().getSerializableExtra("cameraModel");


        // Each entry stores a drawable resource as its first value, with an empty label and no
        // selection; list positions 0 to 7 follow the order of these lines.
        items.add(new SoundAlertsEntity(R.drawable.standby_screen_icon_1, "", false));
        items.add(new SoundAlertsEntity(R.drawable.standby_screen_icon_2, "", false));
        items.add(new SoundAlertsEntity(R.drawable.standby_screen_icon_3, "", false));
        items.add(new SoundAlertsEntity(R.drawable.standby_screen_icon_4, "", false));
        items.add(new SoundAlertsEntity(R.drawable.standby_screen_icon_5, "", false));
        items.add(new SoundAlertsEntity(R.drawable.standby_screen_icon_6, "", false));
        items.add(new SoundAlertsEntity(R.drawable.standby_screen_icon_7, "", false));
        items.add(new SoundAlertsEntity(R.drawable.standby_screen_icon_8, "", false));

        // Two columns, so the eight items form four rows.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new StandbyScreenSelectAdapter(R.layout.item_setting_standby_screen_select, items);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        showLoading();

        // A missing network only produces a toast, while a null cameraModel ends onCreate before
        // any request is sent.
        if(!NetworkUtil.isNetworkAvailable(this)){
           showToast(getString(R.string.net_wrok_error));
        }
        if(cameraModel==null)return;
        // 初始化数据
        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).getScrSaverOptStatus(cameraModel.uid,
                new ScreenSaverStatusCallback(this));
    }


    /**
     * Clears every item's selection, then marks only index, which must be 0 to 7 or items.get
     * throws IndexOutOfBoundsException. notifyDataSetChanged redraws all rows, so one call covers
     * both the old and the new selection.
     */
    private void update(int index) {
        for (SoundAlertsEntity item : items) {
            item.setSelected(false);
        }
        items.get(index).setSelected(true);
        adapter.notifyDataSetChanged();
    }


    /**
     * Sends optionId as the last value of setCameraScrSaverOpt, after screenSaverMode and
     * screenSaverDuration, with the camera's ddnsHost and uid, and StandbyScreenSelectCallback is
     * given optionId. Nothing is sent when cameraModel is null, and no item is marked here.
     */
    @Override
    public final void onItemClick(int optionId) {
        if(!NetworkUtil.isNetworkAvailable(this)){
           showToast(getResources().getString(R.string.net_wrok_error));
        }
        if(cameraModel==null)return;

        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).setCameraScrSaverOpt(cameraModel.ddnsHost, cameraModel.uid, screenSaverMode, screenSaverDuration,optionId, new StandbyScreenSelectCallback(this,optionId));


    }

    /**
     * Static wrapper around the private update; for example, index 2 leaves only the third image
     * selected.
     */
    public static void selectItem(DeviceSettingStandbyScreenSelectActivity ctx, int index) {
        ctx.update(index);
    }
}
