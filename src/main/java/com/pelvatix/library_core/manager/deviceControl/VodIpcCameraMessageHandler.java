/*
 * Handles camera messages for recorded-video playback when the camera was already connected in
 * mode 20. Connection message 20 runs the record search with the time range and page values kept
 * in VodStartPlayCallback; 21/63 store mode 21 and fail the record-list listener; messages 1, 4,
 * 23 and 24 report playback results to the play-record listener, and 1 and 4 also update
 * mIsPlayRecord.
 */
package com.pelvatix.library_core.manager.deviceControl;

import android.os.Message;

import com.pelvatix.library_core.logger.ZtLog;

public class VodIpcCameraMessageHandler implements IpcCameraCallback {

    private final VodStartPlayCallback callback;

    public VodIpcCameraMessageHandler(VodStartPlayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 20:
                // Keeping mode 20 lets the next VodStartPlayCallback status 1 attach to this
                // connection.
                callback.manager.mMode = 20;
                ZtLog.getInstance().e(DeviceControlManager.TAG, "vodStartPlayRecord setIpcCameraCallback connect success");
                // Search parameters come straight from the VodStartPlayCallback that created this
                // handler.
                callback.manager._vodSearch(callback.channel, callback.beginTime, callback.endTime, callback.pageNo, callback.pageSize);
                break;
            case 21:
            case 63:
                // Mode 21 forces the next start to preload the camera again.
                callback.manager.mMode = 21;
                ZtLog.getInstance().e(DeviceControlManager.TAG, "vodStartPlayRecord setIpcCameraCallback connect error");
                if (null != callback.manager.mVodRecordListCallbackSrf.get()) {
                    callback.manager.mVodRecordListCallbackSrf.get().onError(-5, "相机连接失败");
                }
                break;
            case 1:
                ZtLog.getInstance().e(DeviceControlManager.TAG, "vodStartPlayRecord --> 播放成功");
                // The flag is set before the listener check, so it is true even with no listener.
                callback.manager.mIsPlayRecord = true;
                if (null == callback.manager.mVodStartPlayRecordCallbackSrf.get()) {
                    return;
                }
                callback.manager.mVodStartPlayRecordCallbackSrf.get().onSuccess();
                break;
            // Failure clears mIsPlayRecord and reports -5, the same code used for connection
            // failure.
            case 4:
                ZtLog.getInstance().e(DeviceControlManager.TAG, "vodStartPlayRecord --> 播放失败");
                callback.manager.mIsPlayRecord = false;
                if (null != callback.manager.mVodStartPlayRecordCallbackSrf.get()) {
                    callback.manager.mVodStartPlayRecordCallbackSrf.get().onError(-5, "相机播放失败");
                }
                break;
            // arg1 picks the error: 1 gives -7, 2 gives -8, and any other value, for example 0 or
            // 5, gives -9.
            case 24:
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
            // Message 23 reports success without touching mIsPlayRecord, unlike message 1.
            case 23:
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
