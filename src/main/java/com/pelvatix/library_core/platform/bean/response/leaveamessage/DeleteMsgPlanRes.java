package com.pelvatix.library_core.platform.bean.response.leaveamessage;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of deleteMsgPlan. Callers read only code and message.
 */
public class DeleteMsgPlanRes extends BaseRes<Object> {
}
