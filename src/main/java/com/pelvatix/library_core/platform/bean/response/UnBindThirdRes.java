package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of unBindThird. Callers read only code and message.
 */
public class UnBindThirdRes extends BaseRes<Object> {
}
