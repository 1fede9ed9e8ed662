package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of resetPassword. Callers read only code and message.
 */
public class ResetPasswordRes extends BaseRes<Object> {
}
