/*
 * Receives the camera connection status for a record search, reports progress or failure to the
 * record-list listener, and on status 1 picks a message handler that will run the search. It
 * carries the search parameters so either handler can pass them to _vodSearch.
 */
package com.pelvatix.library_core.manager.deviceControl;

import com.pelvatix.library_core.callback.IIntCallback;

public class VodStartPlayCallback implements IIntCallback {

    /**
     * Read by the two Vod handlers, which share this package.
     */
    final DeviceControlManager manager;
    final short channel;
    final String beginTime;
    final String endTime;
    final short pageNo;
    final short pageSize;

    public VodStartPlayCallback(DeviceControlManager manager, short channel, String beginTime,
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
        if (code == 0) {
            if (null != manager.mVodRecordListCallbackSrf.get()) {
                manager.mVodRecordListCallbackSrf.get().onError(-2, "相机离线");
            }
        }

        // Unlike status 0, waking (2) and connecting (1) are sent through onProcess, not onError.
        if (code == 2) {
            if (null != manager.mVodRecordListCallbackSrf.get()) {
                manager.mVodRecordListCallbackSrf.get().onProcess(-3, "相机唤醒中");
            }
        }
        if (code == 1) {
            if (null != manager.mVodRecordListCallbackSrf.get()) {
                manager.mVodRecordListCallbackSrf.get().onProcess(-4, "相机连接中");
            }
            // Reuse needs both mMediaFetch and mode 20; otherwise, for example after mode 21, the
            // camera is preloaded.
            if (null != manager.mMediaFetch && manager.mMode == 20)
            {
                manager.setIpcCameraCallback(new VodIpcCameraMessageHandler(this));
            }
            else
            {
                manager.preLoadIpcCamera(new VodPreloadMessageHandler(this));
            }
        }
    }

    /**
     * Errors are passed on to the record-list listener.
     */
    @Override
    public void onError(int code, String msg) {
        // Without a listener the error is dropped.
        if (null != manager.mVodRecordListCallbackSrf.get()) {
            manager.mVodRecordListCallbackSrf.get().onError(code, msg);
        }

    }
}
