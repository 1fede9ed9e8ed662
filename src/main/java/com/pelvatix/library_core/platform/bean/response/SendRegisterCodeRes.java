package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of sendCode and sendCodeForPassword. Callers read only code and message.
 */
public class SendRegisterCodeRes extends BaseRes<Object> {
}
