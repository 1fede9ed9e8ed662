package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of reportIncentiveAd. Callers read only code and message.
 */
public class ReportIncentiveAdRes extends BaseRes<Object> {
}
