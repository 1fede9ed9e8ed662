package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of online, offline, factoryOnline and factoryOffline. Callers read only code and message.
 */
public class OnlineOrOfflineRes extends BaseRes<Object> {
}
