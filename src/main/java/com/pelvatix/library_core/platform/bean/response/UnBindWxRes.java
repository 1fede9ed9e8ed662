package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of unBindWx. Callers read only code and message.
 */
public class UnBindWxRes extends BaseRes<Object> {
}
