package com.pelvatix.library_core.manager.deviceControl;

import androidx.annotation.NonNull;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IVodDownloadCallback;
import com.pelvatix.library_core.callback.IVodRecordListCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.Record;
import com.pelvatix.library_core.manager.deviceControl.model.RecordList;
import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.response.AnswerVideoCallRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.DefenseModel;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.pelvatix.library_core.utils.SignUtils;
import com.google.gson.Gson;
import com.selvenex.ipcam.MediaFetch;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.lang.ref.SoftReference;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import com.blankj.utilcode.util.ImageUtils;
import com.pelvatix.library_core.callback.IAutoMaintenanceStatusCallback;
import com.pelvatix.library_core.callback.IBaseicFunctonsStatusCallback;
import com.pelvatix.library_core.callback.IBatteryAndCruiseStatusCallback;
import com.pelvatix.library_core.callback.IBatteryAndPowerThresholdCallback;
import com.pelvatix.library_core.callback.IBatteryAndSingleStatusCallback;
import com.pelvatix.library_core.callback.IBatteryStatusCallback;
import com.pelvatix.library_core.callback.ICameraSDStatusAndSdStorageModelCallback;
import com.pelvatix.library_core.callback.ICameraStatusCallback;
import com.pelvatix.library_core.callback.IDeviceCallSettingCallback;
import com.pelvatix.library_core.callback.IDevicePresetListCallback;
import com.pelvatix.library_core.callback.IDeviceScreenBackgroundCallback;
import com.pelvatix.library_core.callback.IIntArrayListCallback;
import com.pelvatix.library_core.callback.IMotionAndPersonDetectStatusCallback;
import com.pelvatix.library_core.callback.IPirStatusCallback;
import com.pelvatix.library_core.callback.IScrSaverOptStatusCallback;
import com.pelvatix.library_core.callback.ISoundAlertsConfigCallback;
import com.pelvatix.library_core.manager.deviceControl.model.AutoMaintenanceStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.BasicFunctionsStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndCruiseStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndPowerThresholdStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndSingleStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.CameraSDStatusAndSdStorageModel;
import com.pelvatix.library_core.manager.deviceControl.model.MotionAndPersonDetectStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.PirStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.ScrSaverOptStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.SoundAlertsConfigModel;
import com.pelvatix.library_core.platform.bean.request.CallSettingReq;
import com.pelvatix.library_core.platform.bean.request.DeletePresetPointReq;
import com.pelvatix.library_core.platform.bean.request.IpcTransmitForPostReq;
import com.pelvatix.library_core.platform.bean.request.UpdateDefaultPresetPointReq;
import com.pelvatix.library_core.platform.bean.request.UpdatePresetPointNameReq;
import com.pelvatix.library_core.platform.bean.response.AddPresetPointRes;
import com.pelvatix.library_core.platform.bean.response.DeletePresetPointRes;
import com.pelvatix.library_core.platform.bean.response.GetCallStatusRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceCallSettingListRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceScreenBackgroundRes;
import com.pelvatix.library_core.platform.bean.response.GetPresetPointListRes;
import com.pelvatix.library_core.platform.bean.response.RebootRes;
import com.pelvatix.library_core.platform.bean.response.SaveCallRes;
import com.pelvatix.library_core.platform.bean.response.UpdateDefaultPresetPointRes;
import com.pelvatix.library_core.platform.bean.response.UpdatePresetPointNameRes;
import com.pelvatix.library_core.platform.bean.response.WakeupBellRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.PirData;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.ScrSaverOptData;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.SoundAlertsConfigData;
import com.selvenex.ipcam.MediaFetchFactory;
import com.selvenex.ipcam.MultiViewParams;
import com.selvenex.ipcam.VideoInfo;
import java.io.File;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import okhttp3.MultipartBody;

public class DeviceControlManager implements IDeviceControlManager {
    /**
     * Tag passed to every ZtLog call in this class.
     */
    static final String TAG = DeviceControlManager.class.getSimpleName();

    /**
     * May be null; vodSeekPlayRecord checks for null and for a connected status before calling it.
     */
    /**
     * Live camera connection used by getOSDTime and preGo. When null, those calls report an error
     * instead of throwing.
     */
    MediaFetch mMediaFetch;         // 媒体传输SDK
    /**
     * Passed to every CameraModelHelp call in updateMultiView to choose the split layout.
     */
    /**
     * Source of the uid for getDevicePresetList. The other getters take uid as an argument and do
     * not read it.
     */
    GetDeviceListRes.CameraModel mCameraModel;
    /// 相机预加载的结果信息回调
    private SoftReference<IpcCameraCallback> mIpcCameraCallbackRef;
    /**
     * Forwarded as the message code to the camera callback in setIpcCameraCallback; 0 until set.
     */
   /**
    * Connection state as set by preLoadIpcCamera and its handler. Only 20 lets a repeated preload
    * report success without reconnecting.
    */
    /**
     * 设备模式
     */
    int mMode = 0;

