/*
 * Keeps a per-uid local copy of alarm messages in LitePal and pages through it, pulling batches
 * from the alarm server when needed. A MessageLoadModel row per uid holds a baseTime. The first
 * page-0 call with no row fetches a batch ending now and creates the row; later page-0 calls may
 * fetch messages after baseTime and move it forward; pages after the first read only the database.
 * Fetched image URLs are rewritten against the batch's storage prefix and optional proxy before
 * saving. Delete and mark-read change local rows first and call the server only after that
 * finishes, while system messages go straight to the server.
 */
package com.pelvatix.library_core.manager.alarm;

import android.content.ContentValues;
import android.util.Log;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IBooleanCallback;
import com.pelvatix.library_core.callback.ILastMessageCallback;
import com.pelvatix.library_core.callback.ILocalMessageListCallback;
import com.pelvatix.library_core.callback.IMessageListCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.ISystemMessageListCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.request.GetSystemMsgReq;
import com.pelvatix.library_core.platform.bean.request.UpdateSystemMsgReq;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.AlarmMsgRes;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.DeleteOrUpdateAlarmMsgRes;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.LastMessageModel;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.MessageListModel;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.MessageModel;
import com.pelvatix.library_core.platform.bean.response.systemMessage.GetSystemMsgRes;
import com.pelvatix.library_core.platform.bean.response.systemMessage.UpdateSystemMsgRes;
import com.pelvatix.library_core.utils.SignUtils;
import com.blankj.utilcode.util.TimeUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.litepal.FluentQuery;
import org.litepal.LitePal;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

/**
 * 报警消息管理类，包括报警消息增删改查
 */
public class AlarmMessageManager implements IAlarmMessageManager {
    /**
     * Tag for this manager's log lines; the alarm observer classes read it through getLogTag.
     */
    public static final String logTag = AlarmMessageManager.class.getSimpleName();

    public static String getLogTag() {
        return logTag;
    }

