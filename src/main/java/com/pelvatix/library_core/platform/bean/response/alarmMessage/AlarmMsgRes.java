package com.pelvatix.library_core.platform.bean.response.alarmMessage;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of getBatchAfterTime and getBatchBeforeTime: one page of alarm messages.
 */
public class AlarmMsgRes extends BaseRes<MessageListModel> {
}
