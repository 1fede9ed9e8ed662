package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of checkCaptcha. Callers read only code and message.
 */
public class CheckCaptchaRes extends BaseRes<Object> {
}
