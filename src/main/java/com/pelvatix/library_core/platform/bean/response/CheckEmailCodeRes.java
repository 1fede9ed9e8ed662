package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of checkEmailCode. Callers read only code and message.
 */
public class CheckEmailCodeRes extends BaseRes<Object> {
}
