/*
 * Holds a card's details: its identifiers (iccid, msisdn, imei), status and network fields, flow
 * figures, activation and expiry times, and a list of ServiceInfos entries. Each ServiceInfos
 * entry has its own totals and times. All values are kept as given; none of the dates or amounts
 * are parsed or compared here. The class does not extend BaseRes and declares only the full
 * constructor, so every value must be supplied at once and can then be changed through the
 * setters.
 */
package com.pelvatix.library_core.platform.bean.response;

import java.util.List;

public class GetCardInfoBeiweiRes {

    private String iccid;
    private String msisdn;
    private String imei;
    private String cardStatus;
    private String netModel;
    /**
     * totalFlow is a String while usedFlow is a long, so any arithmetic between them needs
     * totalFlow parsed first. For example, "1024" and 300 give 724 only after Long.parseLong, and
     * a non-numeric totalFlow would throw at that parse.
     */
    private String totalFlow;
    /**
     * A long, so it holds values beyond the int range that ServiceInfos uses for total and left.
     */
    private long usedFlow;
    private String exportType;
    private String operatorCode;
    /**
     * activeTime and serviceExpired are plain strings with no enforced format, so comparing them
     * as dates requires parsing by the caller.
     */
    private String activeTime;
    private String serviceExpired;
    /**
     * May be null if the constructor or setter was given null; nothing here replaces it with an
     * empty list.
     */
    private List<ServiceInfos> serviceInfos;

