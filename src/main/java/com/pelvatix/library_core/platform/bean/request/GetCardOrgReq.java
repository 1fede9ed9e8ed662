package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of getCardOrg: asks which vendor serves the SIM card.
 */
public class GetCardOrgReq {

    private String iccid;

    public GetCardOrgReq(String iccid) {
        this.iccid = iccid;
    }
}
