package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of unBindDevice. Callers read only code and message.
 */
public class UnBindDeviceRes extends BaseRes<Object> {
}
