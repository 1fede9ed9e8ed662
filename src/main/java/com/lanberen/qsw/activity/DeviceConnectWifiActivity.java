/*
 * Collects the Wi-Fi name and password a device should join, then hands them to the Bluetooth
 * pairing screen. onCreate builds the view binding by hand and prefills the SSID from the phone's
 * current connection. It then wires one click listener, registers a receiver for network state
 * changes, and starts a device-detail load for the uid passed in the intent. The Next button runs
 * checkBluetoothAndConnect, which requires Bluetooth permissions, an enabled adapter, non-empty
 * input and a loaded cameraModel before starting DeviceBleConnectWifiActivity with those values as
 * extras. The receiver is unregistered in onDestroy, and a binding event from EventBus closes the
 * screen.
 */
package com.lanberen.qsw.activity;

import app.util.Logger;
import app.util.StringUtils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.eventbus.Subscribe;

import com.pelvatix.library_ble.BleManagerPro;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.blankj.utilcode.util.BarUtils;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityDeviceConnectWifiBinding;
import com.lanberen.qsw.dialog.BlueToothDialog;
import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.model.MessageEvent;

import app.callback.DispatchingCallback;
import app.callbacks2.CallbackAdapter;
import app.device.callback.DeviceFirstOnlineCallback;
import app.util.ToastUtil;

import receiver.DownloadReceiver;

import permission.PermissionRequester;

import loader.DeviceDetailLoader;

import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 设备连接wifi
 */
