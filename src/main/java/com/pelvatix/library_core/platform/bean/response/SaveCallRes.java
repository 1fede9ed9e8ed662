package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of setTheCallList. Callers read only code and message.
 */
public class SaveCallRes extends BaseRes<Object> {
}
