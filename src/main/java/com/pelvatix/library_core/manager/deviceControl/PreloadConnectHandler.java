/*
 * Handles status messages for a camera connection started through preLoadIpcCamera, with the same
 * code layout as IpcCameraConnectHandler. Codes 1 and 4 track live play, 20 and 63/21 the
 * connection outcome, and 38/39 reverse requests. Each one updates DeviceControlManager fields and
 * notifies the soft-referenced callbacks that are still present. Unlike that handler, a play
 * failure does not notify the reverse callback, and a play success leaves playNum unchanged.
 */
package com.pelvatix.library_core.manager.deviceControl;

import android.os.Message;

import com.pelvatix.library_core.logger.ZtLog;

public class PreloadConnectHandler implements IpcCameraCallback {
    public final RealPlayStatusCallback owner;

    public PreloadConnectHandler(RealPlayStatusCallback owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        //直播成功
        if (what == 1) {
            ZtLog.getInstance().e(DeviceControlManager.TAG, "startRealPlay --> 直播成功");
            if (null != owner.manager.mStartRealPlayCallbackSrf.get()) {
                owner.manager.mStartRealPlayCallbackSrf.get().onSuccess(1);
            } else {
                ZtLog.getInstance().e(DeviceControlManager.TAG, "startRealPlay --> 直播成功 null == startRealPlayCallbackWrf.get() ");
            }
            owner.manager.mIsPlay = true;
        }
        //直播失败
        else if (what == 4) {
            ZtLog.getInstance().e(DeviceControlManager.TAG, "startRealPlay --> 直播失败");
            owner.manager.mIsPlay = false;
            // The retry passes the current callback back in, so each failure restarts the whole
            // start path until mStopPlay is set.
            if (!owner.manager.mStopPlay) {
                owner.manager.startRealPlay(owner.channel, owner.manager.mVideoWindow, owner.manager.mStartRealPlayCallbackSrf.get());
            }
        }
        //连接成功
        else if ((what == 20)) {
            // With mode 20 set, a later reachable status skips preloading and just swaps in
            // IpcCameraConnectHandler.
            owner.manager.mMode = 20;
            if (null != owner.manager.mStartRealPlayCallbackSrf.get()) {
                owner.manager.mStartRealPlayCallbackSrf.get().onSuccess(20);
            }
            ZtLog.getInstance().e(DeviceControlManager.TAG, "startRealPlay preLoadIpcCamera connect success");
            // Play starts only after the connect success has been reported and logged.
            owner.manager._startRealPlay(owner.channel, owner.manager.mVideoWindow);

        }
        //连接失败
        else if (what == 63 || what == 21) {
            // Mode 21 makes the next reachable status go back through preLoadIpcCamera.
            owner.manager.mMode = 21;
            ZtLog.getInstance().e(DeviceControlManager.TAG, "startRealPlay preLoadIpcCamera connect error");
            owner.manager.mIsPlay = false;
            if (null != owner.manager.mStartRealPlayCallbackSrf.get()) {
                owner.manager.mStartRealPlayCallbackSrf.get().onError(-5,"相机连接失败");
            }
        }
        //发起反向成功
        else if (what == 38) {
            if (null != owner.manager.mStartReverseVideoResultCallbackSrf.get()) {
                owner.manager.mStartReverseVideoResultCallbackSrf.get().onSuccess();
            }

        }
        //发起反向失败
        else if (what == 39) {
            if (null != owner.manager.mStartReverseVideoResultCallbackSrf.get()) {
                owner.manager.mStartReverseVideoResultCallbackSrf.get().onError(-3, "相机发起反向失败");
            }
        }

    }
}
