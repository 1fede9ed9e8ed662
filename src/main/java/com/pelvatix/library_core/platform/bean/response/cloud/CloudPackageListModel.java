/*
 * Holds a list of cloud storage package offers, each a CloudPackageModel with its id, display
 * text, renewal policy, recording type, time unit and prices. The package constructor fills only
 * the fields given to it; priceDay, select and realPrice stay at their defaults until setters
 * write them, so code that picks or prices a package stores those values itself. CloudPackageModel
 * is an inner class, so creating one needs an enclosing CloudPackageListModel instance.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import java.util.ArrayList;

public class CloudPackageListModel {

    /**
     * Holds whatever list the constructor or setter received; the getter returns that same list,
     * not a copy.
     */
    private ArrayList<CloudPackageModel> packageList;

    public CloudPackageListModel(ArrayList<CloudPackageModel> packageList) {
        this.packageList = packageList;
    }

    public ArrayList<CloudPackageModel> getPackageList() {
        return packageList;
    }

    public void setPackageList(ArrayList<CloudPackageModel> packageList) {
        this.packageList = packageList;
    }

    @Override
    public String toString() {
        return "CloudPackageListModel{" +
                "packageList=" + packageList +
                '}';
    }

    /**
     * 套餐内容
     */
    public class CloudPackageModel {
        private int id;     //套餐id

        private String name;
        private String content; //显示套餐名称

        private int policy;     //续费策略:-1-仅续费当前套餐;1-续订更换为最新套餐

        private int recordType; //视频类型:1-移动端视频云存,2-报警视频云存
        private int packageType; //计时单位:0-天;1-月;2-年;3-永久

        private float price;        //原价
        private float autoPrice;    //折扣后的价格
        /**
         * Not a constructor argument, so it reads 0.0 until setPriceDay stores a value.
         */
        private float priceDay;     //每日价格

        private int appId;
        /**
         * Each new instance starts unselected; only setSelect changes it, and nothing here clears
         * the flag on other packages in the list.
         */
        private boolean select = false;     //是否被选中了

        /**
         * Also outside the constructor: it stays 0.0 until setRealPrice is called, and no method
         * here derives it from price or autoPrice.
         */
        private float realPrice;    //用于运算的最终价格

        /**
         * Takes nine of the twelve fields and needs an enclosing list, as in list.new
         * CloudPackageModel(3, n, c, 1, 2, 1, 30f, 25f, 7), which gives price 30.0, autoPrice
         * 25.0, priceDay 0.0, realPrice 0.0 and select false.
         */
        public CloudPackageModel(int id, String name, String content, int policy, int recordType, int packageType, float price, float autoPrice, int appId) {
            this.id = id;
            this.name = name;
            this.content = content;
            this.policy = policy;
            this.recordType = recordType;
            this.packageType = packageType;
            this.price = price;
            this.autoPrice = autoPrice;
            this.appId = appId;
        }

        public int getAppId() {
            return appId;
        }

        public float getAutoPrice() {
            return autoPrice;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPackageType() {
            return packageType;
        }

        public int getPolicy() {
            return policy;
        }

        public float getPrice() {
            return price;
        }

        public float getPriceDay() {
            return priceDay;
        }

        public float getRealPrice() {
            return realPrice;
        }

        public int getRecordType() {
            return recordType;
        }

        public boolean isSelect() {
            return select;
        }

        public void setAppId(int appId) {
            this.appId = appId;
        }

        public void setAutoPrice(float autoPrice) {
            this.autoPrice = autoPrice;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPackageType(int packageType) {
            this.packageType = packageType;
        }

        public void setPolicy(int policy) {
            this.policy = policy;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setPriceDay(float priceDay) {
            this.priceDay = priceDay;
        }

        public void setRealPrice(float realPrice) {
            this.realPrice = realPrice;
        }

        public void setRecordType(int recordType) {
            this.recordType = recordType;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        @Override
        public String toString() {
            // Prints every field, with priceDay placed before autoPrice rather than in declaration
            // order.
            return "CloudPackageModel{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", content='" + content + '\'' +
                    ", policy=" + policy +
                    ", recordType=" + recordType +
                    ", packageType=" + packageType +
                    ", price=" + price +
                    ", priceDay=" + priceDay +
                    ", autoPrice=" + autoPrice +
                    ", appId=" + appId +
                    ", select=" + select +
                    ", realPrice=" + realPrice +
                    '}';
        }
    }
}
