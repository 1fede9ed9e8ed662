package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.alarmMessage.MessageListModel;

/**
 * One page of alarm messages from the server.
 */
public interface IMessageListCallback {

    void onSuccess(MessageListModel messageListModel);

    void onError(int code, String msg);
}
