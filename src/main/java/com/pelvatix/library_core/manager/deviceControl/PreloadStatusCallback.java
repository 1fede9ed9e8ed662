package com.pelvatix.library_core.manager.deviceControl;

import com.pelvatix.library_core.callback.IIntCallback;

/**
 * Status callback for a live-play request. The offline and progress states are reported to the
 * record-list listener; the connect handlers report to the real-play listener.
 */
public class PreloadStatusCallback implements IIntCallback {

    final DeviceControlManager manager;
    final short channel;
    final String beginTime;
    final String endTime;
    final short pageNo;
    final short pageSize;

    public PreloadStatusCallback(DeviceControlManager manager, short channel, String beginTime,
                                 String endTime, short pageNo, short pageSize) {
        this.manager = manager;
        this.channel = channel;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public void onSuccess(int code) {
        // Only codes 0, 1 and 2 are handled; other codes do nothing.
        if (code == 0) {
            if (null != manager.mVodRecordListCallbackSrf.get()) {
                manager.mVodRecordListCallbackSrf.get().onError(-2, "相机离线");
            }
        }

        if (code == 2) {
            if (null != manager.mVodRecordListCallbackSrf.get()) {
                manager.mVodRecordListCallbackSrf.get().onProcess(-3, "相机唤醒中");
            }
        }
        if (code == 1) {
            if (null != manager.mVodRecordListCallbackSrf.get()) {
                manager.mVodRecordListCallbackSrf.get().onProcess(-4, "相机连接中");
            }
            // An existing media fetch in mode 20 reuses the link by swapping the handler.
            // Otherwise the camera is preloaded.
            if (null != manager.mMediaFetch && manager.mMode == 20)
            {
                manager.setIpcCameraCallback(new StartRealPlayIpcCameraHandler(this));
            }
            else {
                manager.preLoadIpcCamera(new StartRealPlayPreloadHandler(this));
            }
        }
    }

    /**
     * Errors are not passed on to any listener.
     */
    @Override
    public void onError(int code, String msg) {

    }
}
