package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of feedback. Callers read only code and message.
 */
public class FeedbackRes extends BaseRes<Object> {
}
