package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of getCallStatus; data is the call status as a bare number.
 */
public class GetCallStatusRes extends BaseRes<Integer> {
}
