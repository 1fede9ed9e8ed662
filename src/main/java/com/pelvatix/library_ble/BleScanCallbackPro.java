package com.pelvatix.library_ble;

import com.clj.fastble.data.BleDevice;

/**
 * Progress of a scan started with BleManagerPro.startScan; each found device comes with its name.
 */
public interface BleScanCallbackPro {
    void onScanStarted(boolean success);

    void onScanning(BleDevice device, String name);

    void onScanFinished();
}
