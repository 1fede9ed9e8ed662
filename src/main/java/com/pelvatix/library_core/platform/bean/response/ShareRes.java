package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of share and shareByQr. Callers read only code and message.
 */
public class ShareRes extends BaseRes<Object> {
}
