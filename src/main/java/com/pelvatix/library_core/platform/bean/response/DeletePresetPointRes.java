package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of deletePresetPoint. Callers read only code and message.
 */
public class DeletePresetPointRes extends BaseRes<Object> {
}
