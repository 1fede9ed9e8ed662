package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.alarmMessage.MessageModel;

import java.util.List;

/**
 * Alarm messages read from the local store.
 */
public interface ILocalMessageListCallback {

    void onSuccess(List<MessageModel> messageModels);

    void onError(int code, String msg);
}
