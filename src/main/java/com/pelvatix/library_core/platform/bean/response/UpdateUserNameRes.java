package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of updateUserName. Callers read only code and message.
 */
public class UpdateUserNameRes extends BaseRes<Object> {
}
