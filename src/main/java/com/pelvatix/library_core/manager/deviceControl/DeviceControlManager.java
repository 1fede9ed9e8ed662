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

public class DeviceControlManager implements IDeviceControlManager {
    static final String TAG = DeviceControlManager.class.getSimpleName();

    MediaFetch mMediaFetch;
    GetDeviceListRes.CameraModel mCameraModel;
    private SoftReference<IpcCameraCallback> mIpcCameraCallbackRef;
    /**
     * 设备模式
     */
    int mMode = 0;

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
    SoftReference<IResultCallback> mVodStartPlayRecordCallbackSrf;
    /**
     * 录像列表查询的软引用
     */
    SoftReference<IVodRecordListCallback> mVodRecordListCallbackSrf;
    /**
     * 录像下载的软引用
     */
    SoftReference<IVodDownloadCallback> mVodDownloadCallbackSrf;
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
    private int intOffset = 0;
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
            // not run on the thread that delivered the data.
            Observable.just(data)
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
     * 开始实时播放的软引用
     */
    SoftReference<IIntCallback> mStartRealPlayCallbackSrf;
    SoftReference<IResultCallback> mStartReverseVideoResultCallbackSrf;

    ScaleTextureView mVideoWindow;
    ScaleTextureView mVideoWindow2;
    ScaleTextureView mVideoWindow3;
    int playNum;

    /**
     * 是否正在播放录像的标识
     */
    boolean mIsPlayRecord = false;
    /**
     * 停止播放录像的标识
     */
    private boolean mStopPlayRecord = false;
    /**
     * 用于记录下载录像的保存路径
     */
    StringBuilder resultSavePathBuilder = new StringBuilder();
    long downloadHandle;
    /**
     * 下载录像的标识
     */
    boolean isDownloadVoding;
    private int downloadNum = 0;
    /**
     * 开始对讲的软引用，用于和设备双向音频
     */
    private SoftReference<IResultCallback> mStartTalkCallbackSrf;
    private boolean mIsTalk;

    /**
     * 开始录像标识
     */
    private boolean mIsRecord = false;

    /**
     * 截图的软引用
     */
    private SoftReference<IResultCallback> mSnapCallbackSrf;

    /**
     * 是否截图的标识
     */
    private boolean mIsSnap;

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
}
