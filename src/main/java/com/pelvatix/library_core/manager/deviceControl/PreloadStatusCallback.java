/*
 * Maps a connection-status value to live-play listener reports and, on status 1, starts playback
 * through one of two message handlers, each given this object so it can reach manager and channel.
 */
package com.pelvatix.library_core.manager.deviceControl;

import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.logger.ZtLog;

public class PreloadStatusCallback implements IIntCallback {

    public final DeviceControlManager manager;
    /**
     * Passed unchanged to startRealPlay and _startRealPlay by the handlers.
     */
    public final boolean channel;

    public PreloadStatusCallback(DeviceControlManager manager, boolean channel) {
        this.manager = manager;
        this.channel = channel;
    }

    @Override
    public void onError(int error, String errStr) {

    }

    @Override
    public void onSuccess(int value) {
        //value = 0		// 无法连接
//				value = 1		// 可以连接
//				value = 2		// 正在连接
        if (value == 0
                && manager.mStartRealPlayCallbackSrf.get() != null) {
            manager.mStartRealPlayCallbackSrf.get().onError(-2, "相机离线");
        }
        if (value == 2
                && manager.mStartRealPlayCallbackSrf.get() != null) {
            manager.mStartRealPlayCallbackSrf.get().onError(-3, "相机唤醒中");
        }
        // Only status 1 goes on to connect, and it still reports -4 through onError before doing
        // so.
        if (value == 1) {

            ZtLog.getInstance().e(DeviceControlManager.TAG, "startRealPlay --> 直播成功 value == " + value);
            if (null != manager.mStartRealPlayCallbackSrf.get()) {
                manager.mStartRealPlayCallbackSrf.get().onError(-4, "相机连接中");
                ZtLog.getInstance().e(DeviceControlManager.TAG, "startRealPlay --> 直播成功 value == 11111111111111111");
            }

            // The handlers set mMode to 20 on message 20 and to 21 on failure, so a missing or
            // failed connection is preloaded while a live mode-20 one just gets a new callback.
            if (null == manager.mMediaFetch || manager.mMode != 20) {
                manager.preLoadIpcCamera(new StartRealPlayPreloadHandler(this));
            } else {
                manager.setIpcCameraCallback(new StartRealPlayIpcCameraHandler(this));
            }
        }

    }
}
