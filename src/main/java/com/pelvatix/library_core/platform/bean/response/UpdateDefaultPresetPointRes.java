package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of updateDefaultPresetPoint. Callers read only code and message.
 */
public class UpdateDefaultPresetPointRes extends BaseRes<Object> {
}
