/*
 * Holds a reply made of a message, a result code, an openWorkOrder value and a DataDTO record.
 * DataDTO carries an iccid, a begin and end time, verification and package flags, a status string,
 * an operator code and a residualFlow value. Every numeric field in both classes is a boxed type,
 * so a value that was never set is null rather than zero. Callers that unbox these values must
 * check for null first. The outer toString embeds DataDTO's text.
 */
package com.pelvatix.library_core.platform.bean.response;

/**
 * 获取运营商流量卡--参数
 */
public class GetCardInfoRes {

    private String msg;
    /**
     * An Integer rather than an int: using == against another Integer compares references, so
     * compare with equals, or unbox after a null check.
     */
    private Integer code;
    /**
     * Boxed, so null means the value was never set; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer openWorkOrder;
    private DataDTO data;

    public GetCardInfoRes() {
    }

    /**
     * The parameters run msg, code, openWorkOrder, data; code and openWorkOrder are both Integer,
     * so swapping them compiles silently.
     */
    public GetCardInfoRes(String msg, Integer code, Integer openWorkOrder, DataDTO data) {
        this.msg = msg;
        this.code = code;
        this.openWorkOrder = openWorkOrder;
        this.data = data;
    }

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getOpenWorkOrder() {
        return openWorkOrder;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOpenWorkOrder(Integer openWorkOrder) {
        this.openWorkOrder = openWorkOrder;
    }

    @Override
    public String toString() {
        // Null boxed values and a null data print as null; only msg is single-quoted.
        final StringBuffer sb = new StringBuffer("GetCardInfoRes{");
        sb.append("msg='").append(msg).append('\'');
        sb.append(", code=").append(code);
        sb.append(", openWorkOrder=").append(openWorkOrder);
        sb.append(", data=").append(data);
        sb.append('}');
        return sb.toString();
    }

    public static class DataDTO {

        private String iccid;
        /**
         * beginTime and endTime are unparsed strings; nothing here checks their format or their
         * order relative to each other.
         */
        private String beginTime;
        private String endTime;
        private Integer isRealName;// 是否实名认证
        private Integer haveEffectPackage;// 是否有生产套餐（有效期内的套餐）
        private String status;// 卡状态
        /**
         * An Integer code that this class stores without interpreting.
         */
        private Integer operator;
        /**
         * A Float keeps about seven significant digits, so large values lose precision: 16777217
         * stored as a float becomes 16777216.
         */
        private Float residualFlow;

        public DataDTO() {
        }

        /**
         * The arguments follow field declaration order; the three leading Strings, or the adjacent
         * isRealName and haveEffectPackage Integers, can be swapped without a compile error.
         */
        public DataDTO(String iccid, String beginTime, String endTime, Integer isRealName,
                       Integer haveEffectPackage, String status, Integer operator, Float residualFlow) {
            this.iccid = iccid;
            this.beginTime = beginTime;
            this.endTime = endTime;
            this.isRealName = isRealName;
            this.haveEffectPackage = haveEffectPackage;
            this.status = status;
            this.operator = operator;
            this.residualFlow = residualFlow;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public Integer getHaveEffectPackage() {
            return haveEffectPackage;
        }

        public String getIccid() {
            return iccid;
        }

        public Integer getIsRealName() {
            return isRealName;
        }

        public Integer getOperator() {
            return operator;
        }

        public Float getResidualFlow() {
            return residualFlow;
        }

        public String getStatus() {
            return status;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setHaveEffectPackage(Integer haveEffectPackage) {
            this.haveEffectPackage = haveEffectPackage;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        public void setIsRealName(Integer isRealName) {
            this.isRealName = isRealName;
        }

        public void setOperator(Integer operator) {
            this.operator = operator;
        }

        public void setResidualFlow(Float residualFlow) {
            this.residualFlow = residualFlow;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public String toString() {
            // Every field is printed in declaration order; Strings are single-quoted and null
            // boxed numbers print as null.
            final StringBuffer sb = new StringBuffer("DataDTO{");
            sb.append("iccid='").append(iccid).append('\'');
            sb.append(", beginTime='").append(beginTime).append('\'');
            sb.append(", endTime='").append(endTime).append('\'');
            sb.append(", isRealName=").append(isRealName);
            sb.append(", haveEffectPackage=").append(haveEffectPackage);
            sb.append(", status='").append(status).append('\'');
            sb.append(", operator=").append(operator);
            sb.append(", residualFlow=").append(residualFlow);
            sb.append('}');
            return sb.toString();
        }
    }
}
