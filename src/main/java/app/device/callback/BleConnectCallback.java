/*
 * Runs one BLE connection attempt for the Wi-Fi setup screen, with the library calling these
 * methods as the connection moves on. On success, the activity's stored Wi-Fi name and password
 * are written to the device through BleManagerPro, and a BleWriteListener handles the result. On a
 * failed connect, an ActivityUiTask with code 15 is posted to the activity's UI thread. The
 * activity and device given to the constructor are shared by every callback.
 */
package app.device.callback;

import android.bluetooth.BluetoothGatt;

import com.pelvatix.library_ble.BleManagerPro;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.lanberen.qsw.activity.DeviceBleConnectWifiActivity;

import com.syrano.encoder.ActivityUiTask;
import app.util.Logger;

/**
 * 蓝牙连接回调
 */
public final class BleConnectCallback extends BleGattCallback {

    public final DeviceBleConnectWifiActivity activity;

    public final BleDevice device;

    public BleConnectCallback(DeviceBleConnectWifiActivity activity, BleDevice device) {
        this.activity = activity;
        this.device = device;
    }

    @Override
    public void onStartConnect() {
        Logger.log("开始连接");
        Logger.log("开始连接");
    }

    @Override
    public void onConnectFail(BleDevice bleDevice, BleException exception) {
        Logger.log("连接失败");
        // ActivityUiTask receives this callback and the code 15, and runOnUiThread runs it on the
        // activity's main thread.
        activity.runOnUiThread(new ActivityUiTask(this, 15));
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
        Logger.log("连接断开");
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        Logger.log("连接成功:" + bleDevice.getName() + " mac:" + bleDevice.getMac());
        Logger.log("连接成功");
        // The credentials are read from the activity at this moment, so they must be set before
        // the connection succeeds.
        BleManagerPro.getInstance().write(bleDevice, gatt, activity.wifiName, activity.wifiPassword, new BleWriteListener(this));
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        Logger.log("onServicesDiscovered");
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // The base implementation runs first; the status and new state are only logged afterwards.
        super.onConnectionStateChange(gatt, status, newState);
        Logger.log("status:" + status);
        Logger.log("newState:" + newState);
        // Only status 133 is acted on here: the GATT handle is closed and the device MAC is
        // logged. Any other status is only logged.
        if (status == 133) {
            gatt.close();
            Logger.log("连接失败status：" + status + "  " + device.getMac());
        }
    }
}
