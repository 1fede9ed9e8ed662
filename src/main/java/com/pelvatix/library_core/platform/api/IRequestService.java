/*
 * Declares the HTTP endpoints as a Retrofit interface. Each method's annotations give the verb and
 * path, and its parameters become query values, a serialized body, multipart parts or headers.
 * Every call returns an RxJava Observable, so no request is sent until a caller subscribes. The
 * Observable then emits the reply converted to the declared type: a bean, a raw ResponseBody or a
 * bare Integer. Methods with a dynamicHost header leave the host to the caller; the rest use the
 * base URL. Several method names are overloaded, and the argument types alone pick different
 * paths.
 */
package com.pelvatix.library_core.platform.api;

import com.pelvatix.library_core.platform.bean.request.AdReportReq;
import com.pelvatix.library_core.platform.bean.request.BindDeviceReq;
import com.pelvatix.library_core.platform.bean.request.BindThirdReq;
import com.pelvatix.library_core.platform.bean.request.BindUserWithLoginReq;
import com.pelvatix.library_core.platform.bean.request.BindWxReq;
import com.pelvatix.library_core.platform.bean.request.CallSettingReq;
import com.pelvatix.library_core.platform.bean.request.ChangePushFlagReq;
import com.pelvatix.library_core.platform.bean.request.CheckCaptchaReq;
import com.pelvatix.library_core.platform.bean.request.CheckCodeReq;
import com.pelvatix.library_core.platform.bean.request.CheckEmailCodeReq;
import com.pelvatix.library_core.platform.bean.request.CheckResetPWEmailCodeReq;
import com.pelvatix.library_core.platform.bean.request.CreateOrderReq;
import com.pelvatix.library_core.platform.bean.request.CreateTrialOrderReq;
import com.pelvatix.library_core.platform.bean.request.DeletePresetPointReq;
import com.pelvatix.library_core.platform.bean.request.ForgotPasswordMailReq;
import com.pelvatix.library_core.platform.bean.request.GetCardInfoReq;
import com.pelvatix.library_core.platform.bean.request.GetCardOrgReq;
import com.pelvatix.library_core.platform.bean.request.GetDeviceDetailInfoReq;
import com.pelvatix.library_core.platform.bean.request.GetDeviceListByUidReq;
import com.pelvatix.library_core.platform.bean.request.GetDeviceListReq;
import com.pelvatix.library_core.platform.bean.request.GetOrderListReq;
import com.pelvatix.library_core.platform.bean.request.GetPayResultReq;
import com.pelvatix.library_core.platform.bean.request.GetSystemMsgReq;
import com.pelvatix.library_core.platform.bean.request.IpcTransmitForPostReq;
import com.pelvatix.library_core.platform.bean.request.LoginByCodeReq;
import com.pelvatix.library_core.platform.bean.request.LoginReq;
import com.pelvatix.library_core.platform.bean.request.LoginWxReq;
import com.pelvatix.library_core.platform.bean.request.OfflineReq;
import com.pelvatix.library_core.platform.bean.request.OnlineOrOfflineReq;
import com.pelvatix.library_core.platform.bean.request.OnlineReq;
import com.pelvatix.library_core.platform.bean.request.RegisterReq;
import com.pelvatix.library_core.platform.bean.request.ResetPasswordReq;
import com.pelvatix.library_core.platform.bean.request.SaveOverseasReq;
import com.pelvatix.library_core.platform.bean.request.SelfDeleteReq;
import com.pelvatix.library_core.platform.bean.request.ShareDeleteReq;
import com.pelvatix.library_core.platform.bean.request.ShareQrReq;
import com.pelvatix.library_core.platform.bean.request.ShareReq;
import com.pelvatix.library_core.platform.bean.request.ShareUpdateReq;
import com.pelvatix.library_core.platform.bean.request.UnBindDeviceReq;
import com.pelvatix.library_core.platform.bean.request.UnBindThirdReq;
import com.pelvatix.library_core.platform.bean.request.UnBindWxReq;
import com.pelvatix.library_core.platform.bean.request.UpdateDefaultPresetPointReq;
import com.pelvatix.library_core.platform.bean.request.UpdateDeviceNameReq;
import com.pelvatix.library_core.platform.bean.request.UpdatePasswordReq;
import com.pelvatix.library_core.platform.bean.request.UpdatePresetPointNameReq;
import com.pelvatix.library_core.platform.bean.request.UpdateSystemMsgReq;
import com.pelvatix.library_core.platform.bean.request.UpdateUserNameReq;
import com.pelvatix.library_core.platform.bean.request.car.Axc_liveBroadcast;
import com.pelvatix.library_core.platform.bean.request.car.BindAgree;
import com.pelvatix.library_core.platform.bean.request.car.CarBrandq;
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
import com.pelvatix.library_core.platform.bean.request.car.ScanKindq;
import com.pelvatix.library_core.platform.bean.request.car.Sharq;
import com.pelvatix.library_core.platform.bean.request.car.TrackBackq;
import com.pelvatix.library_core.platform.bean.request.car.TypeLangDataq;
import com.pelvatix.library_core.platform.bean.request.car.Unbindq;
import com.pelvatix.library_core.platform.bean.request.car.VehicleInfo;
import com.pelvatix.library_core.platform.bean.request.car.Vehicleq;
import com.pelvatix.library_core.platform.bean.request.leaveamessage.AddMsgPlanReq;
import com.pelvatix.library_core.platform.bean.request.leaveamessage.DeleteMsgPlanReq;
import com.pelvatix.library_core.platform.bean.request.leaveamessage.UpdateMsgPlanReq;
import com.pelvatix.library_core.platform.bean.response.AddPresetPointRes;
import com.pelvatix.library_core.platform.bean.response.AnswerVideoCallRes;
import com.pelvatix.library_core.platform.bean.response.BindDeviceRes;
import com.pelvatix.library_core.platform.bean.response.BindThirdRes;
import com.pelvatix.library_core.platform.bean.response.BindUserWithLoginRes;
import com.pelvatix.library_core.platform.bean.response.BindWxRes;
import com.pelvatix.library_core.platform.bean.response.ChangePushFlagRes;
import com.pelvatix.library_core.platform.bean.response.CheckCaptchaRes;
import com.pelvatix.library_core.platform.bean.response.CheckCodeRes;
import com.pelvatix.library_core.platform.bean.response.CheckEmailCodeRes;
import com.pelvatix.library_core.platform.bean.response.CheckResetPWEmailCodeRes;
import com.pelvatix.library_core.platform.bean.response.DeletePresetPointRes;
import com.pelvatix.library_core.platform.bean.response.FeedbackRes;
import com.pelvatix.library_core.platform.bean.response.ForgotPasswordMailRes;
import com.pelvatix.library_core.platform.bean.response.GetAdStatusRes;
import com.pelvatix.library_core.platform.bean.response.GetBindDeviceInfoRes;
import com.pelvatix.library_core.platform.bean.response.GetCallStatusRes;
import com.pelvatix.library_core.platform.bean.response.GetCardCustomerServiceContactRes;
import com.pelvatix.library_core.platform.bean.response.GetCardInfoBeiweiRes;
import com.pelvatix.library_core.platform.bean.response.GetCardInfoMiaoYueRes;
import com.pelvatix.library_core.platform.bean.response.GetCardInfoRes;
import com.pelvatix.library_core.platform.bean.response.GetCardInvestPathRes;
import com.pelvatix.library_core.platform.bean.response.GetCardOrgRes;
import com.pelvatix.library_core.platform.bean.response.GetCurrentVersionRes;
import com.pelvatix.library_core.platform.bean.response.GetCustomerContactRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceCallSettingListRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceDetailInfoRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceIsWarehousingStatusRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceScreenBackgroundRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceSoftInfoRes;
import com.pelvatix.library_core.platform.bean.response.GetExamineVersionRes;
import com.pelvatix.library_core.platform.bean.response.GetIncentiveAdReceiveListRes;
import com.pelvatix.library_core.platform.bean.response.GetPhoneInfoRes;
import com.pelvatix.library_core.platform.bean.response.GetPresetPointListRes;
import com.pelvatix.library_core.platform.bean.response.GetPushFlagRes;
import com.pelvatix.library_core.platform.bean.response.GetSharedListRes;
import com.pelvatix.library_core.platform.bean.response.GetTrialOrderRes;
import com.pelvatix.library_core.platform.bean.response.GetUserInfoRes;
import com.pelvatix.library_core.platform.bean.response.LoginStatusRes;
import com.pelvatix.library_core.platform.bean.response.OnlineOrOfflineRes;
import com.pelvatix.library_core.platform.bean.response.ReSendCodeRes;
import com.pelvatix.library_core.platform.bean.response.RebootRes;
import com.pelvatix.library_core.platform.bean.response.RefreshTokenRes;
import com.pelvatix.library_core.platform.bean.response.RegisterRes;
import com.pelvatix.library_core.platform.bean.response.ReportIncentiveAdRes;
import com.pelvatix.library_core.platform.bean.response.ResendEmailCodeRes;
import com.pelvatix.library_core.platform.bean.response.ResetPasswordRes;
import com.pelvatix.library_core.platform.bean.response.SaveCallRes;
import com.pelvatix.library_core.platform.bean.response.SaveOverseasRes;
import com.pelvatix.library_core.platform.bean.response.SelfDeleteRes;
import com.pelvatix.library_core.platform.bean.response.SendRegisterCodeRes;
import com.pelvatix.library_core.platform.bean.response.SendThirdCodeRes;
import com.pelvatix.library_core.platform.bean.response.ShareDeleteRes;
import com.pelvatix.library_core.platform.bean.response.ShareRes;
import com.pelvatix.library_core.platform.bean.response.ShareUpdateRes;
import com.pelvatix.library_core.platform.bean.response.UnBindDeviceRes;
import com.pelvatix.library_core.platform.bean.response.UnBindThirdRes;
import com.pelvatix.library_core.platform.bean.response.UnBindWxRes;
import com.pelvatix.library_core.platform.bean.response.UpdateDefaultPresetPointRes;
import com.pelvatix.library_core.platform.bean.response.UpdateDeviceNameRes;
import com.pelvatix.library_core.platform.bean.response.UpdatePasswordRes;
import com.pelvatix.library_core.platform.bean.response.UpdatePresetPointNameRes;
import com.pelvatix.library_core.platform.bean.response.UpdateUserNameRes;
import com.pelvatix.library_core.platform.bean.response.WakeupBellRes;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.AlarmMsgRes;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.DeleteOrUpdateAlarmMsgRes;
import com.pelvatix.library_core.platform.bean.response.capabilitySet.GetCapabilitySetRes;
import com.pelvatix.library_core.platform.bean.response.car.Actions;
import com.pelvatix.library_core.platform.bean.response.car.AlarmDetails;
import com.pelvatix.library_core.platform.bean.response.car.ApplicationStatus;
import com.pelvatix.library_core.platform.bean.response.car.CarBrands;
import com.pelvatix.library_core.platform.bean.response.car.CaxTravels;
import com.pelvatix.library_core.platform.bean.response.car.Maps;
import com.pelvatix.library_core.platform.bean.response.car.MsgLists;
import com.pelvatix.library_core.platform.bean.response.car.Obtains;
import com.pelvatix.library_core.platform.bean.response.car.QRcodes;
import com.pelvatix.library_core.platform.bean.response.car.RealGpss;
import com.pelvatix.library_core.platform.bean.response.car.Records;
import com.pelvatix.library_core.platform.bean.response.car.Response;
import com.pelvatix.library_core.platform.bean.response.car.Responses;
import com.pelvatix.library_core.platform.bean.response.car.ScanKinds;
import com.pelvatix.library_core.platform.bean.response.car.Setting;
import com.pelvatix.library_core.platform.bean.response.car.Shares;
import com.pelvatix.library_core.platform.bean.response.car.TrackBacks;
import com.pelvatix.library_core.platform.bean.response.car.Travels;
import com.pelvatix.library_core.platform.bean.response.car.TypeLangDatas;
import com.pelvatix.library_core.platform.bean.response.car.Unbinds;
import com.pelvatix.library_core.platform.bean.response.car.Vehicles;
import com.pelvatix.library_core.platform.bean.response.cloud.CreateOrderRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetBatchCloudRecordRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetCloudMonthRecordRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetCloudStatusRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetCurrentDevicePackageRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetDeviceCheckTrialRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetDeviceIsCloudNewRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetDevicesCloudRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetOrderListRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetPackageListRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetPayResultRes;
import com.pelvatix.library_core.platform.bean.response.deviceImagePath.SyncDeviceImagePathRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.pelvatix.library_core.platform.bean.response.leaveamessage.AddFamilyMemberRes;
import com.pelvatix.library_core.platform.bean.response.leaveamessage.AddMsgPlanRes;
import com.pelvatix.library_core.platform.bean.response.leaveamessage.DeleteFamilyMemberRes;
import com.pelvatix.library_core.platform.bean.response.leaveamessage.DeleteMsgPlanRes;
import com.pelvatix.library_core.platform.bean.response.leaveamessage.GetCompanionListRes;
import com.pelvatix.library_core.platform.bean.response.leaveamessage.GetFamilyMemberListRes;
import com.pelvatix.library_core.platform.bean.response.leaveamessage.GetMonthBroadcastRes;
import com.pelvatix.library_core.platform.bean.response.leaveamessage.GetMonthPlanRes;
import com.pelvatix.library_core.platform.bean.response.leaveamessage.UpdateFamilyMemberRes;
import com.pelvatix.library_core.platform.bean.response.leaveamessage.UpdateMsgPlanRes;
import com.pelvatix.library_core.platform.bean.response.login.LoginRes;
import com.pelvatix.library_core.platform.bean.response.login.LoginWxRes;
import com.pelvatix.library_core.platform.bean.response.systemMessage.GetSystemMsgRes;
import com.pelvatix.library_core.platform.bean.response.systemMessage.UpdateSystemMsgRes;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 平台接口（Retrofit）。
 * Paths are relative to the base URL given to PlatformManager. Groups: app/user/* needs no token,
 * app/assign/* sends the Token header; ddns/*, alarm/*, ecloud/* and card/* go to the host carried in
 * the dynamicHost header (ddnsHost, alarmHost, cloudHost, 4G-card vendor), see PlatformManager.
 * The last path segment is the method name except where PlatformManager's interceptor fixes it.
 */
