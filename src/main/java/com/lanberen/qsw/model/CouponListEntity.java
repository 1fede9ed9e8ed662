/*
 * Holds one page of coupons: the paging figures (page number, page size, page count, next-page
 * flag) and the list of coupons on that page. Each coupon is a CouponListBean carrying a check
 * status, name, validity start and end, discount amount, instructions, member coupon id and use
 * threshold. Every field is set and read through plain accessors with no checks, and no value is
 * derived from another.
 */
package com.lanberen.qsw.model;

import java.util.List;

public class CouponListEntity {
    private int  pageNum;
    private int pageSize;
    private int pages;
    private boolean hasNextPage;
    /**
     * Null until setRows is called. getRows returns this same list reference, so changes made
     * through it affect this object.
     */
    private List<CouponListBean> rows;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public List<CouponListBean> getRows() {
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

    public void setRows(List<CouponListBean> rows) {
        this.rows = rows;
    }


    /**
     * Unlike the order and alarm rows, this row type does not implement Parcelable.
     */
    public static class CouponListBean{
        /**
         * An int with no values defined here; any int is stored and returned unchanged.
         */
        private int checkStatus;
        private String couponName;
        /**
         * Both validity dates are Strings, so nothing here parses them or checks that the start
         * comes before the end.
         */
        private String couponValidEndDate;
        private String couponValidStartDate;
        /**
         * discountAmount and useThreshold are Strings, not numbers, so any arithmetic or
         * comparison on them needs parsing first.
         */
        private String discountAmount;
        private String instructions;
        /**
         * The id is a long, unlike the int ids in the other entities, so copying it into an int
         * field can truncate large values.
         */
        private long memberCouponsId;
        private String useThreshold;

        public int getCheckStatus() {
            return checkStatus;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getCouponValidEndDate() {
            return couponValidEndDate;
        }

        public String getCouponValidStartDate() {
            return couponValidStartDate;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public String getInstructions() {
            return instructions;
        }

        public long getMemberCouponsId() {
            return memberCouponsId;
        }

        public String getUseThreshold() {
            return useThreshold;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setCouponValidEndDate(String couponValidEndDate) {
            this.couponValidEndDate = couponValidEndDate;
        }

        public void setCouponValidStartDate(String couponValidStartDate) {
            this.couponValidStartDate = couponValidStartDate;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setInstructions(String instructions) {
            this.instructions = instructions;
        }

        public void setMemberCouponsId(long memberCouponsId) {
            this.memberCouponsId = memberCouponsId;
        }

        public void setUseThreshold(String useThreshold) {
            this.useThreshold = useThreshold;
        }
    }

}
