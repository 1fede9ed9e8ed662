package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of sendCodeForThird. Callers read only code and message.
 */
public class SendThirdCodeRes extends BaseRes<Object> {
}
