package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of answerVideoCall and callDevice. Callers read only code and message.
 */
public class AnswerVideoCallRes extends BaseRes<Object> {
}
