/*
 * Sends a list of device uids in one request; the constructor stores the caller's list itself, not
 * a copy.
 */
package com.pelvatix.library_core.platform.bean.request;

import java.util.ArrayList;

/**
 * Body of getDeviceListByUid.
 */
public class GetDeviceListByUidReq {

    private ArrayList<String> uidList;

    public GetDeviceListByUidReq(ArrayList<String> uidList) {
        this.uidList = uidList;
    }
}
