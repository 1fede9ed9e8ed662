/*
 * A contract for cloud storage work on cameras. It covers checking cloud status and trial
 * packages, listing and buying packages, paying and listing orders, and fetching recordings by day
 * or month. It also covers turning recording segments into playable or downloadable output. Most
 * methods return nothing and report through a callback, while the m3u8 and record-mode processing
 * methods return an int directly. Two pairs of overloads each differ by one extra flag.
 */
package com.pelvatix.library_core.manager.cloud;

import android.app.Application;

import androidx.annotation.NonNull;

import com.pelvatix.library_core.callback.CreateCloudOrderCallback;
import com.pelvatix.library_core.callback.CurrentCloudCallback;
import com.pelvatix.library_core.callback.IBatchCloudVideoListCallback;
import com.pelvatix.library_core.callback.ICloudDownloadCallback;
import com.pelvatix.library_core.callback.ICloudOrderListCallback;
import com.pelvatix.library_core.callback.ICloudStatusCallback;
import com.pelvatix.library_core.callback.IDeviceCheckTrialCallback;
import com.pelvatix.library_core.callback.IDeviceCloudCallback;
import com.pelvatix.library_core.callback.IDeviceIsCloudNewCallback;
import com.pelvatix.library_core.callback.IIntArrayListCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.PackageListCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.cloud.BatchServerRecordModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 云端模块业务接口。
 */
public interface ICloudManager {

    void getDeviceCloud(List<String> uidList, IDeviceCloudCallback callback);

    void getCloudStatus(String uid, ICloudStatusCallback callback);


    /**
     * Takes three lists of segments, a start and stop time, and a cache directory. The callback is
     * marked non-null, so implementations may call it without checking.
     */
    void conCatVideoFile(GetDeviceListRes.CameraModel cameraModel, ArrayList<CloudRecordFileModel> firstCloudRecordFileModels,
                         ArrayList<CloudRecordFileModel> secondCloudRecordFileModels, ArrayList<CloudRecordFileModel> thirdCloudRecordFileModels,
                         long startTimer, long stopTimer, String lastCaCheDir, @NonNull ICloudDownloadCallback callback);

    /**
     * Takes the same inputs as the other overload plus autoDownload.
     */
    void conCatVideoFile(GetDeviceListRes.CameraModel cameraModel, ArrayList<CloudRecordFileModel> firstCloudRecordFileModels,
                         ArrayList<CloudRecordFileModel> secondCloudRecordFileModels, ArrayList<CloudRecordFileModel> thirdCloudRecordFileModels,
                         long startTimer, long stopTimer, String lastCaCheDir, boolean autoDownload, @NonNull ICloudDownloadCallback callback);

    /**
     * Takes no arguments, so whatever work it stops must be tracked by the implementation.
     */
    void stopCatVideFile();

    void snapCoverImage(String coverPath, String filePath, IResultCallback callback);

    int processRealTimeM3u8(CloudRecordFileModel cloudRecordFileModel, String cacheDir);

    /**
     * Adds isRealTime to the two-argument form; both forms return an int instead of using a
     * callback.
     */
    int processRealTimeM3u8(CloudRecordFileModel cloudRecordFileModel, String cacheDir, boolean isRealTime);


    void checkIsCloudNew(String uid, IDeviceIsCloudNewCallback callback);

    void checkTrialPackage(String uid, IDeviceCheckTrialCallback callback);

    void orderTrialPackage(String uid, IResultCallback callback);

    void getPackageList(PackageListCallback callback);

    void createCloudOrder(String uid, int packageId, int payType, CreateCloudOrderCallback callback);

    void getCurrentCloud(String uid, CurrentCloudCallback callback);

    /**
     * Pages are chosen by pageNo and pageSize; the interface does not fix whether numbering starts
     * at 0 or 1.
     */
    void getCloudOrderList(String uid, int pageNo, int pageSize, ICloudOrderListCallback callback);

    /**
     * Looks up a payment by its outTradeNo and reports an int through IIntCallback.
     */
    void getPayResult(String outTradeNo, IIntCallback callback);


    /**
     * Needs the Application as well as the camera model, the uid, a cache directory, the date as a
     * long and dateTIme as a string.
     */
    void getBatchCloudRecord(Application application, GetDeviceListRes.CameraModel cameraModel, String uid,
                             long date, String cacheDir, String dateTIme, IBatchCloudVideoListCallback callback);

    /**
     * The year and dateTime are passed as strings, and results come back through an int list
     * callback.
     */
    void getCloudMonthRecord(String cacheDir, String uid, String devices, String dateTime, String year, IIntArrayListCallback callback);


    /**
     * Takes one batch model and three caller-supplied result lists, and returns an int
     * synchronously.
     */
    int processRecordFileModes(BatchServerRecordModel batchServerRecordModel, ArrayList<CloudRecordFileModel> resultListRecordFileModel, ArrayList<CloudRecordFileModel> resultListTrackRecordFileModel, ArrayList<CloudRecordFileModel> resultListAovRecordFileModel);
}
