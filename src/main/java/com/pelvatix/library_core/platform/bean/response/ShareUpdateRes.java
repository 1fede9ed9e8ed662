package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of shareUpdate. Callers read only code and message.
 */
public class ShareUpdateRes extends BaseRes<Object> {
}
