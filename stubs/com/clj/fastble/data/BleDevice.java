// Stand-in for FastBle's BleDevice (com.clj.fastble:FastBleLib, not served): a scanned device with
// the name it advertises.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {

    private final BluetoothDevice mDevice;
    private final String mName;

    public BleDevice(BluetoothDevice device, String name) {
        mDevice = device;
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public String getMac() {
        return mDevice.getAddress();
    }
}
