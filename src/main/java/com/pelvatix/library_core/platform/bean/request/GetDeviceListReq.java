package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of getDeviceList: one page of the user's devices.
 */
public class GetDeviceListReq {

    private String phone;
    private int limit;
    private int currentPage;

    public GetDeviceListReq(String phone, int limit, int currentPage) {
        this.phone = phone;
        this.limit = limit;
        this.currentPage = currentPage;
    }
}
