package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of register and saveOverseas (car). Callers read only code and message.
 */
public class RegisterRes extends BaseRes<Object> {
}
