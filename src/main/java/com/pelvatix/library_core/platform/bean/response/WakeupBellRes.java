/*
 * Models a response with the same shape as RebootRes: an int result plus a MsgData that holds a
 * message, a code and a QueryData with one raw ArrayList. It does not extend BaseRes. Its types
 * are separate from RebootRes's, so an instance of one cannot be passed where the other is
 * expected, even though the fields match.
 */
package com.pelvatix.library_core.platform.bean.response;

import java.util.ArrayList;

public class WakeupBellRes {

    private int result;
    private MsgData msg;

    @Override
    public String toString() {
        // Prints msg before result; a null msg prints as msg=null.
        return "WakeupBellRes{" +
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
     * Inner class of WakeupBellRes; message and data are null and code is 0 until set.
     */
    public class MsgData {
        private String message;
        private QueryData data;
        private int code;

        @Override
        public String toString() {
            // Quotes message but not code; a null data prints as data=null.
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

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(QueryData data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public class QueryData {
            /**
             * This is a raw ArrayList, so elements come back as Object and callers must cast them.
             */
            private ArrayList queryrec_bymonth;

            @Override
            public String toString() {
                return "QueryData{" +
                        "queryrec_bymonth=" + queryrec_bymonth +
                        '}';
            }

            public ArrayList getQueryrec_bymonth() {
                return queryrec_bymonth;
            }

            public void setQueryrec_bymonth(ArrayList queryrec_bymonth) {
                this.queryrec_bymonth = queryrec_bymonth;
            }
        }
    }
}
