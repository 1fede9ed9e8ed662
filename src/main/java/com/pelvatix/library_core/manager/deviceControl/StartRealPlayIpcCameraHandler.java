/*
 * Handles camera messages for live play once an already connected camera has been given this
 * callback. Message 1 counts started streams per camera model and reports success once the model's
 * count is reached; 4 marks play stopped and may retry; 20 and 21/63 record the connection mode in
 * manager.mMode, which PreloadStatusCallback reads to choose between preloading and reusing the
 * connection; 38 and 39 go to the reverse-video listener. All state it reads and writes lives on
 * the shared manager.
 */
package com.pelvatix.library_core.manager.deviceControl;

import android.os.Message;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.utils.CameraModelHelp;

public class StartRealPlayIpcCameraHandler implements IpcCameraCallback {

    private final PreloadStatusCallback callback;

    public StartRealPlayIpcCameraHandler(PreloadStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Each message 1 counts one stream; a real three-screen model needs three, so
                // playNum goes 1, 2, 3 and only the third message resets it to 0 and reports
                // onSuccess(1).
                if (CameraModelHelp.isRealThreeScreen(callback.manager.mCameraModel)) {
                    callback.manager.playNum += 1;
                    ZtLog.getInstance().e(DeviceControlManager.TAG, "真三目设备直播 playNum = " + callback.manager.playNum);
                    // Returning early also skips setting mIsPlay, so it stays unchanged until the
                    // last stream arrives.
                    if (callback.manager.playNum != 3) return;
                    callback.manager.playNum = 0;
                    ZtLog.getInstance().e(DeviceControlManager.TAG, "startRealPlay --> 直播成功");
                    if (null != callback.manager.mStartRealPlayCallbackSrf.get())
                        callback.manager.mStartRealPlayCallbackSrf.get().onSuccess(1);
                } else if (CameraModelHelp.isThreeScreen(callback.manager.mCameraModel)) {
                    // Three-screen and flow double-screen models need two messages: the second
                    // brings playNum to 2 and reports success.
                    callback.manager.playNum += 1;
                    ZtLog.getInstance().e(DeviceControlManager.TAG, "假三目设备直播 playNum = " + callback.manager.playNum);
                    if (callback.manager.playNum != 2) return;
                    callback.manager.playNum = 0;
                    ZtLog.getInstance().e(DeviceControlManager.TAG, "startRealPlay --> 直播成功");
                    if (null != callback.manager.mStartRealPlayCallbackSrf.get())
                        callback.manager.mStartRealPlayCallbackSrf.get().onSuccess(1);
                } else if (CameraModelHelp.isDoubleScreenWithFlow(callback.manager.mCameraModel)) {
                    callback.manager.playNum += 1;
                    ZtLog.getInstance().e(DeviceControlManager.TAG, "双目设备直播 playNum = " + callback.manager.playNum);
                    if (callback.manager.playNum != 2) return;
                    callback.manager.playNum = 0;
                    ZtLog.getInstance().e(DeviceControlManager.TAG, "startRealPlay --> 直播成功");
                    if (null != callback.manager.mStartRealPlayCallbackSrf.get())
                        callback.manager.mStartRealPlayCallbackSrf.get().onSuccess(1);
                } else {
                    // Any other model succeeds on the first message; playNum is still reset to 0.
                    callback.manager.playNum = 0;
                    ZtLog.getInstance().e(DeviceControlManager.TAG, "startRealPlay --> 直播成功");
                    if (null == callback.manager.mStartRealPlayCallbackSrf.get()) {
                        ZtLog.getInstance().e(DeviceControlManager.TAG, "startRealPlay --> 直播成功 null == startRealPlayCallbackWrf.get() ");
                    } else {
                        callback.manager.mStartRealPlayCallbackSrf.get().onSuccess(1);
                    }
                }
                // Reached only when success was reported or the model needs a single message.
                callback.manager.mIsPlay = true;
                break;
            case 4:
                ZtLog.getInstance().e(DeviceControlManager.TAG, "startRealPlay --> 直播失败");
                callback.manager.mIsPlay = false;
                // 未主动停止直播时重新发起直播
                if ((!callback.manager.mStopPlay)) {
                    // Retries with the same windows and the currently held listener, which may be
                    // null.
                    callback.manager.startRealPlay(callback.channel, callback.manager.mVideoWindow, callback.manager.mVideoWindow2, callback.manager.mVideoWindow3, callback.manager.mStartRealPlayCallbackSrf.get());
                }
                break;
            // Mode 21 makes the next PreloadStatusCallback preload again instead of reusing the
            // connection.
            case 21:
            case 63:
                callback.manager.mMode = 21;
                ZtLog.getInstance().e(DeviceControlManager.TAG, "startRealPlay setIpcCameraCallback connect error");
                callback.manager.mIsPlay = false;
                if (null != callback.manager.mStartRealPlayCallbackSrf.get()) {
                    callback.manager.mStartRealPlayCallbackSrf.get().onError(-5, "相机连接失败");
                }
                break;
            case 20:
                // Setting mode 20 first lets a later status 1 reuse this connection; the listener
                // hears 20 before streaming starts.
                callback.manager.mMode = 20;
                ZtLog.getInstance().e(DeviceControlManager.TAG, "startRealPlay setIpcCameraCallback connect success");

                if (null != callback.manager.mStartRealPlayCallbackSrf.get()) {
                    callback.manager.mStartRealPlayCallbackSrf.get().onSuccess(20);
                }
                callback.manager._startRealPlay(callback.channel, callback.manager.mVideoWindow, callback.manager.mVideoWindow2, callback.manager.mVideoWindow3);
                break;
            case 38: {
                if (null != callback.manager.mStartReverseVideoResultCallbackSrf.get()) {
                    callback.manager.mStartReverseVideoResultCallbackSrf.get().onSuccess();
                }
            }
            break;
            // Reverse-video failure is reported with -3 on the reverse-video listener, not on the
            // live-play listener.
            case 39: {
                if (null != callback.manager.mStartReverseVideoResultCallbackSrf.get()) {
                    callback.manager.mStartReverseVideoResultCallbackSrf.get().onError(-3, "相机发起反向失败");
                }
            }
            default:
                break;
        }
    }
}
