package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.alarmMessage.LastMessageModel;

/**
 * Latest alarm message of a device.
 */
public interface ILastMessageCallback {

    void onSuccess(LastMessageModel lastMessageModel);

    void onError(int code, String msg);
}
