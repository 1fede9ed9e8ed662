package com.pelvatix.library_ble;

import android.app.Application;
import android.bluetooth.BluetoothGatt;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Bluetooth LE set-up of a camera over FastBle: find the camera by name, connect, and write the
 * Wi-Fi name and password to it.
 */
public class BleManagerPro {

    private static final BleManagerPro INSTANCE = new BleManagerPro();
    // The camera's Wi-Fi set-up service and the characteristic that takes the credentials.
    static final String SERVICE_UUID = "0000ffe0-0000-1000-8000-00805f9b34fb";
    static final String WRITE_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb";

    public static BleManagerPro getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        BleManager.getInstance().init(app);
    }

    /**
     * Devices without a name are not reported, since callers look a camera up by its name.
     */
    public void startScan(final BleScanCallbackPro callback) {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                callback.onScanStarted(success);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                if (bleDevice.getName() != null) {
                    callback.onScanning(bleDevice, bleDevice.getName());
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                callback.onScanFinished();
            }
        });
    }

    public void connect(BleDevice device, BleGattCallback callback) {
        BleManager.getInstance().connect(device, callback);
    }

    /**
     * Writes {"ssid": ..., "password": ...} as UTF-8 to the camera's Wi-Fi set-up characteristic.
     * The payload layout and the UUIDs are this project's own.
     */
    public void write(BleDevice device, BluetoothGatt gatt, String ssid, String password, BleWriteCallback callback) {
        byte[] data;
        try {
            data = new JSONObject().put("ssid", ssid).put("password", password).toString()
                    .getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, e.toString()));
            return;
        }
        BleManager.getInstance().write(device, SERVICE_UUID, WRITE_UUID, data, callback);
    }

    public void destroy() {
        BleManager.getInstance().destroy();
    }
}
