package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of getCardInfoForZhongyi; DeviceManagerManager always sends type "other".
 */
public class GetCardInfoReq {

    private String iccid;
    private String type;

    public GetCardInfoReq(String iccid, String type) {
        this.iccid = iccid;
        this.type = type;
    }
}
