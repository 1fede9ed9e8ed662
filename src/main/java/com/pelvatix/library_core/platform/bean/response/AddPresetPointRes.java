package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of addPresetPoint. Callers read only code and message.
 */
public class AddPresetPointRes extends BaseRes<Object> {
}
