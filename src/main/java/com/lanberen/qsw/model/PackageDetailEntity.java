/*
 * Holds one page of package records with its paging fields, and defines PackageDetail, a record
 * type that can be put in an Android Parcel. The page wrapper is not Parcelable itself; only its
 * PackageDetail items can cross a Parcel, for example inside an Intent or a Bundle. writeToParcel
 * writes a PackageDetail and the Parcel constructor rebuilds it through CREATOR, so both must list
 * the fields in the same order and with the same types.
 */
package com.lanberen.qsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A plain paging bean: rows stays null until setRows is called, and hasNextPage is stored as given
 * rather than worked out from pageNum and pages.
 */
public class PackageDetailEntity {

    /**
     * 页码
     */
    private int pageNum;

    /**
     * 每页数量
     */
    private int pageSize;

    /**
     * 页数
     */
    private int pages;

    /**
     * 套餐集合
     */
    private List<PackageDetail> rows;

    /**
     * 是否有下一页
     */
    private boolean hasNextPage;

    /**
     * Has twelve fields, and all of them travel through the Parcel.
     */
    public static class PackageDetail implements Parcelable{

        /**
         * 外部订单id
         */
        private String externalOrderId;

        /**
         * iccid
         */
        private String iccid;

        /**
         * 剩余流量
         */
        private float leftFlow;

        /**
         * 运营商套餐订单记录id
         */
        private int operatorPackagesOrderRecordId;

        /**
         * 套餐结束日期
         */
        private String packageEndTime;

        /**
         * 套餐开始日期
         */
        private String packageStartTime;

        /**
         * 套餐状态
         */
        private int status;

        /**
         * 终端套餐名称
         */
        private String terminalPackageName;

        /**
         * 总流量
         */
        private float totalFlow;

        /**
         * app流量过期时间是否显示
         */
        private int appValidityWhetherDisplay;

        /**
         * 购买时间
         */
        private String recordTime;

        /**
         * 套餐名称
         */
        private String itemsName;

        /**
         * Lets the type be built empty and filled through setters, alongside the Parcel
         * constructor; strings start null and numbers start at 0.
         */
        public PackageDetail() {
        }

        /**
         * An int code, not a boolean.
         */
        public int getAppValidityWhetherDisplay() {
            return appValidityWhetherDisplay;
        }

        public String getExternalOrderId() {
            return externalOrderId;
        }

        public String getIccid() {
            return iccid;
        }

        public String getItemsName() {
            return itemsName;
        }

        public float getLeftFlow() {
            return leftFlow;
        }

        public int getOperatorPackagesOrderRecordId() {
            return operatorPackagesOrderRecordId;
        }

        public String getPackageEndTime() {
            return packageEndTime;
        }

        public String getPackageStartTime() {
            return packageStartTime;
        }

        /**
         * recordTime is kept apart from packageStartTime, and both are unparsed strings.
         */
        public String getRecordTime() {
            return recordTime;
        }

        public int getStatus() {
            return status;
        }

        public String getTerminalPackageName() {
            return terminalPackageName;
        }

        public void setAppValidityWhetherDisplay(int appValidityWhetherDisplay) {
            this.appValidityWhetherDisplay = appValidityWhetherDisplay;
        }

        public void setExternalOrderId(String externalOrderId) {
            this.externalOrderId = externalOrderId;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        public void setItemsName(String itemsName) {
            this.itemsName = itemsName;
        }

        public void setLeftFlow(float leftFlow) {
            this.leftFlow = leftFlow;
        }

        public void setOperatorPackagesOrderRecordId(int operatorPackagesOrderRecordId) {
            this.operatorPackagesOrderRecordId = operatorPackagesOrderRecordId;
        }

        public void setPackageEndTime(String packageEndTime) {
            this.packageEndTime = packageEndTime;
        }

        public void setPackageStartTime(String packageStartTime) {
            this.packageStartTime = packageStartTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTerminalPackageName(String terminalPackageName) {
            this.terminalPackageName = terminalPackageName;
        }

        public void setTotalFlow(float totalFlow) {
            this.totalFlow = totalFlow;
        }

        /**
         * Reads fields in the exact order writeToParcel wrote them: string, string, float, int,
         * string, string, int, string, float, int, string, string. A Parcel carries no field
         * names, so reading out of order silently gives one field another's value or misreads its
         * type.
         */
        public PackageDetail(Parcel in) {
            externalOrderId = in.readString();
            iccid = in.readString();
            leftFlow = in.readFloat();
            operatorPackagesOrderRecordId = in.readInt();
            packageEndTime = in.readString();
            packageStartTime = in.readString();
            status = in.readInt();
            terminalPackageName = in.readString();
            totalFlow = in.readFloat();
            appValidityWhetherDisplay = in.readInt();
            recordTime = in.readString();
            itemsName = in.readString();
        }

        /**
         * Android's Parcelable contract requires this public static CREATOR. createFromParcel
         * hands off to the Parcel constructor, and newArray returns an array of nulls of the given
         * size.
         */
        public static final Creator<PackageDetail> CREATOR = new Creator<PackageDetail>() {
            @Override
            public PackageDetail createFromParcel(Parcel in) {
                return new PackageDetail(in);
            }

            @Override
            public PackageDetail[] newArray(int size) {
                return new PackageDetail[size];
            }
        };


        @Override
        public int describeContents() {
            // Returning 0 declares that no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings may be null, since writeString accepts null and readString returns it as
            // null. A new field must be added at the same position here and in the Parcel
            // constructor.
            dest.writeString(externalOrderId);
            dest.writeString(iccid);
            dest.writeFloat(leftFlow);
            dest.writeInt(operatorPackagesOrderRecordId);
            dest.writeString(packageEndTime);
            dest.writeString(packageStartTime);
            dest.writeInt(status);
            dest.writeString(terminalPackageName);
            dest.writeFloat(totalFlow);
            dest.writeInt(appValidityWhetherDisplay);
            dest.writeString(recordTime);
            dest.writeString(itemsName);
        }
    }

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
     * Returns the stored list itself, so changes that callers make show up in this object.
     */
    public List<PackageDetail> getRows() {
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

    /**
     * Stores the given reference without copying it.
     */
    public void setRows(List<PackageDetail> rows) {
        this.rows = rows;
    }
}
