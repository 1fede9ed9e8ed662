/*
 * Holds one page of cloud storage orders: the paging figures (page number, page size, page count,
 * next-page flag) and the list of orders on that page. Each order is a CloudStorageOrder carrying
 * an order id, item name, float amount, creation time, trade number, package cycle number and
 * type, pay state and storage type. Orders implement Parcelable, so they can be written to and
 * rebuilt from an Android Parcel. writeToParcel and the Parcel constructor must agree field by
 * field on order and type. The outer page class has no parcel support.
 */
package com.lanberen.qsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Only the fields and their accessors live in the outer class; none of its values are checked or
 * derived. For example, hasNextPage is not computed from pageNum and pages.
 */
public class CloudStorageOrderEntity {
    private int pageNum;
    private int pageSize;
    private int pages;
    private boolean hasNextPage;
    /**
     * Null until setRows is called. getRows returns this same list, so callers that change it
     * change this object's rows.
     */
    private List<CloudStorageOrder> rows;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public List<CloudStorageOrder> getRows() {
        return rows;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRows(List<CloudStorageOrder> rows) {
        this.rows = rows;
    }

    /**
     * One order row. Its Parcel layout is fixed by writeToParcel, so a new field must be added to
     * both the writer and the Parcel constructor at the same position.
     */
    public static class CloudStorageOrder implements Parcelable {
        private int agentCloudStoragePackageOrderId;
        private String itemsName;
        /**
         * The amount is a float, so it is written and read with writeFloat and readFloat. Writing
         * it as any other type would shift every field read after it.
         */
        private float orderAmount;
        private String orderCreationTime;
        private String outTradeNo;
        private int packageCycleNumber;
        private int packageCycleType;
        /**
         * payState, packageCycleType and packageCycleNumber are plain ints with no values defined
         * here; any int is stored as given.
         */
        private int payState;
        private String storageType;

        public int getAgentCloudStoragePackageOrderId() {
            return agentCloudStoragePackageOrderId;
        }

        public String getItemsName() {
            return itemsName;
        }

        public float getOrderAmount() {
            return orderAmount;
        }

        public String getOrderCreationTime() {
            return orderCreationTime;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public int getPackageCycleNumber() {
            return packageCycleNumber;
        }

        public int getPackageCycleType() {
            return packageCycleType;
        }

        public int getPayState() {
            return payState;
        }

        public String getStorageType() {
            return storageType;
        }

        public void setAgentCloudStoragePackageOrderId(int agentCloudStoragePackageOrderId) {
            this.agentCloudStoragePackageOrderId = agentCloudStoragePackageOrderId;
        }

        public void setItemsName(String itemsName) {
            this.itemsName = itemsName;
        }

        public void setOrderAmount(float orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setOrderCreationTime(String orderCreationTime) {
            this.orderCreationTime = orderCreationTime;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public void setPackageCycleNumber(int packageCycleNumber) {
            this.packageCycleNumber = packageCycleNumber;
        }

        public void setPackageCycleType(int packageCycleType) {
            this.packageCycleType = packageCycleType;
        }

        public void setPayState(int payState) {
            this.payState = payState;
        }

        public void setStorageType(String storageType) {
            this.storageType = storageType;
        }

        /**
         * Returns 0 because none of the nine fields is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is int, String, float, String, String, int, int, int, String. The Parcel
            // constructor reads in exactly this sequence, so both methods must change together.
            dest.writeInt(this.agentCloudStoragePackageOrderId);
            dest.writeString(this.itemsName);
            dest.writeFloat(this.orderAmount);
            dest.writeString(this.orderCreationTime);
            dest.writeString(this.outTradeNo);
            dest.writeInt(this.packageCycleNumber);
            dest.writeInt(this.packageCycleType);
            dest.writeInt(this.payState);
            dest.writeString(this.storageType);
        }

        /**
         * Leaves the ints at 0, orderAmount at 0.0 and the Strings at null until the setters run.
         */
        public CloudStorageOrder() {
        }

        /**
         * Reads the nine fields back in the order writeToParcel wrote them. The Parcel must be
         * positioned at the start of this order's data.
         */
        public CloudStorageOrder(Parcel in) {
            this.agentCloudStoragePackageOrderId = in.readInt();
            this.itemsName = in.readString();
            this.orderAmount = in.readFloat();
            this.orderCreationTime = in.readString();
            this.outTradeNo = in.readString();
            this.packageCycleNumber = in.readInt();
            this.packageCycleType = in.readInt();
            this.payState = in.readInt();
            this.storageType = in.readString();
        }

        /**
         * The platform looks up this public static final CREATOR field by name to rebuild orders.
         * newArray only allocates an array of nulls of the given size.
         */
        public static final Parcelable.Creator<CloudStorageOrder> CREATOR = new Parcelable.Creator<CloudStorageOrder>() {
            @Override
            public CloudStorageOrder createFromParcel(Parcel source) {
                return new CloudStorageOrder(source);
            }

            @Override
            public CloudStorageOrder[] newArray(int size) {
                return new CloudStorageOrder[size];
            }
        };
    }

}
