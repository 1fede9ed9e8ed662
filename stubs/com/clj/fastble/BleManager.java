// Stand-in for FastBle's BleManager (com.clj.fastble:FastBleLib, not served) and the radio under
// it: a scan finds the cameras in pairing mode near the phone (standin.PairingCamera), a
// connection reaches one of them, and a write hands it the bytes.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.PairingCamera;

public class BleManager {

    private static final BleManager INSTANCE = new BleManager();
    // FastBle's default scan time.
    private static final long SCAN_TIMEOUT = 10_000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    // The cameras connected to, by mac.
    private final Map<String, PairingCamera> connected = new ConcurrentHashMap<>();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        // Nothing to set up.
    }

    /**
     * Results come on the main thread, as FastBle delivers them: each camera in reach as it is
     * found, the whole list when the scan time is over.
     */
    public void scan(final BleScanCallback callback) {
        mHandler.post(() -> {
            callback.onScanStarted(true);
            List<BleDevice> found = new ArrayList<>();
            for (PairingCamera camera : PairingCamera.inRange()) {
                BleDevice device = new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(camera.mac), camera.uid);
                found.add(device);
                callback.onScanning(device);
            }
            mHandler.postDelayed(() -> callback.onScanFinished(found), SCAN_TIMEOUT);
        });
    }

    /** There is no GATT client behind the stand-in radio, so a connection reports no gatt. */
    public BluetoothGatt connect(final BleDevice bleDevice, final BleGattCallback callback) {
        mHandler.post(() -> {
            callback.onStartConnect();
            for (PairingCamera camera : PairingCamera.inRange()) {
                if (camera.mac.equals(bleDevice.getMac())) {
                    connected.put(camera.mac, camera);
                    callback.onConnectSuccess(bleDevice, null, BluetoothGatt.GATT_SUCCESS);
                    return;
                }
            }
            callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_OTHER, "device out of reach"));
        });
        return null;
    }

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, final BleWriteCallback callback) {
        PairingCamera camera = connected.get(bleDevice.getMac());
        mHandler.post(() -> {
            if (camera == null) {
                callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "not connected"));
                return;
            }
            camera.receive(data);
            callback.onWriteSuccess(1, 1, data);
        });
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        connected.clear();
    }
}