public interface IRequestService {

    // ---- 用户（无需 Token）: login paths are fixed by PlatformManager's interceptor ----

    @POST("app/user/login")
    Observable<LoginRes> login(@Body LoginReq req);

    /**
     * Takes a LoginByCodeReq but answers with the same LoginRes as password login, so both replies
     * can be handled one way.
     */
    @POST("app/user/phone/login")
    Observable<LoginRes> loginByCode(@Body LoginByCodeReq req);

    /**
     * Its reply type, LoginWxRes, is distinct from LoginRes, so WeChat login results need their
     * own handling.
     */
    @POST("app/user/wx/login")
    Observable<LoginWxRes> loginWx(@Body LoginWxReq req);

    @POST("app/user/register/third/bindUser")
    Observable<BindUserWithLoginRes> bindUserWithLoginOfThird(@Body BindUserWithLoginReq req);

    @POST("app/user/register")
    Observable<RegisterRes> register(@Body RegisterReq req);

    /**
     * Overloaded by argument type. This SaveOverseasReq version posts to app/user/saveOverseas.
     * The SaveOverseasq version posts to app/assign/car/saveOverseas and returns RegisterRes, so
     * the bean passed decides the endpoint.
     */
    @POST("app/user/saveOverseas")
    Observable<SaveOverseasRes> saveOverseas(@Body SaveOverseasReq req);

