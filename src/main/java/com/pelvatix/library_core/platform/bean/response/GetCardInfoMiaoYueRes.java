/*
 * Holds a card-information reply made of a status code, a text content and a nested CardInfo
 * record. CardInfo carries traffic totals, package dates, flags, card status and operator name.
 * Gson's SerializedName binds the JSON key "object" to the cardInfo field, while the other fields
 * carry no annotation and so map by their Java names under Gson's default naming. Both classes
 * offer a no-argument constructor with setters for field-by-field filling, and an all-argument
 * constructor for building a complete value in one call. The outer toString embeds CardInfo's
 * toString, so logging the reply also prints the nested record.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * @describe ：获取卡信息返回实体Bean
 */
public class GetCardInfoMiaoYueRes {

    /**
     * A primitive, so a reply without this key leaves it at 0, which cannot be told apart from an
     * explicit 0.
     */
    private int statusCode;

    private String content;

    public GetCardInfoMiaoYueRes() {
    }

    /**
     * Sets all three fields in one call; the CardInfo is stored by reference, so later changes to
     * that object show through getCardInfo.
     */
    public GetCardInfoMiaoYueRes(int statusCode, String content, CardInfo cardInfo) {
        this.statusCode = statusCode;
        this.content = content;
        this.cardInfo = cardInfo;
    }

    /**
     * Gson reads and writes this field under the key "object", so the name cardInfo never appears
     * in the JSON; the field stays null when that key is absent or null.
     */
    @SerializedName("object")
    private CardInfo cardInfo;

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public String getContent() {
        return content;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setCardInfo(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        // A null content or cardInfo prints as the text null; content is wrapped in single quotes,
        // while cardInfo is expanded through CardInfo.toString.
        final StringBuffer sb = new StringBuffer("GetCardInfoMiaoYueRes{");
        sb.append("statusCode=").append(statusCode);
        sb.append(", content='").append(content).append('\'');
        sb.append(", cardInfo=").append(cardInfo);
        sb.append('}');
        return sb.toString();
    }

    public static class CardInfo {

        /**
         * totalFlow and usedFlow are primitives, so a missing key reads as 0.0.
         */
        private double totalFlow;

        private boolean receivedFreePackage;

        /**
         * Package dates are kept as raw strings; this class does no parsing or format checking, so
         * callers must parse them themselves.
         */
        private String packageOpenDate;

        private double usedFlow;

        private boolean exists;

        private String packageExpirationDate;

        private String cardStatus;

        /**
         * Kept as an int rather than a boolean, so whatever integer the reply sends is stored as
         * is, and a missing key gives 0.
         */
        private int showInfinite;

        private String operatorName;

        private String packageName;

        public CardInfo() {
        }

        /**
         * The parameter order differs from the field declaration order: expiration date first,
         * then open date, then the two traffic values. Positional calls must follow this list, and
         * the two adjacent date Strings or the two doubles can be swapped without a compile error.
         */
        public CardInfo(String packageExpirationDate, String packageOpenDate, double totalFlow,
                        double usedFlow, boolean receivedFreePackage, boolean exists,
                        String packageName, int showInfinite, String cardStatus, String operatorName) {
            this.packageExpirationDate = packageExpirationDate;
            this.packageOpenDate = packageOpenDate;
            this.totalFlow = totalFlow;
            this.usedFlow = usedFlow;
            this.receivedFreePackage = receivedFreePackage;
            this.exists = exists;
            this.packageName = packageName;
            this.showInfinite = showInfinite;
            this.cardStatus = cardStatus;
            this.operatorName = operatorName;
        }

        public String getCardStatus() {
            return cardStatus;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getPackageExpirationDate() {
            return packageExpirationDate;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPackageOpenDate() {
            return packageOpenDate;
        }

        public int getShowInfinite() {
            return showInfinite;
        }

        public double getTotalFlow() {
            return totalFlow;
        }

        public double getUsedFlow() {
            return usedFlow;
        }

        public boolean isExists() {
            return exists;
        }

        public boolean isReceivedFreePackage() {
            return receivedFreePackage;
        }

        public void setCardStatus(String cardStatus) {
            this.cardStatus = cardStatus;
        }

        public void setExists(boolean exists) {
            this.exists = exists;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public void setPackageExpirationDate(String packageExpirationDate) {
            this.packageExpirationDate = packageExpirationDate;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPackageOpenDate(String packageOpenDate) {
            this.packageOpenDate = packageOpenDate;
        }

        public void setReceivedFreePackage(boolean receivedFreePackage) {
            this.receivedFreePackage = receivedFreePackage;
        }

        public void setShowInfinite(int showInfinite) {
            this.showInfinite = showInfinite;
        }

        public void setTotalFlow(double totalFlow) {
            this.totalFlow = totalFlow;
        }

        public void setUsedFlow(double usedFlow) {
            this.usedFlow = usedFlow;
        }

        @Override
        public String toString() {
            // Prints fields in constructor-parameter order, not declaration order; Strings are
            // single-quoted, nulls print as null and doubles use Java's default form, e.g. 1024.0.
            final StringBuffer sb = new StringBuffer("CardInfo{");
            sb.append("packageExpirationDate='").append(packageExpirationDate).append('\'');
            sb.append(", packageOpenDate='").append(packageOpenDate).append('\'');
            sb.append(", totalFlow=").append(totalFlow);
            sb.append(", usedFlow=").append(usedFlow);
            sb.append(", receivedFreePackage=").append(receivedFreePackage);
            sb.append(", exists=").append(exists);
            sb.append(", packageName='").append(packageName).append('\'');
            sb.append(", showInfinite=").append(showInfinite);
            sb.append(", cardStatus='").append(cardStatus).append('\'');
            sb.append(", operatorName='").append(operatorName).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }
}
