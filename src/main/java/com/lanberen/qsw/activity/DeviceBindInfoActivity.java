/*
 * Shows a scanned device's ID, fetches the device record for that number over the network, and
 * routes by device type when the bind button is tapped. Type 1 devices start a device-detail query
 * through the device SDK. Type 2 devices either open DeviceBindResultActivity when a member user
 * ID is already set, or request fine location permission first. The record lives in
 * deviceInfoEntity, which this class only reads, so tapping bind before it is filled repeats the
 * lookup. A RESULT_OK from the result screen, or a bind-device event, closes this screen.
 */
package com.lanberen.qsw.activity;

import app.util.ToastUtil;

import app.callback.DispatchingCallback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;

import com.pelvatix.library_core.ZtAppSdk;
import com.blankj.utilcode.util.BarUtils;
import com.hjq.permissions.XXPermissions;
import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityDeviceBindInfoBinding;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.model.MessageEvent;

import app.device.callback.MultiResultCallback;
import app.device.callback.ResultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import detail.DeviceDetailCallback;
import loader.DeviceDetailLoader;

import permission.PermissionRequester;

import network.NetworkUtil;

import org.greenrobot.eventbus.ThreadMode;

public class DeviceBindInfoActivity extends BaseActivity implements View.OnClickListener {

    public ActivityDeviceBindInfoBinding binding;

    /**
     * Scanned device number from the "id" extra. onClick shadows it with a local view ID, so there
     * it is reached as this.id.
     */
    public String id;

    private final int CODESCAN = 0;
    /**
     * Defaults to CODESCAN (0) when the launching intent has no "from" extra; it is stored here
     * but not read again in this class.
     */
    public int from = 0;
    public DeviceInfoEntity deviceInfoEntity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceBindInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        binding.backImgBtn.setOnClickListener(this);
        binding.tvBind.setOnClickListener(this);
        binding.btnRetry.setOnClickListener(this);
        id = getIntent().getStringExtra("id");
        from = getIntent().getIntExtra("from", CODESCAN);
        binding.deviceIdTv.setText("设备ID："+id);
        // The lookup subscribes on the IO scheduler and observes on the main thread, so the
        // observer can touch views. With no network it is skipped and only an error toast appears.
        if (NetworkUtil.isNetworkAvailable(this)) {
            showLoading();
            HttpClientManager.getRequestService().scanCodeGetDeviceByDeviceNumber(id).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultObserver(this,0));
        } else {
            ToastUtil.showCustomToast(getResources().getString(R.string.net_wrok_error));
        }
    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back){
            finish();
        }else if (id == R.id.tv_bind){
            // There is no record yet, so the same lookup is repeated, this time without
            // showLoading.
            if (deviceInfoEntity == null){
                HttpClientManager.getRequestService().scanCodeGetDeviceByDeviceNumber(this.id).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResultObserver(this,0));
            }else {
                // Device type values other than 1 and 2 match neither branch, and the tap does
                // nothing.
                if (1 == deviceInfoEntity.getDeviceType()){
                    showLoading();
                    DeviceDetailLoader.getInstance();
                    String deviceNumber = deviceInfoEntity.getDeviceNumber();
                    MultiResultCallback callback = new MultiResultCallback(this,0);
                    ZtAppSdk.getInstance().getDeviceManagerManager()
                            .getDeviceDetailInfoWithCapabilitySet(deviceNumber, new DeviceDetailCallback(callback));
                } else if (2 == deviceInfoEntity.getDeviceType()){
                    // A positive member user ID sends the user straight to the result screen, with
                    // the record and the scanned number as extras.
                    if (deviceInfoEntity.getMemberUserId() > 0){
                        long deviceId = deviceInfoEntity.getDeviceId();
                        Intent intent = new Intent(this, DeviceBindResultActivity.class);
                        intent.putExtra("data",deviceInfoEntity);
                        intent.putExtra("uid",this.id);
                        // Request code 100 is not checked in onActivityResult: any RESULT_OK from
                        // a started activity closes this one.
                        startActivityForResult(intent, 100);
                    } else {
                        // Otherwise fine location permission is requested first, and the
                        // dispatching callback handles what follows.
                        XXPermissions xxPermissions = XXPermissions.with(this).permission("android.permission.ACCESS_FINE_LOCATION");
                        PermissionRequester.prepare(xxPermissions).request(new DispatchingCallback(this, 4));
                    }
                }

            }
        }else if (id == R.id.btn_retry){
            // Retry returns to the QR scanner and finishes this screen so it does not stay on the
            // back stack.
            Intent intent = new Intent(this,QrcodeActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing RESULT_OK up lets the screen that started this one also close after a successful
        // bind.
        if (resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Delivered on the main thread; this screen closes whenever a bind action event is posted.
        if (event.getAction() == MessageEvent.ACTION_BIDN_DEVICE) {
            finish();
        }
    }


}