    /**
     * phone, timeStamp and sign all go as query values. The caller computes sign itself, and this
     * declaration fixes no scheme for it. Retrofit omits a query parameter whose value is null, so
     * a missing sign simply disappears from the URL.
     */
    @GET("app/user/sendCode")
    Observable<SendRegisterCodeRes> sendCode(@Query("phone") String phone, @Query("timeStamp") String timeStamp, @Query("sign") String sign);

    /**
     * Only the phone is sent, with no timestamp or sign, unlike sendCode.
     */
    @GET("app/user/resendCode")
    Observable<ReSendCodeRes> resendCode(@Query("phone") String phone);

    /**
     * The same CheckCodeReq and CheckCodeRes types serve register, password and third-party code
     * checks. Only the path tells the server which flow the code belongs to.
     */
    @POST("app/user/checkCode")
    Observable<CheckCodeRes> checkCode(@Body CheckCodeReq req);

    /**
     * Returns SendRegisterCodeRes, the same type as sendCode, although this path serves password
     * recovery.
     */
    @GET("app/user/sendCodeForPassword")
    Observable<SendRegisterCodeRes> sendCodeForPassword(@Query("phone") String phone);

    @POST("app/user/checkCodeForPassword")
    Observable<CheckCodeRes> checkCodeForPassword(@Body CheckCodeReq req);

    @POST("app/user/resetPassword")
    Observable<ResetPasswordRes> resetPassword(@Body ResetPasswordReq req);

    @GET("app/user/sendCodeForThird")
    Observable<SendThirdCodeRes> sendCodeForThird(@Query("phone") String phone);

    @POST("app/user/checkCodeForThird")
    Observable<CheckCodeRes> checkCodeForThird(@Body CheckCodeReq req);

    /**
     * Returns the raw ResponseBody rather than a bean, so the caller must read and close the
     * stream itself. IUserManager.checkCaptcha later takes a uuid alongside the captcha text.
     */
    @GET("app/user/getCaptcha")
    Observable<ResponseBody> getCaptcha(@Query("uuid") String uuid);

    @POST("app/user/checkCaptcha")
    Observable<CheckCaptchaRes> checkCaptcha(@Body CheckCaptchaReq req);

    @POST("app/user/checkEmailCode")
    Observable<CheckEmailCodeRes> checkEmailCode(@Body CheckEmailCodeReq req);

    @GET("app/user/resendEmailCode")
    Observable<ResendEmailCodeRes> resendEmailCode(@Query("email") String email);

    /**
     * resendEmailCode and resendPWEmailCode take one email query value each, share
     * ResendEmailCodeRes and differ only in path.
     */
    @GET("app/user/resendPWEmailCode")
    Observable<ResendEmailCodeRes> resendPWEmailCode(@Query("email") String email);

    @POST("app/user/checkResetPWEmailCode")
    Observable<CheckResetPWEmailCodeRes> checkResetPWEmailCode(@Body CheckResetPWEmailCodeReq req);

