package com.pelvatix.library_core.platform.bean.request;

/**
 * One entry of the list sent by setTheCallList. Nothing in the SDK builds one, so its keys are
 * not known here.
 */
public class CallSettingReq {
}
