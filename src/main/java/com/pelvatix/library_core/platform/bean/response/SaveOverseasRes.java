package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of saveOverseas. Callers read only code and message.
 */
public class SaveOverseasRes extends BaseRes<Object> {
}