    @POST("app/user/resetPasswordMail")
    Observable<ForgotPasswordMailRes> resetPasswordMail(@Body ForgotPasswordMailReq req);

    @GET("app/user/getPhoneInfo")
    Observable<GetPhoneInfoRes> getPhoneInfo(@Query("phone") String phone);

    /**
     * All three values go as query strings. The IUserManager counterpart of this call reports its
     * outcome as an int through IIntCallback.
     */
    @GET("app/user/getExamineVersion")
    Observable<GetExamineVersionRes> getExamineVersion(@Query("versionName") String versionName, @Query("platform") String platform, @Query("channel") String channel);


    // ---- 用户（需 Token）: refreshToken and selfDelete paths are fixed by the interceptor ----

    @GET("app/assign/user/refreshToken")
    Observable<RefreshTokenRes> refreshToken();

    @POST("app/assign/user/selfDelete")
    Observable<SelfDeleteRes> selfDelete(@Body SelfDeleteReq req);

    /**
     * loginStatus and getUserInfo take no parameters, so the account is identified only by the
     * Token header this group sends.
     */
    @GET("app/assign/user/loginStatus")
    Observable<LoginStatusRes> loginStatus();

    @GET("app/assign/user/getUserInfo")
    Observable<GetUserInfoRes> getUserInfo();

    @POST("app/assign/user/updateUserName")
    Observable<UpdateUserNameRes> updateUserName(@Body UpdateUserNameReq req);

    @POST("app/assign/user/updatePassword")
    Observable<UpdatePasswordRes> updatePassword(@Body UpdatePasswordReq req);

    @POST("app/assign/user/bindWx")
    Observable<BindWxRes> bindWx(@Body BindWxReq req);

    @POST("app/assign/user/unBindWx")
    Observable<UnBindWxRes> unBindWx(@Body UnBindWxReq req);

    @POST("app/assign/user/bindThird")
    Observable<BindThirdRes> bindThird(@Body BindThirdReq req);

    @POST("app/assign/user/unBindThird")
    Observable<UnBindThirdRes> unBindThird(@Body UnBindThirdReq req);

    /**
     * online and offline share OnlineOrOfflineReq. factoryOnline and factoryOffline take their own
     * types, OnlineReq and OfflineReq. All four answer with OnlineOrOfflineRes.
     */
    @POST("app/assign/user/online")
    Observable<OnlineOrOfflineRes> online(@Body OnlineOrOfflineReq req);

    @POST("app/assign/user/offline")
    Observable<OnlineOrOfflineRes> offline(@Body OnlineOrOfflineReq req);

    @POST("app/assign/user/factoryOnline")
    Observable<OnlineOrOfflineRes> factoryOnline(@Body OnlineReq req);

    @POST("app/assign/user/factoryOffline")
    Observable<OnlineOrOfflineRes> factoryOffline(@Body OfflineReq req);

    /**
     * Multipart: questions and phone are named text parts. Each element of files becomes its own
     * part, carrying the name and headers it was built with. An empty list adds no file parts.
     */
    @Multipart
    @POST("app/assign/user/feedback")
    Observable<FeedbackRes> feedback(@Part("questions") RequestBody questions, @Part("phone") RequestBody phone, @Part List<MultipartBody.Part> files);


    // ---- 设备: getCapabilitySet path is fixed by the interceptor ----

    @POST("app/assign/device/getDeviceList")
    Observable<GetDeviceListRes> getDeviceList(@Body GetDeviceListReq req);

    /**
     * Shares GetDeviceListRes with getDeviceList and with the car getBindList, so one reply type
     * covers all three device lists.
     */
    @POST("app/assign/device/getDeviceListByUid")
    Observable<GetDeviceListRes> getDeviceListByUid(@Body GetDeviceListByUidReq req);

    @POST("app/assign/device/getDeviceDetailInfo")
    Observable<GetDeviceDetailInfoRes> getDeviceDetailInfo(@Body GetDeviceDetailInfoReq req);

    @GET("app/assign/device/getCapabilitySet")
    Observable<GetCapabilitySetRes> getCapabilitySet(@Query("uid") String uid);

    @POST("app/assign/device/bindDevice")
    Observable<BindDeviceRes> bindDevice(@Body BindDeviceReq req);

    @POST("app/assign/device/unBindDevice")
    Observable<UnBindDeviceRes> unBindDevice(@Body UnBindDeviceReq req);

    @GET("app/assign/device/getBindDeviceInfo")
    Observable<GetBindDeviceInfoRes> getBindDeviceInfo(@Query("uid") String uid);

    @GET("app/assign/device/getDeviceIsWarehousingStatus")
    Observable<GetDeviceIsWarehousingStatusRes> getDeviceIsWarehousingStatus(@Query("uid") String uid);

    @POST("app/assign/device/updateDeviceName")
    Observable<UpdateDeviceNameRes> updateDeviceName(@Body UpdateDeviceNameReq req);

    @POST("app/assign/device/changePushFlag")
    Observable<ChangePushFlagRes> changePushFlag(@Body ChangePushFlagReq req);

    /**
     * Reads back the flag that changePushFlag sets. This call uses a uid query value;
     * changePushFlag sends a ChangePushFlagReq body.
     */
    @GET("app/assign/device/getPushFlag")
    Observable<GetPushFlagRes> getPushFlag(@Query("uid") String uid);

    @POST("app/assign/device/share")
    Observable<ShareRes> share(@Body ShareReq req);

    /**
     * Answers with ShareRes like share and differs only in its request body, ShareQrReq, and path.
     */
    @POST("app/assign/device/shareByQr")
    Observable<ShareRes> shareByQr(@Body ShareQrReq req);

    @POST("app/assign/device/shareDelete")
    Observable<ShareDeleteRes> shareDelete(@Body ShareDeleteReq req);

    @POST("app/assign/device/shareUpdate")
    Observable<ShareUpdateRes> shareUpdate(@Body ShareUpdateReq req);

    @GET("app/assign/device/getSharedList")
    Observable<GetSharedListRes> getSharedList(@Query("uid") String uid);

    @GET("app/assign/device/getCustomerContact")
    Observable<GetCustomerContactRes> getCustomerContact(@Query("uid") String uid);

