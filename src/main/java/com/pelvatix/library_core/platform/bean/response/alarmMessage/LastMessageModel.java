/*
 * Pairs one alarm message with a flag telling whether it is new. Both values come from the
 * constructor or setters and are read back as stored, and toString prints both for logs.
 */
package com.pelvatix.library_core.platform.bean.response.alarmMessage;

public class LastMessageModel {
    private boolean isNew;
    private MessageModel message;

    public LastMessageModel(boolean isNew, MessageModel message) {
        this.isNew = isNew;
        this.message = message;
    }

    public MessageModel getMessage() {
        return message;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setMessage(MessageModel message) {
        this.message = message;
    }

    /**
     * Named setNew with parameter aNew, this writes the same isNew field that isNew() reads.
     */
    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    @Override
    public String toString() {
        return "LastMessageModel{" +
                "isNew=" + isNew +
                ", message=" + message +
                '}';
    }
}
