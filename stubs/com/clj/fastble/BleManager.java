// Stand-in for FastBle's BleManager (com.clj.fastble:FastBleLib, not served). There is no radio
// behind it: a scan finds nothing, a connection fails and a write fails.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;

public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        // Nothing to set up without a radio.
    }

    /**
     * Results come on the main thread, as FastBle delivers them.
     */
    public void scan(final BleScanCallback callback) {
        mHandler.post(() -> {
            callback.onScanStarted(true);
            callback.onScanFinished(new ArrayList<BleDevice>());
        });
    }

    public BluetoothGatt connect(final BleDevice bleDevice, final BleGattCallback callback) {
        mHandler.post(() -> {
            callback.onStartConnect();
            callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_OTHER, "no Bluetooth radio"));
        });
        return null;
    }

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, final BleWriteCallback callback) {
        mHandler.post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "no Bluetooth radio")));
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