    @POST("app/assign/device/getCardOrg")
    Observable<GetCardOrgRes> getCardOrg(@Body GetCardOrgReq req);

    @GET("app/assign/device/getCardInvestPath")
    Observable<GetCardInvestPathRes> getCardInvestPath(@Query("iccid") String iccid);

    /**
     * time is sent as a long query value. Its unit is not fixed by this declaration.
     */
    @GET("app/assign/device/syncDeviceImagePath")
    Observable<SyncDeviceImagePathRes> syncDeviceImagePath(@Query("time") long time);

    /**
     * POST counterpart of the ddns ipcTransmitForGet. This one goes to the base URL under
     * app/assign rather than to a dynamicHost.
     */
    @POST("app/assign/device/ipcTransmitForPost")
    Observable<IpcTransmitForPostRes> ipcTransmitForPost(@Body IpcTransmitForPostReq req);

    /**
     * Lists the preset points that the add, delete, rename and set-default calls below change,
     * keyed by uid alone.
     */
    @GET("app/assign/device/getPresetPointList")
    Observable<GetPresetPointListRes> getPresetPointList(@Query("uid") String uid);

    /**
     * Multipart: imei, location_name and location_index are separate text parts, so even the index
     * must be wrapped into a RequestBody by the caller. The file part is a prebuilt
     * MultipartBody.Part that supplies its own form name.
     */
    @Multipart
    @POST("app/assign/device/addPresetPoint")
    Observable<AddPresetPointRes> addPresetPoint(@Part("imei") RequestBody imei, @Part("location_name") RequestBody location_name, @Part("location_index") RequestBody location_index, @Part MultipartBody.Part file);

    @POST("app/assign/device/deletePresetPoint")
    Observable<DeletePresetPointRes> deletePresetPoint(@Body DeletePresetPointReq req);

    @POST("app/assign/device/updatePresetPointName")
    Observable<UpdatePresetPointNameRes> updatePresetPointName(@Body UpdatePresetPointNameReq req);

    @POST("app/assign/device/updateDefaultPresetPoint")
    Observable<UpdateDefaultPresetPointRes> updateDefaultPresetPoint(@Body UpdateDefaultPresetPointReq req);

    @GET("app/assign/device/getBcImageList")
    Observable<GetDeviceScreenBackgroundRes> getBcImageList();

    /**
     * Even these short fields go as multipart parts rather than query values or a bean, so callers
     * wrap uid, phone and status in RequestBody objects.
     */
    @Multipart
    @POST("app/assign/device/answerVideoCall")
    Observable<AnswerVideoCallRes> answerVideoCall(@Part("uid") RequestBody uid, @Part("phone") RequestBody phone, @Part("status") RequestBody status);

    /**
     * Shares AnswerVideoCallRes with answerVideoCall but takes only uid and phone.
     */
    @Multipart
    @POST("app/assign/device/callDevice")
    Observable<AnswerVideoCallRes> callDevice(@Part("uid") RequestBody uid, @Part("phone") RequestBody phone);

    /**
     * Reads call status through a multipart POST of uid and phone rather than a GET.
     */
    @Multipart
    @POST("app/assign/device/getCallStatus")
    Observable<GetCallStatusRes> getCallStatus(@Part("uid") RequestBody uid, @Part("phone") RequestBody phone);

    @GET("app/assign/device/getTheCallList")
    Observable<GetDeviceCallSettingListRes> getTheCallList(@Query("appIds") String appIds, @Query("appType") String appType);

    /**
     * The whole ArrayList is the request body, turned into one payload by the configured converter
     * with each CallSettingReq as one element. The reply is SaveCallRes.
     */
    @POST("app/assign/device/setTheCallList")
    Observable<SaveCallRes> setTheCallList(@Body ArrayList<CallSettingReq> callSettingReqs);


    // ---- 设备透传（dynamicHost = ddnsHost）: ipcTransmitForGet path is fixed by the interceptor ----

    @GET("ddns/CGI!sendMsgCall.action")
    Observable<IpcTransmitForGetRes> ipcTransmitForGet(@Header("dynamicHost") String host, @Query("msg") String msg, @Query("time") String time, @Query("type") String type, @Query("uid") String uid, @Query("sign") String sign);

    /**
     * The reply is read as a bare Integer rather than a wrapper bean, so no code or message field
     * is available. The host argument selects which server receives the call.
     */
    @GET("ddns/getDeviceOnlineStatus")
    Observable<Integer> getDeviceOnlineStatus(@Header("dynamicHost") String host, @Query("uid") String uid);

    /**
     * Same shape as getDeviceOnlineStatus: a host header, a uid query value and a bare Integer
     * reply.
     */
    @GET("ddns/getWakeupStatus")
    Observable<Integer> getWakeupStatus(@Header("dynamicHost") String host, @Query("uid") String uid);

    /**
     * Answers with a WakeupBellRes bean, whereas getWakeupStatus above returns a bare Integer.
     */
    @GET("ddns/wakeupBell")
    Observable<WakeupBellRes> wakeupBell(@Header("dynamicHost") String host, @Query("uid") String uid);

    /**
     * Like wakeupBell, it takes only the host and uid, and the uid alone picks the device.
     */
    @GET("ddns/reboot")
    Observable<RebootRes> reboot(@Header("dynamicHost") String host, @Query("uid") String uid);


    // ---- 报警消息（dynamicHost = alarmHost） ----

    @GET("alarm/getBatchAfterTime")
    Observable<AlarmMsgRes> getBatchAfterTime(@Header("dynamicHost") String host, @Query("uid") String uid, @Query("startTime") String startTime, @Query("pageSize") String pageSize, @Query("serverType") String serverType, @Query("sign") String sign);

    /**
     * Adds endTime to the getBatchAfterTime parameters. pageSize and serverType also travel as
     * strings, and the caller supplies sign ready-made.
     */
    @GET("alarm/getBatchBeforeTime")
    Observable<AlarmMsgRes> getBatchBeforeTime(@Header("dynamicHost") String host, @Query("uid") String uid, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("pageSize") String pageSize, @Query("serverType") String serverType, @Query("sign") String sign);

