package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of resetPasswordMail. Callers read only code and message.
 */
public class ForgotPasswordMailRes extends BaseRes<Object> {
}
