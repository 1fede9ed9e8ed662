package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of checkCode, checkCodeForPassword and checkCodeForThird.
 * Callers read only code and message.
 */
public class CheckCodeRes extends BaseRes<Object> {
}