    /**
     * The id list itself is the body. The four delete and update calls below differ only in path
     * and in whether the list holds message ids or device uids. All four answer with
     * DeleteOrUpdateAlarmMsgRes.
     */
    @POST("alarm/deleteAlarmMsgById")
    Observable<DeleteOrUpdateAlarmMsgRes> deleteAlarmMsgById(@Header("dynamicHost") String host, @Body List<String> ids);

    /**
     * Takes device uids rather than message ids. An empty list is still sent as a request.
     */
    @POST("alarm/deleteAlarmMsgByUid")
    Observable<DeleteOrUpdateAlarmMsgRes> deleteAlarmMsgByUid(@Header("dynamicHost") String host, @Body List<String> uIds);

    @POST("alarm/updateAlarmMsgById")
    Observable<DeleteOrUpdateAlarmMsgRes> updateAlarmMsgById(@Header("dynamicHost") String host, @Body List<String> ids);

    @POST("alarm/updateAlarmMsgByUid")
    Observable<DeleteOrUpdateAlarmMsgRes> updateAlarmMsgByUid(@Header("dynamicHost") String host, @Body List<String> uIds);


    // ---- 系统消息 ----

    @POST("app/assign/message/getSystemMessage")
    Observable<GetSystemMsgRes> getSystemMessage(@Body GetSystemMsgReq req);

    /**
     * Pairs with getSystemMessage. Both go to the base URL with the Token header, not to the alarm
     * host.
     */
    @POST("app/assign/message/updateSystemMsgById")
    Observable<UpdateSystemMsgRes> updateSystemMsgById(@Body UpdateSystemMsgReq req);


    // ---- 云存储录像（dynamicHost = cloudHost）: getBatchRecordV2 path is fixed by the interceptor ----

    @GET("ecloud/getBatchRecordV2")
    Observable<GetBatchCloudRecordRes> getBatchCloudRecordV2(@Header("dynamicHost") String host, @Query("uid") String uid, @Query("date") String date, @Query("startTime") long timestamp, @Query("appid") String nonce, @Query("sign") String sign);

    /**
     * As in getBatchCloudRecordV2 above, where timestamp goes out as startTime and nonce as appid,
     * the query keys come from the annotations. Here cloudId is sent as appid. date is a plain
     * string whose format the caller chooses.
     */
    @GET("ecloud/getCloudMonthRecord")
    Observable<GetCloudMonthRecordRes> getCloudMonthRecord(@Header("dynamicHost") String host, @Query("uid") String uid, @Query("date") String date, @Query("appid") String cloudId, @Query("sign") String sign);


    // ---- 云存储套餐 ----

    @GET("app/assign/cloud/checkIsCloudNew")
    Observable<GetDeviceIsCloudNewRes> checkIsCloudNew(@Query("deviceId") String deviceId);

    @GET("app/assign/cloud/checkTrialPackage")
    Observable<GetDeviceCheckTrialRes> checkTrialPackage(@Query("deviceId") String deviceId);

    /**
     * checkTrialPackage takes the device id as a query value. orderTrialPackage instead posts a
     * CreateTrialOrderReq body and answers with GetTrialOrderRes.
     */
    @POST("app/assign/cloud/orderTrialPackage")
    Observable<GetTrialOrderRes> orderTrialPackage(@Body CreateTrialOrderReq req);

    @GET("app/assign/cloud/getCloudStatus")
    Observable<GetCloudStatusRes> getCloudStatus(@Query("deviceId") String deviceId);

    @GET("app/assign/cloud/getCurrentDevicePackage")
    Observable<GetCurrentDevicePackageRes> getCurrentDevicePackage(@Query("deviceId") String deviceId);

    /**
     * Takes a list of device ids as the body, so package data for many devices comes back in one
     * reply. An empty list still produces a request.
     */
    @POST("app/assign/cloud/getDevicesPackage")
    Observable<GetDevicesCloudRes> getDevicesPackage(@Body List<String> deviceIdList);

    @GET("app/assign/cloud/getPackageList")
    Observable<GetPackageListRes> getPackageList();

    @POST("app/assign/cloud/createOrder")
    Observable<CreateOrderRes> createOrder(@Body CreateOrderReq req);

    @POST("app/assign/cloud/getOrderList")
    Observable<GetOrderListRes> getOrderList(@Body GetOrderListReq req);

    /**
     * Takes a GetPayResultReq body rather than a query value, unlike the deviceId lookups above.
     */
    @POST("app/assign/cloud/getPayResult")
    Observable<GetPayResultRes> getPayResult(@Body GetPayResultReq req);


    // ---- 4G 卡（dynamicHost = 卡商地址, isHttp 指定协议） ----

    @GET("card/getCardCustomerServiceContact")
    Observable<GetCardCustomerServiceContactRes> getCardCustomerServiceContact(@Header("dynamicHost") String host, @Query("iccid") String iccid);

    /**
     * Besides dynamicHost it sends isHttp as a header, which Retrofit writes as the text true or
     * false. appSecret travels as a query value, so it appears in the request URL.
     */
    @GET("card/getCardInfoForBeiwei")
    Observable<GetCardInfoBeiweiRes> getCardInfoForBeiwei(@Header("dynamicHost") String host, @Header("isHttp") boolean isHttp, @Query("appSecret") String appSecret, @Query("iccid") String iccid);

    /**
     * Unlike the Beiwei and Zhongyi calls, it sends no isHttp header, only the host and iccid.
     */
    @GET("card/getCardInfoForMiaoyue")
    Observable<GetCardInfoMiaoYueRes> getCardInfoForMiaoyue(@Header("dynamicHost") String host, @Query("iccid") String iccid);

    /**
     * The only card call that is a POST. Its inputs travel in a GetCardInfoReq body rather than in
     * the query.
     */
    @POST("card/getCardInfoForZhongyi")
    Observable<GetCardInfoRes> getCardInfoForZhongyi(@Header("dynamicHost") String host, @Header("isHttp") boolean isHttp, @Body GetCardInfoReq req);


    // ---- 广告 ----

    @POST("app/assign/ad/adReport")
    Observable<Integer> adReport(@Query("uid") String uid, @Body AdReportReq req);

    /**
     * second is an int query value. The reply is the same GetAdStatusRes as getAdStatus.
     */
    @GET("app/assign/ad/delayAdvert")
    Observable<GetAdStatusRes> delayAdvert(@Query("second") int second);

