/*
 * Runs the Wi-Fi provisioning wait screen. It plays a scanning GIF, reads the Wi-Fi name,
 * password, device number, device record and camera model from the intent, and starts a BLE scan
 * only when the text inputs are non-blank. queryCameraVolume is a bounded polling step: it asks
 * the camera for its volume through the device SDK and uses retryCount as a budget shared across
 * calls. onDestroy releases the BLE manager and stops the GIF; the back button also stops the GIF
 * before finishing.
 */
package com.lanberen.qsw.activity;

import app.util.StringUtils;
import app.util.ToastUtil;
import app.util.Logger;

import android.os.Bundle;
import android.os.Handler;

import com.pelvatix.library_ble.BleManagerPro;
import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.blankj.utilcode.util.BarUtils;
import com.syrano.encoder.ActivityUiTask;
import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityDeviceBleConnectWifiBinding;
import com.lanberen.qsw.model.DeviceInfoEntity;

import app.device.callback.MultiResultCallback;
import app.device.callback.BleWifiTaskRunnable;
import app.device.callback.MessageHandler;

import app.callback3.MultiCallback;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

public class DeviceBleConnectWifiActivity extends BaseActivity {

    public ActivityDeviceBleConnectWifiBinding binding;

    /**
     * Stays null if the GIF asset cannot be opened, which is why stopGif checks it.
     */
    public GifDrawable gifDrawable;

    public String wifiName;
    public String wifiPassword;

    public String uid;

    public DeviceInfoEntity deviceInfo;
    public GetDeviceListRes.CameraModel cameraModel;

    public boolean connecting = false;
    /**
     * Poll budget for queryCameraVolume: it grows by 2 per query and is reset to 1 when used up.
     */
    public int retryCount = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceBleConnectWifiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        try {
            gifDrawable = new GifDrawable(getAssets().openFd("gif/sacn_wifi.gif"));
            binding.scanGif.setImageDrawable(gifDrawable);
            // A loop count of 5000 keeps the animation running through the wait.
            gifDrawable.setLoopCount(5000);
            gifDrawable.start();
        } catch (IOException e) {

        }
        binding.backImgBtn.setOnClickListener((v) -> {
            stopGif();
            finish();
        });
        wifiName = getIntent().getStringExtra("wifiName");
        wifiPassword = getIntent().getStringExtra("wifiPwd");
        uid = getIntent().getStringExtra("uid");
        deviceInfo = getIntent().getParcelableExtra("data");
        // Null when the extra is absent, in which case queryCameraVolume ends polling on its first
        // call.
        cameraModel = ((GetDeviceListRes.CameraModel)getIntent().getSerializableExtra("cameraModel"));
        // Checks run in order: the Wi-Fi fields first, then the device number. The connecting
        // image is shown and the scan started only when both pass.
        if (StringUtils.isBlank(wifiName) || StringUtils.isBlank(wifiPassword)) {
            ToastUtil.showCustomToast("wifi名字和密码不能为空");
        } else if (StringUtils.isBlank(uid)){
            ToastUtil.showCustomToast("设备ID不能为空");
        } else {
            binding.matchPointImg.setImageResource(R.drawable.wifi_connecting);
            BleManagerPro.getInstance().startScan(new MultiCallback(this, 5));
        }
    }

    // Queries the camera once per call; each call adds 2 to the counter until it passes the limit
    public final void queryCameraVolume() {
            // Worked example: starting from 0, calls see retryCount 0, 2, …, 58 and query 30
            // times. The 31st call sees 60, and 62 > 60 ends polling. After the reset to 1, the
            // next round allows 29 queries and stops at 59.
            if (2 + retryCount > 60){
                retryCount = 1;
                runOnUiThread(new ActivityUiTask(this,6));
                return;
            }
            retryCount = retryCount + 2;
            // Posted to the UI thread on every attempt, before the camera model check.
            runOnUiThread(new BleWifiTaskRunnable(0));
            if (cameraModel == null){
                // With no camera model, forcing the counter to 70 makes the recursive call take
                // the limit branch at once, so the end-of-polling UI task still runs.
                retryCount = 70;
                queryCameraVolume();
                return;
            }
            // The volume request is addressed by the camera's DDNS host and UID, and its result
            // arrives through the callback.
            ZtAppSdk.getInstance().getDeviceControlManager(cameraModel).getCameraVolume(cameraModel.getDdnsHost(), cameraModel.getUid(),new MultiResultCallback(this,1));

    }

    /**
     * Created during construction on the main thread, so without an explicit looper it runs
     * MessageHandler on the main looper.
     */
    public final Handler handler = new Handler(new MessageHandler(this,0));

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the singleton BLE manager used for the scan started in onCreate.
        BleManagerPro.getInstance().destroy();
        stopGif();
        Logger.log("onDestroy  连接waifi");
    }

    public final void stopGif(){
        if (gifDrawable != null){
            gifDrawable.stop();
        }

    }
}