public class DeviceConnectWifiActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned only on the success path of onCreate, after every required view was found.
     */
    public ActivityDeviceConnectWifiBinding binding;
    public DownloadReceiver stateReceiver;
    public static final int defaultCode = 0;
    public WifiManager wifiManager;
    public String uid;
    /**
     * Hold what the two input fields contained the last time Next got past the permission and
     * Bluetooth checks; both start empty.
     */
    public String wifiName = "";
    public String wifiPassword = "";
    /**
     * Tracks which transformation the password field uses: true means plain text, false means
     * masked; only the eye icon handler changes it.
     */
    public boolean passwordVisible = false; // 标记密码是否可见
    /**
     * Read from the data extra and forwarded unchanged to the next screen under the same key.
     */
    public DeviceInfoEntity deviceInfo;
    /**
     * Next refuses to continue while this is null; once set, it is forwarded as the cameraModel
     * extra.
     */
    public GetDeviceListRes.CameraModel cameraModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_device_connect_wifi, null, false);
        // 依次查找必需的视图，记录当前查找的ID以便缺失时报错
        int missingId = R.id.btn_next;
        AppCompatButton tvConnect = ViewBindings.findChildViewById(root, R.id.btn_next);
        if (tvConnect != null) {
            // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
            // ClassCastException here instead of the missing-view exception.
            ConstraintLayout layout = (ConstraintLayout) root;
            // missingId is set before each lookup, so when one returns null the exception at the
            // end names exactly that view.
            missingId = 2131296782;
            AppCompatEditText etWifiName = ViewBindings.findChildViewById(root, 2131296782);
            if (etWifiName != null) {
                missingId = 2131296783;
                AppCompatEditText etWifiPwd = ViewBindings.findChildViewById(root, 2131296783);
                if (etWifiPwd != null) {
                    missingId = 2131296850;
                    // Views that are only null-checked and not passed to the binding are still
                    // required; if one is absent, onCreate fails the same way.
                    if (ViewBindings.findChildViewById(root, 2131296850) != null) {
                        missingId = R.id.iv_back;
                        ImageView ibBack = ViewBindings.findChildViewById(root, R.id.iv_back);
                        if (ibBack != null) {
                            missingId = R.id.iv_look;
                            AppCompatImageView ivEye = ViewBindings.findChildViewById(root, R.id.iv_look);
                            if (ivEye != null) {
                                missingId = 2131296974;
                                if (ViewBindings.findChildViewById(root, 2131296974) != null) {
                                    missingId = 2131297670;
                                    if (ViewBindings.findChildViewById(root, 2131297670) != null) {
                                        missingId = 2131297672;
                                        if (ViewBindings.findChildViewById(root, 2131297672) != null) {
                                            missingId = 2131298020;
                                            if (ViewBindings.findChildViewById(root, 2131298020) != null) {
                                                missingId = 2131298510;
                                                if (ViewBindings.findChildViewById(root, 2131298510) != null) {
                                                    missingId = 2131298511;
                                                    if (ViewBindings.findChildViewById(root, 2131298511) != null) {
                                                        missingId = R.id.tv_wifi_change;
                                                        AppCompatTextView tvSelectWifi = ViewBindings.findChildViewById(root,
                                                                R.id.tv_wifi_change);
                                                        if (tvSelectWifi != null) {
                                                            // Only the seven views this screen uses are kept,
                                                            // and the binding exists only once every lookup
                                                            // above has succeeded.
                                                            binding = new ActivityDeviceConnectWifiBinding(layout, tvConnect,
                                                                    etWifiName, etWifiPwd, ibBack, ivEye, tvSelectWifi);
                                                            setContentView(layout);
                                                            BarUtils.setStatusBarColor(this, getResources().getColor(R.color.black_3));
                                                            WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
                                                            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                                                            Logger.debug( "ssid=" + wifiInfo.getSSID());
                                                            // getSSID wraps a UTF-8 name in double quotes, and
                                                            // the regex strips one leading and one trailing
                                                            // quote, so "Home" in quotes becomes Home.
                                                            String ssid = wifiInfo.getSSID().replaceAll("^\"|\"$", "");
                                                            // A blank SSID or any name without the text unknown
                                                            // is shown as is; a placeholder such as <unknown
                                                            // ssid>, which is returned when the name is not
                                                            // available, leaves the field empty.
                                                            binding.etWifiName.setText(StringUtils.isBlank(ssid) || !ssid.contains("unknown") ? ssid : "");
                                                            binding.tvConnect.setOnClickListener(this);
                                                            binding.tvSelectWifi.setOnClickListener(this);
                                                            binding.ivEye.setOnClickListener(this);
                                                            binding.ibBack.setOnClickListener(this);
                                                            BleManagerPro.getInstance().init(getApplication());
                                                            uid = getIntent().getStringExtra("uid");
                                                            deviceInfo = getIntent().getParcelableExtra("data");
                                                            Logger.debug( "uid=" + uid);
                                                            // The field takes the manager from the application
                                                            // context, separate from the local manager used
                                                            // above for the SSID.
                                                            this.wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                                                            // Receiver built with this activity and the code 2;
                                                            // it is registered just below for
                                                            // NETWORK_STATE_CHANGED_ACTION and released in
                                                            // onDestroy.
                                                            stateReceiver = new DownloadReceiver(this, 2);
                                                            // 注册广播接收器
                                                            IntentFilter intentFilter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
                                                            // 注册广播接收器
                                                            registerReceiver(stateReceiver, intentFilter);
                                                            // Without a uid no detail load starts here, and
                                                            // checkBluetoothAndConnect likewise skips its reload
                                                            // when uid is blank.
                                                            if (StringUtils.isBlank(uid)) {
                                                                return;
                                                            }
                                                            // Starts the device-detail load for uid with a
                                                            // DeviceFirstOnlineCallback bound to this activity;
                                                            // checkBluetoothAndConnect repeats the same call
                                                            // while cameraModel is still null.
                                                            DeviceDetailLoader.getInstance().load(uid, new DeviceFirstOnlineCallback(this));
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
                }
            }
        }
        // Reached only when a lookup failed; missingId then holds that lookup's ID, which is
        // turned into its resource name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Suppresses the lint warning about switching on R.id values. One listener serves the back
     * icon, the Next button, the change-Wi-Fi text and the eye icon; any other view ID does
     * nothing.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next:
                checkBluetoothAndConnect();
                break;
            case R.id.tv_wifi_change:
                // Opens the system Wi-Fi settings; resolveActivity returns null when no activity
                // handles that action, and the tap is then ignored.
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    // 启动Activity
                    startActivity(intent);
                }
                break;
            case R.id.iv_look:
                // 获取EditText中的文本的当前选择范围
                int start = binding.etWifiPwd.getSelectionStart();

                // Each tap flips between masked and plain text and swaps the eye icon to match.
                // Only the selection start is saved, so a selected range collapses to a caret at
                // its start after the switch.
                if (passwordVisible) {
                    binding.ivEye.setImageResource(R.drawable.pwd_unlook);
                    passwordVisible = false;
                    binding.etWifiPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    binding.ivEye.setImageResource(R.drawable.pwd_look);
                    passwordVisible = true;
                    binding.etWifiPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // 恢复EditText的选择范围
                binding.etWifiPwd.setSelection(start);
                break;
        }
    }

    /*
     * 检查蓝牙，并尝试连接
     * */
    public final void checkBluetoothAndConnect() {
        // Each check stops the method when it fails, in this order: Bluetooth permissions, adapter
        // enabled, both inputs non-empty, cameraModel loaded. The next screen starts only when all
        // four pass.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // True only when all four permissions are granted: scan, connect, advertise and fine
        // location.
        boolean bluetoothGranted = XXPermissions.isGranted(DeviceConnectWifiActivity.this, Permission.BLUETOOTH_SCAN, Permission.BLUETOOTH_CONNECT, Permission.BLUETOOTH_ADVERTISE, Permission.ACCESS_FINE_LOCATION);
        Logger.debug("蓝牙" + bluetoothGranted);
        if (!bluetoothGranted) {
            // Asks for the missing permissions and sends the result to a DispatchingCallback
            // holding this activity and the code 5; this tap goes no further.
            PermissionRequester.prepare(XXPermissions.with(DeviceConnectWifiActivity.this)
                            .permission(Permission.BLUETOOTH_SCAN)
                            .permission(Permission.BLUETOOTH_CONNECT)
                            .permission(Permission.BLUETOOTH_ADVERTISE)
                            .permission(Permission.ACCESS_FINE_LOCATION))
                    .request(new DispatchingCallback(this, 5));

        } else {
            // With Bluetooth off, a dialog is shown instead. Its button listener is a
            // CallbackAdapter with this activity and the code 4, and the input is not read on this
            // path.
            if (!bluetoothAdapter.isEnabled()) {
                BlueToothDialog dialog = new BlueToothDialog(DeviceConnectWifiActivity.this);
                dialog.setOnButtonClickListener(new CallbackAdapter(this, 4));
                dialog.show();
                // resizeWindow is called after show().
                dialog.resizeWindow();
                return;
            } else {
                // Both values are read when Next is tapped and stored in the fields without
                // trimming, so a password of a single space passes the empty check below.
                wifiName = binding.etWifiName.getText().toString();
                wifiPassword = binding.etWifiPwd.getText().toString();
                // If either field is empty, a toast asks for the Wi-Fi name and password and the
                // method stops.
                if (wifiName.isEmpty() || wifiPassword.isEmpty()) {
                    ToastUtil.showCustomToast("请输入wifi名称和密码");
                    return;
                }
                // While cameraModel is null, a tap reloads device detail for a non-blank uid and
                // shows the retry toast without navigating.
                if (cameraModel == null) {
                    if (!StringUtils.isBlank(uid)) {
                        DeviceDetailLoader.getInstance().load(uid, new DeviceFirstOnlineCallback(this));
                    }
                    ToastUtil.showCustomToast("请重试");
                    return;
                }
                // 连接WiFi的逻辑...
                Intent intent = new Intent(this, DeviceBleConnectWifiActivity.class);
                // The password travels under the key wifiPwd; this screen is not finished here, so
                // it stays in the back stack.
                intent.putExtra("wifiName", wifiName);
                intent.putExtra("wifiPwd", wifiPassword);
                intent.putExtra("uid", uid);
                intent.putExtra("data", deviceInfo);
                intent.putExtra("cameraModel", cameraModel);
                startActivity(intent);
            }
        }
    }

    /**
     * 销毁管理
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the network-state receiver registered in onCreate.
        unregisterReceiver(stateReceiver);
    }

    /**
     * Called by EventBus on the main thread; only ACTION_BIDN_DEVICE is handled, by closing this
     * screen, and every other action is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // 根据 action 类型处理事件
        switch (event.getAction()) {
            case MessageEvent.ACTION_BIDN_DEVICE:
                finish();
                break;
        }
    }

}
