package com.pelvatix.library_core.manager.deviceControl;

import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IVodDownloadCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.selvenex.ipcam.MediaFetch;
import java.lang.ref.SoftReference;

public class DeviceControlManager implements IDeviceControlManager {
    static final String TAG;
    MediaFetch mMediaFetch; //多媒体对象
    boolean mIsPlayRecord = false; //是否在播放录像状态

    long downloadHandle; //下载句柄
    boolean isDownloadVoding; //是否正在下载录像

    /**
     * ====================================开始下载录像=====================================
     */
    SoftReference<IVodDownloadCallback> mVodDownloadCallbackSrf; //录像下载回调状态
    SoftReference<IResultCallback> mVodStartPlayRecordCallbackSrf; //开启播放录像模式回调

    /**
     * 停止下载录像
     */
    @Override
    public void vodStopDownload(IResultCallback resultCallback) {
        // resultCallback must be non-null, since every path calls it once. Error -1 means no
        // camera or a status other than 2.
        if (mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2) {
            // Only a return of 1 counts as stopped. Anything else leaves isDownloadVoding set and
            // reports -2.
            if(1 == mMediaFetch.VODStopDownload(downloadHandle)) {
                isDownloadVoding = false;
                ZtLog.getInstance().e(TAG, "结束下载卡录像 vodStopDownload success downloadHandle = " + downloadHandle);
                if(mVodDownloadCallbackSrf != null){
                    // clear() empties the reference but keeps the object, so later reads get null
                    // instead of the old callback.
                    mVodDownloadCallbackSrf.clear();
                }
                resultCallback.onSuccess();
            }else{
                ZtLog.getInstance().e(TAG, "结束下载卡录像 vodStopDownload failed downloadHandle = " + downloadHandle);
                resultCallback.onError(-2, "相机停止下载录像失败");
            }
        }else{
            ZtLog.getInstance().e(TAG, "相机为null或相机未连接 vodStopDownload failed downloadHandle = " + downloadHandle);
            resultCallback.onError(-1, "相机为null或相机未连接");
        }
    }
    /**
     * ====================================结束下载录像=====================================
     */
    /**
     * 结束播放录像
     */
    @Override
    public void vodStopPlayRecord(IResultCallback resultCallback) {
        if (mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2) {
            // The flag is cleared before the stop call, whose result is ignored, so success
            // follows whenever the camera check passes.
            mIsPlayRecord = false;
            mMediaFetch.VODStopPlayRecord();
            if(mVodStartPlayRecordCallbackSrf != null){
                mVodStartPlayRecordCallbackSrf.clear();
            }
            resultCallback.onSuccess();
        }else{
            resultCallback.onError(-1, "相机为null或相机未连接");
        }
    }
}
