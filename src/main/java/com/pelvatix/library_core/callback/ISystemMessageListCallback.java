/*
 * Passes back the page's SystemMessage entries as a list, or an error code and message on failure.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.systemMessage.SystemMessage;

import java.util.List;

/**
 * One page of system messages.
 */
public interface ISystemMessageListCallback {

    void onSuccess(List<SystemMessage> messages);

    void onError(int code, String msg);
}
