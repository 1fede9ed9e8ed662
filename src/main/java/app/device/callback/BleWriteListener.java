/*
 * Receives the result of a BLE write during Wi-Fi setup and reacts on the
 * DeviceBleConnectWifiActivity held by the BleConnectCallback's activity field. Both outcomes post
 * an ActivityUiTask to the UI thread, with case 0x10 on success and 7 on failure.
 */
package app.device.callback;

import app.util.Logger;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.lanberen.qsw.activity.DeviceBleConnectWifiActivity;
import com.syrano.encoder.ActivityUiTask;

/**
 * 蓝牙写数据监听器
 * 功能：处理 BLE 数据写入的结果
 * 说明：蓝牙写入数据的成功和失败回调
 */
final public class BleWriteListener extends BleWriteCallback {
    public final BleConnectCallback activity;

    public BleWriteListener(BleConnectCallback activity) {
        this.activity = activity;
    }

    @Override
    public void onWriteSuccess(int index, int current, byte[] bytes) {
        Logger.debug("蓝牙写数据成功");
        DeviceBleConnectWifiActivity wifiActivity = this.activity.activity;
        wifiActivity.runOnUiThread(new ActivityUiTask(this, 0x10));
        // The volume query is started right away on the calling thread, so it may run before the
        // UI task posted above.
        wifiActivity.queryCameraVolume();
    }

    @Override
    public void onWriteFailure(BleException exception) {
        Logger.debug("onWriteFailure:" + exception.toString());
        this.activity.activity.runOnUiThread(new com.syrano.encoder.ActivityUiTask(this, 7));
    }
}
