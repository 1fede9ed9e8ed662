/*
 * Processes camera messages for recorded-video playback after preLoadIpcCamera was started because
 * no mode-20 connection was available. The switch matches the handler for an existing connection:
 * 20 stores mode 20 and starts _vodSearch, 21 and 63 store mode 21 and send -5 to the record-list
 * listener, and 1, 4, 23 and 24 go to the play-record listener. State is read and written on the
 * shared manager.
 */
package com.pelvatix.library_core.manager.deviceControl;

import android.os.Message;

import com.pelvatix.library_core.logger.ZtLog;

public class VodPreloadMessageHandler implements IpcCameraCallback {

    private final VodStartPlayCallback callback;

    public VodPreloadMessageHandler(VodStartPlayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 20:
                // Once stored, mode 20 lets later searches skip preloading while mMediaFetch is
                // set.
                callback.manager.mMode = 20;
                ZtLog.getInstance().e(DeviceControlManager.TAG, "vodStartPlayRecord preLoadIpcCamera connect success");
                // channel, times, pageNo and pageSize are the values captured when the search was
                // requested.
                callback.manager._vodSearch(callback.channel, callback.beginTime, callback.endTime, callback.pageNo, callback.pageSize);
                break;
            case 21:
            case 63:
                callback.manager.mMode = 21;
                ZtLog.getInstance().e(DeviceControlManager.TAG, "vodStartPlayRecord preLoadIpcCamera connect error");
                // Connection errors go to the record-list listener, not the play-record one.
                if (null != callback.manager.mVodRecordListCallbackSrf.get()) {
                    callback.manager.mVodRecordListCallbackSrf.get().onError(-5, "相机连接失败");
                }
                break;
            case 1:
                ZtLog.getInstance().e(DeviceControlManager.TAG, "vodStartPlayRecord --> 播放成功");
                callback.manager.mIsPlayRecord = true;
                // A missing listener ends the call here; mIsPlayRecord is already true.
                if (null == callback.manager.mVodStartPlayRecordCallbackSrf.get()) {
                    return;
                }
                callback.manager.mVodStartPlayRecordCallbackSrf.get().onSuccess();
                break;
            case 4:
                ZtLog.getInstance().e(DeviceControlManager.TAG, "vodStartPlayRecord --> 播放失败");
                // Clearing mIsPlayRecord happens whether or not a listener is present.
                callback.manager.mIsPlayRecord = false;
                if (null != callback.manager.mVodStartPlayRecordCallbackSrf.get()) {
                    callback.manager.mVodStartPlayRecordCallbackSrf.get().onError(-5, "相机播放失败");
                }
                break;
            case 24:
                // Trace: arg1 1 yields -7, 2 yields -8, anything else such as 3 yields -9; with no
                // listener nothing is logged or reported.
                if (msg.arg1 == 1) {
                    if (null != callback.manager.mVodStartPlayRecordCallbackSrf.get()) {
                        ZtLog.getInstance().e(DeviceControlManager.TAG, "vodStartPlayRecord --> 录像文件异常");
                        callback.manager.mVodStartPlayRecordCallbackSrf.get().onError(-7, "录像文件异常");
                    }
                } else if (msg.arg1 == 2) {
                    if (null != callback.manager.mVodStartPlayRecordCallbackSrf.get()) {
                        ZtLog.getInstance().e(DeviceControlManager.TAG, "vodStartPlayRecord --> SD卡回看占用中");
                        callback.manager.mVodStartPlayRecordCallbackSrf.get().onError(-8, "SD卡回看占用中");
                    }
                } else {
                    if (null != callback.manager.mVodStartPlayRecordCallbackSrf.get()) {
                        ZtLog.getInstance().e(DeviceControlManager.TAG, "vodStartPlayRecord --> 卡录像播放失败");
                        callback.manager.mVodStartPlayRecordCallbackSrf.get().onError(-9, "卡录像播放失败");
                    }
                }
                break;
            case 23:
                // Logged even when no listener is held.
                ZtLog.getInstance().e(DeviceControlManager.TAG, "vodStartPlayRecord --> 卡录像播放成功");
                if (null != callback.manager.mVodStartPlayRecordCallbackSrf.get()) {
                    callback.manager.mVodStartPlayRecordCallbackSrf.get().onSuccess();
                }
                break;
            default:
                break;
        }
    }
}
