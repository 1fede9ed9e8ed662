package com.pelvatix.library_core.platform.bean.response.systemMessage;

/**
 * One system message. Only its id is known from the callers: updateSystemMsgById marks a message
 * read by it.
 */
public class SystemMessage {
    private int id;

    public int getId() {
        return id;
    }
}
