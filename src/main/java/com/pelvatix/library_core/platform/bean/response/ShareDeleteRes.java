package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of shareDelete. Callers read only code and message.
 */
public class ShareDeleteRes extends BaseRes<Object> {
}
