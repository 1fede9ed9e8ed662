package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of bindThird. Callers read only code and message.
 */
public class BindThirdRes extends BaseRes<Object> {
}
