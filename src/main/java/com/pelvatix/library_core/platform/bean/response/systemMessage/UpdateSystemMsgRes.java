package com.pelvatix.library_core.platform.bean.response.systemMessage;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of updateSystemMsgById. Callers read only code and message.
 */
public class UpdateSystemMsgRes extends BaseRes<Object> {
}
