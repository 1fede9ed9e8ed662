/*
 * CaxcMsgList, CaxcMsgList_all and liveBroadcast in ICarManger deliver MsgLists or an error
 * through this.
 */
package com.pelvatix.library_core.callback.car;

import com.pelvatix.library_core.platform.bean.response.car.MsgLists;

/**
 * Vehicle platform result: MsgLists.
 */
public interface CaxcMsgList {

    void onSuccess(MsgLists msgLists);

    void onError(int code, String msg);
}
