/*
 * Logs whether a device is online. Only a result of exactly 1 counts as online; 0 or any other
 * value logs false.
 */
package app.device.callback;

import com.pelvatix.library_core.callback.IIntCallback;

import app.util.Logger;

/**
 * 设备在线 状态回调
 */
public final class DeviceOnlineCallback implements IIntCallback {

    @Override
    public void onSuccess(int i) {
        boolean isOnline = i == 1;
        Logger.log("设备在线=" + isOnline + ",i=" + i);
    }

    @Override
    public void onError(int code, String msg) {

    }
}
