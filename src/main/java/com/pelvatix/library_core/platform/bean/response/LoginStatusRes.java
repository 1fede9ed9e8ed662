package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of loginStatus. Callers read only code and message.
 */
public class LoginStatusRes extends BaseRes<Object> {
}
