package com.pelvatix.library_core.platform.bean.request.car;

/**
 * Body of CaxcMsgList_del. CarManger only passes it through; nothing in the SDK builds one, so its
 * keys are not known here.
 */
public class NweDelq {
}
