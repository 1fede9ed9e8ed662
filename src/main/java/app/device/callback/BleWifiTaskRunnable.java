/*
 * Runnable whose mode, fixed at construction, picks the action: modes 0 and 1 only write a log
 * line, and any other mode asks MqttManager to connect when the stored login flag is set.
 */
package app.device.callback;

import app.mqtt.MqttManager;
import app.util.AppPrefs;
import app.util.Logger;
import com.lanberen.qsw.activity.DeviceBleConnectWifiActivity;
import com.lanberen.qsw.service.CallService;

public final class BleWifiTaskRunnable implements Runnable {
    public final int mode;

    public BleWifiTaskRunnable(int i) {
        this.mode = i;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Logger.log("配网中");
                return;
            case 1:
                Logger.log("开始搜索蓝牙");
                return;
            default:
                // Without a stored login the task does nothing; the flag reads as false when it is
                // absent.
                if (AppPrefs.prefs.getBoolean("isLogin", false)) {
                    MqttManager.getInstance().connect();
                    return;
                }
                return;
        }
    }
}
