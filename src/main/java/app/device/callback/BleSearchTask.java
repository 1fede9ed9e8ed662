/*
 * Runnable that updates the search views of DeviceBleConnectWifiActivity, taken from the holder's
 * owner field, so that owner must be of that type. A kind of 0 reports that no device was found,
 * and any other kind marks the device as found.
 */
package app.device.callback;

import app.callback3.MultiCallback;
import app.util.Logger;

import com.lanberen.qsw.activity.DeviceBleConnectWifiActivity;

/**
 * 搜索相关任务
 * 功能：处理搜索相关的UI更新和状态变化操作
 * 分支说明：
 *   0: 处理搜索超时（DeviceBleConnectWifi 中）
 *   1: 处理搜索到设备（DeviceBleConnectWifi 中）
 */
final public class BleSearchTask implements Runnable {
    public final int kind;
    public final MultiCallback holder;

    public BleSearchTask(MultiCallback holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                DeviceBleConnectWifiActivity activity = (DeviceBleConnectWifiActivity) this.holder.owner;
                // The timeout message is skipped once connecting is set, so a late timeout does
                // not overwrite the view of a connection in progress.
                if (!activity.connecting) {
                    activity.binding.statusText.setText("未搜索到指定设备");
                    Logger.debug("未搜索到指定设备");
                    activity.binding.searchIcon.setImageResource(2131230986);
                    activity.stopGif();
                }
                return;
            }

            // Any kind other than 0 lands here, not only 1, and it just swaps the two icons.
            default: {
                MultiCallback callback = this.holder;
                Logger.debug("搜索到蓝牙");
                ((DeviceBleConnectWifiActivity) callback.owner).binding.searchIcon.setImageResource(2131231568);
                ((DeviceBleConnectWifiActivity) callback.owner).binding.bluetoothIcon.setImageResource(2131230987);
            }
        }
    }
}
