/*
 * Declares the vehicle platform calls. Most take a request bean from the car request package plus
 * a typed callback from callback.car, and the callback type fixes the result shape: Axc_getshare
 * carries Shares for many write-style calls, CaxcMsgList serves the three message list calls, and
 * IResultCallback covers mailbox and sendCode, which return no data. A few calls take loose
 * strings instead of beans, such as Actions, getAlarmDetail and getRecord. Every method is void;
 * all results come back through the callback.
 */
package com.pelvatix.library_core.manager.car;

import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.car.Axc_Action;
import com.pelvatix.library_core.callback.car.Axc_AlarmDetail;
import com.pelvatix.library_core.callback.car.Axc_BasicDatasByTypes;
import com.pelvatix.library_core.callback.car.Axc_CarBrand;
import com.pelvatix.library_core.callback.car.Axc_GetVehicleInfo;
import com.pelvatix.library_core.callback.car.Axc_IPhoneInfoCallback;
import com.pelvatix.library_core.callback.car.Axc_QRcode;
import com.pelvatix.library_core.callback.car.Axc_Responses;
import com.pelvatix.library_core.callback.car.Axc_Setting;
import com.pelvatix.library_core.callback.car.Axc_TrackBack;
import com.pelvatix.library_core.callback.car.Axc_Travel;
import com.pelvatix.library_core.callback.car.Axc_Travels;
import com.pelvatix.library_core.callback.car.Axc_Unbind;
import com.pelvatix.library_core.callback.car.Axc_Vehiclebind;
import com.pelvatix.library_core.callback.car.Axc_getApplyStatus;
import com.pelvatix.library_core.callback.car.Axc_getBindList;
import com.pelvatix.library_core.callback.car.Axc_getCloudStatis;
import com.pelvatix.library_core.callback.car.Axc_getInfo;
import com.pelvatix.library_core.callback.car.Axc_getRecord;
import com.pelvatix.library_core.callback.car.Axc_getshare;
import com.pelvatix.library_core.callback.car.Axc_map;
import com.pelvatix.library_core.callback.car.Car_IUpdateCallback;
import com.pelvatix.library_core.callback.car.Car_getRealGps;
import com.pelvatix.library_core.callback.car.CaxcMsgList;
import com.pelvatix.library_core.platform.bean.request.car.Axc_liveBroadcast;
import com.pelvatix.library_core.platform.bean.request.car.BindAgree;
import com.pelvatix.library_core.platform.bean.request.car.Cargetaq;
import com.pelvatix.library_core.platform.bean.request.car.CaxTrackBackq;
import com.pelvatix.library_core.platform.bean.request.car.GetdelRecordsq;
import com.pelvatix.library_core.platform.bean.request.car.Mapq;
import com.pelvatix.library_core.platform.bean.request.car.MsgListq;
import com.pelvatix.library_core.platform.bean.request.car.MsgListq_all;
import com.pelvatix.library_core.platform.bean.request.car.NweDelq;
import com.pelvatix.library_core.platform.bean.request.car.Obtainq;
import com.pelvatix.library_core.platform.bean.request.car.QRcodeq;
import com.pelvatix.library_core.platform.bean.request.car.ReadMsgq;
import com.pelvatix.library_core.platform.bean.request.car.RealGpsq;
import com.pelvatix.library_core.platform.bean.request.car.SaveOverseasq;
import com.pelvatix.library_core.platform.bean.request.car.Saveq;
import com.pelvatix.library_core.platform.bean.request.car.Sharq;
import com.pelvatix.library_core.platform.bean.request.car.TrackBackq;
import com.pelvatix.library_core.platform.bean.request.car.Unbindq;
import com.pelvatix.library_core.platform.bean.request.car.VehicleInfo;
import com.pelvatix.library_core.platform.bean.request.car.Vehicleq;

/**
 * Vehicle platform: vehicles, tracks, messages, sharing and binding.
 */
public interface ICarManger {

    /**
     * Two overloads of save, one taking a Saveq bean and one a VehicleInfo; both report through
     * Axc_getshare.
     */
    void save(Saveq saveq, Axc_getshare axcGetshare);

    /**
     * The overload is picked by the static type of the first argument, so a bare null literal
     * would be ambiguous between Saveq and VehicleInfo.
     */
    void save(VehicleInfo info, Axc_getshare axcGetshare);

    /**
     * Identifies the vehicle by uid, vin, markid and carnum as separate strings rather than a
     * bean.
     */
    void Actions(String uid, String vin, String markid, String carnum, Axc_Action axc_actions);

