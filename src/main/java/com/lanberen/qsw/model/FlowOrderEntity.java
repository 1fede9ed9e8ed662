/*
 * Wraps one page of order rows together with the paging values pageNum, pageSize, pages and
 * hasNextPage. The wrapper is not Parcelable, but each row, FlowOrder, is, so a single order can
 * travel in a Parcel while the page object cannot. FlowOrder's Parcel constructor reads its fields
 * in the same order writeToParcel writes them, and that order differs from the order the fields
 * are declared in. rows stays null until setRows runs, so getRows on an unfilled page returns
 * null, not an empty list.
 */
package com.lanberen.qsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FlowOrderEntity {

    /**
     * All paging values default to zero or false, and nothing here checks that pageNum stays
     * within pages or that pageSize matches the size of rows.
     */
    private int pageNum;
    private int pageSize;
    private int pages;
    private boolean hasNextPage;
    private List<FlowOrder> rows;


    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Returns the list object held in the field, not a copy, so changes made through the returned
     * list show up in this entity.
     */
    public List<FlowOrder> getRows() {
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

    public void setRows(List<FlowOrder> rows) {
        this.rows = rows;
    }


    /**
     * Because this class is static nested, it keeps no reference to an enclosing page and can be
     * rebuilt from a Parcel on its own.
     */
    public static class FlowOrder implements Parcelable {

        /**
         * payState defaults to 0, which equals MYType.PAY_STATUS_NO. cycleType uses the same ints
         * as MYType's STORAGE_PACKAGE_CIRCLE_TYPE_ constants, 1 to 3.
         */
        private int operatorPackagesOrderId, cycleNumber, cycleType, payState, appValidityWhetherDisplay;
        /**
         * storageType is a String, like MYType's STORAGE_PACKAGE_TYPE_EVENT "1" and
         * STORAGE_PACKAGE_TYPE_ALL_Day "2", so checks against those constants need equals rather
         * than ==.
         */
        private String terminalPackageName, orderCreationTime, outTradeNo, storageType;
        /**
         * Stored as a float, so an amount set as 9.9f is held as the nearest float,
         * 9.8999996185302734375, and display code must round it. writeFloat and readFloat carry
         * that exact float unchanged.
         */
        private float orderAmount;

        /**
         * Declaring the Parcel constructor removes Java's implicit default, so this empty
         * constructor keeps plain creation followed by setters possible.
         */
        public FlowOrder() {
        }

        public int getAppValidityWhetherDisplay() {
            return appValidityWhetherDisplay;
        }

        public int getCycleNumber() {
            return cycleNumber;
        }

        public int getCycleType() {
            return cycleType;
        }

        public int getOperatorPackagesOrderId() {
            return operatorPackagesOrderId;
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

        public int getPayState() {
            return payState;
        }

        public String getStorageType() {
            return storageType;
        }

        public String getTerminalPackageName() {
            return terminalPackageName;
        }

        public void setAppValidityWhetherDisplay(int appValidityWhetherDisplay) {
            this.appValidityWhetherDisplay = appValidityWhetherDisplay;
        }

        public void setCycleNumber(int cycleNumber) {
            this.cycleNumber = cycleNumber;
        }

        public void setCycleType(int cycleType) {
            this.cycleType = cycleType;
        }

        public void setOperatorPackagesOrderId(int operatorPackagesOrderId) {
            this.operatorPackagesOrderId = operatorPackagesOrderId;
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

        public void setPayState(int payState) {
            this.payState = payState;
        }

        public void setStorageType(String storageType) {
            this.storageType = storageType;
        }

        public void setTerminalPackageName(String terminalPackageName) {
            this.terminalPackageName = terminalPackageName;
        }

        /**
         * The read order is id, name, amount, creation time, trade number, three ints,
         * storageType, then the display flag, and writeToParcel must keep that same sequence. The
         * float read in third place must meet writeFloat at the same spot, or the strings after it
         * are read from the wrong bytes.
         */
        public FlowOrder(Parcel in) {
            operatorPackagesOrderId = in.readInt();
            terminalPackageName = in.readString();
            orderAmount = in.readFloat();
            orderCreationTime = in.readString();
            outTradeNo = in.readString();
            cycleNumber = in.readInt();
            cycleType = in.readInt();
            payState = in.readInt();
            storageType = in.readString();
            appValidityWhetherDisplay = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(operatorPackagesOrderId);
            dest.writeString(terminalPackageName);
            dest.writeFloat(orderAmount);
            dest.writeString(orderCreationTime);
            dest.writeString(outTradeNo);
            dest.writeInt(cycleNumber);
            dest.writeInt(cycleType);
            dest.writeInt(payState);
            dest.writeString(storageType);
            dest.writeInt(appValidityWhetherDisplay);
        }

        /**
         * createFromParcel delegates to the Parcel constructor, and newArray only allocates an
         * empty array of the given size.
         */
        public static final Creator<FlowOrder> CREATOR = new Creator<FlowOrder>() {
            @Override
            public FlowOrder createFromParcel(Parcel in) {
                return new FlowOrder(in);
            }

            @Override
            public FlowOrder[] newArray(int size) {
                return new FlowOrder[size];
            }
        };
    }
}
