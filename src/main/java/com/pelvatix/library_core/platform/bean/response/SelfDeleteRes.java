package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of selfDelete; code 200 also clears the stored token. Callers read only code and message.
 */
public class SelfDeleteRes extends BaseRes<Object> {
}
