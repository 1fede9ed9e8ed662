package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of orderTrialPackage. Callers read only code and message.
 */
public class GetTrialOrderRes extends BaseRes<Object> {
}
