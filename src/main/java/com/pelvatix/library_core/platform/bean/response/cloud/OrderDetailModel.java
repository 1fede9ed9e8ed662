/*
 * Holds a list of order records together with total and pages counts. Each OrderInfo keeps an
 * order's id, app and user ids, times, price, payment data, service period, package and several
 * int flags. Fields are plain values with getters and setters; nothing checks them or ties them to
 * each other. This OrderInfo is a different class from CreateOrderRes.OrderInfo in the same
 * package, so code that uses both must qualify each with its outer class name.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import java.util.ArrayList;

/**
 * 描述：订单详情
 */
public class OrderDetailModel {

    /**
     * total and pages are independent ints: no method computes pages from total or checks either
     * against records.size(), so a model built with total 25, pages 1 and an empty list keeps all
     * three as given.
     */
    private int total;
    private int pages;
    /**
     * getRecords returns this same list, so edits made by callers show in the model.
     */
    private ArrayList<OrderInfo> records;

    public OrderDetailModel(int total, int pages, ArrayList<OrderInfo> records) {
        this.total = total;
        this.pages = pages;
        this.records = records;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<OrderInfo> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(ArrayList<OrderInfo> records) {
        this.records = records;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "OrderDetailModel{" +
                "total=" + total +
                ", pages=" + pages +
                ", records=" + records +
                '}';
    }

    /**
     * Inner, not static: a caller building one needs an OrderDetailModel instance, as in model.new
     * OrderInfo(...).
     */
    public class OrderInfo {
        private String id;
        private int appId;
        private String uid;
        /**
         * Held as a long, while beginTime and endTime are strings, so order and payment times and
         * the service period need different handling.
         */
        private long orderTime;
        /**
         * A float, whereas the price in CreateOrderRes.OrderInfo is a double.
         */
        private float price;

        /**
         * isPay, isServe and isDelete are ints, not booleans; their values pass through unchanged.
         */
        private int isPay;
        private int payType;
        private long payTime;
        private String transNo; //交易流水号

        private String beginTime; //视频云存开始时间
        private String endTime; //视频云存结束时间
        private int isServe;//是否提供服务
        private String packageName; //套餐名称
        private int packageType;
        /**
         * type sits beside packageType; the two are separate ints, set only through the
         * constructor or their own setters.
         */
        private int type;

        private int isDelete;

        /**
         * Sixteen arguments in declaration order; the getters return the stored values unchanged.
         */
        public OrderInfo(String id, int appId, String uid, long orderTime, float price,
                         int isPay, int payType, long payTime, String transNo,
                         String beginTime, String endTime, int isServe, String packageName,
                         int packageType, int type, int isDelete) {
            this.id = id;
            this.appId = appId;
            this.uid = uid;
            this.orderTime = orderTime;
            this.price = price;
            this.isPay = isPay;
            this.payType = payType;
            this.payTime = payTime;
            this.transNo = transNo;
            this.beginTime = beginTime;
            this.endTime = endTime;
            this.isServe = isServe;
            this.packageName = packageName;
            this.packageType = packageType;
            this.type = type;
            this.isDelete = isDelete;
        }

        public int getAppId() {
            return appId;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public int getIsPay() {
            return isPay;
        }

        public int getIsServe() {
            return isServe;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public String getPackageName() {
            return packageName;
        }

        public int getPackageType() {
            return packageType;
        }

        public long getPayTime() {
            return payTime;
        }

        public int getPayType() {
            return payType;
        }

        public float getPrice() {
            return price;
        }

        public String getTransNo() {
            return transNo;
        }

        public int getType() {
            return type;
        }

        public String getUid() {
            return uid;
        }

        public void setAppId(int appId) {
            this.appId = appId;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public void setIsServe(int isServe) {
            this.isServe = isServe;
        }

        public void setOrderTime(long orderTime) {
            this.orderTime = orderTime;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPackageType(int packageType) {
            this.packageType = packageType;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setTransNo(String transNo) {
            this.transNo = transNo;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        @Override
        public String toString() {
            // Prints every field and quotes the string ones, so a null string shows as 'null'.
            return "OrderInfo{" +
                    "id='" + id + '\'' +
                    ", appId=" + appId +
                    ", uid='" + uid + '\'' +
                    ", orderTime=" + orderTime +
                    ", price=" + price +
                    ", isPay=" + isPay +
                    ", payType=" + payType +
                    ", payTime=" + payTime +
                    ", transNo='" + transNo + '\'' +
                    ", beginTime='" + beginTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", isServe=" + isServe +
                    ", packageName='" + packageName + '\'' +
                    ", packageType=" + packageType +
                    ", type=" + type +
                    ", isDelete=" + isDelete +
                    '}';
        }
    }
}