    // 互斥变量
    /**
     * 实时播放标识
     */
    boolean mIsPlay = false;
    /**
     * 停止实时播放的标识
     */
    boolean mStopPlay = false;
    private CompositeDisposable getWakeupResultDisposables = new CompositeDisposable();
    /**
     * 以下为SD卡录像相关成员变量
     */
    /**
     * 开始播放录像的软引用
     */
    SoftReference<IResultCallback> mVodStartPlayRecordCallbackSrf; //开启播放录像模式回调
    /**
     * 录像列表查询的软引用
     */
    SoftReference<IVodRecordListCallback> mVodRecordListCallbackSrf;
    /**
     * ====================================开始下载录像=====================================
     */
    /**
     * 录像下载的软引用
     */
    SoftReference<IVodDownloadCallback> mVodDownloadCallbackSrf; //录像下载回调状态
    /**
     * 查询录像列表时使用，标识当前是否在查询中
     */
    private boolean isVodSearching = false;
    private boolean isStopVodSearch = false;
    /**
     * 录像列表结果集合
     */
    private ArrayList<Record> mRrecordList = new ArrayList<>();
    /**
     * 每页查询录像列表的偏移量（每页最大量为30）
     */
    private int intOffset = 0;//分页查询的历史录像起始位置
    /*
     *录像列表查询开始时间
     */
    private String mStartTime;
    /*
     *录像列表查询结束时间
     */
    private String mEndTime;
    /**
     * Record-list search is paged in steps of 30. A page of 30 or more records is appended and the
     * next page is requested at offset+30. A shorter or empty page ends the search. For example,
     * 65 records come back as pages of 30, 30 and 5 at offsets 0, 30 and 60, and one onSuccess
     * then carries all 65.
     */
    private MediaFetch.vodSearchCallback mVodSearchCallback = new MediaFetch.vodSearchCallback() {
        @Override
        public void onVODSearchData(String data) {
            // The search result is handed to an io thread, so the list work and the callbacks do
            // not run on the thread that delivered the data. just() takes no null, so a timeout's
            // null goes as an empty string; onNext reads data itself.
            Observable.just(data == null ? "" : data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String value) {
                            ZtLog.getInstance().e(TAG, "onVODSearchData, data:" + data);
                            // Null data means the search timed out. Records gathered from earlier
                            // pages are dropped and the caller gets -7.
                            if (data == null) {
                                ZtLog.getInstance().e(TAG, "onVODSearchData --> 请求超时");
                                mRrecordList.clear();
                                isVodSearching = false;
                                // The callback is only softly held, so it may have been collected.
                                // In that case the result is dropped without notice.
                                if (null != mVodRecordListCallbackSrf.get()) {
                                    mVodRecordListCallbackSrf.get().onError(-7, "请求超时");
                                }
                            } else {
                                RecordList list = new Gson().fromJson(data, RecordList.class);
                                if (list != null && list.data != null && list.data.size() > 0) {
                                    //根据返回数据大小判断是否继续查询
                                    if (list.data.size() >= 30) {
                                        mRrecordList.addAll(list.data);
                                        intOffset += 30;
                                        // Return here on purpose: isVodSearching stays true until
                                        // the last page arrives, so the search still counts as
                                        // running between pages.
                                        _vodSearch((short) 0, mStartTime, mEndTime, (short) intOffset, (short) 30);
                                        return;
                                    } else {
                                        mRrecordList.addAll(list.data);
                                        if (null != mVodRecordListCallbackSrf.get()) {
                                            mVodRecordListCallbackSrf.get().onSuccess(mRrecordList);
                                        }
                                    }
                                } else {
                                    // An empty or unparsable page still reports success, with
                                    // whatever earlier pages gathered, possibly an empty list.
                                    if (null != mVodRecordListCallbackSrf.get()) {
                                        mVodRecordListCallbackSrf.get().onSuccess(mRrecordList);
                                    }
                                }
                                isVodSearching = false;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    };
    /**
     * Caller callbacks are held through SoftReference so they can be reclaimed; code reading them
     * must handle get() returning null.
     */
    /**
     * 开始实时播放的软引用
     */
    SoftReference<IIntCallback> mStartRealPlayCallbackSrf;
    SoftReference<IResultCallback> mStartReverseVideoResultCallbackSrf;

    // 视频窗口
    ScaleTextureView mVideoWindow;          // 预览窗口
    ScaleTextureView mVideoWindow2;         // SplitVideoWindow
    ScaleTextureView mVideoWindow3;         // SplitVideoWindow3
    int playNum;

    /**
     * 是否正在播放录像的标识
     */
    boolean mIsPlayRecord = false; //是否在播放录像状态
    /**
     * 停止播放录像的标识
     */
    private boolean mStopPlayRecord = false;
    /**
     * 用于记录下载录像的保存路径
     */
    StringBuilder resultSavePathBuilder = new StringBuilder();
    long downloadHandle; //下载句柄
    /**
     * 下载录像的标识
     */
    boolean isDownloadVoding; //是否正在下载录像
    private int downloadNum = 0;
    /**
     * 开始对讲的软引用，用于和设备双向音频
     */
    private SoftReference<IResultCallback> mStartTalkCallbackSrf;
    private boolean mIsTalk;

    /**
     * 开始录像标识
     */
    private boolean mIsRecord = false;//是否正在录像

    /**
     * 截图的软引用
     */
    private SoftReference<IResultCallback> mSnapCallbackSrf;

    /**
     * 是否截图的标识
     */
    private boolean mIsSnap = false;//是否在截图中

    /**
     * Number of code 27 messages received for the current multi-lens snapshot. It is reset on
     * completion, on failure and on connection error.
     */
    /**
     * snap 的数量
     */
    private int snapNum = 0;

    /**
     * 是否截图的标识,true表示是根据通道号
     */
    private boolean mIsSnapByChannelNum = false;

    /**
     * 开始实时播放
     *
     * @param channelNum  相机通道
     * @param videoWindow 播放视频窗口
     */
    final void _startRealPlay(final int channelNum, ScaleTextureView videoWindow) {
        // The forced I-frame request is sent first and is asynchronous. Its outcome is only
        // logged, and playback starts whether or not it succeeds.
        setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), channelNum, new IResultCallback() {
            @Override
            public void onError(int errCode, String msg) {
                ZtLog.getInstance().e(TAG, "_startRealPlay channel " + channelNum + " setCameraForceIframe error");
            }

            @Override
            public void onSuccess() {
                ZtLog.getInstance().e(TAG, "_startRealPlay channel " + channelNum + " setCameraForceIframe success");
            }
        });

        int result = mMediaFetch.StartRealPlay(channelNum, videoWindow);
        ZtLog.getInstance().e(TAG, "_startRealPlay channel " + channelNum + " result = " + result);
        // StartRealPlay returns 1 on success. Success is not reported through
        // mStartRealPlayCallbackSrf here; only a failure (-3) is.
        if (result == 1) {
            ZtLog.getInstance().e(TAG, "_startRealPlay 播放成功");
        } else {
            if (null != mStartRealPlayCallbackSrf.get()) {
                mStartRealPlayCallbackSrf.get().onError(-3, "相机播放失败");
            }
            ZtLog.getInstance().e(TAG, "_startRealPlay 播放失败");
        }
    }

    /**
     * 组装透传给设备的json
     *
     * @param method 方法
     * @param type   类型
     * @param data   数据
     * @return json字符串
     */
    private String getIpcTransmitForGetJsonStr(String method, String type, JSONObject data) {
        // A JSONException is only printed, so the string may lack the fields that came after the
        // one that failed.
        JSONObject json = new JSONObject();
        try {
            json.put("method", method);
            json.put("type", type);
            json.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    private void rePreLoadIpcCamera(@NonNull IpcCameraCallback callback) {
        ZtLog.getInstance().e(TAG, "rePreLoadIpcCamera");
        // The old camera is closed first, then the instance and mode are reset. The reload
        // therefore starts from no MediaFetch and mode 0.
        if (null != mMediaFetch) {
            int result = mMediaFetch.closecamera();
            ZtLog.getInstance().e(TAG, "rePreLoadIpcCamera --->" + result);
        }
        mMediaFetch = null;
        mMode = 0;
        preLoadIpcCamera(callback);
    }

    /**
     * 获取设备在线状态的订阅
     */
    private Disposable getDeviceIsOnlineDisposable;

    private boolean isKeepAliving = false;

    private CompositeDisposable startKeepAliveDisposables = new CompositeDisposable();

    /**
     * 录像下载监听
     */
    MediaFetch.vodDownloadCallback mVodDownloadCallback = new MediaFetch.vodDownloadCallback() {
        @Override
        public void onVODDownloadData(int downloadsize) {
            ZtLog.getInstance().e(TAG, "onVODDownloadData downloadsize = " + downloadsize);
        }

        @Override
        public void onVODDownloadData(int downloadsize, int totalsize) {
            ZtLog.getInstance().e(TAG, "onVODDownloadData downloadsize = " + downloadsize + ", totalsize = " + totalsize);
        }

        @Override
        public void onVODDownloadComplete(String filename) {
            ZtLog.getInstance().e(TAG, "onVODDownloadComplete filename = " + filename);
            // Completions that arrive when no download is flagged only reset the counter and are
            // otherwise ignored.
            if (isDownloadVoding) {
                ZtLog.getInstance().e(TAG, "downloadNum=" + downloadNum);

                //区分单目、双目、三目设备
                if (CameraModelHelp.isRealThreeScreen(mCameraModel)) { //三目多个录像
                    downloadNum++;
                    resultSavePathBuilder.append(filename);
                    ZtLog.getInstance().e(TAG, "真三目设备卡录像下载 downloadNum = " + downloadNum + ", filename = " + filename);
                    if (downloadNum == 3) {
                        downloadNum = 0;
                        isDownloadVoding = false;
                        ZtLog.getInstance().e(TAG, "resultSavePathBuilder.toString()=" + resultSavePathBuilder.toString());
                        // The state is already reset before this check, so a collected callback
                        // just loses the result.
                        if (null == mVodDownloadCallbackSrf.get()) {
                            return;
                        }
                        mVodDownloadCallbackSrf.get().onVODDownloadComplete(resultSavePathBuilder.toString());
                        mVodDownloadCallbackSrf.clear();
                    } else {
                        resultSavePathBuilder.append(",");
                    }

                } else if (CameraModelHelp.isDoubleScreenWithFlow(mCameraModel)) { //双目多个录像
                    downloadNum++;
                    resultSavePathBuilder.append(filename);
                    ZtLog.getInstance().e(TAG, "双目设备卡录像下载 downloadNum = " + downloadNum + ", filename = " + filename);
                    if (downloadNum == 2) {
                        downloadNum = 0;
                        isDownloadVoding = false;
                        ZtLog.getInstance().e(TAG, "resultSavePathBuilder.toString()=" + resultSavePathBuilder.toString());
                        if (null == mVodDownloadCallbackSrf.get()) {
                            return;
                        }
                        mVodDownloadCallbackSrf.get().onVODDownloadComplete(resultSavePathBuilder.toString());
                        mVodDownloadCallbackSrf.clear();
                    } else {
                        resultSavePathBuilder.append(",");
                    }
                } else { //单目一个录像
                    ZtLog.getInstance().e(TAG, "单目设备卡录像下载 downloadNum = " + downloadNum + ", filename = " + filename);
                    downloadNum = 0;
                    isDownloadVoding = false;
                    ZtLog.getInstance().e(TAG, "filename=" + filename);
                    if (null != mVodDownloadCallbackSrf.get()) {
                        mVodDownloadCallbackSrf.get().onVODDownloadComplete(filename);
                        mVodDownloadCallbackSrf.clear();
                    }
                }
            } else {
                downloadNum = 0;
            }
        }

        @Override
        public void onVODDownloadProgress(double percent) {
            ZtLog.getInstance().e(TAG, "onVODDownloadProgress percent = " + percent);
            // Reported progress is clamped to the range 0 to 100.
            if (percent < 0) {
                percent = 0;
            }
            if (percent > 100) {
                percent = 100;
            }
            if (null != mVodDownloadCallbackSrf.get()) {
                mVodDownloadCallbackSrf.get().onVODDownloadProgress(percent);
            }
        }
    };

    /**
     * 添加PIR布防计划
     *
     * @param ddnsHost     设备域名
     * @param uid          设备uid
     * @param withInterval 是否同时下发pir_interval
     * @param defenseModel 新增的布防计划
     * @param callback     回调
     */
    @Override
    public void addCameraPirDefense(String ddnsHost, String uid, boolean withInterval, DefenseModel defenseModel, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<addCameraPirDefense> ddnsHost=" + ddnsHost + ",uid=" + uid + ",defenseModel=" + defenseModel);
        // The current PIR settings are read first, because the set request below sends the whole
        // schedule list. The new plan is appended to the device's existing plans, not sent alone.
        getUploadParam(uid, new String[]{"pir"}, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam param) {
                ZtLog.getInstance().d(TAG, "<addCameraPirDefense-->getUploadParam> res=" + param);
                ArrayList schemeList;
                if (param.getPir().getPir_deployed_scheme() != null) {
                    schemeList = param.getPir().getPir_deployed_scheme();
                } else {
                    schemeList = new ArrayList<>();
                }
                schemeList.add(defenseModel);
                JSONObject data = new JSONObject();
                JSONArray schemeArray = new JSONArray();
                try {
                    // Plan ids are renumbered from 1 in list order on every add, so ids the device
                    // held before may shift.
                    for (int i = 0; i < schemeList.size(); i++) {
                        DefenseModel model = (DefenseModel) schemeList.get(i);
                        JSONObject schemeJson = new JSONObject();
                        JSONArray weekArray = new JSONArray();
                        //计划id从1开始
                        schemeJson.put("id", i + 1);
                        schemeJson.put("enable", model.getEnable());
                        for (Integer week : model.getWeek()) {
                            weekArray.put(week.intValue());
                        }
                        schemeJson.put("week", weekArray);
                        schemeJson.put("time_start", model.getTime_start());
                        schemeJson.put("time_end", model.getTime_end());
                        schemeArray.put(schemeJson);
                    }
                    data.put("pir_enable", param.getPir().getPir_enable());
                    //灵敏度未设置时默认3
                    if (param.getPir().getPir_sensitivity() == 0) {
                        data.put("pir_sensitivity", 3);
                    } else {
                        data.put("pir_sensitivity", param.getPir().getPir_sensitivity());
                    }
                    // pir_interval is only sent when asked for. Otherwise the device's interval is
                    // left out of the request.
                    if (withInterval) {
                        data.put("pir_interval", param.getPir().getPir_interval());
                    }
                    data.put("pir_deployed_scheme", schemeArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String jsonStr = getIpcTransmitForGetJsonStr("set", "pir", data, true);
                // The signature covers the JSON body, this millisecond timestamp, "transdata" and
                // the uid, so all of them must match the values sent.
                String timestamp = String.valueOf(System.currentTimeMillis());
                String transDataSign = SignUtils.getTransDataSign(jsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
                ZtLog.getInstance().d(TAG, "<addCameraPirDefense> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + jsonStr);
                PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, jsonStr, timestamp, "transdata", uid, transDataSign)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<IpcTransmitForGetRes>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(IpcTransmitForGetRes res) {
                                ZtLog.getInstance().d(TAG, "<addCameraPirDefense> res=" + res);
                                // Result 1 means the device answered, and its message code 0 means
                                // the setting was accepted. Result 2 means the device is waking, 3
                                // that it failed to respond, and anything else is treated as
                                // offline.
                                if (res.getResult() == 1) {
                                    if (res.getMsg().getCode() == 0) {
                                        callback.onSuccess();
                                    } else {
                                        callback.onError(10191010, res.getMsg().getMessage());
                                    }
                                } else if (res.getResult() == 2) {
                                    callback.onError(10141399, "设备唤醒中，请稍后重试");
                                } else if (res.getResult() == 3) {
                                    callback.onError(10141366, "设备响应失败，请稍候重试");
                                } else {
                                    callback.onError(10141337, "设备离线，请稍后重试");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ZtLog.getInstance().d(TAG, "<addCameraPirDefense> res=" + e);
                                // Transport errors reach the caller as 10191010 with the exception
                                // text.
                                callback.onError(10191010, e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onError(int errCode, String error) {
                ZtLog.getInstance().d(TAG, "<addCameraPirDefense-->getUploadParam> cod=" + errCode + ", error=" + error);
                callback.onError(errCode, error);
            }
        });
    }

    /**
     * 接听视频通话
     *
     * @param uid      设备uid
     * @param phone    手机号
     * @param status   接听状态
     * @param callback 回调
     */
    @Override
    public void answerVideoCall(String uid, String phone, int status, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<answerVideoCall> uid=" + uid + "phone=" + phone + "status=" + status);
        // Each value is sent as a multipart text part. The status goes as its decimal string.
        RequestBody uidBody = RequestBody.create(MediaType.parse("multipart/form-data"), uid);
        RequestBody phoneBody = RequestBody.create(MediaType.parse("multipart/form-data"), phone);
        RequestBody statusBody = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(status));
        // The request runs on io and the callback runs on the main thread.
        PlatformManager.getRequestService().answerVideoCall(uidBody, phoneBody, statusBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnswerVideoCallRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AnswerVideoCallRes res) {
                        ZtLog.getInstance().d(TAG, "<answerVideoCall> res=" + res);
                        // Only code 200 counts as success. Other codes and messages are passed to
                        // the caller unchanged.
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<answerVideoCall> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 呼叫设备
     *
     * @param uid      设备uid
     * @param phone    手机号
     * @param callback 回调
     */
    @Override
    public void callDevice(String uid, String phone, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<callDevice> uid=" + uid + "phone=" + phone);
        RequestBody uidBody = RequestBody.create(MediaType.parse("multipart/form-data"), uid);
        RequestBody phoneBody = RequestBody.create(MediaType.parse("multipart/form-data"), phone);
        // The call request uses the same response type and the same 200-is-success rule as
        // answering.
        PlatformManager.getRequestService().callDevice(uidBody, phoneBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnswerVideoCallRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AnswerVideoCallRes res) {
                        ZtLog.getInstance().d(TAG, "<callDevice> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<callDevice> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends camera commands through the platform's transdata channel, signed per request, and maps the
     * device result to callback error codes. The requests run on the io scheduler, and results are
     * observed on the Android main thread.
     */

    @Override
    public void checkTheVideoByMonth(String ddnsHost, final String uid, String deviceDate, final IIntArrayListCallback callback) {
        JSONObject queryRec_bymonth = new JSONObject();
        try {
            queryRec_bymonth.put("queryrec_bymonth", deviceDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("get", "queryrec_bymonth", queryRec_bymonth);
        // The sign is computed over this exact JSON string and millisecond timestamp. The same two
        // strings must go into the request, so neither may be rebuilt after signing.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        //签名密钥
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timeStamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG, "<checkTheVideoByMonth> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timeStamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<checkTheVideoByMonth> res=" + res);
                        // Result 1 means the device answered. Then msg code 0 is success, and any
                        // other code goes to onError with 10191011 and the device's message.
                        // Result 2 is waking, 3 is a response failure, and every other value,
                        // unknown ones included, is reported as offline.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {   //服务请求是否成功
                                callback.onSuccess(res.getMsg().getData().getQueryrec_bymonth());
                            } else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        }else {
                            if (res.getResult() == 2) {   //设备唤醒中
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (res.getResult() == 3) {    //设备响应失败
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<checkTheVideoByMonth> res=" + e);
                        // Network, HTTP and parsing failures all arrive here as 10191010 with the
                        // Throwable text as the message.
                        callback.onError(10191010,  e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void delCameraPirDefense(String ddnsHost, final String uid, final boolean isCameraSupportInterval, final int denfenceId, final IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<delCameraPirDefense> ddnsHost=" + ddnsHost + ",uid=" + uid + ",denfenceId=" + denfenceId);
        getUploadParam(uid, new String[]{"pir"}, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<delCameraPirDefense-->getUploadParam> res=" + res);

                // The set command carries the whole pir block, so pir_enable, sensitivity and
                // interval are copied from the values just read, and only the scheme list changes.
                // Anything changed on the device between this read and the write is overwritten.
                PirData pirData = res.getPir();
                ArrayList<DefenseModel> pir_deployed_scheme = pirData.getPir_deployed_scheme();

                JSONObject pir = new JSONObject();
                JSONArray deployScheme = new JSONArray();
                try {
                    for (DefenseModel pir_deployed_scheme_data : pir_deployed_scheme) {
                        // Every stored scheme whose id equals denfenceId is dropped, duplicates
                        // included. If none matches, the unchanged list is written back, and the
                        // call still reports success when the device accepts it.
                        if (pir_deployed_scheme_data.getId() == denfenceId) {
                            continue;
                        }
                        JSONObject pir_deployed_scheme_obj = new JSONObject();
                        JSONArray week = new JSONArray();

                        pir_deployed_scheme_obj.put("id", pir_deployed_scheme_data.getId());
                        pir_deployed_scheme_obj.put("enable", pir_deployed_scheme_data.getEnable());
                        for (Integer w : pir_deployed_scheme_data.getWeek()) {
                            week.put(w.intValue());
                        }
                        pir_deployed_scheme_obj.put("week", week);
                        pir_deployed_scheme_obj.put("time_start", pir_deployed_scheme_data.getTime_start());
                        pir_deployed_scheme_obj.put("time_end", pir_deployed_scheme_data.getTime_end());
                        deployScheme.put(pir_deployed_scheme_obj);
                    }

                    pir.put("pir_enable", pirData.getPir_enable());
                    // A stored sensitivity of 0 is sent as 3, so a device reporting 0 gets 3
                    // written back. Any other value is copied unchanged.
                    if (pirData.getPir_sensitivity() == 0) {
                        pir.put("pir_sensitivity", 3);
                    } else {
                        pir.put("pir_sensitivity", pirData.getPir_sensitivity());
                    }
                    // Without interval support, pir_interval is left out of the block entirely
                    // rather than sent as 0.
                    if (isCameraSupportInterval) {
                        pir.put("pir_interval", pirData.getPir_interval());
                    }
                    pir.put("pir_deployed_scheme", deployScheme);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JSONObject setPir = new JSONObject();
                try {
                    setPir.put("pir", pir);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "pir", setPir);
                String timeStamp = String.valueOf(System.currentTimeMillis());
                //签名密钥
                String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timeStamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
                ZtLog.getInstance().d(TAG, "<delCameraPirDefense> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
                PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timeStamp, "transdata", uid, sign)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<IpcTransmitForGetRes>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(IpcTransmitForGetRes res) {
                                ZtLog.getInstance().d(TAG, "<delCameraPirDefense> res=" + res);
                                if (res.getResult() == 1) {
                                    if (res.getMsg().getCode() == 0) {   //服务请求是否成功
                                        callback.onSuccess();
                                    } else {
                                        // A service-level error here uses 10191010, the same code
                                        // as a transport failure, whereas checkTheVideoByMonth and
                                        // forceDormancy use 10191011.
                                        callback.onError(10191010, res.getMsg().getMessage());
                                    }
                                } else {
                                    if (res.getResult() == 2) {   //设备唤醒中
                                        callback.onError(10141399, "设备唤醒中，请稍后重试");
                                    } else if (res.getResult() == 3) {    //设备响应失败
                                        callback.onError(10141366, "设备响应失败，请稍候重试");
                                    } else {
                                        callback.onError(10141337, "设备离线，请稍后重试");
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ZtLog.getInstance().d(TAG, "<delCameraPirDefense> res=" + e);
                                callback.onError(10191010, e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onError(int cod, String error) {
                ZtLog.getInstance().d(TAG, "<delCameraPirDefense-->getUploadParam> cod=" + cod + ", error=" + error);
                callback.onError(cod, error);
            }
        });
    }

    @Override
    public void editCameraPirDefense(String ddnsHost, final String uid, final boolean isCameraSupportInterval, final DefenseModel defenseModel, final IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<editCameraPirDefense> ddnsHost=" + ddnsHost + ",uid=" + uid + ",defenseModel=" + defenseModel);
        this.getUploadParam(uid, new String[]{"pir"}, new IDeviceUploadParamCallback() {
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<editCameraPirDefense-->getUploadParam> res=" + res);
                PirData pirData = res.getPir();
                ArrayList<DefenseModel> deployPirList = pirData.getPir_deployed_scheme();
                JSONObject pir = new JSONObject();
                JSONArray deployScheme = new JSONArray();

                try {
                    JSONObject deployScheme_obj;
                    // The loop's update clause appends deployScheme_obj after each body run. Every
                    // stored scheme is therefore written exactly once, in its stored order.
                    for(Iterator schemeIterator = deployPirList.iterator(); schemeIterator.hasNext(); deployScheme.put(deployScheme_obj)) {
                        // If no stored id matches defenseModel, the edited scheme is not appended.
                        // The write then only sends the stored list back unchanged.
                        DefenseModel data = (DefenseModel)schemeIterator.next();
                        deployScheme_obj = new JSONObject();
                        JSONArray week = new JSONArray();
                        // The edited scheme replaces the stored one with the same id
                        if (defenseModel.getId() == data.getId()) {
                            deployScheme_obj.put("id", defenseModel.getId());
                            deployScheme_obj.put("enable", defenseModel.getEnable());
                            Iterator editedWeekIterator = defenseModel.getWeek().iterator();

                            while(editedWeekIterator.hasNext()) {
                                Integer w = (Integer)editedWeekIterator.next();
                                week.put(w.intValue());
                            }

                            deployScheme_obj.put("week", week);
                            deployScheme_obj.put("time_start", defenseModel.getTime_start());
                            deployScheme_obj.put("time_end", defenseModel.getTime_end());
                        } else {
                            deployScheme_obj.put("id", data.getId());
                            deployScheme_obj.put("enable", data.getEnable());
                            Iterator storedWeekIterator = data.getWeek().iterator();

                            while(storedWeekIterator.hasNext()) {
                                Integer w = (Integer)storedWeekIterator.next();
                                week.put(w.intValue());
                            }

                            deployScheme_obj.put("week", week);
                            deployScheme_obj.put("time_start", data.getTime_start());
                            deployScheme_obj.put("time_end", data.getTime_end());
                        }
                    }

                    pir.put("pir_enable", pirData.getPir_enable());
                    if (pirData.getPir_sensitivity() == 0) {
                        pir.put("pir_sensitivity", 3);
                    } else {
                        pir.put("pir_sensitivity", pirData.getPir_sensitivity());
                    }

                    if (isCameraSupportInterval) {
                        pir.put("pir_interval", pirData.getPir_interval());
                    }

                    pir.put("pir_deployed_scheme", deployScheme);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JSONObject setPir = new JSONObject();

                try {
                    setPir.put("pir", pir);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String ipcTransmitForGetJsonStr = DeviceControlManager.this.getIpcTransmitForGetJsonStr("set", "pir", setPir);
                String timeStamp = String.valueOf(System.currentTimeMillis());
                String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timeStamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
                ZtLog.getInstance().d(TAG, "<editCameraPirDefense> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
                PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timeStamp, "transdata", uid, sign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<IpcTransmitForGetRes>() {
                    public void onSubscribe(Disposable d) {
                    }

                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<editCameraPirDefense> res=" + res);
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191010, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }

                    }

                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(DeviceControlManager.TAG, "<editCameraPirDefense> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    public void onComplete() {
                    }
                });
            }

            // Errors from reading the current parameters are forwarded as they are, and no set
            // command is sent.
            public void onError(int cod, String error) {
                ZtLog.getInstance().d(DeviceControlManager.TAG, "<editCameraPirDefense-->getUploadParam> cod=" + cod + ", error=" + error);
                callback.onError(cod, error);
            }
        });
    }

    @Override
    public void forceDormancy(String ddnsHost, final String uid, final IResultCallback callback) {
        JSONObject force_dormancy = new JSONObject();
        try {
            force_dormancy.put("force_dormancy", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "force_dormancy", force_dormancy);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        //签名密钥
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timeStamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG, "<forceDormancy> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timeStamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .delay(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<forceDormancy> res=" + res);
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {   //服务请求是否成功
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else {
                            if (res.getResult() == 2) {   //设备唤醒中
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (res.getResult() == 3) {    //设备响应失败
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<forceDormancy> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getCallStatus(String uid, String phone, final IIntCallback callback) {
        ZtLog.getInstance().d(TAG, "<getCallStatus> uid=" + uid + "phone=" + phone);
        // uid and phone go as two separate multipart form parts.
        RequestBody requestBodyUid = RequestBody.create(MediaType.parse("multipart/form-data"), uid);
        RequestBody requestBodyPhone = RequestBody.create(MediaType.parse("multipart/form-data"), phone);
        PlatformManager.getRequestService().getCallStatus(requestBodyUid, requestBodyPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetCallStatusRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetCallStatusRes res) {
                        ZtLog.getInstance().d(TAG, "<getCallStatus> res=" + res);
                        // Only code 200 counts as success. Any other code reaches onError with the
                        // server's own code and message, not a 1019xxxx code.
                        if (res.getCode() == 200) {
                            callback.onSuccess(res.getData().intValue());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getCallStatus> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getCameraAiAllStatus(String uid, final IIntArrayListCallback callback) {
        String[] cmds = new String[]{"SpeechRecognition", "GestureRecognition"};
        ZtLog.getInstance().d(TAG, "<getCameraAiAllStatus> uid=" + uid + ", " + cmds);
        getUploadParam(uid, cmds, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getCameraAiAllStatus> res=" + res);
                int speechRecognition = res.getSpeechRecognition();
                int gestureRecognition = res.getGestureRecognition();
                // The list order is fixed: index 0 is speech recognition and index 1 is gesture
                // recognition, matching cmds.
                ArrayList<Integer> aiList = new ArrayList<>();
                aiList.add(speechRecognition);
                aiList.add(gestureRecognition);
                callback.onSuccess(aiList);
            }

            // A failed read reports only the error; no partial list is sent.
            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getCameraAiAllStatus> code=" + code + ", error=" + error);
                callback.onError(code, error);
            }
        });
    }

    /**
     * Most methods here wrap one key in a JSON body, sign it with a fresh timestamp and
     * ZtAppSdk.transDataSecretKey, and send it through ipcTransmitForGet. Every network result reaches
     * the callback on the Android main thread.
     */

    @Override
    public void getCameraVolume(String ddnsHost, String uid, IResultCallback callback) {
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("dev_volume", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // "get" queries the device. The keepalive, face sync and battery calls use "set" with the
        // same request shape.
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("get", "dev_volume", dataObject);
        // The stamp is taken once and passed to both the signature and the request, so the two
        // carry the same value.
        String stamp = String.valueOf(System.currentTimeMillis());
        String cTransD = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, stamp,
                "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG, "<getCameraVolume> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        // The request runs on the io scheduler and the observer runs on the main thread.
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr,
                stamp, "transdata", uid, cTransD)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    // The Disposable is not kept, so the request cannot be cancelled from here and
                    // the callback can fire after the caller is gone.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<getCameraVolume> res=" + res);
                        // Both result 1 and result 2 count as success here. No value from the
                        // response is handed to the callback.
                        if (res.getResult() == 1 || res.getResult() == 2) {
                            callback.onSuccess();
                        } else if (res.getResult() == 3) {//设备响应失败
                            callback.onError(10141366,
                                    "\u8bbe\u5907\u54cd\u5e94\u5931\u8d25\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5");
                        } else {//设备离线
                            callback.onError(10141337,
                                    "\u8bbe\u5907\u79bb\u7ebf\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<getCameraVolume> res=" + e);
                        // Any network or parsing failure maps to 10191010, using the throwable's
                        // text as the message.
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取设备在线状态
     */
    @Override
    public void getDeviceIsOnline(String ddnsHost, String uid, IIntCallback callback) {
        ZtLog.getInstance().d(TAG, "<getDeviceIsOnline> ddnsHost=" + ddnsHost + "uid=" + uid);
        // This call uses a dedicated endpoint with only host and uid, with no transdata signature.
        PlatformManager.getRequestService().getDeviceOnlineStatus(ddnsHost, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer status) {
                        ZtLog.getInstance().d(TAG, "<getDeviceIsOnline> res=" + status);
                        // The raw status integer is forwarded without any interpretation.
                        callback.onSuccess(status);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<getDeviceIsOnline> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取设备唤醒状态
     */
    @Override
    public void getWakeupStatus(String ddnsHost, String uid, IIntCallback callback) {
        ZtLog.getInstance().d(TAG, "<getWakeupStatus> ddnsHost=" + ddnsHost + "uid=" + uid);
        PlatformManager.getRequestService().getWakeupStatus(ddnsHost, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer s) {
                        ZtLog.getInstance().d(TAG, "<getWakeupStatus> res=" + s);
                        // The raw wakeup status integer is forwarded without any interpretation.
                        callback.onSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<getWakeupStatus> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 设备保活
     */
    @Override
    public void keepAliveLowDevice(String ddnsHost, String uid, IResultCallback callback) {
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("dev_low_power_keepalive", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same key name is used for the transmit item and for the data field, matching the
        // other calls in this class.
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "dev_low_power_keepalive", dataObject);
        String stamp = String.valueOf(System.currentTimeMillis());
        String cTransD = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, stamp,
                "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG, "<keepAliveLowDevice> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr,
                stamp, "transdata", uid, cTransD)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<keepAliveLowDevice> res=" + res);
                        // For result 1, success also needs msg code 0. Otherwise the device's own
                        // message is passed on with 10191010. getMsg() is read only in this
                        // branch.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {//设备执行设置成功
                                callback.onSuccess();
                            } else {
                                callback.onError(10191010, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {//设备唤醒中
                            callback.onError(10141399,
                                    "\u8bbe\u5907\u5524\u9192\u4e2d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        } else if (res.getResult() == 3) {//设备响应失败
                            callback.onError(10141366,
                                    "\u8bbe\u5907\u54cd\u5e94\u5931\u8d25\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5");
                        } else {//设备离线
                            callback.onError(10141337,
                                    "\u8bbe\u5907\u79bb\u7ebf\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<keepAliveLowDevice> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 通知设备同步人脸库
     */
    @Override
    public void notifySyncFaceInfo(String ddnsHost, String uid, int faceImageData, IResultCallback callback) {
        JSONObject dataObject = new JSONObject();
        try {
            // faceImageData is sent exactly as given, with no range check.
            dataObject.put("sync_faceImageData", faceImageData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The data key and the item name are both "sync_faceImageData", so the device receives the
        // value under that key.
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "sync_faceImageData", dataObject);
        String stamp = String.valueOf(System.currentTimeMillis());
        String cTransD = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, stamp,
                "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG, "<switchCameraPirAlarmEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr,
                stamp, "transdata", uid, cTransD)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraPirAlarmEnable> res=" + res);
                        // Same result mapping as keepAliveLowDevice: 1 with msg code 0 succeeds, 2
                        // gives 10141399, 3 gives 10141366, and any other value gives 10141337.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {//设备执行设置成功
                                callback.onSuccess();
                            } else {
                                callback.onError(10191010, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {//设备唤醒中
                            callback.onError(10141399,
                                    "\u8bbe\u5907\u5524\u9192\u4e2d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        } else if (res.getResult() == 3) {//设备响应失败
                            callback.onError(10141366,
                                    "\u8bbe\u5907\u54cd\u5e94\u5931\u8d25\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5");
                        } else {//设备离线
                            callback.onError(10141337,
                                    "\u8bbe\u5907\u79bb\u7ebf\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<switchCameraPirAlarmEnable> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 重启设备
     */
    @Override
    public void rebootDevice(String ddnsHost, String uid, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<rebootDevice> ddnsHost=" + ddnsHost + "uid=" + uid);
        // Reboot uses its own endpoint with no signature. Its result codes map the same way as the
        // set calls, but there is no msg code check for result 1.
        PlatformManager.getRequestService().reboot(ddnsHost, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RebootRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RebootRes res) {
                        ZtLog.getInstance().d(TAG, "<rebootDevice> res=" + res);
                        // Result 1 succeeds with nothing else checked, 2 gives 10141399, 3 gives
                        // 10141366, and any other value gives 10141337.
                        if (res.getResult() == 1) {
                            callback.onSuccess();
                        } else if (res.getResult() == 2) {//设备唤醒中
                            callback.onError(10141399,
                                    "\u8bbe\u5907\u5524\u9192\u4e2d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        } else if (res.getResult() == 3) {//设备响应失败
                            callback.onError(10141366,
                                    "\u8bbe\u5907\u54cd\u5e94\u5931\u8d25\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5");
                        } else {//设备离线
                            callback.onError(10141337,
                                    "\u8bbe\u5907\u79bb\u7ebf\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<rebootDevice> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 新增预置点
     *
     * @param cameraTxv view
     * @param index     预置点位序号
     * @param name      预置点位名称
     * @param filePath  文件路径
     */
    @Override
    public void saveDevicePreset(ScaleTextureView cameraTxv, int index, String name, String filePath, IResultCallback callback) {
        // Precondition: mCameraModel must already be set. Its uid is read here for the log and
        // again below as the imei part of the upload.
        ZtLog.getInstance().d(TAG, "<saveDevicePreset> uid=" + mCameraModel.getUid() + "index=" + index + "name=" + name + "fileName=" + filePath);
        // The valid index range is 1 to 6 inclusive. Anything else returns -1 before any camera or
        // network work. Codes -1 to -6 are delivered synchronously on the caller's thread. Later
        // results arrive on the main thread.
        if (index < 1 || index > 6) {
            callback.onError(-1, "\u8d85\u51fa\u8303\u56f4{1\u30012\u30013\u30014\u30015\u30016}");
            return;
        }
        if (cameraTxv == null) {
            callback.onError(-2, "ScaleTextureView is null");
            return;
        }
        // Only status value 2 from QueryCameraStatus() lets the preset go ahead. A null
        // mMediaFetch fails with the same code, -3.
        if (mMediaFetch == null || mMediaFetch.QueryCameraStatus() != 2) {//相机为null或未连接
            callback.onError(-3, "\u76f8\u673a\u4e3anull\u6216\u76f8\u673a\u672a\u8fde\u63a5");
            return;
        }
        // Captures the frame currently shown in the view. Null means no frame is available and
        // gives -4.
        Bitmap sourceBitmap = cameraTxv.getBitmap();
        if (sourceBitmap == null) {//获取收藏点图片失败
            callback.onError(-4, "\u83b7\u53d6\u6536\u85cf\u70b9\u56fe\u7247\u5931\u8d25");
            return;
        }
        int intWidth = sourceBitmap.getWidth();
        int intHeight = sourceBitmap.getHeight();
        if (intWidth > 160) {
            // Scales to 160 px wide and keeps the aspect ratio using integer division. A 640x360
            // frame becomes 160 * 360 / 640 = 90 px high. Frames 160 px wide or narrower skip this
            // and are saved at full size.
            Bitmap zoomBitmap = ImageUtils.compressByScale(sourceBitmap, 160, 160 * intHeight / intWidth);
            if (!ImageUtils.save(zoomBitmap, filePath, Bitmap.CompressFormat.JPEG)) {
                callback.onError(-5, "\u83b7\u53d6\u6536\u85cf\u70b9\u56fe\u7247\u5931\u8d25");
                return;
            }
        } else {
            if (!ImageUtils.save(sourceBitmap, filePath, Bitmap.CompressFormat.JPEG)) {
                callback.onError(-5, "\u83b7\u53d6\u6536\u85cf\u70b9\u56fe\u7247\u5931\u8d25");
                return;
            }
        }
        // The thumbnail is written before the camera stores the preset, so a failed save returns
        // -5 and leaves the camera untouched. Only when preSet returns exactly 1 does the upload
        // start.
        int iResult = mMediaFetch.preSet(index);
        if (1 != iResult) {
            callback.onError(-6, "\u76f8\u673a\u6dfb\u52a0\u9884\u7f6e\u4f4d\u5931\u8d25");
            return;
        }
        // 创建文件file和,requestFile
        File file = new File(filePath);
        // Uploads the file just written by ImageUtils.save, so filePath must be writable and must
        // point to the same file in both places.
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("image/*"));
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The text parts are sent as plain multipart bodies. The index goes as its decimal string,
        // so 3 is sent as "3".
        RequestBody imei = RequestBody.create(MediaType.parse("multipart/form-data"), mCameraModel.getUid());
        RequestBody location_name = RequestBody.create(MediaType.parse("multipart/form-data"), name);
        RequestBody location_index = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(index));
        PlatformManager.getRequestService().addPresetPoint(imei, location_name, location_index, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddPresetPointRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddPresetPointRes addPresetPointRes) {
                        ZtLog.getInstance().d(TAG, "<saveDevicePreset> res=" + addPresetPointRes.toString());
                        // The server reports success only as code 200. Any other code and its
                        // message are passed to the callback unchanged.
                        if (addPresetPointRes.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(addPresetPointRes.getCode(), addPresetPointRes.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<saveDevicePreset> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 设置电量档位
     *
     * @param batteryModel 电量模式
     */
    @Override
    public void setBatteryModel(String ddnsHost, String uid, int batteryModel, IResultCallback callback) {
        JSONObject dataObject = new JSONObject();
        try {
            // batteryModel is sent exactly as given, with no range check.
            dataObject.put("battery_model", batteryModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The data key and the item name are both "battery_model", following the same pattern as
        // the other set calls.
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "battery_model", dataObject);
        String stamp = String.valueOf(System.currentTimeMillis());
        String cTransD = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, stamp,
                "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG, "<setBatteryModel> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr,
                stamp, "transdata", uid, cTransD)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setBatteryModel> res=" + res);
                        // Same result mapping as keepAliveLowDevice, except the device-failure
                        // code used in the branch below.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {//设备执行设置成功
                                callback.onSuccess();
                            } else {
                                // This method reports a failure from the device as 10191011.
                                // Transport errors in onError still use 10191010.
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {//设备唤醒中
                            callback.onError(10141399,
                                    "\u8bbe\u5907\u5524\u9192\u4e2d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        } else if (res.getResult() == 3) {//设备响应失败
                            callback.onError(10141366,
                                    "\u8bbe\u5907\u54cd\u5e94\u5931\u8d25\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5");
                        } else {//设备离线
                            callback.onError(10141337,
                                    "\u8bbe\u5907\u79bb\u7ebf\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<setBatteryModel> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends one camera setting at a time as a signed "transdata" request through the platform service.
     * Each outcome is reported through IResultCallback on the main thread. Every setter repeats the
     * same steps and the same mapping from result to error code, so a change to one usually has to be
     * made in all of them.
     */

    @Override
    public void setCameraAlertsInterval(String ddnsHost, String uid, int alertsInterval, IResultCallback callback) {
        JSONObject jsonNode = new JSONObject();
        String key = "alerts_interval";
        // put with an int only fails on a null key, and a literal key never is null. If it did
        // fail, the exception would only be printed and the request would still go out with an
        // empty node.
        try {
            jsonNode.put(key, alertsInterval);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The key is passed twice, once inside the node and once as the command key. The two must
        // stay equal for the single-value setters.
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", key, jsonNode);
        // The timestamp is read once and passed to both the signature and the request. Both must
        // carry the same value, so it must not be read again between signing and sending.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The signature covers the exact wrapped JSON string, the timestamp, the "transdata"
        // literal and the uid. Changing any of them after this line, or passing a different
        // literal to the request, makes the sent values differ from the signed ones.
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);

        // The log line includes the full request body, so anything put into the node also appears
        // in debug logs.
        ZtLog.getInstance().d(TAG, "<setCameraAlertsInterval> " + "ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        // subscribeOn(io) runs the HTTP call off the main thread, and observeOn(mainThread)
        // delivers onNext and onError on the Android main thread. Callback methods therefore run
        // there and may touch UI.
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    // The Disposable is not kept, so the request cannot be cancelled. The callback
                    // can still fire after the caller has gone away.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<setCameraAlertsInterval> res=" + ipcTransmitForGetRes);

                        // Only result 1 reads the inner msg. Its code 0 means success; any other
                        // code is reported as 10191011 with the message text from msg.
                        if (ipcTransmitForGetRes.getResult() == 1) {
                            if (ipcTransmitForGetRes.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                // The device's own message text is passed through unchanged, so
                                // its language and wording come from the device and not from this
                                // class.
                                callback.onError(10191011, ipcTransmitForGetRes.getMsg().getMessage());
                            }
                        } else if (ipcTransmitForGetRes.getResult() == 2) {
                            // Results 2 and 3 get their own codes, 10141399 and 10141366, each
                            // with a fixed message.
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (ipcTransmitForGetRes.getResult() == 3) {
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            // Every other result value, including 0 and negative values, is
                            // reported as 10141337.
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<setCameraAlertsInterval> res=" + e);
                        // Transport and parsing failures arrive here instead of in onNext. They
                        // are reported as 10191010 with the throwable's text.
                        callback.onError(10191010, e.toString());
                    }

                    // Completion is not reported. onNext and onError are the only paths that reach
                    // the callback, so a stream that completes without emitting never calls it.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setCameraAntiFlicker(String ddnsHost, String uid, int antiFlicker, IResultCallback callback) {
        JSONObject jsonNode = new JSONObject();
        String key = "anti_flicker";
        try {
            jsonNode.put(key, antiFlicker);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", key, jsonNode);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);

        ZtLog.getInstance().d(TAG, "<setCameraAntiFlicker> " + "ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<setCameraAntiFlicker> res=" + ipcTransmitForGetRes);

                        if (ipcTransmitForGetRes.getResult() == 1) {
                            if (ipcTransmitForGetRes.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, ipcTransmitForGetRes.getMsg().getMessage());
                            }
                        } else if (ipcTransmitForGetRes.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (ipcTransmitForGetRes.getResult() == 3) {
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<setCameraAntiFlicker> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setCameraCruiseData(String ddnsHost, String uid, boolean enable, String timeStart, String timeEnd, int mode, int timeMode, IResultCallback callback) {
        JSONObject jsonNode = new JSONObject();
        try {
            // The device receives the flag as 1 or 0, not as a JSON boolean.
            jsonNode.put("cruise_enable", enable ? 1 : 0);
            // timeStart and timeEnd are put as given. A null value removes the key from the node,
            // so the request then lacks that field.
            jsonNode.put("cruise_time_start", timeStart);
            jsonNode.put("cruise_time_end", timeEnd);
            jsonNode.put("cruise_mode", mode);
            jsonNode.put("cruise_time_mode", timeMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The command key "cruise" differs from the field names in the node, and this call uses
        // the four-argument overload with true. All five fields travel together in one request.
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "cruise", jsonNode, true);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);

        ZtLog.getInstance().d(TAG, "<setCameraCruiseData> " + "ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<setCameraCruiseData> res=" + ipcTransmitForGetRes);

                        if (ipcTransmitForGetRes.getResult() == 1) {
                            if (ipcTransmitForGetRes.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, ipcTransmitForGetRes.getMsg().getMessage());
                            }
                        } else if (ipcTransmitForGetRes.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (ipcTransmitForGetRes.getResult() == 3) {
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<setCameraCruiseData> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setCameraForceIframe(String ddnsHost, String uid, int forceIframe, IResultCallback callback) {
        JSONObject jsonNode = new JSONObject();
        String key = "force_iframe";
        try {
            jsonNode.put(key, forceIframe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", key, jsonNode);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);

        ZtLog.getInstance().d(TAG, "<setCameraForceIframe> " + "ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<setCameraForceIframe> res=" + ipcTransmitForGetRes);

                        if (ipcTransmitForGetRes.getResult() == 1) {
                            if (ipcTransmitForGetRes.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, ipcTransmitForGetRes.getMsg().getMessage());
                            }
                        } else if (ipcTransmitForGetRes.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (ipcTransmitForGetRes.getResult() == 3) {
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<setCameraForceIframe> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setCameraMotionSensitivity(String ddnsHost, String uid, int motionSensitivity, IResultCallback callback) {
        JSONObject jsonNode = new JSONObject();
        String key = "motion_sensitivity";
        try {
            jsonNode.put(key, motionSensitivity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", key, jsonNode);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);

        ZtLog.getInstance().d(TAG, "<setCameraMotionSensitivity> " + "ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<setCameraMotionSensitivity> res=" + ipcTransmitForGetRes);

                        if (ipcTransmitForGetRes.getResult() == 1) {
                            if (ipcTransmitForGetRes.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, ipcTransmitForGetRes.getMsg().getMessage());
                            }
                        } else if (ipcTransmitForGetRes.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (ipcTransmitForGetRes.getResult() == 3) {
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<setCameraMotionSensitivity> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setCameraNightVisionMode(String ddnsHost, String uid, int nightVisionMode, IResultCallback callback) {
        JSONObject jsonNode = new JSONObject();
        String key = "nightvision_mode";
        try {
            jsonNode.put(key, nightVisionMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", key, jsonNode);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);

        ZtLog.getInstance().d(TAG, "<setCameraNightVisionMode> " + "ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<setCameraNightVisionMode> res=" + ipcTransmitForGetRes);

                        if (ipcTransmitForGetRes.getResult() == 1) {
                            if (ipcTransmitForGetRes.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, ipcTransmitForGetRes.getMsg().getMessage());
                            }
                        } else if (ipcTransmitForGetRes.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (ipcTransmitForGetRes.getResult() == 3) {
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<setCameraNightVisionMode> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setCameraOffScreenCd(String ddnsHost, String uid, int offScreenCd, IResultCallback callback) {
        JSONObject jsonNode = new JSONObject();
        String key = "off_screen_cd";
        try {
            jsonNode.put(key, offScreenCd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", key, jsonNode);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);

        ZtLog.getInstance().d(TAG, "<setCameraOffScreenCd> " + "ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<setCameraOffScreenCd> res=" + ipcTransmitForGetRes);

                        if (ipcTransmitForGetRes.getResult() == 1) {
                            if (ipcTransmitForGetRes.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, ipcTransmitForGetRes.getMsg().getMessage());
                            }
                        } else if (ipcTransmitForGetRes.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (ipcTransmitForGetRes.getResult() == 3) {
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<setCameraOffScreenCd> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Camera control and settings.
     */



    /**
     * Camera setting person detection sensitivity
     * @param ddnsHost     : Access prefix
     * @param sensitivity  : Person detection sensitivity
     */
    @Override
    public void setCameraPersonDetectSensitivity(String ddnsHost, String uid, int sensitivity, final IResultCallback callback) {
        // Sensitivity is sent as given, with no range check.
        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("person_detect_sensitivity", sensitivity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "person_detect_sensitivity", jsonObject);
        // The timestamp is in milliseconds and is taken once, so the signed value and the sent
        // value are the same.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The sign covers the exact payload string, timestamp, "transdata" and uid that are passed
        // to the request below. Changing any of them after this line leaves a sign built from
        // different inputs.
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);

        ZtLog.getInstance().d( TAG,"<setCameraPersonDetectSensitivity> ddnsHost="+ddnsHost+"uid=" +uid+"ipcTransmitForGetJsonStr="+ ipcTransmitForGetJsonStr);
        // The request runs on an io thread and the callback is invoked on the Android main thread.
        // The Disposable is not kept, so the request cannot be cancelled from here, and the
        // callback still fires after the caller has gone.
        PlatformManager.getRequestService()
                .ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        ZtLog.getInstance().d(TAG, "<setCameraPersonDetectSensitivity> res=" + response);
                        // A top-level result of 1 is followed by the inner msg code, where 0 means
                        // success. Any other top-level result is mapped: 2 means the
                        // device is waking up, 3 means the device response failed, and anything
                        // else means the device is offline.
                        if (response.getResult() == 1) {
                            if (response.getMsg().getCode() == 0) {
                                // The callback is called without a null check, so callers must
                                // pass a non-null callback.
                                callback.onSuccess();
                            } else {
                                // An inner non-zero code gives 10191011 with the device's error
                                // text. This differs from the volume and PIR setters, which use
                                // 10191010 here.
                                callback.onError(10191011, response.getMsg().getMessage());
                            }
                        } else {
                            if (response.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (response.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraPersonDetectSensitivity> res=" + e);
                        // Transport or parsing failures all report 10191010 with the throwable's
                        // text.
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Set the PIR alarm sound volume
     * @param ddnsHost : Access prefix
     * @param volume   : Alarm sound volume
     */


    @Override
    public void setCameraPirAlarmVolume(String ddnsHost, String uid, int volume, IResultCallback callback){
        // Volume is sent as given, with no range check. It is written under the key
        // "pir_sound_alerts_volume".
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("pir_sound_alerts_volume", volume);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "pir_sound_alerts_volume", jsonObject);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);

        ZtLog.getInstance().d( TAG,"<setCameraPirAlarmVolume> ddnsHost="+ddnsHost+"uid=" +uid+"ipcTransmitForGetJsonStr="+ ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService()
                .ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        ZtLog.getInstance().d(TAG, "<setCameraPirAlarmVolume> res=" + response);
                        if (response.getResult() == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                // Here an inner non-zero code reuses 10191010, the same code as a
                                // transport error in onError. Callers cannot tell the two apart by
                                // code.
                                callback.onError(10191010, response.getMsg().getMessage());
                            }
                        } else {
                            if (response.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (response.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraPirAlarmVolume> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }




    /**
     * Set detection interval
     *
     * @param ddnsHost   : Access prefix
     * @param isOn       : Is detection interval enabled
     * @param checkTime  : Detection interval time
     */
    @Override
    public void setCameraPirInterval(String ddnsHost, String uid, boolean isOn, int checkTime, final IResultCallback callback){
        ZtLog.getInstance().d(TAG, "<setCameraPirInterval> ddnsHost="+ddnsHost+",uid="+uid+",interval="+checkTime);
        // upload param for PIR
        getUploadParam(uid, new String[]{"pir"}, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(final IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<setCameraPirInterval-->getUploadParam> res=" + res);
                //Defender plan: empty list when the device reports none
                final ArrayList<DefenseModel> list;
                // The whole "pir" object is written back. The scheme, enable flag and sensitivity
                // read from the device are sent again unchanged, and only the interval comes from
                // the caller. Sending only the interval key would lose these values.
                if (res.getPir().getPir_deployed_scheme() != null) {
                    list = res.getPir().getPir_deployed_scheme();
                } else {
                    list = new ArrayList<>();
                }
                //Start setting
                JSONObject jsonObject = new JSONObject();
                // Deployed scheme entries, each with its days of the week
                JSONArray jsonArrayPir = new JSONArray();
                try {
                    for (DefenseModel item: list) {
                        JSONObject pir = new JSONObject();
                        JSONArray jsonArrayWeek = new JSONArray();
                        // An id of 0 is replaced by the list size
                        pir.put("id", item.getId() == 0 ? list.size() : item.getId());
                        pir.put("enable", item.getEnable());
                        // getWeek() is iterated without a null check, so each scheme entry needs a
                        // non-null week list.
                        for (Integer w :item.getWeek()
                        ) {
                            jsonArrayWeek.put(w.intValue());
                        }
                        pir.put("week", jsonArrayWeek);
                        pir.put("time_start", item.getTime_start());
                        pir.put("time_end", item.getTime_end());
                        jsonArrayPir.put(pir);
                    }
                    jsonObject.put("pir_enable", res.getPir().getPir_enable());
                    // Default sensitivity 3 when the device reports none
                    if (res.getPir().getPir_sensitivity() == 0) {
                        jsonObject.put("pir_sensitivity", 3);
                    } else {
                        jsonObject.put("pir_sensitivity", res.getPir().getPir_sensitivity());
                    }
                    // Set the detection interval
                    if (isOn) {
                        jsonObject.put("pir_interval", checkTime);
                    }

                    jsonObject.put("pir_deployed_scheme", jsonArrayPir);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The true flag picks the other overload of the payload builder, used only for the
                // whole "pir" object. The single-key setters call the three-argument form.
                String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "pir", jsonObject,true);
                String timestamp = String.valueOf(System.currentTimeMillis());
                String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);


                ZtLog.getInstance().d( TAG,"<setCameraPirInterval> ddnsHost="+ddnsHost+"uid=" +uid+"ipcTransmitForGetJsonStr="+ ipcTransmitForGetJsonStr);
                PlatformManager.getRequestService()
                        .ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, sign)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<IpcTransmitForGetRes>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(IpcTransmitForGetRes response) {
                                ZtLog.getInstance().d(TAG, "<setCameraPirInterval> res=" + response);
                                if (response.getResult() == 1) {
                                    if (response.getMsg().getCode() == 0) {
                                        callback.onSuccess();
                                    } else {
                                        // The set after the fetch uses 10191010 for an inner
                                        // device error. That is the same code onError uses below.
                                        callback.onError(10191010, response.getMsg().getMessage());
                                    }
                                } else {
                                    if (response.getResult() == 2) {
                                        callback.onError(10141399, "设备唤醒中，请稍后重试");
                                    } else if (response.getResult() == 3) {
                                        callback.onError(10141366, "设备响应失败，请稍候重试");
                                    } else {
                                        callback.onError(10141337, "设备离线，请稍后重试");
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The log tag here reads setCameraPirSensitivity even inside
                                // setCameraPirInterval. Search logs by both names when tracing
                                // this call.
                                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity> res=" + e);
                                callback.onError(10191010, e.toString());
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
            @Override
            public void onError(int cod, String error) {
                // The same tag naming applies to the fetch-failure log of the interval setter.
                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity-->getUploadParam> cod=" + cod + ", error=" + error);
                callback.onError(cod, error);
            }
        });

    }


    @Override
    public void setCameraPirSensitivity(String ddnsHost, String uid, boolean isOn, int pirSensitivity, final IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity> ddnsHost="+ddnsHost+",uid="+uid+",pirSensitivity="+pirSensitivity);
        // upload param for PIR
        getUploadParam(uid, new String[]{"pir"}, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(final IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity-->getUploadParam> res=" + res);
                //Defender plan: empty list when the device reports none
                final ArrayList<DefenseModel> list;
                // Same read-modify-write as the interval setter. Here sensitivity is the only
                // value taken from the caller.
                if (res.getPir().getPir_deployed_scheme() != null) {
                    list = res.getPir().getPir_deployed_scheme();
                } else {
                    list = new ArrayList<>();
                }
                //Start setting
                JSONObject jsonObject = new JSONObject();
                // Deployed scheme entries, each with its days of the week
                JSONArray jsonArrayPir = new JSONArray();
                try {
                    for (DefenseModel item: list) {
                        JSONObject pir = new JSONObject();
                        JSONArray jsonArrayWeek = new JSONArray();
                        // An id of 0 is replaced by the list size
                        pir.put("id", item.getId() == 0 ? list.size() : item.getId());
                        pir.put("enable", item.getEnable());
                        for (Integer w :item.getWeek()
                        ) {
                            jsonArrayWeek.put(w.intValue());
                        }
                        pir.put("week", jsonArrayWeek);
                        pir.put("time_start", item.getTime_start());
                        pir.put("time_end", item.getTime_end());
                        jsonArrayPir.put(pir);
                    }
                    jsonObject.put("pir_enable", res.getPir().getPir_enable());
                    // Default sensitivity 3 when the caller gives none
                    if (pirSensitivity == 0) {
                        jsonObject.put("pir_sensitivity", 3);
                    } else {
                        jsonObject.put("pir_sensitivity", pirSensitivity);
                    }
                    // Keep the current detection interval
                    if (isOn) {
                        jsonObject.put("pir_interval", res.getPir().getPir_interval());
                    }

                    jsonObject.put("pir_deployed_scheme", jsonArrayPir);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "pir", jsonObject,true);
                String timestamp = String.valueOf(System.currentTimeMillis());
                String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);


                ZtLog.getInstance().d( TAG,"<setCameraPirSensitivity> ddnsHost="+ddnsHost+"uid=" +uid+"ipcTransmitForGetJsonStr="+ ipcTransmitForGetJsonStr);
                PlatformManager.getRequestService()
                        .ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, sign)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<IpcTransmitForGetRes>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(IpcTransmitForGetRes response) {
                                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity> res=" + response);
                                if (response.getResult() == 1) {
                                    if (response.getMsg().getCode() == 0) {
                                        callback.onSuccess();
                                    } else {
                                        callback.onError(10191010, response.getMsg().getMessage());
                                    }
                                } else {
                                    if (response.getResult() == 2) {
                                        callback.onError(10141399, "设备唤醒中，请稍后重试");
                                    } else if (response.getResult() == 3) {
                                        callback.onError(10141366, "设备响应失败，请稍候重试");
                                    } else {
                                        callback.onError(10141337, "设备离线，请稍后重试");
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity> res=" + e);
                                callback.onError(10191010, e.toString());
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
            @Override
            public void onError(int cod, String error) {
                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity-->getUploadParam> cod=" + cod + ", error=" + error);
                callback.onError(cod, error);
            }
        });

    }


    /**
     * camera calibration
     * @param ddnsHost : Access prefix
     * @param callback : Result callback
     */

    @Override
    public void setCameraPtzCalibration(String ddnsHost, String uid, IResultCallback callback){
        JSONObject jsonObject = new JSONObject();

        try {
            // Calibration takes no argument: it always sends auto_calibration = 1.
            jsonObject.put("auto_calibration", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "auto_calibration", jsonObject);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);

        ZtLog.getInstance().d( TAG,"<setCameraPtzCalibration> ddnsHost="+ddnsHost+"uid=" +uid+"ipcTransmitForGetJsonStr="+ ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService()
                .ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        ZtLog.getInstance().d(TAG, "<setCameraPtzCalibration> res=" + response);
                        if (response.getResult() == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                // An inner non-zero code gives 10191011, the same as the
                                // person-detect and resolution setters.
                                callback.onError(10191011, response.getMsg().getMessage());
                            }
                        } else {
                            if (response.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (response.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraPtzCalibration> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }



    /**
     * camera set clarity
     * @param ddnsHost   : Access prefix
     * @param resolution : Resolution to switch to
     * @param callback   : Result callback
     */

    @Override
    public void setCameraResolution(String ddnsHost, String uid, int resolution, IResultCallback callback){
        JSONObject jsonObject = new JSONObject();

        try {
            // The resolution value is sent as given. No mapping or range check is done here.
            jsonObject.put("change_resolution", resolution);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "change_resolution", jsonObject);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);

        ZtLog.getInstance().d( TAG,"<setCameraResolution> ddnsHost="+ddnsHost+"uid=" +uid+"ipcTransmitForGetJsonStr="+ ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService()
                .ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        ZtLog.getInstance().d(TAG, "<setCameraResolution> res=" + response);
                        if (response.getResult() == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                // An inner non-zero code gives 10191011. A transport failure gives
                                // 10191010.
                                callback.onError(10191011, response.getMsg().getMessage());
                            }
                        } else {
                            if (response.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (response.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraResolution> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * 设备控制
     */

    /**
     * Sends the screen saver options mode, time and id together in one "set" request under
     * "scrsaver_opt". Unlike the other setters it calls the builder with a fourth argument, true,
     * so keep that form if the setters are merged into a shared helper.
     */
    @Override
    public void setCameraScrSaverOpt(String ddnsHost, String uid, int mode, int time, int id, final IResultCallback callback) {
        //1>构建业务数据
        JSONObject requestJo = new JSONObject();
        // With a constant key and an int value put cannot fail, so the catch only satisfies the
        // checked exception. If it ever ran, the request would still be sent with the fields added
        // so far.
        try {
            requestJo.put("mode", mode);
            requestJo.put("time", time);
            requestJo.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //2>构建透传请求数据
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "scrsaver_opt", requestJo, true);
        //3>透传请求签名
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The signature covers the exact JSON string, the timestamp and the "transdata" literal
        // that are sent in the next call. All three must stay identical between signing and
        // sending, or the request carries a signature for a different body.
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
        //4>网络请求
        ZtLog.getInstance().d(TAG, "<setCameraScrSaverOpt> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        // The same timestamp string given to the signer goes out here. The request runs on the io
        // scheduler and the callback is delivered on the Android main thread, so callers may touch
        // UI from it.
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, timestamp, "transdata", uid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    // The Disposable is not kept, so the request cannot be cancelled from here.
                    // The callback is invoked whenever the response or error arrives, even if the
                    // caller is no longer interested.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    // Each emitted response ends in exactly one callback method, onSuccess or
                    // onError with a code.
                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraScrSaverOpt> res=" + res);
                        // A result of 1 only means the transmission reached the device. The
                        // device's own verdict is in msg.code, where 0 is success and anything
                        // else is reported with the device's message text.
                        if (res.getResult() == 1) {//透传成功
                            if (res.getMsg().getCode() == 0) {//设备执行成功，回调成功
                                callback.onSuccess();
                            }else{
                                // In this method a device-side rejection uses 10191010, the same
                                // code as a transport error in onError, so callers can tell the
                                // two apart only by the message. The other setters use 10191011
                                // here.
                                callback.onError(10191010, res.getMsg().getMessage());
                            }
                        } else {
                            // Result 2 means the device is waking up and 3 means it failed to
                            // respond. Every other value, including 0 and unknown codes, is
                            // reported as offline with 10141337.
                            if (res.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (res.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ZtLog.getInstance().d(TAG, "<switchCameraAutoMaintenanceEnable> res=" + throwable);
                        // Network and parsing failures arrive here as a Throwable. The code is
                        // 10191010 in every setter and the message is the throwable's toString.
                        callback.onError(10191010, throwable.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Asks the device to format its SD card. The value 1 is a fixed trigger, not a user option.
     */
    @Override
    public void setCameraSdFormat(String ddnsHost, String uid, final IResultCallback callback) {
        //1>构建业务数据
        JSONObject requestJo = new JSONObject();
        try {
            requestJo.put("sd_format", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //2>构建透传请求数据
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "sd_format", requestJo);
        //3>透传请求签名
        String time = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, time, "transdata", uid, ZtAppSdk.transDataSecretKey);
        //4>网络请求
        ZtLog.getInstance().d(TAG, "<setCameraSdFormat> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        // Here the timestamp variable is named time. It is the millisecond clock as a decimal
        // string, and it must be the same value passed to the signer above.
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, time, "transdata", uid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraSdFormat> res=" + res);
                        if (res.getResult() == 1) {//透传成功
                            if (res.getMsg().getCode() == 0) {//设备执行成功，回调成功
                                callback.onSuccess();
                            }else{
                                // Device-side rejections use 10191011 here, while transport errors
                                // in onError use 10191010.
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else {
                            if (res.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (res.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ZtLog.getInstance().d(TAG, "<setCameraSdFormat> res=" + throwable);
                        callback.onError(10191010, throwable.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sets the SD storage mode. The int is passed to the device unchanged with no range check, so
     * an invalid value can only be rejected by the device through msg.code.
     */
    @Override
    public void setCameraSdStorageMode(String ddnsHost, String uid, int sdStorageMode, final IResultCallback callback) {
        //1>构建业务数据
        JSONObject requestJo = new JSONObject();
        try {
            requestJo.put("sd_storage_mode", sdStorageMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //2>构建透传请求数据
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "sd_storage_mode", requestJo);
        //3>透传请求签名
        String time = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, time, "transdata", uid, ZtAppSdk.transDataSecretKey);
        //4>网络请求
        ZtLog.getInstance().d(TAG, "<setCameraSdStorageMode> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, time, "transdata", uid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraSdStorageMode> res=" + res);
                        if (res.getResult() == 1) {//透传成功
                            if (res.getMsg().getCode() == 0) {//设备执行成功，回调成功
                                callback.onSuccess();
                            }else{
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else {
                            if (res.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (res.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ZtLog.getInstance().d(TAG, "<setCameraSdStorageMode> res=" + throwable);
                        callback.onError(10191010, throwable.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sets the sound and light alerts mode. Like the other setters, the value is forwarded as
     * given and a device rejection comes back with 10191011.
     */
    @Override
    public void setCameraSoundLightAlertsMode(String ddnsHost, String uid, int soundLightAlertsMode, final IResultCallback callback) {
        //1>构建业务数据
        JSONObject requestJo = new JSONObject();
        try {
            requestJo.put("sound_light_alerts_mode", soundLightAlertsMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //2>构建透传请求数据
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "sound_light_alerts_mode", requestJo);
        //3>透传请求签名
        String time = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, time, "transdata", uid, ZtAppSdk.transDataSecretKey);
        //4>网络请求
        ZtLog.getInstance().d(TAG, "<setCameraSoundLightAlertsMode> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, time, "transdata", uid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraSoundLightAlertsMode> res=" + res);
                        if (res.getResult() == 1) {//透传成功
                            if (res.getMsg().getCode() == 0) {//设备执行成功，回调成功
                                callback.onSuccess();
                            }else{
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else {
                            if (res.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (res.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ZtLog.getInstance().d(TAG, "<setCameraSoundLightAlertsMode> res=" + throwable);
                        callback.onError(10191010, throwable.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sets the time offset under "time_offset". The value is sent as given, negative values
     * included, and no unit conversion happens here.
     */
    @Override
    public void setCameraTimeOffset(String ddnsHost, String uid, int timeOffset, final IResultCallback callback) {
        //1>构建业务数据
        JSONObject requestJo = new JSONObject();
        try {
            requestJo.put("time_offset", timeOffset);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //2>构建透传请求数据
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "time_offset", requestJo);
        //3>透传请求签名
        String time = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, time, "transdata", uid, ZtAppSdk.transDataSecretKey);
        //4>网络请求
        ZtLog.getInstance().d(TAG, "<setCameraTimeOffset> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, time, "transdata", uid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraTimeOffset> res=" + res);
                        if (res.getResult() == 1) {//透传成功
                            if (res.getMsg().getCode() == 0) {//设备执行成功，回调成功
                                callback.onSuccess();
                            }else{
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else {
                            if (res.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (res.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ZtLog.getInstance().d(TAG, "<setCameraTimeOffset> res=" + throwable);
                        callback.onError(10191010, throwable.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sets the device volume under the key "dev_volume", not "volume". The value is forwarded
     * without clamping.
     */
    @Override
    public void setCameraVolume(String ddnsHost, String uid, int volume, final IResultCallback callback) {
        //1>构建业务数据
        JSONObject requestJo = new JSONObject();
        try {
            requestJo.put("dev_volume", volume);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //2>构建透传请求数据
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "dev_volume", requestJo);
        //3>透传请求签名
        String time = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, time, "transdata", uid, ZtAppSdk.transDataSecretKey);
        //4>网络请求
        ZtLog.getInstance().d(TAG, "<setCameraVolume> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, time, "transdata", uid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraVolume> res=" + res);
                        if (res.getResult() == 1) {//透传成功
                            if (res.getMsg().getCode() == 0) {//设备执行成功，回调成功
                                callback.onSuccess();
                            }else{
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else {
                            if (res.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (res.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ZtLog.getInstance().d(TAG, "<setCameraVolume> res=" + throwable);
                        callback.onError(10191010, throwable.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Cancels a call on the device by sending cancel_call with the fixed value 1.
     */
    @Override
    public void setCancelCall(String ddnsHost, String uid, final IResultCallback callback) {
        //1>构建业务数据
        JSONObject requestJo = new JSONObject();
        try {
            requestJo.put("cancel_call", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //2>构建透传请求数据
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "cancel_call", requestJo);
        //3>透传请求签名
        String time = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, time, "transdata", uid, ZtAppSdk.transDataSecretKey);
        //4>网络请求
        ZtLog.getInstance().d(TAG, "<setCancelCall> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcTransmitForGetJsonStr, time, "transdata", uid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCancelCall> res=" + res);
                        if (res.getResult() == 1) {//透传成功
                            if (res.getMsg().getCode() == 0) {//设备执行成功，回调成功
                                callback.onSuccess();
                            }else{
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else {
                            if (res.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (res.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ZtLog.getInstance().d(TAG, "<setCancelCall> res=" + throwable);
                        callback.onError(10191010, throwable.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // Setters that send device control settings (dormancy, power thresholds, reconnection, recording modes and
    // sound alerts) through an IPC transmit request and report the result to a callback.

    /**
     * Sends a "set" command named "dev_dormancy_timeout" whose params are {"dev_dormancy_timeout":
     * dormancyTimeout}. The value is sent as given, with no range check. The callback must not be
     * null, since it is called without a check.
     */
    @Override
    public void setDevDormancyTimeout(String host, String deviceUid, final int dormancyTimeout, final IResultCallback callback) {
        JSONObject params = new JSONObject();
        try {
            // This key is the same name as the command passed below.
            params.put("dev_dormancy_timeout", dormancyTimeout);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "dev_dormancy_timeout", params);
        // Read the clock only once, because this one timestamp string is both signed and sent.
        final String timestamp = String.valueOf(System.currentTimeMillis());
        // The signature covers this exact JSON string, this timestamp, the "transdata" literal and
        // the uid. The request below passes the same five values, so changing the string or
        // reading the clock again after this line would send values that differ from the signed
        // ones.
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", deviceUid, ZtAppSdk.transDataSecretKey);

        ZtLog ztLog = ZtLog.getInstance();
        // subscribeOn runs the network call on the io scheduler and observeOn delivers every
        // Observer method on the Android main thread. The callback may therefore touch UI, but it
        // must not block.
        ztLog.d(TAG, "<setDevDormancyTimeout> ddnsHost=" + host
                + "uid=" + deviceUid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService()
                .ipcTransmitForGet(host, ipcTransmitForGetJsonStr, timestamp, "transdata", deviceUid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {

                    // The Disposable is not kept, so nothing here can cancel the request. The
                    // callback is still invoked after the caller has gone away.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        // The message code is read only when the result is 1. Code 0 is the
                        // single success path, and any other code is passed on to onError with this
                        // method's error number.
                        ZtLog.getInstance().d(TAG, "<setDevDormancyTimeout> res=" + response);
                        if (response.getResult() == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, response.getMsg().getMessage());
                            }
                        } else {
                            // When the check above is not 1, the result number picks the error. 2
                            // means the device is still waking up, 3 means it failed to answer,
                            // and every other value, including unknown ones, is reported as
                            // offline. All three messages ask the user to retry later.
                            if (response.getResult() == 2) {
                                // The code 10141399 is tied to the waking-up state; callers can
                                // use it to decide whether to retry.
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (response.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                // This branch is the fallback for every result value other than 2
                                // and 3.
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures in the request itself end here with code 10191010 and the
                        // exception text, instead of a device result code.
                        ZtLog.getInstance().d(TAG, "<setDevDormancyTimeout> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * 高功耗阈值设置
     */
    @Override
    public void setHighPowerThreshold(String host, String deviceUid, final int highPowerThreshold, final IResultCallback callback) {
        // Same request and result handling as setDevDormancyTimeout; only the key
        // "high_power_threshold" and its value differ. Any int is sent unchecked.
        JSONObject params = new JSONObject();
        try {
            params.put("high_power_threshold", highPowerThreshold);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The command name repeats the param key, as in the other single-value setters.
        final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "high_power_threshold", params);
        final String timestamp = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", deviceUid, ZtAppSdk.transDataSecretKey);

        ZtLog ztLog = ZtLog.getInstance();
        ztLog.d(TAG, "<setHighPowerThreshold> ddnsHost=" + host
                + "uid=" + deviceUid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService()
                .ipcTransmitForGet(host, ipcTransmitForGetJsonStr, timestamp, "transdata", deviceUid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        ZtLog.getInstance().d(TAG, "<setHighPowerThreshold> res=" + response);
                        if (response.getResult() == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191010, response.getMsg().getMessage());
                            }
                        } else {
                            if (response.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (response.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setHighPowerThreshold> res=" + e);
                        // The request-failure code is 10191010 in every setter, whatever number is
                        // passed to onError above.
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * 低功耗阈值设置
     */
    @Override
    public void setLowPowerThreshold(String host, String deviceUid, final int lowPowerThreshold, final IResultCallback callback) {
        // Same request and result handling as setDevDormancyTimeout, with the key
        // "low_power_threshold". The value is not compared with the high threshold here, so either
        // may be set to any int.
        JSONObject params = new JSONObject();
        try {
            params.put("low_power_threshold", lowPowerThreshold);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "low_power_threshold", params);
        final String timestamp = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", deviceUid, ZtAppSdk.transDataSecretKey);

        ZtLog ztLog = ZtLog.getInstance();
        ztLog.d(TAG, "<setLowPowerThreshold> ddnsHost=" + host
                + "uid=" + deviceUid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService()
                .ipcTransmitForGet(host, ipcTransmitForGetJsonStr, timestamp, "transdata", deviceUid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        ZtLog.getInstance().d(TAG, "<setLowPowerThreshold> res=" + response);
                        if (response.getResult() == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191010, response.getMsg().getMessage());
                            }
                        } else {
                            if (response.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (response.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setLowPowerThreshold> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }

                });


    }

    /**
     * 网络重连设置
     */
    @Override
    public void setNetworkReConnection(String host, String deviceUid, final int reConnectionIndex, final IResultCallback callback) {
        // Same request and result handling as setDevDormancyTimeout. The index is sent unchanged
        // as the value of "network_reconnect_time", with no range check.
        JSONObject params = new JSONObject();
        try {
            params.put("network_reconnect_time", reConnectionIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "network_reconnect_time", params);
        final String timestamp = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", deviceUid, ZtAppSdk.transDataSecretKey);

        ZtLog ztLog = ZtLog.getInstance();
        ztLog.d(TAG, "<setNetworkReConnection> ddnsHost=" + host
                + "uid=" + deviceUid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService()
                .ipcTransmitForGet(host, ipcTransmitForGetJsonStr, timestamp, "transdata", deviceUid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        ZtLog.getInstance().d(TAG, "<setNetworkReConnection> res=" + response);
                        if (response.getResult() == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, response.getMsg().getMessage());
                            }
                        } else {
                            if (response.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (response.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setNetworkReConnection> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }

                });


    }

    /**
     * 普通录制模式设置
     */
    @Override
    public void setNormalRecModel(String host, String deviceUid, final int recordeModelIndex, final IResultCallback callback) {
        // Same request and result handling as setDevDormancyTimeout. The index is sent unchanged
        // under "normal_rec_mode".
        JSONObject params = new JSONObject();
        try {
            params.put("normal_rec_mode", recordeModelIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "normal_rec_mode", params);
        final String timestamp = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", deviceUid, ZtAppSdk.transDataSecretKey);

        ZtLog ztLog = ZtLog.getInstance();
        ztLog.d(TAG, "<setNormalRecModel> ddnsHost=" + host
                + "uid=" + deviceUid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService()
                .ipcTransmitForGet(host, ipcTransmitForGetJsonStr, timestamp, "transdata", deviceUid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        ZtLog.getInstance().d(TAG, "<setNormalRecModel> res=" + response);
                        if (response.getResult() == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, response.getMsg().getMessage());
                            }
                        } else {
                            if (response.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (response.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setBatteryModel> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * 录制回放倍速设置
     */
    @Override
    public void setRecordePlaybackSpeed(String host, String deviceUid, final String recordePlaybackSpeedIndex, final IResultCallback callback) {
        // Same request and result handling as setDevDormancyTimeout, but the value is a String.
        JSONObject params = new JSONObject();
        try {
            // Because the parameter is a String, the value goes out as a JSON string rather than a
            // number. For example, "2" is sent as "recorde_playback_speed":"2".
            params.put("recorde_playback_speed", recordePlaybackSpeedIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "recorde_playback_speed", params);
        final String timestamp = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", deviceUid, ZtAppSdk.transDataSecretKey);

        ZtLog ztLog = ZtLog.getInstance();
        ztLog.d(TAG, "<setRecordePlaybackSpeed> ddnsHost=" + host
                + "uid=" + deviceUid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService()
                .ipcTransmitForGet(host, ipcTransmitForGetJsonStr, timestamp, "transdata", deviceUid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        ZtLog.getInstance().d(TAG, "<setRecordePlaybackSpeed> res=" + response);
                        if (response.getResult() == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, response.getMsg().getMessage());
                            }
                        } else {
                            if (response.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (response.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setRecordePlaybackSpeed> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }

                });


    }

    /**
     * Sends sound_id and a nested array of times. The command name "sound_alerts_config" differs
     * from both param keys, and this is the only setter that passes the extra true argument to the
     * builder. The rest of the request and result handling matches the other setters.
     */
    @Override
    public void setSoundAlertsConfig(String host, String deviceUid, int soundId, int[][] soundAlarmTimes, final IResultCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("sound_id", soundId);
            JSONArray outArray = new JSONArray();
            // Each row becomes one inner array, in order. For example, {{8, 0}, {20, 30}} gives
            // [[8,0],[20,30]], and an empty outer array sends []. Rows may differ in length.
            // soundAlarmTimes and every row must be non-null, because a null throws
            // NullPointerException, which this catch does not handle.
            for (int i = 0; i < soundAlarmTimes.length; i++) {
                JSONArray inArray = new JSONArray();
                for (int time: soundAlarmTimes[i]) {
                    inArray.put(Integer.valueOf(time));
                }
                outArray.put(inArray);
            }

            // This is put after the loop so that the key holds the finished array.
            params.put("sound_alerts_time", outArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON string is built only after params is complete, so the signature below covers
        // the full alert list.
        final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "sound_alerts_config", params, true);
        final String timestamp = String.valueOf(System.currentTimeMillis());
        String transDataSign = SignUtils.getTransDataSign(ipcTransmitForGetJsonStr, timestamp, "transdata", deviceUid, ZtAppSdk.transDataSecretKey);

        ZtLog ztLog = ZtLog.getInstance();
        ztLog.d(TAG, "<setSoundAlertsConfig> ddnsHost=" + host
                + "uid=" + deviceUid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService()
                .ipcTransmitForGet(host, ipcTransmitForGetJsonStr, timestamp, "transdata", deviceUid, transDataSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        ZtLog.getInstance().d(TAG, "<setSoundAlertsConfig> res=" + response);
                        if (response.getResult() == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191010, response.getMsg().getMessage());
                            }
                        } else {
                            if (response.getResult() == 2) {
                                callback.onError(10141399, "设备唤醒中，请稍后重试");
                            } else if (response.getResult() == 3) {
                                callback.onError(10141366, "设备响应失败，请稍候重试");
                            } else {
                                callback.onError(10141337, "设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setSoundAlertsConfig> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * 设备控制管理器
     */

    /**
     * 截图
     */
    @Override
    public void snap(int channelNum, String path, IResultCallback callback) {
        // The callback is held only softly and re-read on every error path, so if it has been
        // cleared under memory pressure the error is dropped without notice.
        mSnapCallbackSrf = new SoftReference<>(callback);
        // Checks run in a fixed order and each has its own code: -1 busy, -2 not initialised, -3
        // camera offline, -4 wrong extension, -5 native snap failed.
        if (mIsSnap) {
            if (mSnapCallbackSrf.get() != null) {
                mSnapCallbackSrf.get().onError(-1, "截图中");
            }
            return;
        }
        if (mMediaFetch == null) {
            if (mSnapCallbackSrf.get() != null) {
                mSnapCallbackSrf.get().onError(-2, "未初始化");
            }
            return;
        }

        // Only status 2 from the native query counts as online; every other value is rejected
        // before any file work starts.
        if (mMediaFetch.QueryCameraStatus() != 2) {
            if (mSnapCallbackSrf.get() != null) {
                mSnapCallbackSrf.get().onError(-3, "设备不在线");
            }
            return;
        }

        // The suffix match is case-sensitive, so "a.JPG" is rejected, and a null path throws here
        // instead of being reported.
        if (!path.endsWith(".jpg")) {
            if (mSnapCallbackSrf.get() != null) {
                mSnapCallbackSrf.get().onError(-4, "图片格式不正确");
            }
            return;
        }


        // The busy flag is raised before the native call, so a second request made while this one
        // is running gets -1.
        mIsSnap = true;
        mIsSnapByChannelNum = true;
        ZtLog.getInstance().d(TAG, "snap channelNum = " + channelNum);
        // The native call returns 1 on success; any other value is reported as -5 and the busy
        // flag is lowered so a retry is accepted.
        if (1 != mMediaFetch.snap(channelNum, path)) {
            if (mSnapCallbackSrf.get() != null) {
                mSnapCallbackSrf.get().onError(-5, "相机截图失败");
            }
            mIsSnap = false;
        }
    }

    /**
     * 开启预览
     */
    @Override
    public void startRealPlay(int channelNum, ScaleTextureView scaleTextureView, IIntCallback callback) {
        mStartRealPlayCallbackSrf = new SoftReference<>(callback);
        if (mIsPlay) {
            if (mStartRealPlayCallbackSrf.get() != null) {
                mStartRealPlayCallbackSrf.get().onError(-1, "重复开启直播");
            }
            return;
        }
        mVideoWindow = scaleTextureView;
        // mStopPlay is reset on every accepted start; a duplicate start returns above without
        // touching it or the video window.
        mStopPlay = false;
        startPreStartRealPlayOrStartPlayRecord(new RealPlayStatusCallback(this, channelNum));
    }

    @Override
    public void startRecord(int channelNum, String path, IResultCallback callback) {
        // Unlike snap, this method uses the callback directly, so the early checks need a non-null
        // callback. Error codes match snap: -1 busy, -2 not initialised, -3 offline, -4 wrong
        // extension, -5 native start failed.
        if (mIsRecord) {
            callback.onError(-1, "录制中");
            return;
        }
        if (mMediaFetch == null) {
            callback.onError(-2, "未初始化");
            return;
        }
        if (mMediaFetch.QueryCameraStatus() != 2) {
            callback.onError(-3, "设备不在线");
            return;
        }
        // The suffix match is case-sensitive, so "clip.MP4" is rejected.
        if (!path.endsWith(".mp4")) {
            callback.onError(-4, "录像格式不正确");
            return;
        }


        mIsRecord = true;
        ZtLog.getInstance().d(TAG, "startRecord channelNum = " + channelNum);
        // The native call returns 1 when recording starts; any other value clears mIsRecord so a
        // later start is not blocked.
        int isStart = mMediaFetch.startRecord(channelNum, path);
        if (isStart == 1) {
            mIsRecord = true;
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            mIsRecord = false;
            if (callback != null) {
                callback.onError(-5, "相机开启录像失败");
            }
            ZtLog.getInstance().e(TAG, "相机开启录像失败" + System.currentTimeMillis());
        }
    }

    // <editor-fold desc="<switchCameraAiGestureEnable> 一键式开关摄像头手势识别设置    ">
    @Override
    public void switchCameraAiGestureEnable(String ipcAddress, String uid, boolean open, IResultCallback iResultCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // For a literal key and an int value put does not throw, and the catch only prints, so
            // the request is always sent.
            jsonObject.put("GestureRecognition", open ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jsonStr = getIpcTransmitForGetJsonStr("set", "GestureRecognition", jsonObject);
        // Millisecond timestamp as text; the same string goes into both the signature and the
        // request, so they must stay the same value.
        String date = String.valueOf(System.currentTimeMillis());
        // The signature covers the JSON body, the timestamp, the "transdata" literal and the uid,
        // so any of these that changes after this line would need a new signature.
        String sign_transdata = SignUtils.getTransDataSign(jsonStr, date, "transdata", uid,
                ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG, "<switchCameraAiGestureEnable> ddnsHost=" + ipcAddress
                + "uid=" + uid + "ipcTransmitForGetJsonStr=" + jsonStr);
        // The request runs on the io scheduler and every callback is delivered on the Android main
        // thread.
        PlatformManager.getRequestService().ipcTransmitForGet(ipcAddress, jsonStr, date, "transdata", uid, sign_transdata)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    // The Disposable is not kept, so this request cannot be cancelled here and the
                    // callback fires even if the caller has gone away.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraAiGestureEnable> res=" + res);
                        // Result 1 means the device answered: message code 0 is success, and any
                        // other code is passed on as 10191011 with the device's own message.
                        // Result 2 means waking, 3 means response failed, and anything else is
                        // treated as offline.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                iResultCallback.onSuccess();
                            } else {
                                iResultCallback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {
                            iResultCallback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {
                            iResultCallback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            iResultCallback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().w(TAG, "<switchCameraAiGestureEnable> res=" + e);
                        // Transport and parse failures all map to 10191010, carrying the exception
                        // text.
                        iResultCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    // </editor-fold>

    // <editor-fold desc="<switchCameraAiVoiceEnable> 一键式开关摄像头语音识别设置    ">
    @Override
    public void switchCameraAiVoiceEnable(String ipcAddress, String uid, boolean open, IResultCallback iResultCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Same request flow as the gesture switch, sending the "SpeechRecognition" key as 1 or
            // 0.
            jsonObject.put("SpeechRecognition", open ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jsonStr = getIpcTransmitForGetJsonStr("set", "SpeechRecognition", jsonObject);
        String date = String.valueOf(System.currentTimeMillis());
        String sign_transdata = SignUtils.getTransDataSign(jsonStr, date, "transdata", uid,
                ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG, "<switchCameraAiVoiceEnable> ddnsHost=" + ipcAddress
                + "uid=" + uid + "ipcTransmitForGetJsonStr=" + jsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ipcAddress, jsonStr, date, "transdata", uid, sign_transdata)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchSirenEnable> res=" + res);
                        // The result mapping is the same as the gesture switch: 1 with code 0
                        // means success, then 2, 3, and offline for every other value.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                iResultCallback.onSuccess();
                            } else {
                                iResultCallback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {
                            iResultCallback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {
                            iResultCallback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            iResultCallback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().w(TAG, "<switchSirenEnable> res=" + e);
                        iResultCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    // </editor-fold>

    // <editor-fold desc="<switchCameraAutoMaintenanceEnable> 一键式开关摄像头自动维护设置    ">
    @Override
    public void switchCameraAutoMaintenanceEnable(String ipcAddress, String uid, boolean open, String
            startTime, String endTime, int cycle, String lastTime, IResultCallback iResultCallback) {
        JSONObject jsonObject = new JSONObject();
        // The settings travel as one nested "auto_maintenance" object; a null startTime, endTime
        // or lastTime makes org.json drop that key instead of sending null.
        JSONObject jsonObjectAutoMaintenance = new JSONObject();
        try {
            jsonObjectAutoMaintenance.put("enable", open ? 1 : 0);
            jsonObjectAutoMaintenance.put("starttime", startTime);
            jsonObjectAutoMaintenance.put("endtime", endTime);
            jsonObjectAutoMaintenance.put("cycle", cycle);
            jsonObjectAutoMaintenance.put("lasttime", lastTime);
            jsonObject.put("auto_maintenance", jsonObjectAutoMaintenance);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The four-argument builder nests the block under "auto_maintenance" itself.
        String jsonStr = getIpcTransmitForGetJsonStr("set", "auto_maintenance", jsonObjectAutoMaintenance, true);
        String date = String.valueOf(System.currentTimeMillis());
        String sign_transdata = SignUtils.getTransDataSign(jsonStr, date, "transdata", uid,
                ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG, "<switchCameraAutoMaintenanceEnable> ddnsHost=" + ipcAddress
                + "uid=" + uid + "ipcTransmitForGetJsonStr=" + jsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ipcAddress, jsonStr, date, "transdata", uid, sign_transdata)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraAutoMaintenanceEnable> res=" + res);
                        // The result mapping matches the other switches.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                iResultCallback.onSuccess();
                            } else {
                                iResultCallback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {
                            iResultCallback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {
                            iResultCallback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            iResultCallback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().w(TAG, "<switchCameraAutoMaintenanceEnable> res=" + e);
                        iResultCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    // </editor-fold>

    // <editor-fold desc="<switchCameraDirection> 一键式开关摄像头翻转视频画面    ">
    @Override
    public void switchCameraDirection(String ipcAddress, String uid, boolean open, IResultCallback iResultCallback) {
        JSONObject jsonObject = new JSONObject();
        // The flip is sent in degrees, 180 when open and 0 otherwise; no other angle is produced
        // here.
        int videoFlip = 0;
        if (open) {
            videoFlip = 180;
        }
        try {
            jsonObject.put("video_flip", videoFlip);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The same "video_flip" name is both the request key and the body field, as in the
        // single-field switches.
        String jsonStr = getIpcTransmitForGetJsonStr("set", "video_flip", jsonObject);
        String date = String.valueOf(System.currentTimeMillis());
        String sign_transdata = SignUtils.getTransDataSign(jsonStr, date, "transdata", uid,
                ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG, "<switchCameraDirection> ddnsHost=" + ipcAddress
                + "uid=" + uid + "ipcTransmitForGetJsonStr=" + jsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ipcAddress, jsonStr, date, "transdata", uid, sign_transdata)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraDirection> res=" + res);
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                iResultCallback.onSuccess();
                            } else {
                                iResultCallback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {
                            iResultCallback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {
                            iResultCallback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            iResultCallback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().w(TAG, "<switchCameraDirection> res=" + e);
                        iResultCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    // </editor-fold>

    // <editor-fold desc="<switchCameraHumanEnable> 一键式开关摄像头人形检测设置    ">
    @Override
    public void switchCameraHumanEnable(String ipcAddress, String uid, boolean open, IResultCallback iResultCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body is 1 to enable human filtering and 0 to disable it, sent with the "set"
            // action.
            jsonObject.put("humanfilter_enable", open ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jsonStr = getIpcTransmitForGetJsonStr("set", "humanfilter_enable", jsonObject);
        String date = String.valueOf(System.currentTimeMillis());
        String sign_transdata = SignUtils.getTransDataSign(jsonStr, date, "transdata", uid,
                ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG, "<switchCameraHumanEnable> ddnsHost=" + ipcAddress
                + "uid=" + uid + "ipcTransmitForGetJsonStr=" + jsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ipcAddress, jsonStr, date, "transdata", uid, sign_transdata)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraHumanEnable> res=" + res);
                        // Result 1 with code 0 reports success; a non-zero device code here is
                        // reported as 10191010.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                iResultCallback.onSuccess();
                            } else {
                                iResultCallback.onError(10191010, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {
                            iResultCallback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3) {
                            iResultCallback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            iResultCallback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().w(TAG, "<switchCameraPirAlarmEnable> res=" + e);
                        iResultCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    // </editor-fold>

    /**
     * 设备控制类,管理对设备的各种操作
     */

    /**
     * 切换ipc移动侦测 开关
     *
     * @param ddnsHost 设备的地址
     * @param uid      设备的uid
     * @param isOpen   true为打开，false为关闭
     */
    @Override
    public void switchCameraMotionDetect(String ddnsHost, String uid, boolean isOpen, final IResultCallback callback) {
        JSONObject deviceParam = new JSONObject();
        try {
            // The device expects the flag as the integer 1 or 0, not as a JSON boolean.
            deviceParam.put("motion_detect", isOpen ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String postData = getIpcTransmitForGetJsonStr(
                "set",
                "motion_detect",
                deviceParam);
        // The timestamp string is part of the signature and is sent with the request. It must be
        // the same value in both places.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The sign covers the exact postData string that is sent. Any change to postData after
        // this line makes the request carry a signature over different content.
        String sign = SignUtils.getTransDataSign(
                postData, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG, "<switchCameraMotionDetect> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + postData);
        // The request runs on the io scheduler, and every callback below is delivered on the
        // Android main thread.
        PlatformManager.getRequestService()
                .ipcTransmitForGet(ddnsHost, postData, timestamp,
                        "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    // The Disposable is not kept, so nothing in this class cancels the request
                    // once it is subscribed.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraMotionDetect> res=" + res);
                        // Result 1 means the device answered. Its msg code then decides success
                        // (0) or failure, and the device's own message is passed on. Results 2 and
                        // 3 have their own errors. Any other result, including 0 or a negative
                        // value, is reported as the device being offline.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            }else {
                                callback.onError(10191011,res.getMsg().getMessage());
                            }
                        }else if (res.getResult()==2){
                            // Tells the user the device is waking up and to retry later.
                            callback.onError(10141399,"设备唤醒中，请稍后重试");
                        }else if (res.getResult()==3) {
                            // Tells the user the device failed to respond and to retry later.
                            callback.onError(10141366,"设备响应失败，请稍候重试");
                        }else {
                            // Tells the user the device is offline and to retry later.
                            callback.onError(10141337,"设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchCameraMotionDetect> res=" + e.toString());
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 动态追踪 开关
     * @param ddnsHost ddnshost
     * @param uid uid
     * @param isOpen 开关
     * @param callback 回调
     */
    @Override
    public void switchCameraMotionTrack(String ddnsHost, String uid, boolean isOpen, final IResultCallback callback) {
        // Same request flow as switchCameraMotionDetect, with motion_track as both the command key
        // and the parameter key.
        JSONObject deviceParam = new JSONObject();
        try {
            deviceParam.put("motion_track", isOpen ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String postData = getIpcTransmitForGetJsonStr(
                "set",
                "motion_track",
                deviceParam);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(
                postData, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG, "<setCameraPersonDetectSensitivity> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + postData);
        PlatformManager.getRequestService()
                .ipcTransmitForGet(ddnsHost, postData, timestamp,
                        "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraPersonDetectSensitivity> res=" + res);
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            }else {
                                callback.onError(10191011,res.getMsg().getMessage());
                            }
                        }else if (res.getResult()==2){
                            callback.onError(10141399,"设备唤醒中，请稍后重试");
                        }else if (res.getResult()==3) {
                            callback.onError(10141366,"设备响应失败，请稍候重试");
                        }else {
                            callback.onError(10141337,"设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraPersonDetectSensitivity> res=" + e.toString());
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * 切换ipc PIR告警开关
     *
     * @param ddnsHost 设备的地址
     * @param uid      设备的uid
     * @param isOpen   true为打开，false为关闭
     */
    @Override
    public void switchCameraPirAlarmEnable(String ddnsHost,
                                           String uid,
                                           boolean isOpen,
                                           final IResultCallback callback) {
        JSONObject deviceParam = new JSONObject();
        try {
            // Same request flow as switchCameraMotionDetect, with pir_sound_alerts_enable as both
            // the command key and the parameter key.
            deviceParam.put("pir_sound_alerts_enable", isOpen ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String postData = getIpcTransmitForGetJsonStr(
                "set",
                "pir_sound_alerts_enable",
                deviceParam);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.getTransDataSign(
                postData, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG, "<switchCameraPirAlarmEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + postData);
        PlatformManager.getRequestService()
                .ipcTransmitForGet(ddnsHost, postData, timestamp,
                        "transdata", uid, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraPirAlarmEnable> res=" + res);
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            }else {
                                callback.onError(10191010,res.getMsg().getMessage());
                            }
                        }else if (res.getResult()==2){
                            callback.onError(10141399,"设备唤醒中，请稍后重试");
                        }else if (res.getResult()==3) {
                            callback.onError(10141366,"设备响应失败，请稍候重试");
                        }else {
                            callback.onError(10141337,"设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchCameraPirAlarmEnable> res=" + e.toString());
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }


    /**
     * 切换ipc Pir布防开关
     *
     * @param ddnsHost  设备的地址
     * @param uid       设备的uid
     * @param hasPrInternal 是否下发pir_interval
     * @param isOpen    true为打开，false为关闭
     * @param denfenceId 布控ID
     */
    @Override
    public void switchCameraPirDefenseEnable(String ddnsHost,
                                             String uid,
                                             boolean hasPrInternal ,
                                             boolean isOpen,
                                             int denfenceId,
                                             final IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<switchCameraPirDefenseEnable> ddnsHost=" + ddnsHost + ",uid=" + uid + ",isOpen=" + isOpen +",denfenceId="+denfenceId);
        // The set command below carries the whole pir object. The current pir settings are read
        // from the device first and copied back, so only the enable flag of one scheme differs
        // from what the device reported.
        getUploadParam(uid, new String[]{"pir"}, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam params) {
                ZtLog.getInstance().d(TAG, "<switchCameraPirDefenseEnable-->getUploadParam> res=" + params);
                PirData pirData = params.getPir();
                ArrayList<DefenseModel> pirDeployedSchemeList = pirData.getPir_deployed_scheme();
                JSONObject realParam = new JSONObject();
                JSONArray pirDeployedScheme = new JSONArray();
                try {
                    for (DefenseModel defenseBean : pirDeployedSchemeList) {
                        JSONObject schemeItem = new JSONObject();//布控数组中的item
                        JSONArray weekValues = new JSONArray();//week数组

                        schemeItem.put("id",defenseBean.getId());
                        // Only the scheme whose id equals denfenceId takes the new enable value.
                        // If no scheme matches, every entry is copied unchanged and the set
                        // request is still sent.
                        if (denfenceId==defenseBean.getId()){
                            schemeItem.put("enable",isOpen? 1 : 0);
                        }else {
                            schemeItem.put("enable",defenseBean.getEnable());
                        }
                        // Week days are copied one by one into a JSON array in the order the
                        // device reported them.
                        for (int day : defenseBean.getWeek()) {
                            weekValues.put(day);
                        }
                        schemeItem.put("week", weekValues);
                        schemeItem.put("time_start", defenseBean.getTime_start());
                        schemeItem.put("time_end", defenseBean.getTime_end());
                        pirDeployedScheme.put(schemeItem);
                    }
                    // The top-level pir_enable is copied as reported. This method changes only a
                    // scheme's enable flag.
                    realParam.put("pir_enable", pirData.getPir_enable());
                    // A reported sensitivity of 0 is never sent back. It is replaced by 3; any
                    // other value is copied as reported.
                    if (pirData.getPir_sensitivity()==0){
                        realParam.put("pir_sensitivity", 3);
                    }else {
                        realParam.put("pir_sensitivity", pirData.getPir_sensitivity());
                    }
                    // When hasPrInternal is false, the pir_interval key is left out of the payload
                    // entirely, not sent as 0.
                    if (hasPrInternal){
                        realParam.put("pir_interval", pirData.getPir_interval());
                    }
                    realParam.put("pir_deployed_scheme", pirDeployedScheme);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JSONObject deviceParam = new JSONObject();
                try {
                    deviceParam.put("pir", realParam);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String postData = getIpcTransmitForGetJsonStr(
                        "set",
                        "pir",
                        deviceParam);
                String timestamp = String.valueOf(System.currentTimeMillis());
                String sign = SignUtils.getTransDataSign(
                        postData, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
                ZtLog.getInstance().d(TAG, "<switchCameraPirDefenseEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + postData);
                PlatformManager.getRequestService()
                        .ipcTransmitForGet(ddnsHost, postData, timestamp,
                                "transdata", uid, sign)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<IpcTransmitForGetRes>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(IpcTransmitForGetRes res) {
                                ZtLog.getInstance().d(TAG, "<switchCameraPirDefenseEnable> res=" + res);
                                if (res.getResult() == 1) {
                                    if (res.getMsg().getCode() == 0) {
                                        callback.onSuccess();
                                    }else {
                                        callback.onError(10191010,res.getMsg().getMessage());
                                    }
                                }else if (res.getResult()==2){
                                    callback.onError(10141399,"设备唤醒中，请稍后重试");
                                }else if (res.getResult()==3) {
                                    callback.onError(10141366,"设备响应失败，请稍候重试");
                                }else {
                                    callback.onError(10141337,"设备离线，请稍后重试");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ZtLog.getInstance().d(TAG, "<switchCameraPirDefenseEnable> res=" + e.toString());
                                callback.onError(10191010,e.toString());
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

            }

            // If reading the current settings fails, no set request is sent, and the caller gets
            // the read's own code and message unchanged.
            @Override
            public void onError(int cod, String error) {
                ZtLog.getInstance().d(TAG, "<switchCameraPirDefenseEnable-->getUploadParam> cod=" + cod + ", error=" + error);
                callback.onError(cod,error);
            }

        });
    }
    /**
     * 切换ipc Pir开关
     *
     * @param ddnsHost  设备的地址
     * @param uid       设备的uid
     * @param hasPrInternal 是否下发pir_interval
     * @param isOpen    true为打开，false为关闭
     */
    @Override
    public void switchCameraPirEnable(String ddnsHost,
                                      String uid,
                                      boolean hasPrInternal,
                                      boolean isOpen,
                                      final IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<switchCameraPirEnable> ddnsHost=" + ddnsHost + ",uid=" + uid + ",isOpen=" + isOpen);
        // Works like switchCameraPirDefenseEnable: the current pir settings are read first and
        // written back. Here the top-level pir_enable is replaced, and every scheme keeps its
        // reported enable value.
        getUploadParam(uid, new String[]{"pir"}, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam params) {
                ZtLog.getInstance().d(TAG, "<switchCameraPirEnable-->getUploadParam> res=" + params);
                // Starts empty, so a response with no pir or no scheme list sends an empty
                // pir_deployed_scheme array instead of failing in the loop.
                ArrayList<DefenseModel> pirDeployedSchemeList = new ArrayList<>();
                if (params.getPir()!=null&&params.getPir().getPir_deployed_scheme()!=null){
                    pirDeployedSchemeList = params.getPir().getPir_deployed_scheme();
                }
                JSONObject realParam = new JSONObject();
                JSONArray pirDeployedScheme = new JSONArray();
                try {
                    for (DefenseModel defenseBean : pirDeployedSchemeList) {
                        JSONObject schemeItem = new JSONObject();//布控数组中的item
                        JSONArray weekValues = new JSONArray();//week数组
                        // An entry that reports id 0 is sent with the list size as its id instead.
                        // For example, with three schemes, an entry whose id is 0 goes out with id
                        // 3. Every other entry keeps its own id.
                        schemeItem.put("id", defenseBean.getId()==0?pirDeployedSchemeList.size():defenseBean.getId());
                        schemeItem.put("enable",defenseBean.getEnable());
                        for (int day : defenseBean.getWeek()) {
                            weekValues.put(day);
                        }
                        schemeItem.put("week", weekValues);
                        schemeItem.put("time_start", defenseBean.getTime_start());
                        schemeItem.put("time_end", defenseBean.getTime_end());
                        pirDeployedScheme.put(schemeItem);
                    }


                    // Here the top-level switch takes the new state, encoded as 1 or 0.
                    realParam.put("pir_enable", isOpen ? 1 : 0);

                    // Same rule as in switchCameraPirDefenseEnable: a reported sensitivity of 0 is
                    // sent as 3.
                    if (params.getPir().getPir_sensitivity()==0){
                        realParam.put("pir_sensitivity", 3);
                    }else {
                        realParam.put("pir_sensitivity", params.getPir().getPir_sensitivity());
                    }
                    if (hasPrInternal){
                        realParam.put("pir_interval", params.getPir().getPir_interval());
                    }

                    realParam.put("pir_deployed_scheme", pirDeployedScheme);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Unlike switchCameraPirDefenseEnable, realParam is passed directly rather than
                // wrapped under a "pir" key, and the extra true argument is used.
                String postData = getIpcTransmitForGetJsonStr(
                        "set",
                        "pir",
                        realParam,
                        true);
                String timestamp = String.valueOf(System.currentTimeMillis());
                String sign = SignUtils.getTransDataSign(
                        postData, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
                ZtLog.getInstance().d(TAG, "<switchCameraPirEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + postData);
                PlatformManager.getRequestService()
                        .ipcTransmitForGet(ddnsHost, postData, timestamp,
                                "transdata", uid, sign)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<IpcTransmitForGetRes>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(IpcTransmitForGetRes res) {
                                ZtLog.getInstance().d(TAG, "<switchCameraPirEnable> res=" + res);
                                if (res.getResult() == 1) {
                                    if (res.getMsg().getCode() == 0) {
                                        callback.onSuccess();
                                    }else {
                                        callback.onError(10191010,res.getMsg().getMessage());
                                    }
                                }else if (res.getResult()==2){
                                    callback.onError(10141399,"设备唤醒中，请稍后重试");
                                }else if (res.getResult()==3) {
                                    callback.onError(10141366,"设备响应失败，请稍候重试");
                                }else {
                                    callback.onError(10141337,"设备离线，请稍后重试");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ZtLog.getInstance().d(TAG, "<switchCameraPirEnable> res=" + e.toString());
                                callback.onError(10191010,e.toString());
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }

            // As in switchCameraPirDefenseEnable, a failed read stops here and its code and
            // message are forwarded.
            @Override
            public void onError(int cod, String error) {
                ZtLog.getInstance().d(TAG, "<switchCameraPirEnable-->getUploadParam> cod=" + cod + ", error=" + error);
                callback.onError(cod,error);
            }

        });
    }

    /**
     * Each setter sends one "set" command for a single device field through ipcTransmitForGet, signs
     * it with ZtAppSdk.transDataSecretKey and reports the outcome through IResultCallback. The methods
     * differ only in the field name, the value written and the error code used for a device rejection.
     */

    /**
     * 设置摄像机灯光联动移动侦测
     * @param ddnsHost              Ddns地址
     * @param uid                   设备序号
     * @param isLightAlertsEnable   灯光联动移动侦测状态
     * @param callback              设置回调
     */
    @Override
    public void switchCameraPirLightEnable(String ddnsHost, String uid, boolean isLightAlertsEnable, IResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            // true is sent as 1 and false as 0. If put throws, the exception is only printed and
            // the request still goes out with whatever jsonObject holds at that point.
            jsonObject.put("pir_light_alerts_enable", isLightAlertsEnable?1:0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every setter passes the same name here as the key it put into jsonObject above, so keep
        // both in step when adding a field.
        String IpcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "pir_light_alerts_enable", jsonObject);
        // One timestamp string feeds both the signature and the request, so it is read once here
        // and reused rather than taken again at each use.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The signature covers the exact JSON string, the timestamp string, the "transdata"
        // literal and the uid that are sent below. Changing any of them after this line, or
        // sending a different value, leaves the request not matching its signature.
        String signature = SignUtils.getTransDataSign(IpcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
        // The values are joined without separators, so "uid=" follows the host directly in the log
        // line.
        ZtLog.getInstance().i(TAG, "<switchCameraPirLightEnable> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+IpcTransmitForGetJsonStr);

        // The request runs on the io scheduler and results are delivered on the Android main
        // thread, so every callback method below runs on the main thread.
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, IpcTransmitForGetJsonStr, timestamp, "transdata", uid, signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    // The Disposable is not kept, so the caller has no handle to cancel the
                    // request, and the callback still fires once a result or error arrives.
                    @Override public void onSubscribe(Disposable d) {
                    }

                    @Override public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().i(TAG, "<switchCameraPirLightEnable> res="+res);
                        // Result 1 means the device answered, and only then is getMsg() read; its
                        // code decides success or failure. Results 2 and 3 map to fixed retry
                        // messages. Every other value, including 0, is reported as the device
                        // being offline.
                        if (res.getResult()==1) {
                            //如果0，说明设置成功，1,说明设置失败
                            if (res.getMsg().getCode()==0) {
                                //设置成功
                                callback.onSuccess();
                            } else {
                                // The error text is the numeric code followed directly by the
                                // device message with no separator, so code 5 and message "busy"
                                // give "5busy". This setter reports a device rejection as
                                // 10191010, while the other setters here use 10191011.
                                callback.onError(10191010,res.getMsg().getCode()+res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2){
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3){
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<switchCameraPirLightEnable> res="+e);
                        // Transport and parsing failures always use 10191010 and the throwable's
                        // toString(), whichever setting was requested.
                        callback.onError(10191010,e.toString());
                    }

                    // The outcome is reported only from onNext or onError. If the stream completes
                    // without an item, the callback is never called.
                    @Override public void onComplete() {
                    }
                });
    }

    /**
     * 设置摄像机隐私模式
     * @param ddnsHost              Ddns地址
     * @param uid                   设备序号
     * @param isPrivacyModel        是否隐私模式
     * @param callback              设置回调
     */
    @Override
    public void switchCameraPrivacyModel(String ddnsHost, String uid, boolean isPrivacyModel, IResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            // true turns privacy mode on by sending 1 for dev_dormancy, and false sends 0.
            jsonObject.put("dev_dormancy", isPrivacyModel?1:0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String IpcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "dev_dormancy", jsonObject);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String signature = SignUtils.getTransDataSign(IpcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().i(TAG, "<switchCameraPrivacyModel> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+IpcTransmitForGetJsonStr);

        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, IpcTransmitForGetJsonStr, timestamp, "transdata", uid, signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override public void onSubscribe(Disposable d) {
                    }

                    @Override public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().i(TAG, "<switchCameraPrivacyModel> res="+res);
                        if (res.getResult()==1) {
                            //如果0，说明设置成功，1,说明设置失败
                            if (res.getMsg().getCode()==0) {
                                //设置成功
                                callback.onSuccess();
                            } else {
                                // A device rejection is reported as 10191011 here, while transport
                                // errors below still use 10191010.
                                callback.onError(10191011,res.getMsg().getCode()+res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2){
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3){
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<switchCameraPrivacyModel> res="+e);
                        // The transport error code here is 10191010 even though a device rejection
                        // in this method uses 10191011.
                        callback.onError(10191010,e.toString());
                    }

                    @Override public void onComplete() {
                    }
                });
    }

    /**
     * 设置摄像机录像模式 false 1表示连续录像 true 2表示事件录像
     * @param ddnsHost              Ddns地址
     * @param uid                   设备序号
     * @param isEvent               是否事件录像
     * @param callback              设置回调
     */
    @Override
    public void switchCameraSdStorageEnable(String ddnsHost, String uid, boolean isEvent, IResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        // Event recording is sent as 2 and continuous recording as 1, so this setter never sends
        // 0.
        int sd_storage_mode = isEvent ? 2 : 1;
        try {
            jsonObject.put("sd_storage_mode", sd_storage_mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String IpcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "sd_storage_mode", jsonObject);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String signature = SignUtils.getTransDataSign(IpcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().i(TAG, "<switchCameraSdStorageEnable> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+IpcTransmitForGetJsonStr);

        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, IpcTransmitForGetJsonStr, timestamp, "transdata", uid, signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override public void onSubscribe(Disposable d) {
                    }

                    @Override public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().i(TAG, "<switchCameraSdStorageEnable> res="+res);
                        if (res.getResult()==1) {
                            //如果0，说明设置成功，1,说明设置失败
                            if (res.getMsg().getCode()==0) {
                                //设置成功
                                callback.onSuccess();
                            } else {
                                // A recording-mode rejection shares 10191011 with the other
                                // setters that use it, so the code alone does not tell which
                                // setting failed.
                                callback.onError(10191011,res.getMsg().getCode()+res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2){
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3){
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<switchCameraSdStorageEnable> res="+e);
                        callback.onError(10191010,e.toString());
                    }

                    @Override public void onComplete() {
                    }
                });
    }

    /**
     * 设置摄像机声光报警开关
     * @param ddnsHost              Ddns地址
     * @param uid                   设备序号
     * @param isSoundLightAlertsEnable    声光报警开关
     * @param callback              设置回调
     */
    @Override
    public void switchCameraSoundLightAlertsEnable(String ddnsHost, String uid, boolean isSoundLightAlertsEnable, IResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sound_light_alerts_enable", isSoundLightAlertsEnable?1:0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String IpcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "sound_light_alerts_enable", jsonObject);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String signature = SignUtils.getTransDataSign(IpcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().i(TAG, "<switchCameraSoundLightAlertsEnable> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+IpcTransmitForGetJsonStr);

        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, IpcTransmitForGetJsonStr, timestamp, "transdata", uid, signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override public void onSubscribe(Disposable d) {
                    }

                    @Override public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().i(TAG, "<switchCameraSoundLightAlertsEnable> res="+res);
                        if (res.getResult()==1) {
                            //如果0，说明设置成功，1,说明设置失败
                            if (res.getMsg().getCode()==0) {
                                //设置成功
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011,res.getMsg().getCode()+res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2){
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3){
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<switchCameraSoundLightAlertsEnable> res="+e);
                        callback.onError(10191010,e.toString());
                    }

                    @Override public void onComplete() {
                    }
                });
    }

    /**
     * 设置摄像机摄像机时间水印开关
     * @param ddnsHost              Ddns地址
     * @param uid                   设备序号
     * @param isTimeWaterMarkingEnable  时间水印开关
     * @param callback              设置回调
     */
    @Override
    public void switchCameraTimeWaterMarking(String ddnsHost, String uid, boolean isTimeWaterMarkingEnable, IResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("video_watermark", isTimeWaterMarkingEnable?1:0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String IpcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "video_watermark", jsonObject);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String signature = SignUtils.getTransDataSign(IpcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().i(TAG, "<switchCameraTimeWaterMarking> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+IpcTransmitForGetJsonStr);

        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, IpcTransmitForGetJsonStr, timestamp, "transdata", uid, signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override public void onSubscribe(Disposable d) {
                    }

                    @Override public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().i(TAG, "<switchCameraTimeWaterMarking> res="+res);
                        if (res.getResult()==1) {
                            //如果0，说明设置成功，1,说明设置失败
                            if (res.getMsg().getCode()==0) {
                                //设置成功
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011,res.getMsg().getCode()+res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2){
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3){
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<switchCameraTimeWaterMarking> res="+e);
                        callback.onError(10191010,e.toString());
                    }

                    @Override public void onComplete() {
                    }
                });
    }

    /**
     * 设置摄像机静音开关
     * @param ddnsHost              Ddns地址
     * @param uid                   设备序号
     * @param isDevMuteEnable       静音开关
     * @param callback              设置回调
     */
    @Override
    public void switchDevMute(String ddnsHost, String uid, boolean isDevMuteEnable, IResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dev_mute", isDevMuteEnable?1:0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String IpcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "dev_mute", jsonObject);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String signature = SignUtils.getTransDataSign(IpcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().i(TAG, "<switchDevMute> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+IpcTransmitForGetJsonStr);

        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, IpcTransmitForGetJsonStr, timestamp, "transdata", uid, signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override public void onSubscribe(Disposable d) {
                    }

                    @Override public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().i(TAG, "<switchDevMute> res="+res);
                        if (res.getResult()==1) {
                            //如果0，说明设置成功，1,说明设置失败
                            if (res.getMsg().getCode()==0) {
                                //设置成功
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011,res.getMsg().getCode()+res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2){
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3){
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<switchDevMute> res="+e);
                        callback.onError(10191010,e.toString());
                    }

                    @Override public void onComplete() {
                    }
                });
    }

    /**
     * 设置摄像机指示灯开关
     * @param ddnsHost              Ddns地址
     * @param uid                   设备序号
     * @param isIndicatorEnable     指示灯开关
     * @param callback              设置回调
     */
    @Override
    public void switchIndicatorEnable(String ddnsHost, String uid, boolean isIndicatorEnable, IResultCallback callback){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dev_indicator", isIndicatorEnable?1:0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String IpcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "dev_indicator", jsonObject);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String signature = SignUtils.getTransDataSign(IpcTransmitForGetJsonStr, timestamp, "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().i(TAG, "<switchIndicatorEnable> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+IpcTransmitForGetJsonStr);

        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, IpcTransmitForGetJsonStr, timestamp, "transdata", uid, signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override public void onSubscribe(Disposable d) {
                    }

                    @Override public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().i(TAG, "<switchIndicatorEnable> res="+res);
                        if (res.getResult()==1) {
                            //如果0，说明设置成功，1,说明设置失败
                            if (res.getMsg().getCode()==0) {
                                //设置成功
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011,res.getMsg().getCode()+res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2){
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else if (res.getResult() == 3){
                            callback.onError(10141366, "设备响应失败，请稍候重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<switchIndicatorEnable> res="+e);
                        callback.onError(10191010,e.toString());
                    }

                    @Override public void onComplete() {
                    }
                });
    }

    /**
     * Device settings are sent as signed transdata requests through ipcTransmitForGet, and their
     * results reach the caller's callback on the main thread. The class also lays out split camera
     * views from mCameraModel and seeks recorded video through mMediaFetch.
     */

    //设置人体检测状态
    @Override
    public void switchPersonDetect(String ddnsHost, String uid,boolean isOpen, final IResultCallback callback) {
        // The payload is a single key holding 1 for on and 0 for off, for example
        // {"person_detect":1}.
        JSONObject personDetectJsonObject = new JSONObject();
        try {
            personDetectJsonObject.put("person_detect", isOpen ? 1 : 0);

        } catch (JSONException e) {
            // JSONObject.put throws only for a null key, so this branch is not reached with the
            // literal key.
            e.printStackTrace();
        }
        // The command type and the payload key are the same string; keep them in step if either
        // changes.
        String jsonDataStr = getIpcTransmitForGetJsonStr("set", "person_detect", personDetectJsonObject);

        // The same timestamp string must be both signed and sent, or the signature will not match.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The signature covers the final JSON string, the timestamp, the "transdata" type and the
        // uid, so the payload must not change after this line.
        String transSign = SignUtils.getTransDataSign(jsonDataStr, timestamp,
                "transdata", uid, ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG,"<switchPersonDetect> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+jsonDataStr);
        // Network work runs on the io scheduler and every callback below runs on the main thread,
        // so callers can touch views from them.
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, jsonDataStr, timestamp,
                "transdata", uid, transSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes result) {
                        ZtLog.getInstance().d(TAG,"<switchPersonDetect> res="+result);
                        // Result 1 means the device answered; only then is msg read, and only code
                        // 0 counts as success.
                        if (result.getResult() == 1) {
                            if (result.getMsg().getCode() == 0) {//执行成功
                                callback.onSuccess();
                            } else {//执行失败
                                // Error 10191011 carries the device's own message.
                                callback.onError(10191011,result.getMsg().getMessage());
                            }
                        } else {
                            // Result codes other than 1 never read msg. Code 2 maps to 10141399,
                            // code 3 to 10141366, and every other value, including 0, to the
                            // offline error 10141337.
                            if (result.getResult() == 2) {//正在唤醒
                                callback.onError(10141399,"设备唤醒中，请稍后重试");
                            } else if (result.getResult() == 3) {//设备响应失败
                                callback.onError(10141366,"设备响应失败，请稍候重试");
                            } else {//设备不在线
                                callback.onError(10141337,"设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG,"<switchPersonDetect> res="+e.toString());
                        // Transport and parsing failures all report 10191010 with the exception
                        // text. The callback is not null-checked here, unlike in wakeupBell.
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //设置息屏
    @Override
    public void switchScreenEnable(String ddnsHost, String uid,boolean isOpen, final IResultCallback callback) {
        // Same flow and result mapping as switchPersonDetect, with the key screen_status.
        JSONObject screenStatusJsonObject = new JSONObject();
        try {
            screenStatusJsonObject.put("screen_status", isOpen ? 1 : 0);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonDataStr = getIpcTransmitForGetJsonStr("set", "screen_status", screenStatusJsonObject);

        String timestamp = String.valueOf(System.currentTimeMillis());
        String transSign = SignUtils.getTransDataSign(jsonDataStr, timestamp,
                "transdata", uid,  ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG,"<switchScreenEnable> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+jsonDataStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, jsonDataStr, timestamp,
                "transdata", uid, transSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes result) {
                        ZtLog.getInstance().d(TAG,"<switchScreenEnable> res="+result);
                        if (result.getResult() == 1) {
                            if (result.getMsg().getCode() == 0) {//执行成功
                                callback.onSuccess();
                            } else {//执行失败
                                callback.onError(10191011,result.getMsg().getMessage());
                            }
                        } else {
                            if (result.getResult() == 2) {//正在唤醒
                                callback.onError(10141399,"设备唤醒中，请稍后重试");
                            } else if (result.getResult() == 3) {//设备响应失败
                                callback.onError(10141366,"设备响应失败，请稍候重试");
                            } else {//设备不在线
                                callback.onError(10141337,"设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG,"<switchScreenEnable> res="+e.toString());
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //设置报警声
    @Override
    public void switchSirenEnable(String ddnsHost, String uid,boolean isOpen, final IResultCallback callback) {
        // Same flow and result mapping as switchPersonDetect, with the key siren.
        JSONObject screenStatusJsonObject = new JSONObject();
        try {
            screenStatusJsonObject.put("siren", isOpen ? 1 : 0);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonDataStr = getIpcTransmitForGetJsonStr("set", "siren", screenStatusJsonObject);

        String timestamp = String.valueOf(System.currentTimeMillis());
        String transSign = SignUtils.getTransDataSign(jsonDataStr, timestamp,
                "transdata", uid,  ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG,"<switchSirenEnable> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+jsonDataStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, jsonDataStr, timestamp,
                "transdata", uid, transSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes result) {
                        ZtLog.getInstance().d(TAG,"<switchSirenEnable> res="+result);
                        if (result.getResult() == 1) {
                            if (result.getMsg().getCode() == 0) {//执行成功
                                callback.onSuccess();
                            } else {//执行失败
                                callback.onError(10191011,result.getMsg().getMessage());
                            }
                        } else {
                            if (result.getResult() == 2) {//正在唤醒
                                callback.onError(10141399,"设备唤醒中，请稍后重试");
                            } else if (result.getResult() == 3) {//设备响应失败
                                callback.onError(10141366,"设备响应失败，请稍候重试");
                            } else {//设备不在线
                                callback.onError(10141337,"设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG,"<switchSirenEnable> res="+e.toString());
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //设置软件增益
    @Override
    public void switchSoftAgcEnable(String ddnsHost, String uid,boolean isOpen, final IResultCallback callback) {
        // Same flow and result mapping as switchPersonDetect, with the key soft_agc.
        JSONObject screenStatusJsonObject = new JSONObject();
        try {
            screenStatusJsonObject.put("soft_agc", isOpen ? 1 : 0);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonDataStr = getIpcTransmitForGetJsonStr("set", "soft_agc", screenStatusJsonObject);

        String timestamp = String.valueOf(System.currentTimeMillis());
        String transSign = SignUtils.getTransDataSign(jsonDataStr, timestamp,
                "transdata", uid,  ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG,"<switchSoftAgcEnable> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+jsonDataStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, jsonDataStr, timestamp,
                "transdata", uid, transSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes result) {
                        ZtLog.getInstance().d(TAG,"<switchSoftAgcEnable> res="+result);
                        if (result.getResult() == 1) {
                            if (result.getMsg().getCode() == 0) {//执行成功
                                callback.onSuccess();
                            } else {//执行失败
                                callback.onError(10191011,result.getMsg().getMessage());
                            }
                        } else {
                            if (result.getResult() == 2) {//正在唤醒
                                callback.onError(10141399,"设备唤醒中，请稍后重试");
                            } else if (result.getResult() == 3) {//设备响应失败
                                callback.onError(10141366,"设备响应失败，请稍候重试");
                            } else {//设备不在线
                                callback.onError(10141337,"设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG,"<switchSoftAgcEnable> res="+e.toString());
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //设置白光灯
    @Override
    public void switchWhiteLightEnable(String ddnsHost, String uid,boolean isOpen, final IResultCallback callback) {
        // Same flow and result mapping as switchPersonDetect, with the key white_light.
        JSONObject screenStatusJsonObject = new JSONObject();
        try {
            screenStatusJsonObject.put("white_light", isOpen ? 1 : 0);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonDataStr = getIpcTransmitForGetJsonStr("set", "white_light", screenStatusJsonObject);

        String timestamp = String.valueOf(System.currentTimeMillis());
        String transSign = SignUtils.getTransDataSign(jsonDataStr, timestamp,
                "transdata", uid,  ZtAppSdk.transDataSecretKey);
        ZtLog.getInstance().d(TAG,"<switchWhiteLightEnable> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+jsonDataStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, jsonDataStr, timestamp,
                "transdata", uid, transSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes result) {
                        ZtLog.getInstance().d(TAG,"<switchWhiteLightEnable> res="+result);
                        if (result.getResult() == 1) {
                            if (result.getMsg().getCode() == 0) {//执行成功
                                callback.onSuccess();
                            } else {//执行失败
                                callback.onError(10191011,result.getMsg().getMessage());
                            }
                        } else {
                            if (result.getResult() == 2) {//正在唤醒
                                callback.onError(10141399,"设备唤醒中，请稍后重试");
                            } else if (result.getResult() == 3) {//设备响应失败
                                callback.onError(10141366,"设备响应失败，请稍候重试");
                            } else {//设备不在线
                                callback.onError(10141337,"设备离线，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG,"<switchWhiteLightEnable> res="+e.toString());
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns -1 when the model is not a fake three-screen one. Returns -4 when the orientation is
     * not 0, 1 or 2, or when orientations 0 and 2 get a split camera id other than 0 or 1.
     * Otherwise it returns the value from updateView.
     */
    @Override
    public int updateMultiView(boolean reverse, int orientation, ScaleTextureView mView1, ScaleTextureView mView2) {
        if (CameraModelHelp.isFakeThreeScreen(mCameraModel)) {
            int splitCameraId = CameraModelHelp.getSplitCameraId(mCameraModel);
            ArrayList<ArrayList<Integer>> tempSPlitPoints = CameraModelHelp.getSplitPoints(mCameraModel);
            int updateStatus = -4;
            // Orientations 0 and 2 take their crop rectangles from the model's split points;
            // orientation 1 uses fixed rectangles.
            switch (orientation) {
                case 0:
                case 2:
                    if (splitCameraId == 0) {
                        MultiViewParams multiViewParams = new MultiViewParams();
                        // Channel ids come in pairs per split camera: camera 0 uses 0 when
                        // reversed and 1 otherwise, and camera 1 uses 2 and 3.
                        multiViewParams.mChannelID = reverse ? 0 : 1;
                        RectF mRect1 = null;
                        RectF mRect2 = null;
                        // Each split point is read as [index, left, top, right, bottom], with the
                        // four edges divided by 100. Index 0 feeds view 1 and index 1 feeds view
                        // 2, so [1, 0, 50, 100, 100] gives view 2 the rect (0, 0.5, 1, 1). A
                        // missing index leaves that rect null, a repeated index keeps the last
                        // entry, and an entry with fewer than five values throws.
                        for (int i = 0; i < tempSPlitPoints.size(); i++) {
                            if (tempSPlitPoints.get(i).get(0) == 0) {
                                mRect1 = new RectF(tempSPlitPoints.get(i).get(1)/(float) 100, tempSPlitPoints.get(i).get(2)/(float) 100,
                                        tempSPlitPoints.get(i).get(3)/(float) 100, tempSPlitPoints.get(i).get(4)/(float) 100);
                            }
                            if (tempSPlitPoints.get(i).get(0) == 1) {
                                mRect2 = new RectF(tempSPlitPoints.get(i).get(1)/(float) 100, tempSPlitPoints.get(i).get(2)/(float) 100,
                                        tempSPlitPoints.get(i).get(3)/(float) 100, tempSPlitPoints.get(i).get(4)/(float) 100);
                            }
                        }
                        multiViewParams.mRect1 = mRect1;
                        multiViewParams.mView1 = mView1;
                        multiViewParams.mRect2 = mRect2;
                        multiViewParams.mView2 = mView2;
                        updateStatus = updateView(multiViewParams);
                        ZtLog.getInstance().d(TAG, "updateMultiView splitCameraId = 0 updateStatus = " + updateStatus);
                    } else if (splitCameraId == 1) {
                        MultiViewParams multiViewParams = new MultiViewParams();
                        multiViewParams.mChannelID = reverse ? 2 : 3;
                        RectF mRect1 = null;
                        RectF mRect2 = null;
                        // Same parsing as for split camera 0; only the channel pair differs.
                        for (int i = 0; i < tempSPlitPoints.size(); i++) {
                            if (tempSPlitPoints.get(i).get(0) == 0) {
                                mRect1 = new RectF(tempSPlitPoints.get(i).get(1)/(float) 100, tempSPlitPoints.get(i).get(2)/(float) 100,
                                        tempSPlitPoints.get(i).get(3)/(float) 100, tempSPlitPoints.get(i).get(4)/(float) 100);
                            }
                            if (tempSPlitPoints.get(i).get(0) == 1) {
                                mRect2 = new RectF(tempSPlitPoints.get(i).get(1)/(float) 100, tempSPlitPoints.get(i).get(2)/(float) 100,
                                        tempSPlitPoints.get(i).get(3)/(float) 100, tempSPlitPoints.get(i).get(4)/(float) 100);
                            }
                        }
                        multiViewParams.mView1 = mView1;
                        multiViewParams.mRect1 = mRect1;
                        multiViewParams.mView2 = mView2;
                        multiViewParams.mRect2 = mRect2;
                        updateStatus = updateView(multiViewParams);
                        ZtLog.getInstance().d(TAG, "updateMultiView splitCameraId = 1 updateStatus = " + updateStatus);

                    }
                    break;
                case 1:
                    // Any split camera id other than 0 takes channels 2 and 3 here, while
                    // orientations 0 and 2 accept only exactly 1.
                    MultiViewParams multiViewParams = new MultiViewParams();
                    if (splitCameraId == 0) {
                        multiViewParams.mChannelID = reverse ? 0 : 1;
                    } else {
                        multiViewParams.mChannelID = reverse ? 2 : 3;
                    }
                    // View 1 shows the whole frame and view 2 the bottom half, whatever the split
                    // points say.
                    multiViewParams.mRect1 = new RectF(0.f, 0.f, 1.f, 1.f);
                    multiViewParams.mView1 = mView1;
                    multiViewParams.mRect2 = new RectF(0.f, 0.5f, 1.f, 1.f);
                    multiViewParams.mView2 = mView2;
                    updateStatus = updateView(multiViewParams);
                    ZtLog.getInstance().d(TAG, "updateMultiView splitCameraId = 1 updateStatus = " + updateStatus);
                    break;
            }
            return updateStatus;
        }
        return -1;
    }

    @Override
    public void vodSearch(String ddnsHost, String uid, IVodRecordListCallback vodRecordListCallback) {
        // Passes the fixed short arguments 0, 0 and 30 to the full overload.
        vodSearch((short) 0, ddnsHost, uid,(short) 0, (short) 30, vodRecordListCallback);
    }

    /**
     * Reports -1 when there is no camera or it is not connected, and -2 when the seek call returns
     * anything but 1. The callback must be non-null.
     */
    @Override
    public void vodSeekPlayRecord(double time, IResultCallback callback){
        // camera status 2: connected
        if(mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2){
            int iret = mMediaFetch.VODSeekPlayRecord(time);
            if(iret == 1){
                callback.onSuccess();
            }else {
                callback.onError(-2,"相机倍速播放失败");
            }
        }else {
            callback.onError(-1,"相机为null或相机未连接");
        }
    }

    @Override
    public void wakeupBell(String ddnsHost, String uid, final IResultCallback callback) {

        ZtLog.getInstance().d(TAG,"<wakeupBell> ddnsHost="+ddnsHost+"uid="+uid);
        // The wakeup request carries only host and uid, with no timestamp or signature, unlike the
        // transdata calls.
        PlatformManager.getRequestService().wakeupBell(ddnsHost, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WakeupBellRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WakeupBellRes result) {
                        ZtLog.getInstance().d(TAG,"<wakeupBell> res="+result.toString());
                        // Any result other than 1 is passed through as the error code itself. A
                        // null callback drops the outcome without notice.
                        if(result.getResult() == 1){
                            if (callback != null){
                                callback.onSuccess();
                            }
                        }else {
                            if (callback != null){
                                callback.onError(result.getResult(),"唤醒失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG,"<wakeupBell> res="+e.toString());
                        if (callback != null){
                            callback.onError(10191010,e.toString()); }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Nests data under cmdType before calling the three-argument overload, so {"siren":1} with
     * cmdType siren becomes {"siren":{"siren":1}}.
     */
    private String getIpcTransmitForGetJsonStr(String action, String cmdType, final JSONObject data, boolean forceWakeup){
        JSONObject requestObjectNoV1 = new JSONObject();
        try {
            requestObjectNoV1.put(cmdType, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getIpcTransmitForGetJsonStr(action, cmdType, requestObjectNoV1);
    }

    private void vodSearch(short channelNum, String startTime, String endTime, short type, short maxResult, @NonNull IVodRecordListCallback listener) {
        // The new listener is stored before the busy check, so a call rejected with -1 still
        // replaces the callback of the search already running.
        mVodRecordListCallbackSrf = new SoftReference<>(listener);
        if (isVodSearching) {
            if (mVodRecordListCallbackSrf.get() != null) {
                mVodRecordListCallbackSrf.get().onError(-1, "数据查询中");
            }
            return;
        }
        isStopVodSearch = false;
        // A new search starts the paged history query from offset 0 and clears any earlier stop
        // request.
        intOffset = 0;

        startPreStartRealPlayOrStartPlayRecord(new VodStartPlayCallback(this,
                channelNum, startTime, endTime, type, maxResult));
    }

    @Override
    public void startRealPlay(boolean isHighQuality, ScaleTextureView videoWindow, ScaleTextureView videoWindow2, ScaleTextureView videoWindow3, @NonNull IIntCallback listener) {
        // The listener is replaced before the duplicate check, so a rejected second start still
        // takes over the stored callback.
        mStartRealPlayCallbackSrf = new SoftReference<>(listener);
        if (mIsPlay) {
            if (mStartRealPlayCallbackSrf.get() != null) {
                mStartRealPlayCallbackSrf.get().onError(-1, "重复开启直播");
            }
            return;
        }
        mVideoWindow = videoWindow;
        mVideoWindow2 = videoWindow2;
        mVideoWindow3 = videoWindow3;
        // The windows and the stop flag are set before the preload starts, so the callback sees
        // this call's windows.
        mStopPlay = false;

        startPreStartRealPlayOrStartPlayRecord(new PreloadStatusCallback(this,
                isHighQuality));

    }

    @Override
    public void vodSeekPlayRecord(int time, IResultCallback listener) {
        // Status 2 is the only state in which playback is accepted. A seek call counts as
        // successful only when it returns 1.
        if (mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2) {
            if (mMediaFetch.VODSeekPlayRecord(time) == 1) {
                listener.onSuccess();
            } else {
                listener.onError(-2, "相机快进播放失败");
            }
        } else {
            listener.onError(-1, "相机为null或相机未连接");
        }
    }


    /**
     * Error codes: -1 a snap is already running, -2 no MediaFetch, -3 camera status is not 2, -4
     * the path does not end in ".jpg", -5 a camera snap call did not return 1. Stream ids follow
     * startRecord: even ids are the high-quality stream and odd ids the low one. 0/1 is the main
     * stream, 2/3 stream 1 and 4/5 stream 2.
     */
    @Override
    public void snap(boolean isHighQuality, String filePath, IResultCallback snapCallback) {
        // The callback is held only through a SoftReference, so it can be collected once nothing
        // else refers to it, and every report is then skipped. The caller must keep the callback
        // referenced until the snap finishes.
        mSnapCallbackSrf = new SoftReference<>(snapCallback);
        if (mIsSnap) {
            if (mSnapCallbackSrf.get() == null) {
                return;
            }
            mSnapCallbackSrf.get().onError(-1, "截图中");
            return;
        }
        if (mMediaFetch == null) {
            if (mSnapCallbackSrf.get() == null) {
                return;
            }
            mSnapCallbackSrf.get().onError(-2, "未初始化");
            return;
        }
        if (mMediaFetch.QueryCameraStatus() != 2) {
            if (mSnapCallbackSrf.get() == null) {
                return;
            }
            mSnapCallbackSrf.get().onError(-3, "设备不在线");
            return;
        }
        if (!filePath.endsWith(".jpg")) {
            if (mSnapCallbackSrf.get() == null) {
                return;
            }
            mSnapCallbackSrf.get().onError(-4, "图片格式不正确");
            return;
        }
        // The busy flag is set before the first snap call, so a second snap made during these
        // calls is rejected with -1.
        mIsSnap = true;
        mIsSnapByChannelNum = false;
        // The model checks run in this order and the first match wins, so moving a branch changes
        // which streams a model uses when it matches more than one check.
        if (CameraModelHelp.isRealThreeScreen(mCameraModel)) {
            if (1 == mMediaFetch.snap(isHighQuality ? 0 : 1, filePath)) {
                ZtLog.getInstance().e(TAG, "snap: " + filePath);
                // For "a.jpg" the three files are "a.jpg", "a_1.jpg" and "a_2.jpg". String.replace
                // changes every ".jpg" in the path, not only the suffix. If a later snap fails,
                // the files already written stay and -5 is reported.
                String firstPath = filePath.replace(".jpg", "_1.jpg");
                ZtLog.getInstance().e(TAG, "snap: " + firstPath);
                if (1 == mMediaFetch.snap(isHighQuality ? 2 : 3, firstPath)) {
                    String secondPath = filePath.replace(".jpg", "_2.jpg");
                    ZtLog.getInstance().e(TAG, "snap: " + secondPath);
                    if (1 == mMediaFetch.snap(isHighQuality ? 4 : 5, secondPath)) {
                        return;
                    } else {
                        if (mSnapCallbackSrf.get() != null)
                            mSnapCallbackSrf.get().onError(-5, "相机截图失败");
                    }
                } else {
                    if (mSnapCallbackSrf.get() != null)
                        mSnapCallbackSrf.get().onError(-5, "相机截图失败");
                }
            } else {
                if (mSnapCallbackSrf.get() != null)
                    mSnapCallbackSrf.get().onError(-5, "相机截图失败");
            }
        } else if (CameraModelHelp.isThreeScreen(mCameraModel)) {
            // The split camera id decides which stream lands in which file. With id 0, streams 2/3
            // go to "a.jpg" and streams 0/1 go to "a_flip.jpg". With any other id the two are
            // swapped.
            if (CameraModelHelp.getSplitCameraId(mCameraModel) == 0) {
                ZtLog.getInstance().e(TAG, "snap: " + filePath);
                if (1 == mMediaFetch.snap(isHighQuality ? 2 : 3, filePath)) {
                    filePath = filePath.replace(".jpg", "_flip.jpg");
                    ZtLog.getInstance().e(TAG, "snap: " + filePath);
                    if (1 == mMediaFetch.snap(isHighQuality ? 0 : 1, filePath)) {
                        return;
                    } else {
                        if (mSnapCallbackSrf.get() != null)
                            mSnapCallbackSrf.get().onError(-5, "相机截图失败");
                    }
                } else {
                    if (mSnapCallbackSrf.get() != null)
                        mSnapCallbackSrf.get().onError(-5, "相机截图失败");
                }
            } else {
                ZtLog.getInstance().e(TAG, "snap: " + filePath);
                if (1 == mMediaFetch.snap(isHighQuality ? 0 : 1, filePath)) {
                    filePath = filePath.replace(".jpg", "_flip.jpg");
                    ZtLog.getInstance().e(TAG, "snap: " + filePath);
                    if (1 == mMediaFetch.snap(isHighQuality ? 2 : 3, filePath)) {
                        return;
                    } else {
                        if (mSnapCallbackSrf.get() != null)
                            mSnapCallbackSrf.get().onError(-5, "相机截图失败");
                    }
                } else {
                    if (mSnapCallbackSrf.get() != null)
                        mSnapCallbackSrf.get().onError(-5, "相机截图失败");
                }
            }
        } else if (CameraModelHelp.isDoubleScreenWithFlow(mCameraModel)) {
            if (1 == mMediaFetch.snap(isHighQuality ? 0 : 1, filePath)) {
                ZtLog.getInstance().e(TAG, "snap: " + filePath);
                filePath = filePath.replace(".jpg", "_1.jpg");
                ZtLog.getInstance().e(TAG, "snap: " + filePath);
                if (1 == mMediaFetch.snap(isHighQuality ? 2 : 3, filePath)) {
                    return;
                } else {
                    if (mSnapCallbackSrf.get() != null)
                        mSnapCallbackSrf.get().onError(-5, "相机截图失败");
                }
            } else {
                if (mSnapCallbackSrf.get() != null)
                    mSnapCallbackSrf.get().onError(-5, "相机截图失败");
            }
        } else {
            // Only a dual-channel model asked for low quality uses stream 1. Every other case
            // snaps stream 0.
            int flag = 0;
            if (CameraModelHelp.isDoubleChannelNum(mCameraModel)) {
                if (!isHighQuality) {//低流 改为 1
                    ZtLog.getInstance().e(TAG, "snap: isLowQuality");
                    flag = 1;
                } else {//高流 改为 0
                    ZtLog.getInstance().e(TAG, "snap: isHighQuality");
                }
            } else {
                ZtLog.getInstance().e(TAG, "snap: " + 0);
            }
            int result = mMediaFetch.snap(flag, filePath);
            if (1 == result) {
                return;
            } else {
                if (mSnapCallbackSrf.get() != null)
                    mSnapCallbackSrf.get().onError(-5, "相机截图失败");
            }
        }
        // This is reached only after a camera snap fails. Every success path returns earlier with
        // mIsSnap still true, so this method never clears the flag after a successful snap.
        mIsSnap = false;
    }

    /**
     * Uses the same error codes and stream ids as snap. Recording files follow the same pattern:
     * "a.mp4", "a_1.mp4" and "a_2.mp4".
     */
    @Override
    public void startRecord(boolean isHighQuality, String filePath, IResultCallback listener) {
        if (mIsRecord) {
            listener.onError(-1, "录制中");
            return;
        }
        if (mMediaFetch == null) {
            listener.onError(-2, "未初始化");
            return;
        }
        if (mMediaFetch.QueryCameraStatus() != 2) {
            listener.onError(-3, "设备不在线");
            return;
        }
        if (!filePath.endsWith(".mp4")) {
            listener.onError(-4, "录像格式不正确");
            return;
        }
        // Set before the camera calls so a concurrent start is rejected. Every failure path below
        // resets it to false.
        mIsRecord = true;
        if (CameraModelHelp.isRealThreeScreen(mCameraModel)) {
            if (1 == mMediaFetch.startRecord(isHighQuality ? 0 : 1, filePath)) {//0 主流 1 低流
                String firstPath = filePath.replace(".mp4", "_1.mp4");
                if (1 == mMediaFetch.startRecord(isHighQuality ? 2 : 3, firstPath)) {//2 1号流 主流 3 1号流低流
                    String secondPath = filePath.replace(".mp4", "_2.mp4");
                    if (1 == mMediaFetch.startRecord(isHighQuality ? 4 : 5, secondPath)) {//4 2号流 主流 5 2号流低流
                        mIsRecord = true;
                        if (listener == null) {
                            return;
                        }
                        listener.onSuccess();
                        return;
                    } else {
                        // A later stream failed after earlier ones started. stopRecord() is called
                        // before the flag is cleared and -5 is reported. When the first start
                        // fails, nothing is started and stopRecord() is not called.
                        mMediaFetch.stopRecord();
                    }
                } else {
                    mMediaFetch.stopRecord();
                }
            }
            mIsRecord = false;
            if (listener != null) {
                listener.onError(-5, "相机开启录像失败");
            }
            ZtLog.getInstance().e(TAG, "相机开启录像失败" + System.currentTimeMillis());
            return;
        } else if (CameraModelHelp.isThreeScreen(mCameraModel)) {
            if (1 == mMediaFetch.startRecord(isHighQuality ? 0 : 1, filePath)) {//0 主流 1 低流
                filePath = filePath.replace(".mp4", "_1.mp4");
                if (1 == mMediaFetch.startRecord(isHighQuality ? 2 : 3, filePath)) {//2 1号流 主流 3 1号流低流
                    mIsRecord = true;
                    if (listener == null) {
                        return;
                    }
                    listener.onSuccess();
                    return;
                } else {
                    mMediaFetch.stopRecord();
                }
            }
            mIsRecord = false;
            if (listener != null) {
                listener.onError(-5, "相机开启录像失败");
            }
            ZtLog.getInstance().e(TAG, "相机开启录像失败" + System.currentTimeMillis());
            return;
        } else if (CameraModelHelp.isDoubleScreenWithFlow(mCameraModel)) {
            if (1 == mMediaFetch.startRecord(isHighQuality ? 0 : 1, filePath)) {//0 主流 1 低流
                filePath = filePath.replace(".mp4", "_1.mp4");
                if (1 == mMediaFetch.startRecord(isHighQuality ? 2 : 3, filePath)) {//2 1号流 主流 3 1号流低流
                    mIsRecord = true;
                    if (listener == null) {
                        return;
                    }
                    listener.onSuccess();
                    return;
                } else {
                    mMediaFetch.stopRecord();
                }
            }
            mIsRecord = false;
            if (listener != null) {
                listener.onError(-5, "相机开启录像失败");
            }
            ZtLog.getInstance().e(TAG, "相机开启录像失败" + System.currentTimeMillis());
            return;
        } else {
            // Only a dual-channel model asked for low quality records stream 1. Every other case
            // records stream 0.
            int result = 0;
            if (CameraModelHelp.isDoubleChannelNum(mCameraModel)) {
                ZtLog.getInstance().e(TAG, "startRecord 支持双通道 isHighQuality = " + isHighQuality);
                if (!isHighQuality) {//低流 改为 1
                    result = mMediaFetch.startRecord(1, filePath);
                } else {//高流 改为 0
                    result = mMediaFetch.startRecord(0, filePath);
                }
            } else {
                ZtLog.getInstance().e(TAG, "startRecord 单通道");
                result = mMediaFetch.startRecord(0, filePath);
            }

            if (result == 1) {
                mIsRecord = true;
                if (listener == null) {
                    return;
                }
                listener.onSuccess();
                return;
            } else {
                mIsRecord = false;
                if (listener != null) {
                    listener.onError(-5, "相机开启录像失败");
                }
                ZtLog.getInstance().e(TAG, "相机开启录像失败" + System.currentTimeMillis());
                return;
            }
        }

    }

    /**
     * 相机控制及回调逻辑封装类
     */

    public DeviceControlManager(GetDeviceListRes.CameraModel cameraModel) {
        this.mCameraModel = cameraModel;
    }

    /**
     * Pages a VOD record search between startTime and endTime. startIndex and endIndex go to the
     * native call as offset and count, as the log labels them.
     */
    void _vodSearch(short videoType, String startTime, String endTime, short startIndex, short endIndex) {
        // Registered on every search so results are routed back to this manager.
        mMediaFetch.setVodSearchCallback(mVodSearchCallback);
        mStartTime = startTime;
        mEndTime = endTime;

        // Offset 0 starts a new query, so earlier pages are dropped; later offsets append to the
        // same list.
        if (startIndex == 0){
            mRrecordList.clear();
        }
        ZtLog.getInstance().e(TAG, "_vodSearch videoType = " + videoType + ", startTime = " + startTime + ", endTime = " + endTime
                + ", offset = " + startIndex + ", count = " + endIndex);
        // Returns 1 when the search was accepted, and isVodSearching tracks that; any other value
        // reports -6 to the callback.
        int result = mMediaFetch.VODSearch(videoType, startTime, endTime, startIndex, endIndex);
        if (1 != result) {
            if (mVodRecordListCallbackSrf.get() != null) {
                mVodRecordListCallbackSrf.get().onError(-6, "查询相机录像数据异常");
            }
            isVodSearching = false;

        } else {
            isVodSearching = true;
        }
    }

    /**
     * Starts live play for the camera's layout: true three-lens, split three-lens, dual, or
     * single. view2 and view3 are used only by the multi-view layouts.
     */
    void _startRealPlay(final boolean isHd, final ScaleTextureView view1, ScaleTextureView view2, ScaleTextureView view3) {
        int result;
        if (CameraModelHelp.isRealThreeScreen(mCameraModel)) {
            // The I-frame request is asynchronous; playback starts without waiting for its
            // callback, which only logs.
            setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), !isHd ? 1 : 0, new IResultCallback() {
                @Override
                public void onError(int error, String msg) {
                    ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 0 setCameraForceIframe error");
                }

                @Override
                public void onSuccess() {
                    ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 0 setCameraForceIframe success");
                }
            });
            // Channels come in pairs, even for HD and odd for SD: HD plays 0, 2, 4 and SD plays 1,
            // 3, 5. Each force-I-frame request targets the same channel as the play call after it.
            result = mMediaFetch.StartRealPlay(!isHd ? 1 : 0, view1);
            ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 0 result = " + result);


            setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), isHd ? 2 : 3, new IResultCallback() {
                @Override
                public void onError(int error, String msg) {
                    ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 2 setCameraForceIframe error");
                }

                @Override
                public void onSuccess() {
                    ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 2 setCameraForceIframe success");
                }
            });
            result = mMediaFetch.StartRealPlay(isHd ? 2 : 3, view2);
            ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 2 result = " + result);

            setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), isHd ? 4 : 5, new IResultCallback() {
                @Override
                public void onError(int error, String msg) {
                    ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 4 setCameraForceIframe error");
                }

                @Override
                public void onSuccess() {
                    ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 4 setCameraForceIframe success");
                }
            });
            // result keeps only this last call, so a failure on channel 0 or 2 is logged but does
            // not reach the error callback.
            result = mMediaFetch.StartRealPlay(isHd ? 4 : 5, view3);
            ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 4 result = " + result);
        } else if (CameraModelHelp.isFakeThreeScreen(mCameraModel)) {
            // Starts as failure, so a split camera id other than 0 or 1 ends in the -3 error
            // callback.
            result = 0;
            int splitCamera = CameraModelHelp.getSplitCameraId(mCameraModel);
            ArrayList<ArrayList<Integer>> splitPoints = CameraModelHelp.getSplitPoints(mCameraModel);
            // Split id 0: view1 shows the secondary channel (2/3) and the main channel (0/1) is
            // cut into view2 and view3.
            if (splitCamera == 0) {
                setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), isHd ? 2 : 3, new IResultCallback() {

                    @Override
                    public void onError(int code, String error) {
                        ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 2 setCameraForceIframe code = " + code + ",error = " + error);
                    }

                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 2 setCameraForceIframe success");
                    }
                });
                result = mMediaFetch.StartRealPlay(isHd ? 2 : 3, view1);
                ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 2 result = " + result);

                setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), !isHd ? 1 : 0, new IResultCallback() {
                    @Override
                    public void onError(int code, String error) {
                        ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 0 " + " code = " + code + ",error = " + error);
                    }

                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 0 setCameraForceIframe success");
                    }
                });
                MultiViewParams params = new MultiViewParams();
                params.mChannelID = !isHd ? 1 : 0;
                RectF rect1 = null;
                RectF rect2 = null;
                for (int i = 0; i < splitPoints.size(); i++) {
                    if (splitPoints.get(i).get(0) == 0) {
                        // Each split row reads [tag, left, top, right, bottom] in percent, scaled
                        // to 0..1 fractions; e.g. [0, 0, 50, 100, 100] becomes RectF(0, 0.5, 1,
                        // 1). A later row with the same tag replaces an earlier one.
                        rect2 = new RectF(splitPoints.get(i).get(1) / 100f, splitPoints.get(i).get(2) / 100f, splitPoints.get(i).get(3) / 100f, splitPoints.get(i).get(4) / 100f);
                    }
                    if (splitPoints.get(i).get(0) == 1) {
                        rect1 = new RectF(splitPoints.get(i).get(1) / 100f, splitPoints.get(i).get(2) / 100f, splitPoints.get(i).get(3) / 100f, splitPoints.get(i).get(4) / 100f);
                    }
                }
                // The row tagged 0 goes to view2 and the row tagged 1 to view3, the same mapping
                // as the secondary-split branch despite the swapped local names. Both rows must be
                // present because the logging below dereferences both rects.
                params.mRect1 = rect2;
                params.mView1 = view2;
                params.mRect2 = rect1;
                params.mView2 = view3;
                result = mMediaFetch.StartRealPlay(params);
                ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay mRect1  = " + params.mRect1.left + "," + params.mRect1.top + "," + params.mRect1.right + "," + params.mRect1.bottom);
                ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay mRect2  = " + params.mRect2.left + "," + params.mRect2.top + "," + params.mRect2.right + "," + params.mRect2.bottom);
            }
            // Split id 1: view1 shows the main channel and the secondary channel is cut into view2
            // and view3.
            if (splitCamera == 1) {

                setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), !isHd ? 1 : 0, new IResultCallback() {
                    @Override
                    public void onError(int error, String msg) {
                        ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 0 setCameraForceIframe error");
                    }

                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 0 setCameraForceIframe success");
                    }
                });
                result = mMediaFetch.StartRealPlay(!isHd ? 1 : 0, view1);
                ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 0 result = " + result);

                setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), isHd ? 2 : 3, new IResultCallback() {
                    @Override
                    public void onError(int error, String msg) {
                        ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 2 setCameraForceIframe error");
                    }

                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 2 setCameraForceIframe success");
                    }
                });

                MultiViewParams params = new MultiViewParams();
                params.mChannelID = isHd ? 2 : 3;
                RectF rect1 = null;
                RectF rect2 = null;
                for (int i = 0; i < splitPoints.size(); i++) {
                    if (splitPoints.get(i).get(0) == 0) {
                        rect1 = new RectF(splitPoints.get(i).get(1) / 100f, splitPoints.get(i).get(2) / 100f, splitPoints.get(i).get(3) / 100f, splitPoints.get(i).get(4) / 100f);
                    }
                    if (splitPoints.get(i).get(0) == 1) {
                        rect2 = new RectF(splitPoints.get(i).get(1) / 100f, splitPoints.get(i).get(2) / 100f, splitPoints.get(i).get(3) / 100f, splitPoints.get(i).get(4) / 100f);
                    }

                }
                params.mView1 = view2;
                params.mRect1 = rect1;
                params.mView2 = view3;
                params.mRect2 = rect2;
                result = mMediaFetch.StartRealPlay(params);
                ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 2 result = " + result);

            }
        } else {
            if (CameraModelHelp.isDoubleScreenWithFlow(mCameraModel)) {
                setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), !isHd ? 1 : 0, new IResultCallback() {
                    @Override
                    public void onError(int error, String msg) {
                        ZtLog.getInstance().e(TAG, "双目 startRealPlay channel 0 setCameraForceIframe error");
                    }

                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "双目 startRealPlay channel 0 setCameraForceIframe success");
                    }
                });
                result = mMediaFetch.StartRealPlay(!isHd ? 1 : 0, view1);
                ZtLog.getInstance().e(TAG, "双目 startRealPlay channel 0 result = " + result);


                setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), isHd ? 2 : 3, new IResultCallback() {
                    @Override
                    public void onError(int error, String msg) {
                        ZtLog.getInstance().e(TAG, "双目 startRealPlay channel 2 setCameraForceIframe error");
                    }

                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "双目 startRealPlay channel 2 setCameraForceIframe success");
                    }
                });
                result = mMediaFetch.StartRealPlay(isHd ? 2 : 3, view2);
                ZtLog.getInstance().e(TAG, "双目 startRealPlay channel 2 result = " + result);
            } else {
                //正常逻辑
                setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), isHd || !CameraModelHelp.isDoubleChannelNum(mCameraModel) ? 0 : 1, new IResultCallback() {
                    @Override
                    public void onError(int error, String msg) {
                        ZtLog.getInstance().e(TAG, "302&401&单目设备 StartRealPlay setCameraForceIframe onError code=" + error + ", error=" + msg);
                    }

                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "302&401&单目设备 StartRealPlay setCameraForceIframe");
                    }
                });
                if (CameraModelHelp.isDoubleScreen(mCameraModel)) {
                    MultiViewParams params = new MultiViewParams();
                    params.mChannelID = isHd || !CameraModelHelp.isDoubleChannelNum(mCameraModel) ? 0 : 1;
                    // One stream is split horizontally: the top half goes to view1 and the bottom
                    // half to view2.
                    params.mRect1 = new RectF(0, 0, 1, 0.5f);
                    params.mView1 = view1;
                    params.mRect2 = new RectF(0, 0.5f, 1, 1);
                    params.mView2 = view2;
                    ZtLog.getInstance().e(TAG, "302&401 startRealPlay mRect1  = "+params.mRect1.left+","+params.mRect1.top+","+params.mRect1.right+","+ params.mRect1.bottom);
                    ZtLog.getInstance().e(TAG, "302&401 startRealPlay mRect2  = "+params.mRect2.left+","+params.mRect2.top+","+params.mRect2.right+","+ params.mRect2.bottom);
                    result = mMediaFetch.StartRealPlay(params);
                } else {
                    result = mMediaFetch.StartRealPlay(isHd || !CameraModelHelp.isDoubleChannelNum(mCameraModel) ? 0 : 1, view1);
                }
                ZtLog.getInstance().e(TAG, "StartRealPlay channelNo=" + (isHd || !CameraModelHelp.isDoubleChannelNum(mCameraModel) ? 0 : 1));
            }
        }
        // The native call reports 1 for success; any other value maps to error -3.
        if (result == 1) {
            ZtLog.getInstance().e(TAG, "StartRealPlay 播放成功");
        } else {
            // The callback is held softly and may already be collected, so a cleared reference
            // skips the report.
            if (mStartRealPlayCallbackSrf.get() != null) {
                mStartRealPlayCallbackSrf.get().onError(-3, "相机播放失败");
            }
            ZtLog.getInstance().e(TAG, "StartRealPlay 播放失败");
            ZtLog.getInstance().e(TAG, "StartRealPlay  setView");
        }
    }

    /**
     * Queries the platform online status on io and handles the answer on the main thread.
     * iCallback receives 1 for online, 2 for asleep and 0 otherwise.
     */
    private void getDeviceIsOnline(boolean isAlive, IIntCallback iCallback) {
        ZtLog.getInstance().e(TAG, "getDeviceIsOnline time --> " + System.currentTimeMillis());
        PlatformManager.getRequestService().getDeviceOnlineStatus(mCameraModel.getDdnsHost(), mCameraModel.getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {

                    public void onSubscribe(Disposable d) {
                        // Each retry replaces this with the newest subscription.
                        getDeviceIsOnlineDisposable = d;
                    }

                    public void onNext(Integer res) {
                        ZtLog.getInstance().d(TAG, "<getDeviceIsOnline> res=" + res);
                        ZtLog.getInstance().e(TAG, "getDeviceIsOnline() onSuccess --> model=" + res);
                        switch (res) {
                            // Statuses 2 and 3 both mean asleep. 2 is reported at once, then the
                            // wake result is polled. With isAlive, low-power models are woken
                            // first and polling uses 500; otherwise it uses 4000.
                            case 2:
                            case 3:
                                iCallback.onSuccess(2);
                                if (isAlive) {
                                    if (CameraModelHelp.isLowPowerConsumption(mCameraModel)) {
                                        wakeupBell(mCameraModel.getDdnsHost(), mCameraModel.getUid(), null);
                                    }
                                    getWakeupResult(500, iCallback);
                                    ZtLog.getInstance().e(TAG, "getDeviceIsOnline 休眠 & 重连");
                                    break;
                                } else {
                                    ZtLog.getInstance().e(TAG, "getDeviceIsOnline 休眠 & 直接获取状态");
                                    getWakeupResult(4000, iCallback);
                                    break;
                                }
                            case 1:
                                ZtLog.getInstance().e(TAG, "getDeviceIsOnline 在线");
                                if (iCallback != null) {
                                    iCallback.onSuccess(1);
                                    break;
                                }
                                break;
                            // Any status other than 1, 2 or 3 reports 0.
                            default:
                                iCallback.onSuccess(0);
                                break;
                        }
                    }

                    // Low-power models are woken and polled. All other models re-issue the status
                    // request immediately, with no delay or retry limit.
                    public void onError(Throwable t) {
                        ZtLog.getInstance().e(TAG, "<getDeviceIsOnline> res=" + t.getMessage());
                        if (CameraModelHelp.isLowPowerConsumption(mCameraModel)) {
                            wakeupBell(mCameraModel.getDdnsHost(), mCameraModel.getUid(), null);
                            getWakeupResult(4000, iCallback);
                            return;
                        }
                        getDeviceIsOnline(isAlive, iCallback);
                    }

                    public void onComplete() {
                    }
                });
    }

    private void _startKeepAlive(final int delay) {
        // Emits one value after delay seconds. takeUntil with a predicate still passes the
        // matching item downstream before completing, so sendKeepAlive runs once per call either
        // way.
        Observable observable = Observable.just("123").delay(delay, TimeUnit.SECONDS)
                .takeUntil((String s) -> isKeepAliveStopped(s));
        // Kept in the composite so that disposing it cancels ticks still waiting out their delay.
        // The tick runs on an io thread, not the main thread.
        this.startKeepAliveDisposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(s -> {
                    this.sendKeepAlive((String) s);
                }));
    }

    /**
     * Controls one camera described by mCameraModel, mostly through mMediaFetch; device calls first
     * check that it exists and that its status is 2.
     */

    /**
     * Cancels both steps of the wake-up flow: the pending online check and any delayed wake-up
     * status query.
     */
    private void endPreStartRealPlayOrStartPlayRecord() {
        if (getDeviceIsOnlineDisposable != null) {
            if (!getDeviceIsOnlineDisposable.isDisposed()) {
                getDeviceIsOnlineDisposable.dispose();
            }
            getDeviceIsOnlineDisposable = null;
        }
        // clear() disposes the pending wake-up queries but leaves the composite usable, so
        // getWakeupResult can add to it on the next start; dispose() would make later additions be
        // disposed at once.
        if (getWakeupResultDisposables.size() > 0) {
            getWakeupResultDisposables.clear();
        }
    }
    /**
     * Keeps the order of uids and any duplicates; an empty array gives an empty JSON array, and a
     * null array throws NullPointerException.
     */
    private JSONArray getIpcPostJsonArray(String[] uids) {
        JSONArray jsonArray = new JSONArray();
        for (String uid : uids) {
            jsonArray.put(uid);
        }
        return jsonArray;
    }
    private void getWakeupResult(int delayTime, IIntCallback callback) {
        ZtLog.getInstance().e(TAG, "getStatus time --> " + System.currentTimeMillis());
        Observable<String> sourceObservable = Observable.just("123")
                .delay(delayTime, TimeUnit.MILLISECONDS)
                .takeUntil((String str) -> getWakeupResultDisposables.isDisposed());
        // The single emitted value only acts as a timer tick, so the wake-up status is queried
        // once, delayTime milliseconds from now, and the answer arrives on the main thread.
        getWakeupResultDisposables.add(sourceObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(str -> getWakeupStatus(mCameraModel.getDdnsHost(), mCameraModel.getUid(), new IIntCallback() {
                    @Override
                    public void onError(int code, String error) {
                        ZtLog.getInstance().e(TAG, "getWakeupStatus() onError code=" + code + ",error=" + error);
                        // A failed query is not reported to the caller; it falls back to the
                        // online check with true, which wakes the device again and queries again.
                        getDeviceIsOnline(true, callback);
                    }

                    @Override
                    public void onSuccess(int model) {
                        ZtLog.getInstance().e(TAG, "getWakeupStatus() onSuccess --> model=" + model);
                        if (model == 1) {//唤醒成功
                            ZtLog.getInstance().e(TAG, "onResume setIpcCameraCallback");
                            if (callback != null) {
                                callback.onSuccess(1);
                            }
                        } else {//唤醒失败，重新唤醒并再次查询
                            ZtLog.getInstance().e(TAG, "唤醒失败,自动重新唤醒 --> 唤醒 --> 查询唤醒结果");
                            getDeviceIsOnline(true, callback);
                        }
                    }
                })));
    }

    // Stop condition of the keep-alive loop
    private boolean isKeepAliveStopped(String str) {
        // The argument is ignored; the answer depends only on whether the composite has been
        // disposed.
        return startKeepAliveDisposables.isDisposed();
    }

    // One keep-alive round; schedules the next one while keep-alive is running
    private void sendKeepAlive(String str) {
        keepAliveLowDevice(mCameraModel.getDdnsHost(), mCameraModel.getUid(), new IResultCallback() {
            @Override
            public void onError(int code, String error) {
                // Both outcomes schedule the next round, so a failed keep-alive never stops the
                // loop; only endKeepAlive does, by lowering isKeepAliving.
                if (isKeepAliving) {
                    ZtLog.getInstance().e(TAG, "startKeepAlive code=" + code + ",error=" + error);
                    _startKeepAlive(3);
                }
            }

            @Override
            public void onSuccess() {
                if (isKeepAliving) {
                    ZtLog.getInstance().e(TAG, "startKeepAlive success");
                    _startKeepAlive(3);
                }
            }
        });
    }

    /**
     * Returns false only when mMediaFetch is null; mCameraModel must already be set, because the
     * log line reads its uid before that check.
     */
    final boolean setIpcCameraCallback(@NonNull IpcCameraCallback ipcCameraCallback) {
        ZtLog.getInstance().e(TAG, "setIpcCameraCallback uid=" + mCameraModel.getUid());
        if (mMediaFetch == null) {
            ZtLog.getInstance().e(TAG, "setIpcCameraCallback mMediaFetch == null");
            return false;
        }
        mIpcCameraCallbackRef = new SoftReference<>(ipcCameraCallback);
        Message message = Message.obtain();
        // The SoftReference was just built from the parameter, which is still strongly held, so
        // this branch takes mMode; what becomes 21 only when mMode itself is 21.
        if (mIpcCameraCallbackRef.get() == null) {
            message.what = 21;
        } else {
            message.what = mMode;
        }
        // Code 21 is not forwarded to the callback; it restarts preloading through
        // rePreLoadIpcCamera, and every other mMode value reaches handleMessage.
        if (message.what == 21) {
            rePreLoadIpcCamera(ipcCameraCallback);
        } else {
            ZtLog.getInstance().e(TAG, "setIpcCameraCallback uid=" + mCameraModel.getUid() + ",message=" + message.what);
            ipcCameraCallback.handleMessage(message);
        }
        return true;
    }

    private void startPreStartRealPlayOrStartPlayRecord(IIntCallback callback) {
        // Low-power devices are woken first; the null callback means the wake-up result is not
        // awaited here, and the online check starts right away.
        if (CameraModelHelp.isLowPowerConsumption(mCameraModel)) {
            wakeupBell(mCameraModel.getDdnsHost(), mCameraModel.getUid(), null);
        }
        getDeviceIsOnline(false, callback);
    }

    @Override
    public void deleteDevicePreset(int index, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<deleteDevicePreset> uid=" + mCameraModel.getUid() + "index=" + index);
        if (mMediaFetch == null) {
            callback.onError(-2, "未初始化");
            return;
        }
        PlatformManager.getRequestService().deletePresetPoint(new DeletePresetPointReq(mCameraModel.getUid(), index))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeletePresetPointRes>() {
                    // The subscription is not retained, so this request cannot be cancelled and
                    // the callback may run after the owner has finished.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull DeletePresetPointRes res) {
                        ZtLog.getInstance().d(TAG, "<deleteDevicePreset> res=" + res.toString());
                        // The server preset is deleted first and the device preset second, so when
                        // preDel fails the server copy is already gone and the caller only gets
                        // 11141511 with an empty message.
                        if (res.getCode() == 200) {
                            if (mMediaFetch.preDel(index) == 1) {
                                callback.onSuccess();
                            } else {
                                callback.onError(11141511, "");
                            }
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ZtLog.getInstance().d(TAG, "<deleteDevicePreset> res=" + e);
                        // Transport failures all map to 10191010 with the exception text;
                        // server-side failures pass through the server code and message.
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void endAudio(IResultCallback callback) {
        // Error codes shared with endTalk and updateView: -2 not initialised, -3 device offline,
        // -4 the device refused to stop.
        int code = 0;
        String error = null;
        if (mMediaFetch == null) {
            code = -2;
            error = "未初始化";
        } else {
            int status = mMediaFetch.QueryCameraStatus();
            // Status 2 is the only state treated as online; every other value gives -3.
            if (status != 2) {
                code = -3;
                error = "设备不在线";
            } else {
                int result = mMediaFetch.endAudio();
                if (1 == result) {
                    callback.onSuccess();
                    return;
                } else {
                    code = -4;
                    error = "相机关闭监听失败";
                }
            }
        }
        callback.onError(code, error);
    }

    @Override
    public void endKeepAlive() {
        // The flag is lowered before clearing, so a round already in flight does not schedule a
        // new one when its answer arrives.
        isKeepAliving = false;
        // As with the wake-up queries, clear() keeps the composite reusable for the next start of
        // keep-alive.
        if (startKeepAliveDisposables.size() > 0) {
            startKeepAliveDisposables.clear();
        }
    }

    @Override
    public int endReverseVideo() {
        // Returns -1 both when not initialised and when offline; otherwise the device result is
        // passed through unchanged.
        if (mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2) {
            return mMediaFetch.endReverVideo();
        }
        return -1;
    }

    @Override
    public void endTalk(IResultCallback callback) {
        if (mMediaFetch == null) {
            callback.onError(-2, "未初始化");
            return;
        }
        int status = mMediaFetch.QueryCameraStatus();
        if (status != 2) {
            callback.onError(-3, "设备不在线");
            return;
        }
        // When no talk is active this still reports success without touching the device; mIsTalk
        // stays true after a failed endTalk, so a retry calls the device again.
        if (mIsTalk) {
            int result = mMediaFetch.endTalk();
            if (1 == result) {
                mIsTalk = false;
            } else {
                callback.onError(-4, "相机关闭对讲失败");
                return;
            }
        } else {
            mIsTalk = false;
        }

        callback.onSuccess();


    }

    @Override
    public void getAutoMaintenanceStatus(String uid, IAutoMaintenanceStatusCallback
            IAutoMaintenanceStatusCallback) {
        String[] uploadParamsDataType = new String[]{
                "auto_maintenance"
        };
        ZtLog.getInstance().d(TAG, "<getAutoMaintenanceStatus> uid=" + uid);
        getUploadParam(uid, uploadParamsDataType, new IDeviceUploadParamCallback() {

            @Override
            public void onError(int cod, String error) {
                ZtLog.getInstance().d(TAG, "<getAutoMaintenanceStatus> cod=" + cod + ", error=" + error);
                IAutoMaintenanceStatusCallback.onError(cod, error);
            }

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getAutoMaintenanceStatus> res=" + res);
                // A missing auto_maintenance block yields 0 and empty strings, so callers cannot
                // tell "absent" from "disabled".
                int enable = res.getAuto_maintenance() != null ? res.getAuto_maintenance().getEnable() : 0;
                String starttime = res.getAuto_maintenance() != null ? res.getAuto_maintenance().getStarttime() : "";
                String endtime = res.getAuto_maintenance() != null ? res.getAuto_maintenance().getEndtime() : "";
                int cycle = res.getAuto_maintenance() != null ? res.getAuto_maintenance().getCycle() : 0;
                String lasttime = res.getAuto_maintenance() != null ? res.getAuto_maintenance().getLasttime() : "";

                AutoMaintenanceStatusModel autoMaintenanceStatusModel = new AutoMaintenanceStatusModel(enable, starttime, endtime, cycle, lasttime);
                IAutoMaintenanceStatusCallback.onSuccess(autoMaintenanceStatusModel);
            }
        });
    }

    @Override
    public void getBasicFunctionsStatus(String uid, IBaseicFunctonsStatusCallback IBaseicFunctonsStatusCallback) {
        // Only the keys listed here are requested from the device; a field read below whose key is
        // missing from this list comes back without a device value.
        String[] uploadParamsDataType = new String[]{
                "video_flip",
                "video_watermark",
                "dev_dormancy",
                "anti_flicker",
                "dev_volume",
                "dev_indicator",
                "battery_model",
                "normal_rec_mode",
                "dev_dormancy_timeout",
                "nightvision_mode",
                "battery_level",
                "soft_agc",
                "wifi_strength",
                "signal_strength",
                "motion_track",
                "dev_mute"
        };

        ZtLog.getInstance().d(TAG, "<getBasicFunctionsStatus> uid=" + uid);
        getUploadParam(uid, uploadParamsDataType, new IDeviceUploadParamCallback() {
            @Override
            public void onError(int cod, String error) {
                ZtLog.getInstance().d(TAG, "<getBasicFunctionsStatus> cod=" + cod + ", error=" + error);
                IBaseicFunctonsStatusCallback.onError(cod, error);
            }

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getBasicFunctionsStatus> res=" + res);

                int videoFlip = res.getVideo_flip();
                int videoWatermark = res.getVideo_watermark();
                int devDormancy = res.getDev_dormancy();
                int antiFlicker = res.getAnti_flicker();
                int devVolume = res.getDev_volume();
                int devIndicator = res.getDev_indicator();
                int batteryModel = res.getBattery_model();
                int normalRecMode = res.getNormal_rec_mode();
                int devDormancyTimeout = res.getDev_dormancy_timeout();
                int nightVisionMode = res.getNightvision_mode();
                int batteryLevel = res.getBattery_level();
                int softAgc = res.getSoftAgc();
                int wifiStrength = res.getWifi_strength();
                int signalStrength = res.getSignal_strength();
                int motionTrack = res.getMotion_track();
                int devMute = res.getDevMute();

                // Arguments are positional; their order must match the BasicFunctionsStatusModel
                // constructor, as many of them share the int type.
                BasicFunctionsStatusModel basicFunctionsStatusModel =
                        new BasicFunctionsStatusModel(videoFlip, videoWatermark, devDormancy,
                                antiFlicker, devVolume, devIndicator,
                                batteryModel, normalRecMode, devDormancyTimeout,
                                nightVisionMode, batteryLevel, softAgc,
                                wifiStrength, signalStrength, motionTrack,devMute);
                IBaseicFunctonsStatusCallback.onSuccess(basicFunctionsStatusModel);
            }
        });
    }

    @Override
    public void getBatteryAndCruiseStatus(String uid, IBatteryAndCruiseStatusCallback IBatteryAndCruiseStatusCallback) {
        String[] uploadParamsDataType = new String[]{
                "cruise",
                "correction_voltage",
                "battery_level",
        };

        ZtLog.getInstance().d(TAG, "<getBatteryAndCruiseStatus> uid=" + uid);
        getUploadParam(uid, uploadParamsDataType, new IDeviceUploadParamCallback() {

            @Override
            public void onError(int cod, String error) {
                ZtLog.getInstance().d(TAG, "<getBatteryAndCruiseStatus> cod=" + cod + ", error=" + error);
                IBatteryAndCruiseStatusCallback.onError(cod, error);
            }

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getBatteryAndCruiseStatus> res=" + res);

                // A missing cruise block defaults every cruise field to 0 or an empty string,
                // while the battery level is read directly.
                int cruise_enable = res.getCruise() != null ? res.getCruise().getCruise_enable() : 0;
                int cruise_mode = res.getCruise() != null ? res.getCruise().getCruise_mode() : 0;
                int cruise_time_mode = res.getCruise() != null ? res.getCruise().getCruise_time_mode() : 0;
                String cruise_time_start = res.getCruise() != null ? res.getCruise().getCruise_time_start() : "";
                String cruise_time_end = res.getCruise() != null ? res.getCruise().getCruise_time_end() : "";
                int batteryLevel = res.getBattery_level();

                BatteryAndCruiseStatusModel BatteryAndCruiseStatusModel =
                        new BatteryAndCruiseStatusModel(cruise_enable, cruise_mode, cruise_time_mode,
                                cruise_time_start, cruise_time_end, batteryLevel);
                IBatteryAndCruiseStatusCallback.onSuccess(BatteryAndCruiseStatusModel);
            }
        });
    }

    @Override
    public void getBatteryAndPowerThresholdStatus(String uid, IBatteryAndPowerThresholdCallback IBatteryAndPowerThresholdCallback) {
        String[] uploadParamsDataType = new String[]{
                "battery_model",
                "low_power_threshold",
                "high_power_threshold",
        };

        ZtLog.getInstance().d(TAG, "<getBatteryAndPowerThresholdStatus> uid=" + uid);
        getUploadParam(uid, uploadParamsDataType, new IDeviceUploadParamCallback() {

            @Override
            public void onError(int cod, String error) {
                ZtLog.getInstance().d(TAG, "<getBatteryAndPowerThresholdStatus> cod=" + cod + ", error=" + error);
                IBatteryAndPowerThresholdCallback.onError(cod, error);
            }

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getBatteryAndPowerThresholdStatus> res=" + res);

                int batteryModel = res.getBattery_model();
                int lowPowerThreshold = res.getLow_power_threshold();
                int highPowerThreshold = res.getHigh_power_threshold();

                BatteryAndPowerThresholdStatusModel BatteryAndPowerThresholdStatusModel =
                        new BatteryAndPowerThresholdStatusModel(batteryModel, lowPowerThreshold, highPowerThreshold);
                IBatteryAndPowerThresholdCallback.onSuccess(BatteryAndPowerThresholdStatusModel);
            }
        });
    }

    @Override
    public void getBatteryAndSingleStatus(String uid, int deviceType, IBatteryAndSingleStatusCallback IBatteryAndSingleStatusCallback) {
        ZtLog.getInstance().d(TAG, "<getBatteryAndSingleStatus> uid=" + uid + ",deviceType=" + deviceType);
        // The third requested key depends on deviceType; onSuccess reads the matching field with
        // the same test, so both must change together.
        String[] uploadParamsDataType = new String[]{
                "battery_level",
                "battery_status",
                deviceType == 1 ?
                        "wifi_strength" :
                        "signal_strength"
        };

        getUploadParam(uid, uploadParamsDataType, new IDeviceUploadParamCallback() {

            @Override
            public void onError(int cod, String error) {
                ZtLog.getInstance().d(TAG, "<getBatteryAndSingleStatus> cod=" + cod + ", error=" + error);
                IBatteryAndSingleStatusCallback.onError(cod, error);
            }

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getBatteryAndSingleStatus> res=" + res.toString());
                // deviceType 1 reads the Wi-Fi strength, any other value the signal strength.
                int strength = deviceType == 1 ?
                        res.getWifi_strength() :
                        res.getSignal_strength();
                int batteryLevel = res.getBattery_level();
                int batteryStatus = res.getBattery_status();
                IBatteryAndSingleStatusCallback.onSuccess(new BatteryAndSingleStatusModel(strength,
                        batteryLevel,
                        batteryStatus
                ));
            }
        });
    }

    @Override
    public void getBatteryStatus(String uid, IBatteryStatusCallback IBatteryStatusCallback) {
        ZtLog.getInstance().d(TAG, "<getBatteryStatus> uid=" + uid);
        String[] uploadParamsDataType = new String[]{
                "battery_level",
                "battery_status"
        };

        getUploadParam(uid, uploadParamsDataType, new IDeviceUploadParamCallback() {

            @Override
            public void onError(int cod, String error) {
                ZtLog.getInstance().d(TAG, "<getBatteryStatus> cod=" + cod + ", error=" + error);
                IBatteryStatusCallback.onError(cod, error);
            }

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getBatteryStatus> res=" + res.toString());
                int batteryLevel = res.getBattery_level();
                int batteryStatus = res.getBattery_status();
                IBatteryStatusCallback.onSuccess(new BatteryStatusModel(batteryLevel, batteryStatus));
            }
        });
    }

    @Override
    public void getBcImageList(IDeviceScreenBackgroundCallback callback) {
        ZtLog.getInstance().d(TAG, "<getBcImageList>");
        PlatformManager.getRequestService().getBcImageList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDeviceScreenBackgroundRes>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull GetDeviceScreenBackgroundRes res) {
                        ZtLog.getInstance().d(TAG, "<getBcImageList> res=" + res);
                        // Only code 200 counts as success; any other code is passed to the caller
                        // with the server message.
                        if (res.getCode() == 200) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getBcImageList> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same guard codes as endAudio: -2 when not initialised, -3 when not online, otherwise the
     * result of UpdateView.
     */
    private int updateView(MultiViewParams viewParams) {

        if (null == mMediaFetch) {
            return -2;
        }
        if (mMediaFetch.QueryCameraStatus() != 2) {
            return -3;
        }

        return mMediaFetch.UpdateView(viewParams);
    }

    /**
     * Device control entry point with two paths. Calls that go through mMediaFetch act on the live
     * camera connection and answer immediately on the caller's thread. Calls that go through
     * PlatformManager are asynchronous and answer on the main thread. Platform error codes are passed
     * through unchanged, and network failures map to 10191010.
     */

    @Override
    public GetDeviceListRes.CameraModel getCameraModel() {
        return mCameraModel;
    }

    @Override
    public MediaFetch getMediaFetch() {
        return mMediaFetch;
    }

    /**
     * Synchronous read from the live media connection. With no MediaFetch it reports -1 and an
     * empty message instead of throwing.
     */
    @Override
    public void getOSDTime(IIntCallback callback) {
        if (mMediaFetch != null) {
            int osdTime = mMediaFetch.GetOSDTime();
            callback.onSuccess(osdTime);
        } else {
            callback.onError(-1, "");
        }
    }

    /**
     * Requests the single key off_screen_cd and returns its int value. Failures from
     * getUploadParam pass through with their original code.
     */
    @Override
    public void getOffScreenCdStatus(String uid, IIntCallback callback) {
        String[] keyArray = {"off_screen_cd"};
        ZtLog.getInstance().d(TAG, "<getOffScreenCd> uid=" + uid);
        getUploadParam(uid, keyArray, new IDeviceUploadParamCallback() {
            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getOffScreenCd> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam data) {
                ZtLog.getInstance().d(TAG, "<getOffScreenCd> res=" + data);
                int offScreenCd = data.getOff_screen_cd();
                callback.onSuccess(offScreenCd);
            }
        });
    }

    /**
     * Requests the single key SpeechRecognition. Callers receive its int value unchanged.
     */
    @Override
    public void getCameraAiVoiceStatus(String uid, IIntCallback callback) {
        String[] keyArray = {"SpeechRecognition"};
        ZtLog.getInstance().d(TAG, "<getCameraAiStatus> uid=" + uid);
        getUploadParam(uid, keyArray, new IDeviceUploadParamCallback() {
            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getCameraAiStatus> code=" + code + ", error=" + error);
                callback.onError(code, error);
            }

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam data) {
                ZtLog.getInstance().d(TAG, "<getCameraAiStatus> res=" + data);
                int speechRecognition = data.getSpeechRecognition();
                callback.onSuccess(speechRecognition);
            }
        });
    }

    @Override
    public void getMotionAndPersonDetectStatus(String uid, IMotionAndPersonDetectStatusCallback callback) {
        // Only these keys are requested. Reading another field in onSuccess also requires adding
        // its key here.
        String[] keyArray = {"motion_detect",
                "motion_sensitivity",
                "alerts_interval",
                "person_detect",
                "person_detect_sensitivity",
                "motion_track",
                "sound_light_alerts_enable",
                "sound_light_alerts_mode"
        };
        ZtLog.getInstance().d(TAG, "<getMotionAndPersonDetectStatus> uid=" + uid);
        getUploadParam(uid, keyArray, new IDeviceUploadParamCallback() {
            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getMotionAndPersonDetectStatus> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam data) {
                ZtLog.getInstance().d(TAG, "<getMotionAndPersonDetectStatus> res=" + data);
                int motion_detect = data.getMotion_detect();
                int motion_sensitivity = data.getMotion_sensitivity();
                int alerts_interval = data.getAlerts_interval();
                int person_detect = data.getPerson_detect();
                int person_detect_sensitivity = data.getPerson_detect_sensitivity();
                int motion_track = data.getMotion_track();
                int sound_light_alerts_enable = data.getSound_light_alerts_enable();
                int sound_light_alerts_mode = data.getSound_light_alerts_mode();
                // The model takes eight ints by position. Because every argument is an int,
                // swapping two of them still compiles but silently mislabels the values.
                MotionAndPersonDetectStatusModel model = new MotionAndPersonDetectStatusModel(
                        motion_detect,
                        motion_sensitivity,
                        alerts_interval,
                        person_detect,
                        person_detect_sensitivity,
                        motion_track,
                        sound_light_alerts_enable,
                        sound_light_alerts_mode
                );
                callback.onSuccess(model);
            }
        });
    }

    @Override
    public void getScrSaverOptStatus(String uid, IScrSaverOptStatusCallback callback) {
        String[] keyArray = {"scrsaver_opt"};
        ZtLog.getInstance().d(TAG, "<getScrSaverOptStatus> uid=" + uid);
        getUploadParam(uid, keyArray, new IDeviceUploadParamCallback() {
            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getScrSaverOptStatus> code=" + code + ", error=" + error);
                callback.onError(code, error);
            }

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam data) {
                ZtLog.getInstance().d(TAG, "<getScrSaverOptStatus> res=" + data);
                // The nested option object is handed to the model as returned, with no field
                // extraction here.
                ScrSaverOptData scrSaverOptData = data.getScrsaver_opt();
                ScrSaverOptStatusModel scrSaverOptStatusModel = new ScrSaverOptStatusModel(scrSaverOptData);
                callback.onSuccess(scrSaverOptStatusModel);
            }
        });
    }

    @Override
    public void getCameraSdStatusAndSdStorageMode(String uid, ICameraSDStatusAndSdStorageModelCallback callback) {
        // Only these four keys are requested. The sizes come back in megabytes, as the key names
        // say.
        String[] keyArray = {"sd_storage_mode", "sd_status", "sd_total_size_mb", "sd_free_size_mb"};
        ZtLog.getInstance().d(TAG, "<getCameraSdStatusAndSdStorageMode> uid=" + uid);
        getUploadParam(uid, keyArray, new IDeviceUploadParamCallback() {
            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getCameraSdStatusAndSdStorageMode> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam data) {
                ZtLog.getInstance().d(TAG, "<getCameraSdStatusAndSdStorageMode> res=" + data);
                int sd_status = data.getSd_status();
                int sd_storage_mode = data.getSd_storage_mode();
                int sd_total_size_mb = data.getSd_total_size_mb();
                int sd_free_size_mb = data.getSd_free_size_mb();
                // Arguments follow the constructor order (status, storage mode, total, free), not
                // the order of keyArray.
                callback.onSuccess(new CameraSDStatusAndSdStorageModel(sd_status, sd_storage_mode, sd_total_size_mb, sd_free_size_mb));
            }
        });
    }

    /**
     * Shared path for every key-based getter. The platform forwards the listed keys to the device
     * identified by uid and returns one DeviceUploadParam holding the answers. The network call
     * runs on the io scheduler, and both callbacks are delivered on the Android main thread.
     */
    @Override
    public void getUploadParam(String uid, String[] paramKey, IDeviceUploadParamCallback callback) {
        JSONArray array = getIpcPostJsonArray(paramKey);
        ZtLog.getInstance().d(TAG, "<getUploadParam> uid=" + uid + "paramKey=" + array);
        // The request carries the raw paramKey array. The JSONArray built above only feeds the log
        // line.
        PlatformManager.getRequestService().ipcTransmitForPost(new IpcTransmitForPostReq(uid, paramKey))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForPostRes>() {
                    // The Disposable is not kept, so the request cannot be cancelled from here.
                    // The callback runs even if the caller has gone away.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForPostRes res) {
                        ZtLog.getInstance().d(TAG, "<getUploadParam> res=" + res.toString());
                        int code = res.getCode();
                        // Only a platform code of 200 counts as success. Any other code is passed
                        // through unchanged with the server message.
                        if (code == 200) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getUploadParam> res=" + e);
                        // Transport and parse failures have no platform code, so they all report
                        // 10191010 with the exception text as the message.
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getPirStatus(String uid, IPirStatusCallback callback) {
        // Requests the PIR object together with battery, dormancy and record-mode thresholds in
        // one round trip, so the model is built from a single device snapshot.
        String[] keyArr = {
                "pir"
                , "pir_sound_alerts_enable"
                , "pir_sound_alerts_volume"
                , "pir_light_alerts_enable"
                , "motion_track"
                , "battery_level"
                , "battery_model"
                , "dev_dormancy_timeout"
                , "recordmode_low_threshold"
                , "recordmode_high_threshold"
                , "humanfilter_enable"
        };
        ZtLog.getInstance().d(TAG, "<getPirStatus> uid=" + uid);
        getUploadParam(uid, keyArr, new IDeviceUploadParamCallback() {
            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getPirStatus> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam data) {
                ZtLog.getInstance().d(TAG, "<getPirStatus> res=" + data);
                PirData pir = data.getPir();
                int pir_sound_alerts_enable = data.getPir_sound_alerts_enable();
                int pir_sound_alerts_volume = data.getPir_sound_alerts_volume();
                int pir_light_alerts_enable = data.getPir_light_alerts_enable();
                int motion_track = data.getMotion_track();
                int battery_level = data.getBattery_level();
                int battery_model = data.getBattery_model();
                int dev_dormancy_timeout = data.getDev_dormancy_timeout();
                int recordmode_low_threshold = data.getRecordmode_low_threshold();
                int recordmode_high_threshold = data.getRecordmode_high_threshold();
                int humanfilter_enable = data.getHumanFilterEnable();
                // The PIR object comes first and the ten ints follow in keyArr order. As with the
                // motion model, a reordering among the ints is not caught by the compiler.
                PirStatusModel pirStatusModel = new PirStatusModel(
                        pir
                        , pir_sound_alerts_enable
                        , pir_sound_alerts_volume
                        , pir_light_alerts_enable
                        , motion_track
                        , battery_level
                        , battery_model
                        , dev_dormancy_timeout
                        , recordmode_low_threshold
                        , recordmode_high_threshold
                        , humanfilter_enable
                );
                callback.onSuccess(pirStatusModel);
            }
        });
    }

    @Override
    public void getSoundAlertsConfig(String uid, ISoundAlertsConfigCallback callback) {
        String[] keyArr = {
                "sound_alerts_config"
        };
        ZtLog.getInstance().d(TAG, "<getSoundAlertsConfig> uid=" + uid);
        getUploadParam(uid, keyArr, new IDeviceUploadParamCallback() {
            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getSoundAlertsConfig> code=" + code + ", error=" + error);
                callback.onError(code, error);
            }

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam data) {
                ZtLog.getInstance().d(TAG, "<getSoundAlertsConfig> res=" + data);
                // The whole nested config object is wrapped in the model as returned.
                SoundAlertsConfigData soundAlertsConfigData = data.getSoundAlertsConfig();
                SoundAlertsConfigModel soundAlertsConfigModel = new SoundAlertsConfigModel(soundAlertsConfigData);
                callback.onSuccess(soundAlertsConfigModel);
            }
        });
    }

    /**
     * Takes the uid from mCameraModel instead of a parameter, so mCameraModel must be set before
     * calling. A null model throws before any request is made.
     */
    @Override
    public void getDevicePresetList(IDevicePresetListCallback callback) {
        ZtLog.getInstance().d(TAG, "<getDevicePresetList> uid=" + mCameraModel.getUid());
        PlatformManager.getRequestService().getPresetPointList(mCameraModel.getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetPresetPointListRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetPresetPointListRes res) {
                        ZtLog.getInstance().d(TAG, "<getDevicePresetList> res=" + res.toString());
                        int code = res.getCode();
                        if (code == 200) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getDevicePresetList> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike the key-based getters, this request is scoped by app ids and app type instead of a
     * device uid. Results arrive on the main thread.
     */
    @Override
    public void getTheCallList(String appIds, String appType, IDeviceCallSettingCallback callback) {
        ZtLog.getInstance().d(TAG, "<getTheCallList>");
        PlatformManager.getRequestService().getTheCallList(appIds, appType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDeviceCallSettingListRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetDeviceCallSettingListRes res) {
                        // The log reads res.getData() before the code check below.
                        ZtLog.getInstance().d(TAG, "<getTheCallList> res=" + res.getData());
                        int code = res.getCode();
                        if (code == 200) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getTheCallList> res=" + e);
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Moves the live camera to a preset slot synchronously, on the caller's thread. Error codes:
     * -1 means the position is out of range, -2 means there is no MediaFetch or the camera is not
     * connected, -3 means the camera refused the move. The callback always fires exactly once.
     */
    @Override
    public void preGo(int position, IResultCallback callback) {
        int code = -1;
        String errorMsg;
        // Valid slots are 1 to 6 inclusive. 0 and 7 are rejected before the camera is touched.
        if (position < 1 || position > 6) {
            code = -1;
            errorMsg = "超出范围{1、2、3、4、5、6}";
            callback.onError(code, errorMsg);
            return;
        }
        // status 2: camera connected
        if (mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2) {
            // MediaFetch.preGo signals success only with 1. Any other return value, including 0,
            // counts as a failed move.
            if (1 == mMediaFetch.preGo(position)) {
                callback.onSuccess();
            } else {
                code = -3;
                errorMsg = "相机移动到预置位失败";
                callback.onError(code, errorMsg);
            }
        } else {
            code = -2;
            errorMsg = "相机为null或相机未连接";
            callback.onError(code, errorMsg);
        }
    }

    /**
     * 设备控制
     * <p>
     * 主要包含 相机预加载 关闭预加载 启动对讲 停止对讲等相机控制业务
     */


    @Override
    public synchronized void preLoadIpcCamera(@NonNull IpcCameraCallback callback) {
        ZtLog.getInstance().e(TAG, "preLoadIpcCamera start");

        Observable.just(mCameraModel)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<GetDeviceListRes.CameraModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetDeviceListRes.CameraModel model) {
                    if (mMediaFetch == null) {
                        VideoInfo videomedia;
                        int result = -1;
                        videomedia = new VideoInfo();
                        videomedia.setDdnsServer(model.getDdnsHost());
                        videomedia.setDdnsname(model.getUid());
                        videomedia.SetDistributeType(true);
                        videomedia.setLinkTypeId(2);
                        videomedia.setChannelId(model.getCameraId());
                        videomedia.setUsername(model.getUserName());
                        videomedia.setPassword(model.getPassword());
                        ZtLog.getInstance().e(TAG, "preLoadIpcCamera -->" + model.userName);
                        ZtLog.getInstance().e(TAG, "preLoadIpcCamera -->" + model.ddnsHost + " " + model.uid);
                        // Decoder type 2 is used only when the capability set reports 2 or 3
                        // cameras. A missing capability set, cap or video block falls back to type
                        // 1.
                        if (model.getDeviceCapabilitySet() != null
                                && model.getDeviceCapabilitySet().getCap() != null
                                && model.getDeviceCapabilitySet().getCap().getVideo() != null
                                && (model.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 3
                                || model.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 2)) {
                            videomedia.setDecoderType(2);
                        } else {
                            videomedia.setDecoderType(1);
                        }
                        // The caller's callback is held softly, and it is replaced by every
                        // preload call. If memory pressure clears it, SDK messages are still
                        // handled here but are no longer passed on.
                        mIpcCameraCallbackRef = new SoftReference<>(callback);
                        // Each new MediaFetch gets its own HandlerThread, named after the camera
                        // uid. SDK messages are handled on that thread, not on the main thread.
                        HandlerThread handlerThread = new HandlerThread(model.getUid());
                        handlerThread.start();

                        Handler handler = new Handler(handlerThread.getLooper()) {
                            @Override
                            public void handleMessage(@NonNull Message msg) {
                                super.handleMessage(msg);
                                // The raw message goes to the caller before the local state below
                                // is updated.
                                if (mIpcCameraCallbackRef.get() != null) {
                                    mIpcCameraCallbackRef.get().handleMessage(msg);
                                    ZtLog.getInstance().e(TAG, "onMessage uid=" + model.getUid() + ",onMessage=" + msg);
                                }
                                switch (msg.what) {
                                    case 20://连接成功
                                        mMode = 20;
                                        ZtLog.getInstance().e(TAG, "preLoadIpcCamera connect success uid=" + model.getUid());
                                        break;
                                    // Codes 21 and 63 are both treated as connection failure. A
                                    // pending snapshot is dropped without any callback, so its
                                    // caller never hears back.
                                    case 21://连接失败
                                    case 63:
                                        mMode = 21;
                                        mIsSnap = false;
                                        snapNum = 0;
                                        ZtLog.getInstance().e(TAG, "preLoadIpcCamera connect error uid=" + model.getUid() + " code=" + msg.what);
                                        break;
                                    case 27://sdk截屏成功
                                        ZtLog.getInstance().e(TAG, "sdk截屏成功 mIsSnaping = " + mIsSnap);
                                        // A code 27 with no snapshot pending only resets the
                                        // counter. A late frame from an earlier snapshot therefore
                                        // cannot count towards the next one.
                                        if (!mIsSnap) {
                                            snapNum = 0;
                                            break;
                                        }
                                        // A snapshot by channel number finishes on the first code
                                        // 27. Whole-device snapshots wait for one code 27 per
                                        // lens: 3 for a real three-lens model, 2 for a
                                        // three-screen or double-screen-with-flow model, 1
                                        // otherwise. For example, a real three-lens camera reports
                                        // success only when snapNum reaches 3, and the count then
                                        // goes back to 0.
                                        if (mIsSnapByChannelNum) {
                                            mIsSnap = false;
                                            if (mSnapCallbackSrf.get() == null) {
                                                break;
                                            }
                                        }else {
                                            if (CameraModelHelp.isRealThreeScreen(model)) {
                                                snapNum++;
                                                ZtLog.getInstance().e(TAG, "真三目设备截屏 snapNum = " + snapNum);
                                                if (snapNum != 3) {
                                                    break;
                                                }
                                                snapNum = 0;
                                                mIsSnap = false;
                                                if (mSnapCallbackSrf.get() == null) {
                                                    break;
                                                }
                                            } else if (CameraModelHelp.isThreeScreen(model)) {
                                                snapNum++;
                                                ZtLog.getInstance().e(TAG, "假三目设备截屏 snapNum = " + snapNum);
                                                if (snapNum != 2) {
                                                    break;
                                                }
                                                snapNum = 0;
                                                mIsSnap = false;
                                                if (mSnapCallbackSrf.get() == null) {
                                                    break;
                                                }
                                            } else if (CameraModelHelp.isDoubleScreenWithFlow(model)) {
                                                snapNum++;
                                                ZtLog.getInstance().e(TAG, "双目设备截屏 snapNum = " + snapNum);
                                                if (snapNum != 2) {
                                                    break;
                                                }
                                                snapNum = 0;
                                                mIsSnap = false;
                                                if (mSnapCallbackSrf.get() == null) {
                                                    break;
                                                }
                                            } else {
                                                snapNum = 0;
                                                mIsSnap = false;
                                                if (mSnapCallbackSrf.get() == null) {
                                                    break;
                                                }
                                            }
                                        }
                                        // This is reached only after the lens count is complete
                                        // and the soft-held callback still exists. Each break
                                        // above skips it.
                                        mSnapCallbackSrf.get().onSuccess();
                                        break;
                                    // Snapshot failure only ends a pending snapshot; talk is left
                                    // as it is.
                                    case 28://sdk截屏失败
                                        ZtLog.getInstance().e(TAG, "sdk截屏失败 mIsSnaping = " + mIsSnap);
                                        if (mIsSnap) {
                                            snapNum = 0;
                                            mIsSnap = false;
                                            if (mSnapCallbackSrf.get() != null) {
                                                mSnapCallbackSrf.get().onError(-6, "相机截图失败");
                                            }
                                        } else {
                                            snapNum = 0;
                                        }
                                        break;
                                    case 31://对讲通道被占用
                                        mIsTalk = false;
                                        mMediaFetch.endTalk();
                                        if (mStartTalkCallbackSrf.get() != null) {
                                            mStartTalkCallbackSrf.get().onError(-4, "对讲通道被占用");
                                        }
                                        break;
                                    case 32://不支持对讲
                                        mIsTalk = false;
                                        mMediaFetch.endTalk();
                                        if (mStartTalkCallbackSrf.get() != null) {
                                            mStartTalkCallbackSrf.get().onError(-5, "不支持对讲");
                                        }
                                        break;
                                    case 33://对讲开启成功
                                        mIsTalk = true;
                                        if (mStartTalkCallbackSrf.get() != null) {
                                            mStartTalkCallbackSrf.get().onSuccess();
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        };

                        ZtLog.getInstance().e(TAG, "preLoadIpcCamera handleerHashMap.put uid=" + model.getUid() + ",handler=" + handler.toString());
                        // mMode values: 19 means connecting, 20 means connected and 21 means
                        // failed. These are the same codes that are used for msg.what.
                        mMode = 19; // 开始连接
                        mMediaFetch = MediaFetchFactory.makeMeidaFetch(handler, videomedia);
                        if (mMediaFetch != null) {
                            result = mMediaFetch.opencamera();
                        } else {
                            ZtLog.getInstance().e(TAG, "preLoadIpcCamera uid=" + model.getUid() + ", MediaFetchFactory.makeMeidaFetch = null");
                        }
                        // result stays -1 when the factory returns null, so that case also takes
                        // the failure path. If opencamera fails on a non-null fetch, mMediaFetch
                        // stays set, and the next preload goes to the else branch and calls
                        // rePreLoadIpcCamera.
                        if (result != 1) {
                            mMode = 21; // 连接失败
                            Message errorMessage = Message.obtain();
                            // mMode was just set to 21, so both sides of this choice give 21.
                            errorMessage.what = mIpcCameraCallbackRef.get() == null ? 21 : mMode;
                            if (mIpcCameraCallbackRef.get() != null) {
                                mIpcCameraCallbackRef.get().handleMessage(errorMessage);
                            }
                            ZtLog.getInstance().e(TAG, "preLoadIpcCamera uid=" + model.getUid() + ",mMediaFetch.opencamera() error=" + result);
                            return;
                        }
                    } else {
                        mIpcCameraCallbackRef = new SoftReference<>(callback);
                        Message message = Message.obtain();
                        // An existing fetch is reused. Only an established connection (mode 20) is
                        // reported at once. Any other mode, including 19 while still connecting,
                        // calls rePreLoadIpcCamera.
                        if (mMode == 20) {
                            message.what = 20;
                            if (mIpcCameraCallbackRef.get() != null) {
                                mIpcCameraCallbackRef.get().handleMessage(message);
                            }
                        } else {
                            rePreLoadIpcCamera(callback);
                        }
                    }
                }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void ptzGo(int keyCode, IResultCallback callback) {
        if (!CameraModelHelp.isEnableOperation(mCameraModel)) {
            callback.onError(-1, "无权限");
            return;
        }
        // Status 2 is the connected state. Any other status, or no fetch at all, is reported as
        // not connected (-2). A missing permission is checked first and returns -1.
        if (mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2) {
            mMediaFetch.ptzGo(keyCode);
            callback.onSuccess();
        } else {
            callback.onError(-2, "相机未连接");
        }
    }

    @Override
    public void queryCameraStatus(ICameraStatusCallback callback) {
        if (mMediaFetch != null) {
            int currentStatus = mMediaFetch.QueryCameraStatus();
            if (callback != null) {
                callback.onSuccess(currentStatus);
            }
        }else {
            // With no fetch, the caller gets -1 with an empty message instead of a status.
            callback.onError(-1,"");
        }
    }

    @Override
    public void sendReverseVideoData(byte[] params, int length, long timesamp) {
        // Frames are dropped without notice unless the camera is connected.
        if (mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2) {
            mMediaFetch.sendReverVideoData(params, length, timesamp);
        }
    }

    @Override
    public void setCameraCruiseMode(String token,String deviceId, int cruisePattern,IResultCallback callback) {
        // 先请求cruiseTime startCruiseTime endCruiseTime
        getBatteryAndCruiseStatus(deviceId, new IBatteryAndCruiseStatusCallback() {
            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG,"<setCameraCruiseMode getBatteryAndCruiseStatus> code="+code+", error="+error);
                callback.onError(code,error);
            }

            @Override
            public void onSuccess(BatteryAndCruiseStatusModel batteryAndCruiseStatusModel) {
                ZtLog.getInstance().d(TAG,"<setCameraCruiseMode getBatteryAndCruiseStatus> batteryAndCruiseStatusModel="+batteryAndCruiseStatusModel);
                setCameraCruiseData(token,deviceId,true, batteryAndCruiseStatusModel.getStartCruiseTime(), batteryAndCruiseStatusModel.getEndCruiseTime(), cruisePattern, batteryAndCruiseStatusModel.getIsCruiseTime(), new IResultCallback() {
                    @Override
                    public void onError(int code, String error) {
                        callback.onError(code,error);
                        ZtLog.getInstance().d(TAG,"<setCameraCruiseMode > code="+code+", error="+error);
                    }

                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                        ZtLog.getInstance().d(TAG,"<setCameraCruiseMode > success");
                    }
                });
            }
        });
    }

    @Override
    public void setCameraCruiseTime(String token,String deviceId, String startTime, String endTime,IResultCallback callback) {

        // 先请求cruisePattern cruiseTime
        getBatteryAndCruiseStatus(deviceId, new IBatteryAndCruiseStatusCallback() {
            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG,"<setCameraCruiseTime getBatteryAndCruiseStatus> cod="+code+", error="+error);
                callback.onError(code,error);
            }
            @Override
            public void onSuccess(BatteryAndCruiseStatusModel batteryAndCruiseStatusModel) {
                ZtLog.getInstance().d(TAG,"<setCameraCruiseTime getBatteryAndCruiseStatus> batteryAndCruiseStatusModel="+batteryAndCruiseStatusModel);
                setCameraCruiseData(token,deviceId,true, startTime, endTime, batteryAndCruiseStatusModel.getIsCruisePattern(), batteryAndCruiseStatusModel.getIsCruiseTime(), new IResultCallback() {
                    @Override
                    public void onError(int code, String error) {
                        callback.onError(code,error);
                        ZtLog.getInstance().d(TAG,"<setCameraCruiseTime > code="+code+", error="+error);
                    }

                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                        ZtLog.getInstance().d(TAG,"<setCameraCruiseTime > success");
                    }
                });
            }
        });
    }

    @Override
    public void setCameraCruiseTimeMode(String token, String deviceId, int cruiseTime, IResultCallback callback) {

        // 先请求cruisePattern startCruiseTime endCruiseTime
        getBatteryAndCruiseStatus(deviceId, new IBatteryAndCruiseStatusCallback() {
            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG,"<setCameraCruiseTimeMode getBatteryAndCruiseStatus> cod="+code+", error="+error);
                callback.onError(code,error);
            }
            @Override
            public void onSuccess(BatteryAndCruiseStatusModel batteryAndCruiseStatusModel) {
                ZtLog.getInstance().d(TAG,"<setCameraCruiseTimeMode getBatteryAndCruiseStatus> batteryAndCruiseStatusModel="+batteryAndCruiseStatusModel);
                setCameraCruiseData(token,deviceId,true, batteryAndCruiseStatusModel.getStartCruiseTime(), batteryAndCruiseStatusModel.getEndCruiseTime(), batteryAndCruiseStatusModel.getIsCruisePattern(), cruiseTime, new IResultCallback() {
                    @Override
                    public void onError(int code, String error) {
                        callback.onError(code,error);
                        ZtLog.getInstance().d(TAG,"<setCameraCruiseTimeMode > code="+code+", error="+error);
                    }

                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                        ZtLog.getInstance().d(TAG,"<setCameraCruiseTimeMode > success");
                    }
                });
            }
        });
    }

    @Override
    public void setCameraModel(GetDeviceListRes.CameraModel cameraModel) {
        // Preload reads this model when it runs. It must be set before preLoadIpcCamera and before
        // the permission and low-power checks.
        this.mCameraModel = cameraModel;
    }

    @Override
    public void setTalkAgc(boolean value) {
            // Without a fetch the setting is dropped. It is not stored for a later connection.
            if (mMediaFetch != null){
                mMediaFetch.setTalkAgc(value);
            }
    }

    @Override
    public void setTheCallList(String sn, ArrayList<CallSettingReq> callSettingReqs,IResultCallback callback) {

        Observable<SaveCallRes> saveCallResObservable = PlatformManager.getRequestService()
                .setTheCallList(callSettingReqs);
        saveCallResObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaveCallRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SaveCallRes saveCallRes) {
                        ZtLog.getInstance().d(TAG,"<setTheCallList> res="+saveCallRes);
                        // Only a body code of 200 counts as success. Any other code is passed
                        // through with the server message.
                        if (saveCallRes.getCode()==200){
                            callback.onSuccess();
                        }else {
                            callback.onError(saveCallRes.getCode(),saveCallRes.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG,"<setTheCallList> res="+e);
                        // Transport or parsing failures are all reported with this fixed code and
                        // the exception text.
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void startAudio(IResultCallback callback) {
        if (mMediaFetch == null) {
            callback.onError(-2,"未初始化");
            return;
        }
        if (mMediaFetch.QueryCameraStatus()!=2){
            callback.onError(-3,"设备不在线");
            return;
        }
        // The SDK signals success with 1. Any other return value is reported as -4.
        boolean isStartAudio = 1==mMediaFetch.startAudio();
        if (isStartAudio){
            callback.onSuccess();
        }else {
            callback.onError(-4,"相机关闭监听失败");
        }
    }
    @Override
    public void startKeepAlive(int delayTime) {
        ZtLog.getInstance().e(TAG, "startKeepAlive isKeepAliving = "+isKeepAliving+", delayTime = "+ delayTime +"isLowPower = "+CameraModelHelp.isLowPowerConsumption(mCameraModel));
        // Keep-alive runs only for low-power models, and only on the first call. Nothing shown
        // here clears isKeepAliving, so later calls with another delay are ignored.
        if (CameraModelHelp.isLowPowerConsumption(mCameraModel) && (!isKeepAliving)){
            _startKeepAlive(delayTime);
            isKeepAliving = true;
        }
    }

    @Override
    public void startReverseVideo(int width, int height, int framerate, int seq, int timelen,IResultCallback callback) {
        // Only the failure paths report through this callback: -1 when there is no fetch or no
        // connection, and -2 when the SDK does not return 1.
        mStartReverseVideoResultCallbackSrf = new SoftReference<>(callback);
        if (mMediaFetch == null) {
            if (mStartReverseVideoResultCallbackSrf.get() != null) {
                mStartReverseVideoResultCallbackSrf.get().onError(-1,"相机为null或相机未连接");
            }
            return;
        }
        if (mMediaFetch.QueryCameraStatus() != 2) {
            if (mStartReverseVideoResultCallbackSrf.get() != null) {
                mStartReverseVideoResultCallbackSrf.get().onError(-1,"相机为null或相机未连接");
            }
            return;
        }
        int ret = mMediaFetch.startReverVideo(width, height, framerate, seq,timelen);
        if (ret != 1){
            if (mStartReverseVideoResultCallbackSrf.get() != null) {
                mStartReverseVideoResultCallbackSrf.get().onError(-2, "相机发起反向失败");
            }

        }
    }

    /**
     * Controls one camera through a MediaFetch: live view, talk, recording, playback and download of
     * stored video, and preset and cruise settings on the platform. Camera commands here first require
     * mMediaFetch to be set and a status of 2, the only value treated as online.
     */

    @Override
    public void startTalk(boolean isEnableAGC, IResultCallback callback) {
        // Checks run in this order (duplicate, init, online) and give -1, -2, -3; the callback is
        // stored only after all pass.
        if (mIsTalk) {
            callback.onError(-1, "重复开启对讲");
            return;
        }
        if (mMediaFetch == null) {
            callback.onError(-2, "未初始化");
            return;
        }
        // 判断相机是否在线
        int cameraStatus = mMediaFetch.QueryCameraStatus();
        if (cameraStatus != 2) {
            callback.onError(-3, "设备不在线");
            return;
        }
        // The callback is kept for a later result; this method never calls onSuccess itself.
        mStartTalkCallbackSrf = new SoftReference<>(callback);
        mMediaFetch.setTalkAgc(isEnableAGC);
        mMediaFetch.startTalk();
        // Set only after startTalk() is issued, so an early return leaves the flag as it was.
        mIsTalk = true;
    }

    @Override
    public void stopRealPlay(IResultCallback callback) {
        // Set before any check, so it stays true even when this call reports an error.
        mStopPlay = true;
        if (mMediaFetch == null) {
            callback.onError(-2, "未初始化");
        } else {
            // 判断相机是否在线
            int cameraStatus = mMediaFetch.QueryCameraStatus();
            if (cameraStatus != 2) {
                callback.onError(-3, "设备不在线");
            } else {
                // Pending live-view or playback starts are ended first. Talk and recording are
                // then stopped before the stream itself; their results go to empty callbacks and
                // do not change the result of this call.
                endPreStartRealPlayOrStartPlayRecord();
                if (mIsTalk) {
                    mIsTalk = true;
                    endTalk(new IResultCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(int code, String error) {

                        }
                    });
                }
                if (mIsSnap) {
                    mIsSnap = false;
                }
                if (mIsRecord) {
                    stopRecord(new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            mIsRecord = false;
                        }

                        @Override
                        public void onError(int code, String error) {

                        }
                    });
                }
                mMediaFetch.StopRealPlay();
                mIsPlay = false;
                mVideoWindow = null;
                mVideoWindow2 = null;
                mVideoWindow3 = null;
                // Clearing the soft references makes later get() return null, so events arriving
                // after the stop find no caller callback.
                if (mStartRealPlayCallbackSrf != null) {
                    mStartRealPlayCallbackSrf.clear();
                }
                if (mStartReverseVideoResultCallbackSrf != null) {
                    mStartReverseVideoResultCallbackSrf.clear();
                }
                if (mSnapCallbackSrf != null) {
                    mSnapCallbackSrf.clear();
                }
                if (mStartTalkCallbackSrf != null) {
                    mStartTalkCallbackSrf.clear();
                }
                if (mIpcCameraCallbackRef != null) {
                    mIpcCameraCallbackRef.clear();
                }

                // Success is reported only when the camera was initialized and online.
                callback.onSuccess();
            }
        }
    }

    @Override
    public void stopRecord(IResultCallback callback) {
        if (mMediaFetch == null) {
            callback.onError(-2, "未初始化");
        } else {
            // 判断相机是否在线
            int cameraStatus = mMediaFetch.QueryCameraStatus();
            if (cameraStatus != 2) {
                callback.onError(-3, "设备不在线");
            } else {
                // When nothing is recording this succeeds without asking the camera, but only
                // after the init and online checks have passed.
                if (!mIsRecord) {
                    mIsRecord = false;
                    if (null != callback) {
                        callback.onSuccess();
                    }
                    return;
                }
                int ret = mMediaFetch.stopRecord();
                // The camera reports success as 1; on any other value mIsRecord stays true, so the
                // stop can be tried again.
                if (1 == ret) {
                    mIsRecord = false;
                    if (null != callback) {
                        callback.onSuccess();
                    }
                } else {
                    callback.onError(-4, "相机停止录像错误");
                }
            }
        }
    }

    @Override
    public void stopVodSearch() {
        // Only local flags and the list callback are reset; no command is sent to the camera here.
        isStopVodSearch = true;
        isVodSearching = false;
        if (mVodRecordListCallbackSrf != null) {
            mVodRecordListCallbackSrf.clear();
        }
        mIsSnap = false;
    }

    @Override
    public void switchCameraCruiseEnable(String title, String uid, boolean isCruisePattern, IResultCallback callback) {
        // Current settings are fetched first so the start and end cruise times and the cruise-time
        // flag are sent again unchanged, alongside the requested pattern. If the fetch fails the
        // error goes to callback and nothing is written.
        getBatteryAndCruiseStatus(uid, new IBatteryAndCruiseStatusCallback() {
            @Override
            public void onSuccess(BatteryAndCruiseStatusModel batteryAndCruiseStatusModel) {
                ZtLog.getInstance().d(TAG, "<switchCameraCruiseEnable getBatteryAndCruiseStatus> batteryAndCruiseStatusModel=" + batteryAndCruiseStatusModel);
                setCameraCruiseData(title, uid, isCruisePattern, batteryAndCruiseStatusModel.getStartCruiseTime(),
                                    batteryAndCruiseStatusModel.getEndCruiseTime(), batteryAndCruiseStatusModel.getIsCruisePattern()
                        , batteryAndCruiseStatusModel.getIsCruiseTime(), new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                callback.onSuccess();
                                ZtLog.getInstance().d(TAG, "<switchCameraCruiseEnable > success");
                            }

                            @Override
                            public void onError(int code, String error) {
                                callback.onError(code, error);
                                ZtLog.getInstance().d(TAG, "<switchCameraCruiseEnable > code=" + code + ", error=" + error);
                            }
                        });
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<switchCameraCruiseEnable getBatteryAndCruiseStatus> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }
        });
    }

    @Override
    public void updateDevicePresetIsDefault(final int index, final int isDefault, final IResultCallback callback) {
        // mCameraModel must be set before this call; its uid names the device in the request.
        ZtLog.getInstance().d(TAG, "<updateDevicePresetIsDefault> uid=" + mCameraModel.getUid() + "isDefault=" + isDefault + "index=" + index);
        // The request runs on the io scheduler and the callback is invoked on the main thread.
        PlatformManager.getRequestService().updateDefaultPresetPoint(new UpdateDefaultPresetPointReq(mCameraModel.getUid(), index, isDefault)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UpdateDefaultPresetPointRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UpdateDefaultPresetPointRes res) {
                ZtLog.getInstance().d(TAG, "<updateDevicePresetIsDefault> res=" + res.toString());
                // 200 is the only code treated as success; any other code and message go to the
                // caller unchanged.
                if (res.getCode() == 200) {
                    callback.onSuccess();
                } else {
                    callback.onError(res.getCode(), res.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(TAG, "<updateDevicePresetIsDefault> res=" + e.getMessage());
                // Failures without a server response all map to this one fixed code, with the
                // throwable's text as the message.
                callback.onError(10191010, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void updateDevicePresetName(final int index, final String title, final IResultCallback callback) {
        // mCameraModel must be set; threading and result handling match
        // updateDevicePresetIsDefault.
        ZtLog.getInstance().d(TAG, "<updateDevicePresetName> uid=" + mCameraModel.getUid() + "name=" + title + "index=" + index);
        PlatformManager.getRequestService().updatePresetPointName(new UpdatePresetPointNameReq(mCameraModel.getUid()
                , title, index)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdatePresetPointNameRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UpdatePresetPointNameRes res) {
                ZtLog.getInstance().d(TAG, "<updateDevicePresetName> res=" + res.toString());
                // 200 is the only success code; other codes and messages are passed through.
                if (res.getCode() == 200) {
                    callback.onSuccess();
                } else {
                    callback.onError(res.getCode(), res.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(TAG, "<updateDevicePresetName> res=" + e.getMessage());
                // Same fixed code as for other failures without a server response.
                callback.onError(10191010, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public int vodGetCurrentTimestamp() {
        // Returns -1 when there is no MediaFetch or the camera is offline; otherwise the camera's
        // value is passed through.
        int time = -1;
        if (mMediaFetch != null) {
            int cameraStatus = mMediaFetch.QueryCameraStatus();
            if (cameraStatus != 2) {
                return time;
            }
            time = mMediaFetch.VODGetCurrentTimestamp();
        }
        return time;
    }

    @Override
    public int vodGetRecordTotalTime() {
        // Same -1 rule as vodGetCurrentTimestamp.
        int time = -1;
        if (mMediaFetch != null) {
            int cameraStatus = mMediaFetch.QueryCameraStatus();
            if (cameraStatus != 2) {
                return time;
            }
            time = mMediaFetch.VODGetRecordTotalTime();
        }
        return time;
    }

    @Override
    public void vodPauseResumePlayRecord(int flag, IResultCallback callback) {
        // 判断相机是否在线
        if (mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2) {
            // Only 0 and 1 are accepted; by the error messages, 0 resumes and 1 pauses. The camera
            // reports success as 1.
            if (flag >= 0 && flag <= 1) {
                if (mMediaFetch.VODPauseResumePlayRecord(flag) != 1) {
                    if (flag == 0) {
                        callback.onError(-3, "相机恢复播放失败");
                    } else {
                        callback.onError(-3, "相机暂停播放失败");
                    }
                } else {
                    callback.onSuccess();
                }
            } else {
                callback.onError(-2, "flag参数异常");
            }
        } else {
            callback.onError(-1, "相机为null或相机未连接");
        }
    }

    @Override
    public void vodStartDownload(final int startTime, final int endTime, int channel, @NonNull String filePath,
                                 @NonNull IVodDownloadCallback callback) {
        mVodDownloadCallbackSrf = new SoftReference<>(callback);
        // Any running download is stopped first; the start range and file path travel inside the
        // callback given to that stop.
        vodStopDownload(new VodDownloadResultCallback(this, callback, startTime, endTime, filePath));
    }

    @Override
    public void vodStartPlayRecord(String filePath, ScaleTextureView videoWindow1, ScaleTextureView videoWindow2, ScaleTextureView videoWindow3, IResultCallback callback) {
        // Stored before the checks, so it replaces any earlier playback callback even when this
        // call then fails.
        mVodStartPlayRecordCallbackSrf = new SoftReference<>(callback);
        if (mMediaFetch == null) {
            callback.onError(-2, "未初始化");
        } else {
            // 判断相机是否在线
            int cameraStatus = mMediaFetch.QueryCameraStatus();
            if (cameraStatus != 2) {
                callback.onError(-3, "设备不在线");
            } else {
                mIsPlayRecord = true;
                // Any earlier playback is stopped before the new one starts. mIsPlayRecord is
                // already set at this point, whichever layout follows.
                mMediaFetch.VODStopPlayRecord();
                if (CameraModelHelp.isRealThreeScreen(mCameraModel)) {
                    // Each channel is shown full-frame in its own window; mRect2 still gets a full
                    // rect although mView2 is null.
                    MultiViewParams[] multiViewParams = new MultiViewParams[3];
                    MultiViewParams multiViewParams1 = new MultiViewParams();
                    multiViewParams1.mChannelID = 0;
                    multiViewParams1.mRect1 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                    multiViewParams1.mView1 = videoWindow1;
                    multiViewParams1.mRect2 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                    multiViewParams1.mView2 = null;
                    multiViewParams[0] = multiViewParams1;

                    MultiViewParams multiViewParams2 = new MultiViewParams();
                    multiViewParams2.mChannelID = 2;
                    multiViewParams2.mRect1 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                    multiViewParams2.mView1 = videoWindow2;
                    multiViewParams2.mRect2 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                    multiViewParams2.mView2 = null;
                    multiViewParams[1] = multiViewParams2;

                    MultiViewParams multiViewParams3 = new MultiViewParams();
                    multiViewParams3.mChannelID = 4;
                    multiViewParams3.mRect1 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                    multiViewParams3.mView1 = videoWindow3;
                    multiViewParams3.mRect2 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                    multiViewParams3.mView2 = null;
                    multiViewParams[2] = multiViewParams3;

                    mMediaFetch.VODStartPlayRecord(filePath, multiViewParams);
                } else if (CameraModelHelp.isFakeThreeScreen(mCameraModel)) {
                    int splitCameraId = CameraModelHelp.getSplitCameraId(mCameraModel);
                    ArrayList<ArrayList<Integer>> splitPoints = CameraModelHelp.getSplitPoints(mCameraModel);
                    // The split channel's frame is cut into two rects shown in windows 2 and 3,
                    // while the other channel fills window 1. Only split IDs 0 and 1 lead to a
                    // playback call; any other ID starts nothing.
                    if (splitCameraId == 0) {
                        MultiViewParams multiViewParams1 = new MultiViewParams();
                        multiViewParams1.mChannelID = 0;
                        RectF rectF1 = null, rectF2 = null;
                        for (int i = 0; i < splitPoints.size(); i++) {
                            if (splitPoints.get(i).get(0) == 0) {
                                // Each split-point entry is [region, left, top, right, bottom] in
                                // percent. Region 0 gives rect1 and region 1 gives rect2. Dividing
                                // by 100 turns percents into view fractions, e.g. [0, 0, 0, 50,
                                // 100] becomes RectF(0, 0, 0.5, 1.0), the left half. If no entry
                                // has a region its rect stays null; if several do, the last one
                                // wins.
                                rectF1 = new RectF(splitPoints.get(i).get(1) / 100.0f, splitPoints.get(i).get(2) / 100.0f, splitPoints.get(i).get(3) / 100.0f, splitPoints.get(i).get(4) / 100.0f);
                            }
                            if (splitPoints.get(i).get(0) == 1) {
                                rectF2 = new RectF(splitPoints.get(i).get(1) / 100.0f, splitPoints.get(i).get(2) / 100.0f, splitPoints.get(i).get(3) / 100.0f, splitPoints.get(i).get(4) / 100.0f);
                            }
                        }
                        multiViewParams1.mRect1 = rectF1;
                        multiViewParams1.mView1 = videoWindow2;
                        multiViewParams1.mRect2 = rectF2;
                        multiViewParams1.mView2 = videoWindow3;
                        MultiViewParams[] multiViewParams = new MultiViewParams[2];
                        multiViewParams[0] = multiViewParams1;

                        MultiViewParams multiViewParams2 = new MultiViewParams();
                        multiViewParams2.mChannelID = 2;
                        multiViewParams2.mRect1 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                        multiViewParams2.mView1 = videoWindow1;
                        multiViewParams2.mRect2 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                        multiViewParams2.mView2 = null;
                        multiViewParams[1] = multiViewParams2;

                        mMediaFetch.VODStartPlayRecord(filePath, multiViewParams);
                    }
                    // Same layout as for ID 0 with the channels swapped: channel 2 is split and
                    // channel 0 fills window 1.
                    if (splitCameraId == 1) {
                        MultiViewParams multiViewParams1 = new MultiViewParams();
                        multiViewParams1.mChannelID = 2;
                        RectF rectF1 = null, rectF2 = null;
                        for (int i = 0; i < splitPoints.size(); i++) {
                            if (splitPoints.get(i).get(0) == 0) {
                                rectF1 = new RectF(splitPoints.get(i).get(1) / 100.0f, splitPoints.get(i).get(2) / 100.0f, splitPoints.get(i).get(3) / 100.0f, splitPoints.get(i).get(4) / 100.0f);
                            }
                            if (splitPoints.get(i).get(0) == 1) {
                                rectF2 = new RectF(splitPoints.get(i).get(1) / 100.0f, splitPoints.get(i).get(2) / 100.0f, splitPoints.get(i).get(3) / 100.0f, splitPoints.get(i).get(4) / 100.0f);
                            }
                        }
                        multiViewParams1.mRect1 = rectF1;
                        multiViewParams1.mView1 = videoWindow2;
                        multiViewParams1.mRect2 = rectF2;
                        multiViewParams1.mView2 = videoWindow3;
                        MultiViewParams[] multiViewParams = new MultiViewParams[2];
                        multiViewParams[0] = multiViewParams1;

                        MultiViewParams multiViewParams2 = new MultiViewParams();
                        multiViewParams2.mChannelID = 0;
                        multiViewParams2.mRect1 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                        multiViewParams2.mView1 = videoWindow1;
                        multiViewParams2.mRect2 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                        multiViewParams2.mView2 = null;
                        multiViewParams[1] = multiViewParams2;

                        mMediaFetch.VODStartPlayRecord(filePath, multiViewParams);
                    }
                } else if (CameraModelHelp.isDoubleScreenWithFlow(mCameraModel)) {
                    MultiViewParams[] multiViewParams = new MultiViewParams[2];
                    MultiViewParams multiViewParams1 = new MultiViewParams();
                    multiViewParams1.mChannelID = 0;
                    multiViewParams1.mRect1 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                    multiViewParams1.mView1 = videoWindow1;
                    multiViewParams1.mRect2 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                    multiViewParams1.mView2 = null;
                    multiViewParams[0] = multiViewParams1;

                    MultiViewParams multiViewParams2 = new MultiViewParams();
                    multiViewParams2.mChannelID = 2;
                    multiViewParams2.mRect1 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                    multiViewParams2.mView1 = videoWindow2;
                    multiViewParams2.mRect2 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                    multiViewParams2.mView2 = null;
                    multiViewParams[1] = multiViewParams2;

                    mMediaFetch.VODStartPlayRecord(filePath, multiViewParams);
                } else if (CameraModelHelp.isDoubleScreen(mCameraModel)) {
                    MultiViewParams[] multiViewParams = new MultiViewParams[1];
                    MultiViewParams multiViewParams1 = new MultiViewParams();
                    multiViewParams1.mChannelID = 0;
                    // One channel carries both views stacked: the top half of the frame goes to
                    // window 1, the bottom half to window 2.
                    multiViewParams1.mRect1 = new RectF(0.0f, 0.0f, 1.0f, 0.5f);
                    multiViewParams1.mView1 = videoWindow1;
                    multiViewParams1.mRect2 = new RectF(0.0f, 0.5f, 1.0f, 1.0f);
                    multiViewParams1.mView2 = videoWindow2;
                    multiViewParams[0] = multiViewParams1;

                    mMediaFetch.VODStartPlayRecord(filePath, multiViewParams);
                } else {
                    mMediaFetch.VODStartPlayRecord(filePath, videoWindow1);
                }
            }
        }
    }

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