    @GET("app/assign/ad/getAdStatus")
    Observable<GetAdStatusRes> getAdStatus(@Query("manufacturer") String manufacturer, @Query("model") String model, @Query("osVersion") String osVersion, @Query("uid") String uid);

    @GET("app/assign/ad/getIncentiveAdReceiveList")
    Observable<GetIncentiveAdReceiveListRes> getIncentiveAdReceiveList(@Query("uid") String uid);

    /**
     * curTime and accTime are longs sent as query values. Their units are not fixed here, so
     * callers must match what the server expects.
     */
    @GET("app/assign/ad/reportIncentiveAd")
    Observable<ReportIncentiveAdRes> reportIncentiveAd(@Query("uid") String uid, @Query("orderId") String orderId, @Query("curTime") long curTime, @Query("accTime") long accTime);


    // ---- 升级 ----

    @GET("app/version/getLastedVersion")
    Observable<GetCurrentVersionRes> getLastedVersion(@Query("appType") String appType);

    /**
     * Adds an int appid to the appType query of getLastedVersion.
     * IUpgradeManager.getLastedAppVersion describes its type parameter as such an app id when it
     * is not negative.
     */
    @GET("app/version/getLastedVersionWithAppId")
    Observable<GetCurrentVersionRes> getLastedVersionWithAppId(@Query("appType") String appType, @Query("appid") int appid);

    @GET("app/assign/upgrade/getDeviceSoftInfo")
    Observable<GetDeviceSoftInfoRes> getDeviceSoftInfo(@Query("uid") String uid, @Query("timeStamp") String timeStamp, @Query("sign") String sign);

    /**
     * startDeviceUpdate and getDeviceUpdateStatus take the same uid, timeStamp and sign as
     * getDeviceSoftInfo. They also share its GetDeviceSoftInfoRes reply type, so all three replies
     * are read through one type.
     */
    @GET("app/assign/upgrade/startDeviceUpdate")
    Observable<GetDeviceSoftInfoRes> startDeviceUpdate(@Query("uid") String uid, @Query("timeStamp") String timeStamp, @Query("sign") String sign);

    @GET("app/assign/upgrade/getDeviceUpdateStatus")
    Observable<GetDeviceSoftInfoRes> getDeviceUpdateStatus(@Query("uid") String uid, @Query("timeStamp") String timeStamp, @Query("sign") String sign);


    // ---- 留言 ----

    @Multipart
    @POST("app/assign/leaveMessage/addFamilyMember")
    Observable<AddFamilyMemberRes> addFamilyMember(@Part("name") RequestBody name, @Part MultipartBody.Part file);

    /**
     * memberId is a multipart text part, matching the String id taken by
     * ILeaveAMessageManager.updateFamilyMember.
     */
    @Multipart
    @POST("app/assign/leaveMessage/updateFamilyMember")
    Observable<UpdateFamilyMemberRes> updateFamilyMember(@Part("memberId") RequestBody memberId, @Part("name") RequestBody name, @Part MultipartBody.Part file);

    /**
     * The Integer list itself is the body, the same ArrayList<Integer> type that
     * ILeaveAMessageManager.deleteFamilyMember accepts.
     */
    @POST("app/assign/leaveMessage/deleteFamilyMember")
    Observable<DeleteFamilyMemberRes> deleteFamilyMember(@Body ArrayList<Integer> memberIdList);

    @GET("app/assign/leaveMessage/getFamilyMemberList")
    Observable<GetFamilyMemberListRes> getFamilyMemberList();

    /**
     * The only leave-message endpoint that takes a device uid. The other calls in this group carry
     * no device identifier.
     */
    @GET("app/assign/leaveMessage/getCompanionList")
    Observable<GetCompanionListRes> getCompanionList(@Query("uid") String uid);

    /**
     * Uses the same AddMsgPlanReq type that ILeaveAMessageManager.addMsgPlan accepts.
     * updateMsgPlan below likewise shares UpdateMsgPlanReq.
     */
    @POST("app/assign/leaveMessage/addMsgPlan")
    Observable<AddMsgPlanRes> addMsgPlan(@Body AddMsgPlanReq req);

    @POST("app/assign/leaveMessage/updateMsgPlan")
    Observable<UpdateMsgPlanRes> updateMsgPlan(@Body UpdateMsgPlanReq req);

    /**
     * Takes a DeleteMsgPlanReq body, whereas ILeaveAMessageManager.deleteMsgPlan is handed a bare
     * int id.
     */
    @POST("app/assign/leaveMessage/deleteMsgPlan")
    Observable<DeleteMsgPlanRes> deleteMsgPlan(@Body DeleteMsgPlanReq req);

    /**
     * year and month are strings and go out as given, so any zero padding is up to the caller.
     * getMonthBroadcast takes the same pair.
     */
    @GET("app/assign/leaveMessage/getMonthPlan")
    Observable<GetMonthPlanRes> getMonthPlan(@Query("year") String year, @Query("month") String month);

    @GET("app/assign/leaveMessage/getMonthBroadcast")
    Observable<GetMonthBroadcastRes> getMonthBroadcast(@Query("year") String year, @Query("month") String month);


    // ---- 车载 ----

    @GET("app/assign/car/Actions")
    Observable<Actions> Actions(@Query("uid") String uid, @Query("vin") String vin, @Query("markid") String markid, @Query("carnum") String carnum);

    /**
     * CaxcMsgList and CaxcMsgList_all both answer with MsgLists but take different request beans.
     * liveBroadcast below also returns MsgLists.
     */
    @POST("app/assign/car/CaxcMsgList")
    Observable<MsgLists> CaxcMsgList(@Body MsgListq msgListq);

    @POST("app/assign/car/CaxcMsgList_all")
    Observable<MsgLists> CaxcMsgList_all(@Body MsgListq_all msgListq_all);

    /**
     * Deletion answers with Shares, the reply type that many car write calls below reuse.
     */
    @POST("app/assign/car/CaxcMsgList_del")
    Observable<Shares> CaxcMsgList_del(@Body NweDelq nweDelq);

    /**
     * Posts a CaxTrackBackq and gets CaxTravels. This pair is separate from getTrackBack and
     * getTravel, which share TrackBackq.
     */
    @POST("app/assign/car/CaxcTravel")
    Observable<CaxTravels> CaxcTravel(@Body CaxTrackBackq caxTrackBackq);

