/*
 * Shows and changes a camera's standby screen settings. onCreate binds three text views, registers
 * this activity as their click handler, and requests the screen saver status with a
 * DispatchHandler. onResume repeats that request once needsRefresh has been set by opening the
 * screen selection page. onClick shows a blocking toast when autoSwitchMode is 0, otherwise opens
 * DeviceSettingStandbyScreenSelectActivity, or shows a PopDeviceCapSet popup. setScreenSaverOption
 * writes option, enable and id to the device through setCameraScrSaverOpt.
 */
package com.lanberen.qsw.activity;

import app.util.ToastUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseTitleActivity;
import com.lanberen.qsw.databinding.ActivityDeviceSettingStandbyScreenBinding;
import com.lanberen.qsw.dialog.PopDeviceCapSet;
import com.lanberen.qsw.model.DeviceInfoEntity;

import app.device.callback.StandbyScreenCallback;

import app.callback3.DispatchHandler;

import listener.CollectionPositionListener;

import app.callback.DispatchingCallback;

import network.NetworkUtil;

public class DeviceSettingStandbyScreenActivity extends BaseTitleActivity implements CollectionPositionListener, View.OnClickListener {

    public ActivityDeviceSettingStandbyScreenBinding binding;

    /**
     * Passed to the selection page as the id extra.
     */
    public int selectedId = 0;

    public int durationSeconds; // 时长（秒）

    /**
     * A value of 0 blocks opening the screen selection page in onClick; any other value allows it.
     */
    public int autoSwitchMode;

    public GetDeviceListRes.CameraModel cameraModel;

    public static final int DEFAULT_VALUE = 0;

    public boolean needsRefresh;
    // Cleared when the standby status answer arrives.
    public boolean requesting;


    /**
     * 根据时长更新显示文本
     * @param context 当前页面
     */
    public static void updateDurationText(DeviceSettingStandbyScreenActivity context) {

      // Sets the label only for 900, 1800 or 3600 seconds, showing 15, 30 or 60 minutes. For
      // example, durationSeconds = 1800 gives 30分钟, while any other value leaves the current text
      // untouched.
      if(context.durationSeconds==900){
            context.binding.tvAutoScreen.setText("15分钟");
       }
        if(context.durationSeconds==1800){
            context.binding.tvAutoScreen.setText("30分钟");
        }
        if(context.durationSeconds==3600){
            context.binding.tvAutoScreen.setText("60分钟");
        }

    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if(viewId == R.id.tv_standby_screen){

            // With autoSwitchMode 0 only a toast is shown and nothing is started.
            if (this.autoSwitchMode == 0) {
               ToastUtil.showCustomToast("进入待机画面必须关闭自动切换");
            }else {
                Intent intent = new Intent(this, DeviceSettingStandbyScreenSelectActivity.class);
                intent.putExtra("cameraModel", cameraModel);
                intent.putExtra("id", this.selectedId);
                startActivity(intent);
                // Set after startActivity so that onResume, which runs again when this page comes
                // back to the front, re-requests the status.
                needsRefresh = true; // 设置需要刷新的标记

            }

        }else if (viewId == R.id.tv_auto_screen_key){
            // The popup is built with argument 9, and its clicks go to a DispatchingCallback with
            // argument 7; show is then called on the popup itself.
            PopDeviceCapSet  pop=  new  PopDeviceCapSet(this, 9);
            pop.setOnViewClickListener(new DispatchingCallback(this, 7));
            new XPopup.Builder(this).asCustom(pop);
            pop.show();

        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定布局，缺少必需视图时抛出异常
        View view = getLayoutInflater().inflate(2131492940, null, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // id tracks the lookup in progress, so the exception at the end names the missing view.
        int id = 2131298246;
        AppCompatTextView durationText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298246);
        if (durationText != null) {
            id = 2131298247;
            AppCompatTextView capSetButton = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298247);
            if (capSetButton != null) {
                id = 2131298446;
                AppCompatTextView screenSelectButton = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298446);
                if (screenSelectButton != null) {
                    binding = new ActivityDeviceSettingStandbyScreenBinding(root, durationText, capSetButton, screenSelectButton);
                    setStatusBarColor(getResources().getColor(R.color.white));


                    setActivityView(binding.getRoot());
                    binding.screenSelectButton.setOnClickListener(this);
                    binding.capSetButton.setOnClickListener(this);
                    setTitleText("待机画面切换设置");
                    setTitleBarColor(getResources().getColor(R.color.white));
                   DeviceInfoEntity deviceInfoEntity = (DeviceInfoEntity) getIntent().getParcelableExtra("data");

                    cameraModel = (GetDeviceListRes.CameraModel) getIntent().getSerializableExtra("cameraModel");

                    // The loading indicator is shown before the network check, and when
                    // cameraModel is null the method returns without sending a request.
                    showLoading();

                    // Without a network only a toast is shown; the request is still attempted
                    // below.
                    if(!NetworkUtil.isNetworkAvailable(this)){
                       showToast(getResources().getString(R.string.net_wrok_error));
                    }
                    if(cameraModel==null)return;
                    // 初始化数据
                    ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).getScrSaverOptStatus(cameraModel.uid,
                            new DispatchHandler(this, 12));
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only runs the request after the selection page was opened; this method itself does not
        // clear needsRefresh.
        if (needsRefresh) {
            showLoading();

            if(!NetworkUtil.isNetworkAvailable(this)){
               showToast(getResources().getString(R.string.net_wrok_error));
            }
            if(cameraModel==null)return;
            // 初始化数据
            ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).getScrSaverOptStatus(cameraModel.uid,
                    new DispatchHandler(this, 12));

        }
    }


    /**
     * Sends option, enable and id together with the camera's ddnsHost and uid, and returns with no
     * request when cameraModel is null. StandbyScreenCallback is given enable and option along
     * with this activity.
     */
    public final void setScreenSaverOption(int option,int enable,int id) {
        if(!NetworkUtil.isNetworkAvailable(this)){
           showToast(getResources().getString(R.string.net_wrok_error));
        }
        if(cameraModel==null)return;


        ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).setCameraScrSaverOpt(cameraModel.ddnsHost, cameraModel.uid, option, enable,id, new StandbyScreenCallback(this,enable,option));

    }

}
