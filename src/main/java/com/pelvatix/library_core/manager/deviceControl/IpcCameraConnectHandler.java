/*
 * Handles status messages for a camera connection that already exists, and moves the shared
 * DeviceControlManager through connect, live play and reverse requests. Each msg.what code updates
 * fields on the manager (playNum, mIsPlay, mMode). It then passes the outcome to the caller
 * callbacks that the manager holds in soft references, which are null-checked before use. A
 * connect success (20) leads straight into _startRealPlay. A play failure (4) restarts
 * startRealPlay unless mStopPlay is set, so the manager's state decides whether play is retried.
 */
package com.pelvatix.library_core.manager.deviceControl;

import android.os.Message;

import com.pelvatix.library_core.logger.ZtLog;

public class IpcCameraConnectHandler implements IpcCameraCallback {
    public final RealPlayStatusCallback owner;

    public IpcCameraConnectHandler(RealPlayStatusCallback owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        //直播成功
        if (what == 1) {
            // A success resets playNum to 0. mIsPlay is set only after the caller is notified, so
            // the callback still sees the previous value.
            owner.manager.playNum = 0;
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
            // Unless mStopPlay is true, each play failure starts play again with the stored
            // channel, window and callback. Repeated failures therefore repeat the attempt.
            if (!owner.manager.mStopPlay) {
                owner.manager.startRealPlay(owner.channel, owner.manager.mVideoWindow, owner.manager.mStartRealPlayCallbackSrf.get());
            }
            // 直播失败后同样通知反向回调成功
            if (null != owner.manager.mStartReverseVideoResultCallbackSrf.get()) {
                owner.manager.mStartReverseVideoResultCallbackSrf.get().onSuccess();
            }
        }
        //连接成功
        else if ((what == 20)) {
            // mMode 20 marks the link as connected. RealPlayStatusCallback checks this value to
            // reuse the connection instead of preloading.
            owner.manager.mMode = 20;
            ZtLog.getInstance().e(DeviceControlManager.TAG, "startRealPlay setIpcCameraCallback connect success");
            if (null != owner.manager.mStartRealPlayCallbackSrf.get()) {
                owner.manager.mStartRealPlayCallbackSrf.get().onSuccess(20);
            }

            // The caller hears code 20 before play begins, and play then starts on the same
            // channel and window.
            owner.manager._startRealPlay(owner.channel, owner.manager.mVideoWindow);
        }
        //连接失败
        else if (what == 63 || what == 21) {
            // Codes 63 and 21 are both treated as connect failure. mMode 21 sends the next
            // reachable status back through preloading.
            owner.manager.mMode = 21;
            ZtLog.getInstance().e(DeviceControlManager.TAG, "startRealPlay setIpcCameraCallback connect error");
            owner.manager.mIsPlay = false;
            if (null != owner.manager.mStartRealPlayCallbackSrf.get()) {
                owner.manager.mStartRealPlayCallbackSrf.get().onError(-5,"相机连接失败");
            }
        }
        //发起反向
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