    /**
     * Takes no parameters, so the Token header of the signed-in account alone sets its scope.
     */
    @GET("app/assign/car/allRead")
    Observable<Shares> allRead();

    @POST("app/assign/car/bindAgree")
    Observable<Shares> bindAgree(@Body BindAgree bindAgree);

    /**
     * bindApply posts a RealGpsq, the same bean getRealGps uses. bindAgree, bindRefuse and
     * getApplyStatus all take BindAgree.
     */
    @POST("app/assign/car/bindApply")
    Observable<Shares> bindApply(@Body RealGpsq realGpsq);

    @POST("app/assign/car/bindRefuse")
    Observable<Shares> bindRefuse(@Body BindAgree bindAgree);

    /**
     * appid is an int here, and TimeZone keeps its capitalised query key. The parameter md5Sign
     * goes out under the key sign.
     */
    @GET("app/assign/car/getAlarmDetail")
    Observable<AlarmDetails> getAlarmDetail(@Query("uid") String uid, @Query("appid") int appid, @Query("time") String time, @Query("TimeZone") String TimeZone, @Query("type") String type, @Query("sign") String md5Sign);

    @POST("app/assign/car/getAllVehicleBrand")
    Observable<CarBrands> getAllVehicleBrand(@Body CarBrandq req);

    @POST("app/assign/car/getApplyStatus")
    Observable<ApplicationStatus> getApplyStatus(@Body BindAgree bindAgree);

    @POST("app/assign/car/getBasicDatasByTypes")
    Observable<TypeLangDatas> getBasicDatasByTypes(@Body TypeLangDataq req);

    /**
     * Returns GetDeviceListRes, the same reply type as the general device lists, so car bindings
     * can be handled alongside them.
     */
    @POST("app/assign/car/getBindList")
    Observable<GetDeviceListRes> getBindList(@Body Cargetaq cargetaq);

    /**
     * lang is sent as a query value next to vin. The reply type is Response from the car bean
     * package, not a Retrofit type.
     */
    @GET("app/assign/car/getCloudStatis")
    Observable<Response> getCloudStatis(@Query("vin") String vin, @Query("lang") String lang);

    /**
     * Mixes a uid query value with a GetdelRecordsq body in the same POST.
     */
    @POST("app/assign/car/getdelRecords")
    Observable<Shares> getdelRecords(@Query("uid") String uid, @Body GetdelRecordsq getdelRecordsq);

    @POST("app/assign/car/getInfo")
    Observable<Obtains> getInfo(@Body Obtainq obtainq);

    @POST("app/assign/car/getRealGps")
    Observable<RealGpss> getRealGps(@Body RealGpsq realGpsq);

    /**
     * Paging uses page and totalpage as ints but limit as a string. rule is an int, and md5Sign is
     * sent under the key sign.
     */
    @GET("app/assign/car/getRecord")
    Observable<Records> getRecord(@Query("limit") String limit, @Query("page") int page, @Query("uid") String uid, @Query("time") String time, @Query("TimeZone") String TimeZone, @Query("type") String type, @Query("rule") int rule, @Query("totalpage") int totalpage, @Query("sign") String md5Sign);

    @POST("app/assign/car/getshare")
    Observable<Shares> getshare(@Body Sharq sharq);

    @POST("app/assign/car/getShareQrCode")
    Observable<QRcodes> getShareQrCode(@Body QRcodeq qRcodeq);

    /**
     * getTrackBack and getTravel take the same TrackBackq but answer with different types,
     * TrackBacks and Travels.
     */
    @POST("app/assign/car/getTrackBack")
    Observable<TrackBacks> getTrackBack(@Body TrackBackq trackBackq);

    @POST("app/assign/car/getTravel")
    Observable<Travels> getTravel(@Body TrackBackq trackBackq);

    @POST("app/assign/car/getvehiclebind")
    Observable<Vehicles> getvehiclebind(@Body Vehicleq vehicleq);

    @POST("app/assign/car/liveBroadcast")
    Observable<MsgLists> liveBroadcast(@Body Axc_liveBroadcast axc_liveBroadcast);

    /**
     * Answers with LoginRes, the login reply type, although it is a GET keyed only by email in the
     * car group.
     */
    @GET("app/assign/car/mailbox")
    Observable<LoginRes> mailbox(@Query("email") String email);

    /**
     * Marks messages as read through a ReadMsgq body, whereas allRead takes nothing.
     */
    @POST("app/assign/car/readMsg")
    Observable<Shares> readMsg(@Body ReadMsgq readMsgq);

    @POST("app/assign/car/reverse")
    Observable<Maps> reverse(@Body Mapq mapq);

    /**
     * Overloaded with the saveVehicleInfo method below. A Saveq argument posts to car/save and a
     * VehicleInfo argument to car/saveVehicleInfo, so changing the bean type quietly changes the
     * endpoint.
     */
    @POST("app/assign/car/save")
    Observable<Shares> save(@Body Saveq saveq);

    @POST("app/assign/car/saveVehicleInfo")
    Observable<Shares> save(@Body VehicleInfo info);

    /**
     * This overload of saveOverseas goes under app/assign/car and answers with RegisterRes instead
     * of SaveOverseasRes.
     */
    @POST("app/assign/car/saveOverseas")
    Observable<RegisterRes> saveOverseas(@Body SaveOverseasq saveOverseasq);

    /**
     * Overload of the registration sendCode. A single language query value selects this car
     * endpoint instead of app/user/sendCode.
     */
    @GET("app/assign/car/sendCode")
    Observable<SendRegisterCodeRes> sendCode(@Query("language") String language);

    @POST("app/assign/car/setScanKinds")
    Observable<ScanKinds> setScanKinds(@Body ScanKindq req);

    @GET("app/assign/car/setting")
    Observable<Setting> setting();

    @POST("app/assign/car/unbind")
    Observable<Unbinds> unbind(@Body Unbindq unbindq);

    /**
     * Parameterless like allRead, so the count belongs to the account behind the Token header. The
     * reply type is Responses, not the similarly named Response used by getCloudStatis.
     */
    @GET("app/assign/car/unReadNum")
    Observable<Responses> unReadNum();
}
