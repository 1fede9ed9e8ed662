/*
 * Declares device account operations, keyed mainly by the device uid, with the card queries keyed
 * by iccid instead. Every method is void and reports through a callback; plain writes such as
 * renaming, push flag changes, unbinding and share edits use IResultCallback. Several list and
 * detail calls come in pairs, a plain form and a WithCapabilitySet form, which share the same
 * callback type.
 */
package com.pelvatix.library_core.manager.deviceManager;

import com.pelvatix.library_core.callback.IBindDeviceCallback;
import com.pelvatix.library_core.callback.ICardCustomerServiceContactInfo;
import com.pelvatix.library_core.callback.ICardDetailsBeiWeiCallback;
import com.pelvatix.library_core.callback.ICardDetailsCallback;
import com.pelvatix.library_core.callback.ICardDetailsMiaoYueCallback;
import com.pelvatix.library_core.callback.ICardInvestPathCallback;
import com.pelvatix.library_core.callback.ICustomerContactInfoCallback;
import com.pelvatix.library_core.callback.IDeviceBindCallback;
import com.pelvatix.library_core.callback.IDeviceCapabilityCallback;
import com.pelvatix.library_core.callback.IDeviceDetailInfoCallback;
import com.pelvatix.library_core.callback.IDeviceIsWarehousingModelCallback;
import com.pelvatix.library_core.callback.IDeviceListCallback;
import com.pelvatix.library_core.callback.IDevicePushFlagCallback;
import com.pelvatix.library_core.callback.IDeviceShareUserListCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IStringCallback;
import com.pelvatix.library_core.callback.ISyncDeviceImagePathCallback;

import java.util.ArrayList;

/**
 * Device binding, lists, details, capability sets, sharing and 4G card information.
 */
public interface IDeviceManagerManager {

    /**
     * Binding takes only the uid; unBindDevice and updateDeviceLog also need the device's
     * ddnsHost.
     */
    void bindDevice(String uid, IBindDeviceCallback callback);

    void unBindDevice(String ddnsHost, String uid, IResultCallback callback);

    void updateDeviceName(String uid, String deviceName, IResultCallback callback);

    /**
     * flag is an int, the value getPushFlag reads back through IDevicePushFlagCallback.
     */
    void changePushFlag(String uid, int flag, IResultCallback callback);

    void getPushFlag(String uid, IDevicePushFlagCallback callback);

    void getBindDeviceInfo(String uid, IDeviceBindCallback callback);

    /**
     * Paged by phone with limit and currentPage; the ByUid variants take an explicit uid list and
     * no paging.
     */
    void getDeviceList(String phone, int limit, int currentPage, IDeviceListCallback callback);

    void getDeviceListWithCapabilitySet(String phone, int limit, int currentPage, IDeviceListCallback callback);

    void getDeviceListByUid(ArrayList<String> uidList, IDeviceListCallback callback);

    void getDeviceListWithCapabilitySetByUid(ArrayList<String> uidList, IDeviceListCallback callback);

    void getDeviceDetailInfo(String uid, IDeviceDetailInfoCallback callback);

    void getDeviceDetailInfoWithCapabilitySet(String uid, IDeviceDetailInfoCallback callback);

    /**
     * Fetches one device's set on its own through IDeviceCapabilityCallback, the callback type
     * DeviceListCapabilityObserverCallback implements.
     */
    void getCapabilitySet(String uid, IDeviceCapabilityCallback callback);

    void getDeviceIsWarehousing(String uid, IDeviceIsWarehousingModelCallback callback);

    void updateDeviceLog(String ddnsHost, String uid, IResultCallback callback);

    /**
     * permission is an int here but a String in shareDeviceByQrCode.
     */
    void shareDevice(String uid, String phone, String remark, int permission, IResultCallback callback);

    void getDeviceShareList(String uid, IDeviceShareUserListCallback callback);

    /**
     * Removes a share by shareId, while updateDeviceShareUser addresses the shared user by userId.
     */
    void deleteDeviceShareUser(String uid, String shareId, IResultCallback callback);

    void updateDeviceShareUser(String uid, String userId, String remark, int permission, IResultCallback callback);

    void shareDeviceByQrCode(String uid, String phone, String remark, String permission, IResultCallback callback);

    /**
     * Card calls take the SIM iccid rather than the device uid; getCustomerContact is the
     * exception, keyed by uid.
     */
    void getCardOrg(String iccid, IStringCallback callback);

    void getCustomerContact(String uid, ICustomerContactInfoCallback callback);

    void getCardCustomerServiceContactInfo(String iccid, ICardCustomerServiceContactInfo callback);

    /**
     * Card details come from three separate methods, each with its own callback type; only this
     * one also takes an appSecret.
     */
    void get4gCardInfoForBeiWei(String iccid, String appSecret, ICardDetailsBeiWeiCallback callback);

    void get4gCardInfoForMiaoYue(String iccid, ICardDetailsMiaoYueCallback callback);

    void get4gCardInfoForZhongYi(String iccid, ICardDetailsCallback callback);

    void getCardInvestPath(String iccid, ICardInvestPathCallback callback);

    /**
     * time is a long marking the sync point; results arrive as a list of Record entries.
     */
    void syncDeviceImagePath(long time, ISyncDeviceImagePathCallback callback);
}
