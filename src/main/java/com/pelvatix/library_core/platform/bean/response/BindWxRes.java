package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of bindWx. Callers read only code and message.
 */
public class BindWxRes extends BaseRes<Object> {
}
