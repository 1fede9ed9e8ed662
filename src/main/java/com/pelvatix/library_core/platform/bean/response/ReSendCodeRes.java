package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of resendCode. Callers read only code and message.
 */
public class ReSendCodeRes extends BaseRes<Object> {
}
