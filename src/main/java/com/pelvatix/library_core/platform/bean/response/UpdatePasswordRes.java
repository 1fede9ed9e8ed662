package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of updatePassword. Callers read only code and message.
 */
public class UpdatePasswordRes extends BaseRes<Object> {
}
