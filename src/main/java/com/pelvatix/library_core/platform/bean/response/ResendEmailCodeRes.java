package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of resendEmailCode and resendPWEmailCode. Callers read only code and message.
 */
public class ResendEmailCodeRes extends BaseRes<Object> {
}