    /**
     * The only constructor: there is no no-argument form, so code needing an empty instance must
     * pass placeholder values. Parameters follow the field order.
     */
    public GetCardInfoBeiweiRes(String iccid, String msisdn, String imei, String cardStatus, String netModel, String totalFlow, long usedFlow, String exportType, String operatorCode, String activeTime, String serviceExpired, List<ServiceInfos> serviceInfos) {
        this.iccid = iccid;
        this.msisdn = msisdn;
        this.imei = imei;
        this.cardStatus = cardStatus;
        this.netModel = netModel;
        this.totalFlow = totalFlow;
        this.usedFlow = usedFlow;
        this.exportType = exportType;
        this.operatorCode = operatorCode;
        this.activeTime = activeTime;
        this.serviceExpired = serviceExpired;
        this.serviceInfos = serviceInfos;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public String getExportType() {
        return exportType;
    }

    public String getIccid() {
        return iccid;
    }

    public String getImei() {
        return imei;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getNetModel() {
        return netModel;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public String getServiceExpired() {
        return serviceExpired;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this object.
     */
    public List<ServiceInfos> getServiceInfos() {
        return serviceInfos;
    }

    public String getTotalFlow() {
        return totalFlow;
    }

    public long getUsedFlow() {
        return usedFlow;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setExportType(String exportType) {
        this.exportType = exportType;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setNetModel(String netModel) {
        this.netModel = netModel;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public void setServiceExpired(String serviceExpired) {
        this.serviceExpired = serviceExpired;
    }

    public void setServiceInfos(List<ServiceInfos> serviceInfos) {
        this.serviceInfos = serviceInfos;
    }

    public void setTotalFlow(String totalFlow) {
        this.totalFlow = totalFlow;
    }

    /**
     * Takes a long to match the field, unlike setTotalFlow, which takes a String.
     */
    public void setUsedFlow(long usedFlow) {
        this.usedFlow = usedFlow;
    }

    @Override
    public String toString() {
        // serviceInfos is printed through the list's own toString, which calls
        // ServiceInfos.toString for each entry; a null list prints as null.
        return "GetCardInfoBeiweiRes{" +
                "iccid='" + iccid + '\'' +
                ", msisdn='" + msisdn + '\'' +
                ", imei='" + imei + '\'' +
                ", cardStatus='" + cardStatus + '\'' +
                ", netModel='" + netModel + '\'' +
                ", totalFlow='" + totalFlow + '\'' +
                ", usedFlow=" + usedFlow +
                ", exportType='" + exportType + '\'' +
                ", operatorCode='" + operatorCode + '\'' +
                ", activeTime='" + activeTime + '\'' +
                ", serviceExpired='" + serviceExpired + '\'' +
                ", serviceInfos=" + serviceInfos +
                '}';
    }

    /**
     * Non-static inner class: creating one needs an enclosing instance, as in card.new
     * ServiceInfos(...). Like its outer class, it has only the full constructor.
     */
    public class ServiceInfos{

        private String serviceId;
        private String serviceName;
        private String serviceType;
        private String serviceStatus;
        /**
         * total and left are independent ints. The class keeps no relation between them, such as
         * left not exceeding total or staying non-negative, and any difference, for example 100 -
         * 40 = 60, is left to the caller.
         */
        private int total;
        private int left;
        private String oss;
        /**
         * The start, end, create and exhausted times are kept as unparsed strings, so ordering or
         * expiry checks must parse them elsewhere.
         */
        private String serviceStartTime;
        private String serviceEndTime;
        private String serviceCreateTime;
        private String exhaustedTime;

        /**
         * Arguments follow the field order, with the two ints total and left between serviceStatus
         * and oss.
         */
        public ServiceInfos(String serviceId, String serviceName, String serviceType, String serviceStatus, int total, int left, String oss, String serviceStartTime, String serviceEndTime, String serviceCreateTime, String exhaustedTime) {
            this.serviceId = serviceId;
            this.serviceName = serviceName;
            this.serviceType = serviceType;
            this.serviceStatus = serviceStatus;
            this.total = total;
            this.left = left;
            this.oss = oss;
            this.serviceStartTime = serviceStartTime;
            this.serviceEndTime = serviceEndTime;
            this.serviceCreateTime = serviceCreateTime;
            this.exhaustedTime = exhaustedTime;
        }

        public String getExhaustedTime() {
            return exhaustedTime;
        }

        public int getLeft() {
            return left;
        }

        public String getOss() {
            return oss;
        }

        public String getServiceCreateTime() {
            return serviceCreateTime;
        }

        public String getServiceEndTime() {
            return serviceEndTime;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceStartTime() {
            return serviceStartTime;
        }

        public String getServiceStatus() {
            return serviceStatus;
        }

        public String getServiceType() {
            return serviceType;
        }

        public int getTotal() {
            return total;
        }

        public void setExhaustedTime(String exhaustedTime) {
            this.exhaustedTime = exhaustedTime;
        }

        /**
         * No check is made against total; any int, including a negative one, is stored.
         */
        public void setLeft(int left) {
            this.left = left;
        }

        public void setOss(String oss) {
            this.oss = oss;
        }

        public void setServiceCreateTime(String serviceCreateTime) {
            this.serviceCreateTime = serviceCreateTime;
        }

        public void setServiceEndTime(String serviceEndTime) {
            this.serviceEndTime = serviceEndTime;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setServiceStartTime(String serviceStartTime) {
            this.serviceStartTime = serviceStartTime;
        }

        public void setServiceStatus(String serviceStatus) {
            this.serviceStatus = serviceStatus;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        @Override
        public String toString() {
            // Strings are quoted while total and left are printed bare, so a null time shows as
            // 'null' in quotes.
            return "ServiceInfos{" +
                    "serviceId='" + serviceId + '\'' +
                    ", serviceName='" + serviceName + '\'' +
                    ", serviceType='" + serviceType + '\'' +
                    ", serviceStatus='" + serviceStatus + '\'' +
                    ", total=" + total +
                    ", left=" + left +
                    ", oss='" + oss + '\'' +
                    ", serviceStartTime='" + serviceStartTime + '\'' +
                    ", serviceEndTime='" + serviceEndTime + '\'' +
                    ", serviceCreateTime='" + serviceCreateTime + '\'' +
                    ", exhaustedTime='" + exhaustedTime + '\'' +
                    '}';
        }
    }
}
