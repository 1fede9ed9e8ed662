/*
 * Declares alarm message operations keyed by alarmHost and uid, plus system message paging.
 * Fetches that return a page take pageSize and pageNum together with serverType and signKey, and
 * those that sync against a window add syncDuration and localTime. Results come back through
 * callbacks rather than return values. Deletes and read-flag updates come in two forms, one taking
 * message id lists and one taking uid lists.
 */
package com.pelvatix.library_core.manager.alarm;

import com.pelvatix.library_core.callback.IBooleanCallback;
import com.pelvatix.library_core.callback.ILastMessageCallback;
import com.pelvatix.library_core.callback.ILocalMessageListCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.ISystemMessageListCallback;

import java.util.List;

/**
 * Alarm messages (server and local cache) and system messages.
 */
public interface IAlarmMessageManager {

    void deleteMsgById(String alarmHost, List<String> ids, IResultCallback callback);

    void deleteMsgByUId(String alarmHost, List<String> uIds, IResultCallback callback);

    /**
     * Same arguments as getAlarmMsg plus syncDuration and localTime, which getLastAlarmWithUid
     * also takes.
     */
    void getAlarmMsgWithSyncDuration(String alarmHost, String uid, String localStartTime, String localEndTime, String localType, int pageSize, int pageNum, long syncDuration, long localTime, String serverType, String signKey, ILocalMessageListCallback callback);

    void getAlarmMsg(String alarmHost, String uid, String localStartTime, String localEndTime, String localType, int pageSize, int pageNum, String serverType, String signKey, ILocalMessageListCallback callback);

    void getLastAlarmWithUid(String alarmHost, String uid, long localTime, long syncDuration, String serverType, String signKey, ILastMessageCallback callback);

    void getSystemMessage(int pageId, int pageSize, ISystemMessageListCallback callback);

    void hasNewAlarmMsg(String alarmHost, String uid, String serverType, String signKey, IBooleanCallback callback);

    void updateMsgReadFlagById(String alarmHost, List<String> ids, IResultCallback callback);

    void updateMsgReadFlagByUId(String alarmHost, List<String> uIds, IResultCallback callback);

    /**
     * Unlike getAlarmMsg, takes no page, server type or sign key arguments.
     */
    void getAllAlarmMsg(String alarmHost, String uid, String localStartTime, String localEndTime, String localType, ILocalMessageListCallback callback);

    void updateSystemMsgById(int id, IResultCallback callback);
}