    /**
     * Filtered message page from a MsgListq; CaxcMsgList_all takes a MsgListq_all and reports the
     * same MsgLists shape.
     */
    void CaxcMsgList(MsgListq msgListq, CaxcMsgList caxcMsgList);

    void CaxcMsgList_all(MsgListq_all msgListq_all, CaxcMsgList caxcMsgList);

    /**
     * Takes an NweDelq and reports its outcome as Shares through Axc_getshare, not through
     * MsgLists.
     */
    void CaxcMsgList_del(NweDelq nweDelq, Axc_getshare axcGetshare);

    void CaxcTravel(CaxTrackBackq caxTrackBackq, Axc_Travels axc_travel);

    /**
     * Takes only a callback, so the caller passes no message ids or filters.
     */
    void allRead(Axc_getshare axcGetshare);

    /**
     * bindAgree and bindRefuse take the same BindAgree bean, as does getApplyStatus, so one bean
     * type serves all three.
     */
    void bindAgree(BindAgree bindAgree, Axc_getshare axcGetshare);

    /**
     * bindApply reuses the RealGpsq bean of getRealGps rather than a bean of its own.
     */
    void bindApply(RealGpsq realGpsq, Axc_getshare axcGetshare);

    void bindRefuse(BindAgree bindAgree, Axc_getshare axcGetshare);

    /**
     * time and TimeZone travel as strings beside an int appid; the parameter name TimeZone is
     * capitalised.
     */
    void getAlarmDetail(String uid, int appid, String time, String TimeZone, String type, Axc_AlarmDetail axc_alarmDetail);

    void getAllVehicleBrand(String vin, Axc_CarBrand axc_carBrand);

    void getApplyStatus(BindAgree bindAgree, Axc_getApplyStatus axc_getApplyStatus);

    /**
     * types is an array, so several types go out in one call sharing a single lang.
     */
    void getBasicDatasByTypes(String[] types, String lang, Axc_BasicDatasByTypes axcBasicDatasByTypes);

    void getBindList(Cargetaq cargetaq, Axc_getBindList axcGetBindList);

    void getCloudStatis(String vin, String lang, Axc_getCloudStatis axcGetCloudStatis);

    void getInfo(Obtainq obtainq, Axc_getInfo axcGetInfo);

    void getLastedAppVersion(String appType, int appid, Car_IUpdateCallback cariUpdateCallback);

    void getRealGps(RealGpsq realGpsq, Car_getRealGps car_GetRealGps);

    /**
     * Paging here is by limit (a string), page and totalpage, plus an int rule, all passed loose
     * rather than in a bean.
     */
    void getRecord(String limit, int page, String uid, String time, String TimeZone, String type, int rule, int totalpage, Axc_getRecord axc_record);

    void getShareQrCode(QRcodeq qRcodeq, Axc_QRcode axc_QRcode);

    /**
     * getTrackBack and getTravel take the same TrackBackq bean but report through different
     * callback and result types.
     */
    void getTrackBack(TrackBackq trackBackq, Axc_TrackBack axc_trackBack);

    void getTravel(TrackBackq trackBackq, Axc_Travel axc_travel);

    void getVehicleInfo(String vin, Axc_GetVehicleInfo vehicleInfo);

    /**
     * Takes the uid separately from its GetdelRecordsq bean.
     */
    void getdelRecords(String uid, GetdelRecordsq getdelRecordsq, Axc_getshare getshare);

    void getshare(Sharq sharq, Axc_getshare axc_getshare);

    void getvehiclebind(Vehicleq vehicleq, Axc_Vehiclebind axc_vehiclebind);

    /**
     * Reports a MsgLists result through CaxcMsgList, though the parameter is named axcGetshare.
     */
    void liveBroadcast(Axc_liveBroadcast axc_liveBroadcast, CaxcMsgList axcGetshare);

    void mailbox(String email, IResultCallback iResultCallback);

    void readMsg(ReadMsgq readMsgq, Axc_getshare axcGetshare);

    void reverse(Mapq mapq, Axc_map axcMap);

    /**
     * Its callback, Axc_IPhoneInfoCallback, carries no data on success.
     */
    void saveOverseas(SaveOverseasq saveOverseasq, Axc_IPhoneInfoCallback iPhoneInfoCallback);

    void sendCode(String language, IResultCallback iResultCallback);

    /**
     * Like unReadNum, takes only a callback and no request arguments.
     */
    void setting(Axc_Setting axc_setting);

    void unReadNum(Axc_Responses axc_response);

    void unbind(Unbindq unbindq, Axc_Unbind axc_unbind);
}
