package com.pelvatix.library_core.platform.bean.response.leaveamessage;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of updateMsgPlan. Callers read only code and message.
 */
public class UpdateMsgPlanRes extends BaseRes<Object> {
}
