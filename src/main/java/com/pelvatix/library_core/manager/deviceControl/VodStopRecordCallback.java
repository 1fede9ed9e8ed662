/*
 * Runs after card playback stops, and starts the download with the times and path kept in the
 * owning VodDownloadResultCallback. A zero handle from VODStartDownload counts as failure and
 * reports -9. Any other handle is stored in the manager and marks a download as running, and later
 * requests are rejected while that mark is set.
 */
package com.pelvatix.library_core.manager.deviceControl;

import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;

public class VodStopRecordCallback implements IResultCallback {
    public final VodDownloadResultCallback owner;

    @Override
    public void onError(int code, String error) {
        // A failed stop reports -8 and drops the stored callback, so no download is started.
        ZtLog.getInstance().e(DeviceControlManager.TAG, "录像下载  VODStartDownload vodStopPlayRecord code = " + code + ", error = " + error);
        if (owner.manager.mVodDownloadCallbackSrf.get() != null) {
            owner.manager.mVodDownloadCallbackSrf.get().onError(-8, "相机开始录像下载失败");
            owner.manager.mVodDownloadCallbackSrf.clear();
        }
    }

    public VodStopRecordCallback(VodDownloadResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        // The offset is always 0, and progress goes to the manager's mVodDownloadCallback rather
        // than to the request's callback object.
        owner.manager.downloadHandle = this.owner.manager.mMediaFetch.VODStartDownload(
                owner.startTime,
                owner.endTime,
                0,
                owner.savePath,
                owner.manager.mVodDownloadCallback);
        if (owner.manager.downloadHandle == 0) {
            // isDownloadVoding is cleared on failure, so the next request is not rejected as busy.
            owner.manager.isDownloadVoding = false;
            ZtLog.getInstance().e(DeviceControlManager.TAG, "录像开始下载失败");
            if (owner.manager.mVodDownloadCallbackSrf.get() != null) {
                owner.manager.mVodDownloadCallbackSrf.get().onError(-9, "相机开始录像下载失败");
                owner.manager.mVodDownloadCallbackSrf.clear();
            }
        } else {
            ZtLog.getInstance().e(DeviceControlManager.TAG, "录像开始下载成功" + " downloadHandle = " + owner.manager.downloadHandle);
            owner.manager.isDownloadVoding = true;
        }
    }
}
