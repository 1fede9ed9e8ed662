package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of checkResetPWEmailCode. Callers read only code and message.
 */
public class CheckResetPWEmailCodeRes extends BaseRes<Object> {
}
