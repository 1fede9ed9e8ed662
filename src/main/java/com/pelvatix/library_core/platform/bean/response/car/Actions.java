/*
 * Holds a result code together with a nested message made of its own code and text, and offers
 * only accessors.
 */
package com.pelvatix.library_core.platform.bean.response.car;

public class Actions {
    /**
     * Msg has no toString of its own, so Actions.toString prints this field in the default
     * class-and-hash form, or "null" when it is unset.
     */
    private Msg msg;
    private int result;

    @Override
    public String toString() {
        return "Actions{" +
                "msg=" + msg +
                ", result=" + result +
                '}';
    }

    public Msg getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }

    public void setMsg(Msg msg) {
        this.msg = msg;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public static class Msg {
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
