/*
 * Second step of binding. It takes the device record ("data") and the scanned number ("uid") from
 * the intent, loads the device detail for that number, shows the model picture, and lets the user
 * set a nickname. bindDevice posts the bind request from the fields supportCloudStorage and
 * supportVideo, which this class only reads, so they must be set before it is called. Confirming
 * with a non-empty name sends an edit-info request. An empty name just returns RESULT_OK, which
 * also makes DeviceBindInfoActivity finish.
 */
package com.lanberen.qsw.activity;

import app.util.StringUtils;
import app.util.ToastUtil;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityDeviceBindResultBinding;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.DeviceInfoEntity;

import app.device.callback.TextLimitWatcher;
import app.device.callback.BindResultDeviceCallback;
import app.device.callback.DeviceBindObserver;

import appservice.DeviceModelCache;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import network.NetworkUtil;

import session.UserSession;

import image.ImageLoader;

import loader.DeviceDetailLoader;

public class DeviceBindResultActivity extends BaseActivity implements View.OnClickListener {
    public ActivityDeviceBindResultBinding binding;

    public DeviceInfoEntity deviceInfo;

    public String uid;

    /**
     * -1 means not yet known; bindDevice sends any value of 0 or below as 0.
     */
    public int supportCloudStorage = -1;

    /**
     * Sent unchanged in the bind request; defaults to 0.
     */
    public int supportVideo = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceBindResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        binding.backImgBtn.setOnClickListener(this);
        binding.confirmBtn.setOnClickListener(this);
        binding.deviceNameEt.addTextChangedListener(new TextLimitWatcher(this,0));
        // deviceInfo must be present: it is dereferenced below and in both requests with no null
        // check.
        deviceInfo = getIntent().getParcelableExtra("data");
        uid = getIntent().getStringExtra("uid");
        if (NetworkUtil.isNetworkAvailable(this)) {
            showLoading();
            // The detail load is keyed by the scanned number from the intent, not by deviceInfo's
            // device ID.
            DeviceDetailLoader.getInstance().load(uid, new BindResultDeviceCallback(this));
        } else {
            ToastUtil.showCustomToast(getResources().getString(R.string.net_wrok_error));
        }
        // The picture is looked up by device model in a shared cache map, and it loads even when
        // the network check failed.
        ImageLoader.loadImage(this, DeviceModelCache.modelPics.get(deviceInfo.getDeviceModel()), binding.deviceImg);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.iv_back){
            finish();
        } else if (id == R.id.btn_sure){
            String deviceNickName = binding.deviceNameEt.getText().toString();
            // A non-empty nickname is saved against deviceInfo's device ID; an empty one skips the
            // request entirely.
            if (!StringUtils.isNullOrEmpty(deviceNickName)){
                HashMap<String, Object> map = new HashMap<>();
                map.put("deviceId", deviceInfo.getDeviceId());
                map.put("deviceNickName", deviceNickName);
                HttpClientManager.getRequestService().editDeviceInfo(map).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DeviceBindObserver(this,1));
            }else {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Reads deviceInfo, supportCloudStorage and supportVideo from the given activity and the
     * member ID from UserSession, then posts the bind request off the main thread.
     */
    public static void bindDevice(DeviceBindResultActivity context) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceId", context.deviceInfo.getDeviceId());
        map.put("memberUserId", UserSession.userId);
        // For example, supportCloudStorage 3 is sent as 3, while the default -1 and the value 0
        // are both sent as 0.
        if (context.supportCloudStorage > 0) {
            map.put("supportCloudStorage", context.supportCloudStorage);
        }else {
            map.put("supportCloudStorage", 0);
        }
        map.put("supportVideo", context.supportVideo);
        HttpClientManager.getRequestService().bindingDevice(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeviceBindObserver(context,0));
    }


}
