/*
 * Validates a recorded-video download request and, if it passes, stops card playback before the
 * download starts. onSuccess stores the request's callback in the manager, then checks the request
 * in order. It rejects the request, each time with its own negative code, when a download is
 * running, when the camera is missing or its status is not 2, when the times are out of order or
 * the span is out of range, or when the path is not an .mp4 file. A request that passes resets
 * resultSavePathBuilder and chains to VodStopRecordCallback, which carries this object's times and
 * path into VODStartDownload.
 */
package com.pelvatix.library_core.manager.deviceControl;

import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IVodDownloadCallback;
import com.pelvatix.library_core.logger.ZtLog;

import java.lang.ref.SoftReference;

public class VodDownloadResultCallback implements IResultCallback {
    public final int startTime;
    public final int endTime;
    public final String savePath;
    public final DeviceControlManager manager;
    public final IVodDownloadCallback callback;

    /**
     * A failure reported here becomes -7, and the stored callback is cleared, so later reports for
     * this request reach no one.
     */
    @Override
    public void onError(int code, String error) {
        ZtLog.getInstance().e(DeviceControlManager.TAG, "VODStartDownload vodStopDownload code = " + code + ", error = " + error);
        if (manager.mVodDownloadCallbackSrf.get() != null) {
            manager.mVodDownloadCallbackSrf.get().onError(-7, "相机开始录像下载失败");
            manager.mVodDownloadCallbackSrf.clear();
        }
    }

    public VodDownloadResultCallback(DeviceControlManager manager, IVodDownloadCallback callback, int startTime, int endTime, String savePath) {
        this.manager = manager;
        this.callback = callback;
        this.startTime = startTime;
        this.endTime = endTime;
        this.savePath = savePath;
    }

    @Override
    public void onSuccess() {
        // The stored reference is replaced before any check. Even a busy rejection therefore goes
        // to this request's callback, and an earlier download's callback is no longer held here.
        manager.mVodDownloadCallbackSrf = new SoftReference<>(callback);
        if (manager.isDownloadVoding) {
            if (manager.mVodDownloadCallbackSrf.get() != null) {
                manager.mVodDownloadCallbackSrf.get().onError(-1, "录像下载中");
            }
            return;
        }

        if (null != manager.mMediaFetch && manager.mMediaFetch.QueryCameraStatus() == 2) {
            // Equal times are rejected here, before the span checks run.
            if (startTime >= endTime) {
                if (manager.mVodDownloadCallbackSrf.get() != null) {
                    manager.mVodDownloadCallbackSrf.get().onError(-3, "开始时间>=结束时间");
                }
                return;
            }
            long videoDuration = endTime - startTime;
            // The bounds are inclusive, so a span of exactly 10 or 600 passes. Start 100 with end
            // 105 gives a span of 5 and fails with -4; end 800 gives 700 and fails with -5.
            if (videoDuration < 10) {
                if (manager.mVodDownloadCallbackSrf.get() != null) {
                    manager.mVodDownloadCallbackSrf.get().onError(-4, "选择录像时间小于10秒");
                }
                return;
            } else if (videoDuration > 10 * 60) {
                if (manager.mVodDownloadCallbackSrf.get() != null) {
                    manager.mVodDownloadCallbackSrf.get().onError(-5, "选择录像时间大于10分钟");
                }
                return;
            }

            // Only the ending is checked, and String.endsWith is case-sensitive, so a path ending
            // in .MP4 fails with -6.
            if (savePath == null || savePath.isEmpty() || !savePath.endsWith(".mp4")) {
                if (manager.mVodDownloadCallbackSrf.get() != null) {
                    manager.mVodDownloadCallbackSrf.get().onError(-6, "存储路径格式错误");
                }
                return;
            }

            ZtLog.getInstance().e(DeviceControlManager.TAG,
                    "卡录像下载"
                            + " startTime = " + startTime
                            + ", endTime = " + endTime
                            + ", offset = " + 0 + " , savePath = " + savePath);
            manager.resultSavePathBuilder = new StringBuilder();
            manager.vodStopPlayRecord(new VodStopRecordCallback(this));

        } else {
            if (manager.mVodDownloadCallbackSrf.get() != null) {
                manager.mVodDownloadCallbackSrf.get().onError(-2, "相机为null或相机未连接");
            }
        }
    }
}
