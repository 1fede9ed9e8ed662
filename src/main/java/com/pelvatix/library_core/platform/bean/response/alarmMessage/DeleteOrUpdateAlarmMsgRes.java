package com.pelvatix.library_core.platform.bean.response.alarmMessage;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of deleteAlarmMsgById/ByUid and updateAlarmMsgById/ByUid.
 * Callers read only code and message.
 */
public class DeleteOrUpdateAlarmMsgRes extends BaseRes<Object> {
}