    @Override
    public void deleteMsgById(String alarmHost,List<String> ids, IResultCallback callback) {
        ZtLog.getInstance().d(logTag, "<deleteMsgById> alarmHost="+alarmHost + "ids.size=" + ids.size());
        // Builds a SQL in-list by wrapping each id in single quotes and doubling any quote inside
        // it, so an embedded quote stays inside the literal; for example, ids a and b'c become
        // 'a','b''c'.
        StringBuffer idListStr=new StringBuffer();
        for (int i = 0; i < ids.size(); i++) {
            if(0 != i){
                idListStr.append(",");
            }
            idListStr.append("'".concat(ids.get(i).replace("'", "''")).concat("'"));
        }
        ZtLog.getInstance().d(logTag, "<deleteMsgById> alarmHost="+alarmHost + "ids=" + ids + "sql=remoteId in (" + idListStr.toString() + ")");
        // deleteAllAsync runs the local delete asynchronously; the server call is chained inside
        // onFinish so it starts only after the local delete completes.
        LitePal.deleteAllAsync(MessageModel.class, "remoteId in (" + idListStr.toString() + ")").listen(new UpdateOrDeleteCallback() {
            @Override
            public void onFinish(int rowsAffected) {
                Log.d(logTag,"onFinish: " + rowsAffected);
                // The server request gets the original ids list rather than the quoted string; it
                // runs on the io scheduler and its result arrives on the Android main thread.
                PlatformManager.getRequestService().deleteAlarmMsgById(alarmHost,ids).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DeleteOrUpdateAlarmMsgRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {}
                    @Override
                    public void onNext(DeleteOrUpdateAlarmMsgRes res) {
                        ZtLog.getInstance().d(logTag, "<deleteMsgById> res="+ res);
                        // Only code 200 counts as success; any other code is handed to the caller
                        // together with the server's message.
                        if(res.getCode() == 200){
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(),res.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(logTag, "<deleteMsgById> res="+ e);
                        // A stream error has no server code, so 10191010 is reported with the
                        // exception text.
                        callback.onError(10191010,e.toString());
                    }
                    @Override
                    public void onComplete() {}
                });
            }
        });

    }

    @Override
    public void deleteMsgByUId(String alarmHost, List<String> uIds, IResultCallback callback) {
        ZtLog.getInstance().d(logTag, "<deleteMsgByUId> alarmHost="+alarmHost + "uIds.size=" + uIds.size());
        StringBuffer uIdListStr=new StringBuffer();
        for (int i = 0; i < uIds.size(); i++) {
            if(0 != i){
                uIdListStr.append(",");
            }
            uIdListStr.append("'".concat(uIds.get(i).replace("'", "''")).concat("'"));
        }
        ZtLog.getInstance().d(logTag, "<deleteMsgByUId> alarmHost="+alarmHost + "uIds=" + uIdListStr.toString());
        LitePal.deleteAllAsync(MessageModel.class, "uid in (" + uIdListStr.toString() + ")").listen(new UpdateOrDeleteCallback() {
            @Override
            public void onFinish(int rowsAffected) {
                PlatformManager.getRequestService().deleteAlarmMsgByUid(alarmHost,uIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DeleteOrUpdateAlarmMsgRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {}
                    @Override
                    public void onNext(DeleteOrUpdateAlarmMsgRes res) {
                        ZtLog.getInstance().d(logTag, "<deleteMsgByUId> res="+ res);
                        if(res.getCode() == 200){
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(),res.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(logTag, "<deleteMsgByUId> res="+ e);
                        callback.onError(10191010,e.toString());
                    }
                    @Override
                    public void onComplete() {}
                });
            }
        });
    }

    @Override
    public void getAlarmMsgWithSyncDuration(
            String alarmHost, String uid, String localStartTime, String localEndTime, String localType,
            int pageSize, int pageNum,long syncDuration, long localTime,
            String serverType,
            String signKey, ILocalMessageListCallback callback){
        ZtLog.getInstance().d(logTag, "<getAlarmMsgWithSyncDuration> alarmHost="+alarmHost + "uid=" + uid
                + "localStartTime=" + localStartTime + "localEndTime=" + localEndTime+ "localType=" + localType
                + "pageSize=" + pageSize + "pageNum=" + pageNum+ "syncDuration=" + syncDuration);

        // Paging inputs are checked before any database or network work: pageSize must be at least
        // 1 and pageNum at least 0, and both failures use code 10161610.
        if(pageSize <=0 ){
            callback.onError(10161610,"分页查询参数异常pageSize<=0");
            return;
        }
        if(pageNum <0 ){
            callback.onError(10161610,"分页查询参数异常pageNum<0");
            return;
        }
        // Filled only by the local-only branches; the request callbacks build their own lists.
        List<MessageModel> messageModelList = null;
        // Only the first page can trigger a server sync, and later pages read what earlier page-0
        // calls stored.
        if(pageNum == 0){//首次显示页数据
            //查询本地记录该用户上一次消息拉取的最后一条消息时间
            MessageLoadModel messageLoadModel = LitePal.where("uid = ?",uid).findFirst(MessageLoadModel.class);
            // Captured once, so the same instant serves as the backfill's end time, the saved
            // baseTime and the elapsed-time check below.
            String requestTimeStr=String.valueOf(System.currentTimeMillis());
            //本地无上次记录，按照正常显示页逻辑处理，但是需要存一条记录该用户上一次所有消息时间
            if (messageLoadModel == null) {
                String baseTime = requestTimeStr;
                String nowTimeStr = String.valueOf(localTime);
                // With no sync record the server is asked for up to 1000 messages from nowTimeStr,
                // taken from localTime, up to baseTime, the current time.
                requestBatchBeforeTime(alarmHost,uid, nowTimeStr, baseTime, "1000", serverType, signKey, new IMessageListCallback() {
                    @Override
                    public void onSuccess(MessageListModel messageListModel) {
                        List<MessageModel> resultList = new ArrayList<>();
                        // A null model or an empty message list skips saving messages but still
                        // creates the sync record, so the next page-0 call takes the baseTime path
                        // instead of backfilling again.
                        if (messageListModel != null && !messageListModel.getMessages().isEmpty()) {
                            List<MessageModel> messageModels = new ArrayList<>();
                            StringBuilder imageUrlStringBuilder = new StringBuilder();
                            for (MessageModel messageModel : messageListModel.getMessages()){
                                // A proxy URL is built only when speedServer is non-null,
                                // non-empty and not the text null in any letter case. Its scheme
                                // is https when the lowercased ossPrefix contains https, else
                                // http. Example: speedServer S, imageUrl a.jpg and an https prefix
                                // give the https scheme, S, a slash and a.jpg.
                                if (messageListModel.getSpeedServer() != null && !messageListModel.getSpeedServer().isEmpty() && !messageListModel.getSpeedServer().equalsIgnoreCase("null") ) { //需要走代理服务器的处理
                                    // setLength(0) lets one builder be reused across the loop by
                                    // clearing the previous message's URL.
                                    imageUrlStringBuilder.setLength(0);
                                    imageUrlStringBuilder.append(messageListModel.getOssPrefix().toLowerCase().contains("https") ? "https://" : "http://");
                                    imageUrlStringBuilder.append(messageListModel.getSpeedServer());
                                    imageUrlStringBuilder.append("/");
                                    imageUrlStringBuilder.append(messageModel.getImageUrl());
                                    messageModel.setProxyImageUrl(imageUrlStringBuilder.toString());
                                }
                                // Runs after the proxy URL is built, so the proxy uses the bare
                                // relative imageUrl, while imageUrl itself becomes ossPrefix
                                // followed by that path.
                                messageModel.setImageUrl(messageListModel.getOssPrefix() + messageModel.getImageUrl());
                                messageModels.add(messageModel);//存原始数据
                            }
                            // Messages are saved before the sync record and the page is then read
                            // back from the database rather than the response, so the time window,
                            // type filter, order and pageSize apply to the stored data.
                            LitePal.saveAll(messageModels);
                            MessageLoadModel messageLoadModel = new MessageLoadModel();
                            // baseTime is the backfill's end time, so the next after-time request
                            // continues from the moment this backfill covered.
                            messageLoadModel.setBaseTime(baseTime);//存上次请求时间
                            messageLoadModel.setLoaded(1);
                            messageLoadModel.setUid(uid);//存对用uid
                            messageLoadModel.save();
                            //查询数据库查询模块 第一次加载数据 时间从现在往上存
                            List<MessageModel> messageModelList = null;
                            // The "all" type drops the alarmType filter. Both bounds are
                            // exclusive, the result is newest first and capped at pageSize, and
                            // there is no offset because this is page 0.
                            if ("all".equals(localType)) {
                                messageModelList = LitePal.where("uid = ? and alarmTime < ? and alarmTime > ?", uid, localEndTime, localStartTime)
                                        .order("alarmTime desc")
                                        .limit(pageSize)
                                        .find(MessageModel.class);
                            }else {
                                messageModelList = LitePal.where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?", uid, localEndTime, localStartTime, localType)
                                        .order("alarmTime desc")
                                        .limit(pageSize)
                                        .find(MessageModel.class);
                            }
                            callback.onSuccess(messageModelList);

                        }else {//返回空
                            // The empty branch stores the same record and returns an empty,
                            // non-null list.
                            MessageLoadModel messageLoadModel = new MessageLoadModel();
                            messageLoadModel.setBaseTime(baseTime);
                            messageLoadModel.setLoaded(1);
                            messageLoadModel.setUid(uid);
                            messageLoadModel.save();
                            callback.onSuccess(resultList);

                        }

                    }

                    // A failed backfill saves no sync record, so the next page-0 call tries the
                    // backfill again.
                    @Override
                    public void onError(int code, String message) {
                        callback.onError(code,message);
                    }
                });
            }else {//本地有上次消息更新时间
                // These two differences are only logged; the branch below uses the second one.
                Log.d(logTag, "getAlarmMsgWithSyncDuration: 结束时间-上次获取的时间="
                        + (Long.parseLong(localEndTime) - Long.parseLong(messageLoadModel.getBaseTime())));
                Log.d(logTag, "getAlarmMsgWithSyncDuration: 当前时间-上次获取的时间="
                        + (Long.parseLong(requestTimeStr) - Long.parseLong(messageLoadModel.getBaseTime())));

                // Within syncDuration of the last sync the database is read without a request.
                // Example: baseTime 1000, now 1500 and syncDuration 600 give 500 ≤ 600, so the
                // read is local; with syncDuration 300 a sync is attempted.
                if ((Long.parseLong(requestTimeStr)-Long.parseLong(messageLoadModel.getBaseTime()))<=syncDuration){//与上次获取时间在同步间隔时间内 直接查询数据库
                    if ("all".equals(localType)) {
                        messageModelList = LitePal.where("uid = ? and alarmTime < ? and alarmTime > ?", uid, localEndTime, localStartTime)
                                .order("alarmTime desc")
                                .limit(pageSize)
                                .find(MessageModel.class);
                    }else {
                        messageModelList = LitePal.where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?", uid, localEndTime, localStartTime, localType)
                                .order("alarmTime desc")
                                .limit(pageSize)
                                .find(MessageModel.class);
                    }
                    callback.onSuccess(messageModelList);
                }else {//与上次获取时间超过同步间隔时间  先进行网络请求 把数据存好后再查询数据库
                    //当前时间在上次请求的基准时间之后 根据基准时间进行请求
                    if ((Long.parseLong(localEndTime)-Long.parseLong(messageLoadModel.getBaseTime()))>0){//当前时间在上次请求的基准时间之后 根据基准时间进行请求
                        // Taken before the request, so when no new messages arrive baseTime
                        // advances to the moment the request was sent.
                        String nowRequestTime = String.valueOf(System.currentTimeMillis());
                        String baseTime = messageLoadModel.getBaseTime();
                        IMessageListCallback messageListCallback = new IMessageListCallback() {
                            @Override
                            public void onError(int code, String message) {
                                callback.onError(code, message);
                            }
                            @Override
                            public void onSuccess(MessageListModel messageListModel) {
                                // baseTime advances to the newest alarmTime among the returned
                                // messages and never drops below the old value. Example: an old
                                // baseTime of 1000 and messages at 1200 and 1100 store 1200.
                                Long maxBaseTime = Long.valueOf(messageLoadModel.getBaseTime());
                                FluentQuery fluentQuery = null;
                                if (messageListModel != null && messageListModel.getMessages().size()>0) {//判断接口返回数据是否大于0
                                    List<MessageModel> messageModels = new ArrayList<>();
                                    StringBuilder imageUrlStringBuilder = new StringBuilder();
                                    for (MessageModel messageModel : messageListModel.getMessages()) {
                                        //修改URL地址 看代理服务器地址是否存在
                                        if (messageListModel.getSpeedServer() != null && !messageListModel.getSpeedServer().isEmpty() && !messageListModel.getSpeedServer().equalsIgnoreCase("null")) { //需要走代理服务器的处理
                                            imageUrlStringBuilder.setLength(0);
                                            imageUrlStringBuilder.append(messageListModel.getOssPrefix().toLowerCase().contains("https") ? "https://" : "http://");
                                            imageUrlStringBuilder.append(messageListModel.getSpeedServer());
                                            imageUrlStringBuilder.append("/");
                                            imageUrlStringBuilder.append(messageModel.getImageUrl());
                                            messageModel.setProxyImageUrl(imageUrlStringBuilder.toString());
                                        }
                                        messageModel.setImageUrl(messageListModel.getOssPrefix() + messageModel.getImageUrl());
                                        messageModels.add(messageModel);
                                        if (maxBaseTime < Long.parseLong(messageModel.getAlarmTime())) {
                                            maxBaseTime = Long.parseLong(messageModel.getAlarmTime());
                                        }
                                    }
                                    // All rewritten messages are saved before baseTime moves, so a
                                    // later sync does not skip messages that are not yet stored.
                                    LitePal.saveAll(messageModels);
                                    ContentValues values = new ContentValues();
                                    values.put("baseTime", maxBaseTime);
                                    // updateAll changes every MessageLoadModel row for this uid
                                    // instead of saving a new row.
                                    LitePal.updateAll(MessageLoadModel.class, values, "uid = ?", messageLoadModel.getUid());
                                    if ("all".equals(localType)) {
                                        fluentQuery = LitePal.where("uid = ? and alarmTime < ? and alarmTime > ?", uid, localEndTime, localStartTime);
                                    } else {
                                        fluentQuery = LitePal.where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?", uid, localEndTime, localStartTime, localType);
                                    }
                                } else {//更新拉取的基准时间
                                    // No new messages: baseTime moves to nowRequestTime, so the
                                    // sync interval counts from this attempt.
                                    ContentValues values = new ContentValues();
                                    values.put("baseTime", nowRequestTime);
                                    LitePal.updateAll(MessageLoadModel.class, values, "uid = ?", messageLoadModel.getUid());
                                    if ("all".equals(localType)) {
                                        fluentQuery = LitePal.where("uid = ? and alarmTime < ? and alarmTime > ?", uid, localEndTime, localStartTime);

                                    } else {
                                        fluentQuery = LitePal.where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?", uid, localEndTime, localStartTime, localType);
                                    }
                                }
                                // Both outcomes end with the same page-0 read of the stored
                                // window.
                                List<MessageModel> messageModelList = fluentQuery.order("alarmTime desc")
                                        .limit(pageSize)
                                        .find(MessageModel.class);
                                callback.onSuccess(messageModelList);
                            }
                        };
                        // Requests up to 500 messages after the stored baseTime; the handler above
                        // runs on the main thread, so its database writes happen there.
                        requestBatchAfterTime(alarmHost, uid, baseTime, "500", serverType, signKey, messageListCallback);
                    }else {//直接查询数据库结果
                        // The window ends at or before baseTime, so stored data already covers it
                        // even though the sync interval has passed.
                        if ("all".equals(localType)) {
                            messageModelList = LitePal.where("uid = ? and alarmTime < ? and alarmTime > ?", uid, localEndTime, localStartTime)
                                    .order("alarmTime desc")
                                    .limit(pageSize)
                                    .find(MessageModel.class);
                        }else {
                            messageModelList = LitePal.where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?", uid, localEndTime, localStartTime, localType)
                                    .order("alarmTime desc")
                                    .limit(pageSize)
                                    .find(MessageModel.class);
                        }
                        callback.onSuccess(messageModelList);
                    }
                }
            }
        }else {//非首次显示页 直接查询数据库返回
            // Later pages never contact the server, and the offset skips earlier pages. Example:
            // pageSize 20 and pageNum 2 give offset 40, returning rows 41 to 60 of the
            // newest-first window.
            if ("all".equals(localType)) {
                messageModelList = LitePal.where("uid = ? and alarmTime < ? and alarmTime > ?", uid, localEndTime, localStartTime)
                        .order("alarmTime desc")
                        .limit(pageSize)
                        .offset(pageNum*pageSize)
                        .find(MessageModel.class);
            }else {
                messageModelList = LitePal.where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?", uid, localEndTime, localStartTime, localType)
                        .order("alarmTime desc")
                        .limit(pageSize)
                        .offset(pageNum*pageSize)
                        .find(MessageModel.class);
            }
            callback.onSuccess(messageModelList);
        }
    }
    @Override
    public void getAlarmMsg(String alarmHost, String uid, String localStartTime, String localEndTime, String localType,
                                                 int pageSize, int pageNum,
                                                 String serverType, String signKey, ILocalMessageListCallback callback) {
        ZtLog.getInstance().d(logTag, "<getAlarmMsg> alarmHost="+alarmHost + "uid=" + uid
                + "localStartTime=" + localStartTime + "localEndTime=" + localEndTime+ "localType=" + localType
                + "pageSize=" + pageSize + "pageNum=" + pageNum);

        if(pageSize <=0 ){
            callback.onError(10161610,"分页查询参数异常pageSize<=0");
            return;
        }
        if(pageNum <0 ){
            callback.onError(10161610,"分页查询参数异常pageNum<0");
            return;
        }
        // Used by the local-only branches; the request callback declares its own query.
        FluentQuery fluentQuery = null;
        if(pageNum == 0){//首次显示页数据
            List<MessageModel> messageModelList = null;
            //查询本地记录该用户上一次消息拉取的最后一条消息时间
            MessageLoadModel messageLoadModel = LitePal.where("uid = ?",uid).findFirst(MessageLoadModel.class);
            String nowTime = String.valueOf(System.currentTimeMillis());
            //本地无上次记录，按照正常显示页逻辑处理，但是需要存一条记录该用户上一次所有消息时间
            if (messageLoadModel == null) {
                String baseTime = nowTime;
                // Start time "0" makes the first backfill span everything before now, capped at
                // 500 messages by the page size sent.
                requestBatchBeforeTime(alarmHost,uid, "0", baseTime, "500", serverType, signKey, new IMessageListCallback() {
                    @Override
                    public void onSuccess(MessageListModel messageListModel) {
                        List<MessageModel> resultList = new ArrayList<>();
                        // Empty or null responses still create the sync record, so the backfill is
                        // not repeated on the next page-0 call.
                        if (messageListModel != null && messageListModel.getMessages().size() > 0) {
                            List<MessageModel> messageModels = new ArrayList<>();
                            StringBuilder imageUrlStringBuilder = new StringBuilder();
                            for (MessageModel messageModel : messageListModel.getMessages()){
                                if (messageListModel.getSpeedServer() != null && !messageListModel.getSpeedServer().isEmpty() && !messageListModel.getSpeedServer().equalsIgnoreCase("null") ) { //需要走代理服务器的处理
                                    imageUrlStringBuilder.setLength(0);
                                    imageUrlStringBuilder.append(messageListModel.getOssPrefix().toLowerCase().contains("https") ? "https://" : "http://");
                                    imageUrlStringBuilder.append(messageListModel.getSpeedServer());
                                    imageUrlStringBuilder.append("/");
                                    imageUrlStringBuilder.append(messageModel.getImageUrl());
                                    messageModel.setProxyImageUrl(imageUrlStringBuilder.toString());
                                }
                                messageModel.setImageUrl(messageListModel.getOssPrefix() + messageModel.getImageUrl());
                                messageModels.add(messageModel);//存原始数据
                            }
                            // Messages are stored before the record and the page is read back from
                            // the database, as in the sync-duration variant.
                            LitePal.saveAll(messageModels);
                            MessageLoadModel messageLoadModel = new MessageLoadModel();
                            messageLoadModel.setBaseTime(baseTime);//存上次请求时间
                            messageLoadModel.setLoaded(1);
                            messageLoadModel.setUid(uid);//存对用uid
                            messageLoadModel.save();
                            //查询数据库查询模块 第一次加载数据 时间从现在往上存
                            List<MessageModel> messageModelList = null;
                            if ("all".equals(localType)) {
                                messageModelList = LitePal.where("uid = ? and alarmTime < ? and alarmTime > ?", uid, localEndTime, localStartTime)
                                        .order("alarmTime desc")
                                        .limit(pageSize)
                                        .find(MessageModel.class);
                            }else {
                                messageModelList = LitePal.where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?", uid, localEndTime, localStartTime, localType)
                                        .order("alarmTime desc")
                                        .limit(pageSize)
                                        .find(MessageModel.class);
                            }
                            callback.onSuccess(messageModelList);

                        }else {//返回空
                            MessageLoadModel messageLoadModel = new MessageLoadModel();
                            messageLoadModel.setBaseTime(baseTime);
                            messageLoadModel.setLoaded(1);
                            messageLoadModel.setUid(uid);
                            messageLoadModel.save();
                            callback.onSuccess(resultList);

                        }

                    }

                    @Override
                    public void onError(int code, String message) {
                        // Errors create no record, leaving the next page-0 call to retry the
                        // backfill.
                        callback.onError(code,message);
                    }
                });

            }else {//本地有上次消息更新时间
                //结束时间在上次请求的基准时间之后 往后取500条数据
                if ((Long.parseLong(localEndTime)-Long.parseLong(messageLoadModel.getBaseTime()))>0){//当前时间在上次请求的基准时间之后 根据基准时间进行请求
                    // Recorded before the request and stored as baseTime when the server returns
                    // no messages.
                    String nowRequestTime = String.valueOf(System.currentTimeMillis());
                    String baseTime = messageLoadModel.getBaseTime();
                    requestBatchAfterTime(alarmHost, uid, baseTime, "500", serverType, signKey, new IMessageListCallback() {
                        @Override
                        public void onSuccess(MessageListModel messageListModel) {
                            // As in the sync-duration variant, baseTime becomes the newest
                            // returned alarmTime if it exceeds the stored value, or the request
                            // time when nothing came back.
                            Long maxBaseTime = Long.valueOf(messageLoadModel.getBaseTime());
                            FluentQuery fluentQuery = null;
                            if (messageListModel != null && messageListModel.getMessages().size()>0) {//判断接口返回数据是否大于0
                                List<MessageModel> messageModels = new ArrayList<>();
                                StringBuilder imageUrlStringBuilder = new StringBuilder();
                                for (MessageModel messageModel : messageListModel.getMessages()) {
                                    //修改URL地址 看代理服务器地址是否存在
                                    if (messageListModel.getSpeedServer() != null && !messageListModel.getSpeedServer().isEmpty() && !messageListModel.getSpeedServer().equalsIgnoreCase("null")) { //需要走代理服务器的处理
                                        imageUrlStringBuilder.setLength(0);
                                        imageUrlStringBuilder.append(messageListModel.getOssPrefix().toLowerCase().contains("https") ? "https://" : "http://");
                                        imageUrlStringBuilder.append(messageListModel.getSpeedServer());
                                        imageUrlStringBuilder.append("/");
                                        imageUrlStringBuilder.append(messageModel.getImageUrl());
                                        messageModel.setProxyImageUrl(imageUrlStringBuilder.toString());
                                    }
                                    messageModel.setImageUrl(messageListModel.getOssPrefix() + messageModel.getImageUrl());
                                    messageModels.add(messageModel);
                                    if (maxBaseTime < Long.parseLong(messageModel.getAlarmTime())) {
                                        maxBaseTime = Long.parseLong(messageModel.getAlarmTime());
                                    }
                                }
                                LitePal.saveAll(messageModels);
                                ContentValues values = new ContentValues();
                                values.put("baseTime", maxBaseTime);
                                // Rows are saved before baseTime moves forward, keeping every
                                // stored message at or before the new baseTime.
                                LitePal.updateAll(MessageLoadModel.class, values, "uid = ?", messageLoadModel.getUid());
                                if ("all".equals(localType)) {
                                    fluentQuery = LitePal.where("uid = ? and alarmTime < ? and alarmTime > ?", uid, localEndTime, localStartTime);
                                } else {
                                    fluentQuery = LitePal.where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?", uid, localEndTime, localStartTime, localType);
                                }
                            } else {//更新拉取的基准时间
                                ContentValues values = new ContentValues();
                                values.put("baseTime", nowRequestTime);
                                LitePal.updateAll(MessageLoadModel.class, values, "uid = ?", messageLoadModel.getUid());
                                if ("all".equals(localType)) {
                                    fluentQuery = LitePal.where("uid = ? and alarmTime < ? and alarmTime > ?", uid, localEndTime, localStartTime);

                                } else {
                                    fluentQuery = LitePal.where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?", uid, localEndTime, localStartTime, localType);
                                }
                            }
                            List<MessageModel> messageModelList = fluentQuery.order("alarmTime desc")
                                    .limit(pageSize)
                                    .find(MessageModel.class);
                            callback.onSuccess(messageModelList);
                        }

                        @Override
                        public void onError(int code, String message) {
                            callback.onError(code, message);
                        }
                    });
                }else {//直接查询数据库结果
                    // The window ends at or before baseTime, so it is answered from the database
                    // without a request.
                    if ("all".equals(localType)) {
                        fluentQuery = LitePal.where("uid = ? and alarmTime < ? and alarmTime > ?", uid, localEndTime, localStartTime);
                    }else {
                        fluentQuery = LitePal.where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?", uid, localEndTime, localStartTime, localType);
                    }
                    messageModelList = fluentQuery.order("alarmTime desc")
                            .limit(pageSize)
                            .find(MessageModel.class);
                    callback.onSuccess(messageModelList);
                }
            }
        }else {//非首次显示页 直接查询数据库返回
            if ("all".equals(localType)) {
                // Pages after the first read only the database, skipping pageNum*pageSize rows.
                fluentQuery = LitePal.where("uid = ? and alarmTime < ? and alarmTime > ?", uid, localEndTime, localStartTime);
            } else {
                fluentQuery = LitePal.where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?", uid, localEndTime, localStartTime, localType);
            }
            List<MessageModel> messageModelList = fluentQuery.order("alarmTime desc")
                    .limit(pageSize)
                    .offset(pageNum*pageSize)
                    .find(MessageModel.class);
            callback.onSuccess(messageModelList);
        }
    }

    @Override
    public void getLastAlarmWithUid(String alarmHost, String uid, long localTime, long syncDuration, String serverType, String signKey, ILastMessageCallback callback) {
        ZtLog.getInstance().d(logTag, "<getLastAlarmWithUid> alarmHost="+alarmHost + "uid=" + uid);

        // The Date constructor takes the year minus 1900 and a zero-based month, which matches
        // Calendar.YEAR - 1900 and Calendar.MONTH. The two values are the local-time milliseconds
        // of 00:00:00 and 23:59:59 today.
        Calendar cal = new GregorianCalendar();

        // 创建一个日期对象
        long todayMidnight = TimeUtils.date2Millis(new Date(cal.get(Calendar.YEAR) - 1900, cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH),
                0,0,0));
        // 设置日期时间为当天最后一秒
        long tomorrowMidnight = TimeUtils.date2Millis(new Date(cal.get(Calendar.YEAR) - 1900, cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH),
                23,59,59));

        // Page 0 with size 10 and type "all" serves only to trigger the sync; the page it returns
        // is not used.
        getAlarmMsgWithSyncDuration(alarmHost, uid, String.valueOf(todayMidnight), String.valueOf(tomorrowMidnight), "all", 10, 0, syncDuration, localTime, serverType, signKey, new ILocalMessageListCallback() {
            @Override
            public void onSuccess(List<MessageModel> messageModels) {
                // Reads every stored message of uid, newest first, not only today's.
                List<MessageModel> messageModelList = LitePal.where("uid = ? ", uid)
                        .order("alarmTime desc")
                        .find(MessageModel.class);
                // Starts as not new with an empty placeholder message, which is what the caller
                // receives when nothing is stored.
                LastMessageModel lastMessageModel = new LastMessageModel(false, new MessageModel());
                if (!messageModelList.isEmpty()) {
                    Log.d(logTag,"onSuccess: " + messageModelList);
                    // The placeholder is replaced by the newest stored message when the
                    // placeholder's uid is unset.
                    if (lastMessageModel.getMessage().getUid() == null) {
                        lastMessageModel.setMessage(messageModelList.get(0));
                        ZtLog.getInstance().d(logTag, "11111"+messageModelList.get(0));
                    }
                    // isNew becomes true at the first message whose flagRead is not 1, and the
                    // loop stops there because one unread message is enough.
                    for (int i = 0; i < messageModelList.size(); i++) {
                        if (messageModelList.get(i).getFlagRead() != 1) {
                            lastMessageModel.setNew(true);
                            ZtLog.getInstance().d(logTag, "222222");
                            break;
                        }
                    }
                }
                callback.onSuccess(lastMessageModel);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        });

    }

    @Override
    public void getSystemMessage(int pageId, int pageSize, ISystemMessageListCallback callback) {
        ZtLog.getInstance().d(logTag, "<getSystemMessage> pageId="+pageId + ",pageSize=" + pageSize);
        PlatformManager.getRequestService().getSystemMessage(new GetSystemMsgReq(pageId,pageSize)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetSystemMsgRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetSystemMsgRes res) {
                ZtLog.getInstance().d(logTag, "<getSystemMessage> res="+ res);
                if(res.getCode() == 200){
                    callback.onSuccess(res.getData().getMessages());
                } else {
                    callback.onError(res.getCode(),res.getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(logTag, "<getSystemMessage> res="+ e);
                // System-message stream errors use code -1, unlike the alarm requests in this
                // class.
                callback.onError(-1,e.toString());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void hasNewAlarmMsg(String alarmHost, String uid, String serverType, String signKey, IBooleanCallback callback) {
        ZtLog.getInstance().d(logTag, "<hasNewAlarmMsg> alarmHost="+alarmHost + "uid=" + uid);
        //查询本地记录该用户上一次消息拉取的最后一条消息时间
        MessageLoadModel messageLoadModel = LitePal.where("uid = ?",uid).findFirst(MessageLoadModel.class);
        String nowTime = String.valueOf(System.currentTimeMillis());
        if (messageLoadModel == null) {
            // Page size "1" keeps the check down to a yes/no answer about whether anything exists.
            requestBatchBeforeTime(alarmHost,uid, "0", nowTime, "1", serverType, signKey, new IMessageListCallback() {
                @Override
                public void onSuccess(MessageListModel messageListModel) {
                    if (messageListModel != null && messageListModel.getMessages().size() > 0) {
                        callback.onSuccess(true);
                    }
                    else {//返回空
                        callback.onSuccess(false);
                    }
                }
                @Override
                public void onError(int code, String message) {
                    callback.onError(code,message);
                }
            });

        }else {//本地有上次消息更新时间
            // Because baseTime moves only when messages are synced, this reports true for any
            // message newer than the last sync, whether read or not.
            requestBatchAfterTime(alarmHost, uid, messageLoadModel.getBaseTime(), "1", serverType, signKey, new IMessageListCallback() {
                @Override
                public void onSuccess(MessageListModel messageListModel) {
                    if (messageListModel != null && messageListModel.getMessages().size() > 0) {
                        callback.onSuccess(true);
                    }else {
                        callback.onSuccess(false);
                    }
                }
                @Override
                public void onError(int code, String message) {
                    callback.onError(code, message);
                }
            });
        }
    }

    @Override
    public void updateMsgReadFlagById(String alarmHost,List<String> ids, IResultCallback callback) {
        ZtLog.getInstance().d(logTag, "<updateMsgReadFlagById> alarmHost="+alarmHost + "ids.size=" + ids.size());
        ContentValues values = new ContentValues();
        values.put("flagRead", 1);
        StringBuffer idListStr=new StringBuffer();
        for (int i = 0; i < ids.size(); i++) {
            if(0 != i){
                idListStr.append(",");
            }
            // Same quote doubling as in the delete methods; a quote in an id becomes two inside
            // the literal.
            idListStr.append("'".concat(ids.get(i).replace("'", "''")).concat("'"));
        }
        ZtLog.getInstance().d(logTag, "<updateMsgReadFlagById> alarmHost="+alarmHost + "ids=" + idListStr.toString());
        LitePal.updateAllAsync(MessageModel.class, values, "remoteId in (" + idListStr.toString() + ")").listen(new UpdateOrDeleteCallback() {
            @Override
            public void onFinish(int rowsAffected) {
                // The server update starts only after the local update finishes, and a server
                // failure leaves the local rows already marked read.
                PlatformManager.getRequestService().updateAlarmMsgById(alarmHost,ids).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DeleteOrUpdateAlarmMsgRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {}
                    @Override
                    public void onNext(DeleteOrUpdateAlarmMsgRes res) {
                        ZtLog.getInstance().d(logTag, "<updateMsgReadFlagById> res="+ res);
                        if(res.getCode() == 200){
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(),res.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(logTag, "<updateMsgReadFlagById> res="+ e);
                        callback.onError(10191010,e.toString());
                    }
                    @Override
                    public void onComplete() {}
                });
            }
        });
    }

    @Override
    public void updateMsgReadFlagByUId(String alarmHost,List<String> uIds, IResultCallback callback) {
        ZtLog.getInstance().d(logTag, "<updateMsgReadFlagByUId> alarmHost="+alarmHost + "uIds.size=" + uIds.size());
        ContentValues values = new ContentValues();
        values.put("flagRead", 1);
        StringBuffer uIdListStr=new StringBuffer();
        for (int i = 0; i < uIds.size(); i++) {
            if(0 != i){
                uIdListStr.append(",");
            }
            uIdListStr.append("'".concat(uIds.get(i).replace("'", "''")).concat("'"));
        }
        ZtLog.getInstance().d(logTag, "<updateMsgReadFlagByUId> alarmHost="+alarmHost + "uIds=" + uIdListStr.toString());
        LitePal.updateAllAsync(MessageModel.class, values, "uid in (" + uIdListStr.toString() + ")").listen(new UpdateOrDeleteCallback() {
            @Override
            public void onFinish(int rowsAffected) {
                PlatformManager.getRequestService().updateAlarmMsgByUid(alarmHost,uIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DeleteOrUpdateAlarmMsgRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {}
                    @Override
                    public void onNext(DeleteOrUpdateAlarmMsgRes res) {
                        ZtLog.getInstance().d(logTag, "<updateMsgReadFlagByUId> res="+ res);
                        if(res.getCode() == 200){
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(),res.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(logTag, "<updateMsgReadFlagByUId> res="+ e);
                        callback.onError(10191010,e.toString());
                    }
                    @Override
                    public void onComplete() {}
                });
            }
        });
    }

    /**
     * 根据时间查询之后的报警信息
     *
     * @param alarmHost
     * @param uid
     * @param startTime
     * @param pageSize
     * @param serverType
     * @param signKey
     * @param callback
     */
    public final void requestBatchAfterTime(String alarmHost,String uid, String startTime, String pageSize, String serverType, String signKey, IMessageListCallback callback) {
        ZtLog.getInstance().d(logTag, "<getBatchAfterTime> alarmHost="+alarmHost + "uid=" + uid + "time=" + startTime);
        // A null or empty signKey falls back to ZtAppSdk.alarmSecretKey, so callers may pass null.
        signKey = (signKey != null && !signKey.isEmpty()) ? signKey : ZtAppSdk.alarmSecretKey;
        // The sign is built from the same uid, time, pageSize and serverType that are sent;
        // startTime goes in the second time slot of getAlarmSign, where the before-time request
        // puts its end time.
        String sign = SignUtils.getAlarmSign(uid, "", startTime, pageSize, serverType, signKey);
        PlatformManager.getRequestService().getBatchAfterTime(alarmHost,uid, startTime, pageSize, serverType, sign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AlarmMsgRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AlarmMsgRes res) {
                ZtLog.getInstance().d(logTag, "<getBatchAfterTime> res="+ res);
                // Code 200 delivers res.getData() as is, which may hold an empty list; callers
                // check for that themselves.
                if(res.getCode() == 200){
                    callback.onSuccess(res.getData());
                } else {
                    callback.onError(res.getCode(),res.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(logTag, "<getBatchAfterTime> res="+ e);
                callback.onError(10191010,e.toString());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 根据时间查询之前的报警信息
     *
     * @param alarmHost
     * @param uid
     * @param startTime
     * @param endTime
     * @param pageSize
     * @param serverType
     * @param signKey
     * @param callback
     */
    public final void requestBatchBeforeTime(String alarmHost,String uid, String startTime, String endTime, String pageSize, String serverType, String signKey, IMessageListCallback callback) {
        ZtLog.getInstance().d(logTag, "<getBatchBeforeTime> alarmHost="+alarmHost + "uid=" + uid + "time=" + endTime);
        // Same signKey fallback as the after-time request.
        signKey = (signKey != null && !signKey.isEmpty()) ? signKey : ZtAppSdk.alarmSecretKey;
        String sign = SignUtils.getAlarmSign(uid, startTime, endTime, pageSize, serverType, signKey);
        PlatformManager.getRequestService().getBatchBeforeTime(alarmHost,uid, startTime, endTime, pageSize, serverType, sign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AlarmMsgRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AlarmMsgRes res) {
                ZtLog.getInstance().d(logTag, "<getBatchBeforeTime> res="+ res);
                if(res.getCode() == 200){
                    callback.onSuccess(res.getData());
                } else {
                    callback.onError(res.getCode(),res.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(logTag, "<getBatchBeforeTime> res="+ e);
                callback.onError(10191010,e.toString());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void getAllAlarmMsg(String alarmHost, String uid, String localStartTime, String localEndTime, String localType, ILocalMessageListCallback callback) {
        List<MessageModel> messageModelList = null;
        if ("all".equals(localType)) {
            messageModelList = LitePal.where("uid = ? and alarmTime < ? and alarmTime > ?", uid, localEndTime, localStartTime)
                    .order("alarmTime desc")
                    .find(MessageModel.class);
        }else {
            messageModelList = LitePal.where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?", uid, localEndTime, localStartTime, localType)
                    .order("alarmTime desc")
                    .find(MessageModel.class);
        }
        callback.onSuccess(messageModelList);
    }

    @Override
    public void updateSystemMsgById(int id, IResultCallback callback) {
        ZtLog.getInstance().d(logTag, "<updateSystemMsgById> id=" + id);
        PlatformManager.getRequestService().updateSystemMsgById(new UpdateSystemMsgReq(id)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UpdateSystemMsgRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UpdateSystemMsgRes res) {
                ZtLog.getInstance().d(logTag, "<updateSystemMsgById> res="+ res);
                if(res.getCode() == 200){
                    callback.onSuccess();
                } else {
                    callback.onError(res.getCode(),res.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(logTag, "<updateSystemMsgById> res="+ e);
                callback.onError(-1,e.toString());
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
