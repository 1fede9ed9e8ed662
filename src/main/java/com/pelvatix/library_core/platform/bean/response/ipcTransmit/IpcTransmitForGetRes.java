/*
 * Models the reply to a get request: an integer result plus a msg object. The msg object holds a
 * code, a message, five optional error texts and a data payload. That payload is a QueryData
 * carrying the queryrec_bymonth integer list. MsgData and QueryData are non-static inner classes,
 * so each instance belongs to an enclosing IpcTransmitForGetRes.
 */
package com.pelvatix.library_core.platform.bean.response.ipcTransmit;

import java.util.ArrayList;

public class IpcTransmitForGetRes {

    private MsgData msg;
    private int result;

    @Override
    public String toString() {
        return "IpcTransmitForGetRes{" +
                "msg=" + msg +
                ", result=" + result +
                '}';
    }

    public MsgData getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }

    public void setMsg(MsgData msg) {
        this.msg = msg;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Only code, data and message have setters. The msg, error, param, reason and content fields
     * have getters only, and nothing in this class assigns them.
     */
    public class MsgData {
        private int code;
        private QueryData data;
        private String message;
        // Error text of a failed command; callers read it under these five keys.
        private String msg;
        private String error;
        private String param;
        private String reason;
        private String content;

        /**
         * Prints only message, data and code and leaves out the five error texts, so a logged
         * MsgData may not show why a command failed.
         */
        @Override
        public String toString() {
            return "MsgData{" +
                    "message='" + message + '\'' +
                    ", data=" + data +
                    ", code=" + code +
                    '}';
        }

        public int getCode() {
            return code;
        }

        public QueryData getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public String getContent() {
            return content;
        }

        public String getError() {
            return error;
        }

        public String getMsg() {
            return msg;
        }

        public String getParam() {
            return param;
        }

        public String getReason() {
            return reason;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(QueryData data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }//end of inner MsgData class

    public class QueryData {
        /**
         * Stays null when nothing sets it, and toString then prints null rather than failing.
         */
        private ArrayList<Integer> queryrec_bymonth;

        public ArrayList<Integer> getQueryrec_bymonth() {
            return queryrec_bymonth;
        }

        public void setQueryrec_bymonth(ArrayList<Integer> queryrec_bymonth) {
            this.queryrec_bymonth = queryrec_bymonth;
        }

        @Override
        public String toString() {
            return "QueryData{" +
                    "queryrec_bymonth=" + queryrec_bymonth +
                    '}';
        }
    }//end of inner QueryData class

}//end of IpcTransmitForGetRes class
