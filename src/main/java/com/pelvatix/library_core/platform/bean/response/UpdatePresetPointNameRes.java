package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of updatePresetPointName. Callers read only code and message.
 */
public class UpdatePresetPointNameRes extends BaseRes<Object> {
}
