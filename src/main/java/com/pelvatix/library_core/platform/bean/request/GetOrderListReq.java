package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of getOrderList: one page of a device's orders.
 */
public class GetOrderListReq {

    private String uid;
    private int currPage;
    private int pageSize;

    public GetOrderListReq(String uid, int currPage, int pageSize) {
        this.uid = uid;
        this.currPage = currPage;
        this.pageSize = pageSize;
    }
}
