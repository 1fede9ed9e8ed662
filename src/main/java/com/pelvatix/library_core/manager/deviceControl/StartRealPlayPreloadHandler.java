/*
 * Reacts to camera messages after preLoadIpcCamera was started for live play, with the same
 * outcomes as the handler used for an existing connection. Counted message-1 arrivals decide when
 * onSuccess(1) fires, message 4 retries playback unless manager.mStopPlay is set, message 20
 * stores mode 20 and begins streaming via _startRealPlay, messages 21 and 63 store mode 21 and
 * report -5, and 38/39 report reverse-video results. It keeps no state of its own; playNum,
 * mIsPlay and mMode all live on the manager and are shared with the other handlers.
 */
package com.pelvatix.library_core.manager.deviceControl;

import android.os.Message;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.utils.CameraModelHelp;

public class StartRealPlayPreloadHandler implements IpcCameraCallback {

    private final PreloadStatusCallback callback;

    public StartRealPlayPreloadHandler(PreloadStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // playNum is kept on the manager across calls; for a real three-screen model the
                // first two messages only increment it and return, and the third (playNum 3)
                // resets it and reports success.
                if (CameraModelHelp.isRealThreeScreen(callback.manager.mCameraModel)) {
                    callback.manager.playNum += 1;
                    ZtLog.getInstance().e(DeviceControlManager.TAG, "真三目设备直播 playNum = " + callback.manager.playNum);
                    if (callback.manager.playNum != 3) return;
                    callback.manager.playNum = 0;
                    ZtLog.getInstance().e(DeviceControlManager.TAG, "startRealPlay --> 直播成功");
                    if (null != callback.manager.mStartRealPlayCallbackSrf.get())
                        callback.manager.mStartRealPlayCallbackSrf.get().onSuccess(1);
                } else if (CameraModelHelp.isThreeScreen(callback.manager.mCameraModel)) {
                    // Two streams suffice here: after messages one and two playNum is 1 then 2, so
                    // the second triggers onSuccess(1).
                    callback.manager.playNum += 1;
                    ZtLog.getInstance().e(DeviceControlManager.TAG, "假三目设备直播 playNum = " + callback.manager.playNum);
                    if (callback.manager.playNum != 2) return;
                    callback.manager.playNum = 0;
                    ZtLog.getInstance().e(DeviceControlManager.TAG, "startRealPlay --> 直播成功");
                    if (null != callback.manager.mStartRealPlayCallbackSrf.get())
                        callback.manager.mStartRealPlayCallbackSrf.get().onSuccess(1);
                } else if (CameraModelHelp.isDoubleScreenWithFlow(callback.manager.mCameraModel)) {
                    // Flow double-screen models follow the same two-message rule.
                    callback.manager.playNum += 1;
                    ZtLog.getInstance().e(DeviceControlManager.TAG, "双目设备直播 playNum = " + callback.manager.playNum);
                    if (callback.manager.playNum != 2) return;
                    callback.manager.playNum = 0;
                    ZtLog.getInstance().e(DeviceControlManager.TAG, "startRealPlay --> 直播成功");
                    if (null != callback.manager.mStartRealPlayCallbackSrf.get())
                        callback.manager.mStartRealPlayCallbackSrf.get().onSuccess(1);
                } else {
                    // Single-stream models report at once; resetting playNum clears any count left
                    // over in the shared counter.
                    callback.manager.playNum = 0;
                    ZtLog.getInstance().e(DeviceControlManager.TAG, "startRealPlay --> 直播成功");
                    if (null == callback.manager.mStartRealPlayCallbackSrf.get()) {
                        ZtLog.getInstance().e(DeviceControlManager.TAG, "startRealPlay --> 直播成功 null == startRealPlayCallbackWrf.get() ");
                    } else {
                        callback.manager.mStartRealPlayCallbackSrf.get().onSuccess(1);
                    }
                }
                // Early returns above skip this, so mIsPlay turns true only on the reporting
                // message.
                callback.manager.mIsPlay = true;
                break;
            case 4:
                ZtLog.getInstance().e(DeviceControlManager.TAG, "startRealPlay --> 直播失败");
                callback.manager.mIsPlay = false;
                // 未主动停止直播时重新发起直播
                if ((!callback.manager.mStopPlay)) {
                    // The retry re-enters startRealPlay, so the status check and handler choice
                    // run again.
                    callback.manager.startRealPlay(callback.channel, callback.manager.mVideoWindow, callback.manager.mVideoWindow2, callback.manager.mVideoWindow3, callback.manager.mStartRealPlayCallbackSrf.get());
                }
                break;
            case 21:
            case 63:
                // Storing 21 means the next status 1 in PreloadStatusCallback preloads rather than
                // reusing.
                callback.manager.mMode = 21;
                ZtLog.getInstance().e(DeviceControlManager.TAG, "startRealPlay preLoadIpcCamera connect error");
                callback.manager.mIsPlay = false;
                if (null != callback.manager.mStartRealPlayCallbackSrf.get()) {
                    callback.manager.mStartRealPlayCallbackSrf.get().onError(-5, "相机连接失败");
                }

                break;
            case 20:
                // With mode 20 stored and mMediaFetch set, later starts attach a callback instead
                // of preloading.
                callback.manager.mMode = 20;

                if (null != callback.manager.mStartRealPlayCallbackSrf.get()) {
                    callback.manager.mStartRealPlayCallbackSrf.get().onSuccess(20);
                }

                ZtLog.getInstance().e(DeviceControlManager.TAG, "startRealPlay preLoadIpcCamera connect success");
                // Streaming begins only after the listener has been told 20.
                callback.manager._startRealPlay(callback.channel, callback.manager.mVideoWindow, callback.manager.mVideoWindow2, callback.manager.mVideoWindow3);
                break;
            case 38: {
                if (null != callback.manager.mStartReverseVideoResultCallbackSrf.get()) {
                    callback.manager.mStartReverseVideoResultCallbackSrf.get().onSuccess();
                }
            }
            break;
            case 39: {
                if (null != callback.manager.mStartReverseVideoResultCallbackSrf.get()) {
                    callback.manager.mStartReverseVideoResultCallbackSrf.get().onError(-3, "相机发起反向失败");
                }
            }
            break;
            default:
                break;
        }
    }
}
