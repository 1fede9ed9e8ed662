package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of changePushFlag. Callers read only code and message.
 */
public class ChangePushFlagRes extends BaseRes<Object> {
}
