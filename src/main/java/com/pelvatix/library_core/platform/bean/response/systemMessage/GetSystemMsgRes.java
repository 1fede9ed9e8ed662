package com.pelvatix.library_core.platform.bean.response.systemMessage;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

import java.util.ArrayList;

/**
 * Reply of getSystemMessage: one page of system messages under the key "messages".
 */
public class GetSystemMsgRes extends BaseRes<GetSystemMsgRes.SystemMsgList> {

    public class SystemMsgList {
        private ArrayList<SystemMessage> messages;

        public ArrayList<SystemMessage> getMessages() {
            return messages;
        }
    }
}
