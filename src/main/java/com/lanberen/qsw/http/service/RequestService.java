/*
 * Declares the backend's HTTP endpoints for Retrofit, which turns each annotated method into a
 * call whose path is PRE_PATH plus the given suffix, resolved against the client's base URL.
 * @Query arguments become URL query parameters, and @Body arguments are serialized to JSON by the
 * Gson converter, except a raw RequestBody, which is sent as given. Responses are parsed by Gson
 * into the declared type, with generic arguments such as List<DeviceInfoEntity> kept. Each method
 * returns a cold Observable: nothing is sent until subscription, and each subscription sends a new
 * request through UrlInterceptor.
 */
package com.lanberen.qsw.http.service;

import com.lanberen.qsw.http.BaseResponse;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.AlarmDeviceEntity;
import com.lanberen.qsw.model.AlarmMessageEntity;
import com.lanberen.qsw.model.BindSharedReq;
import com.lanberen.qsw.model.CallStatusEntity;
import com.lanberen.qsw.model.CloudStorageOrderEntity;
import com.lanberen.qsw.model.CouponListEntity;
import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.model.DeviceModelEntity;
import com.lanberen.qsw.model.DeviceShareUserEntity;
import com.lanberen.qsw.model.DictInfoEntity;
import com.lanberen.qsw.model.FileUpResult;
import com.lanberen.qsw.model.FlowOrderEntity;
import com.lanberen.qsw.model.FlowRatePackageEntity;
import com.lanberen.qsw.model.LoginResult;
import com.lanberen.qsw.model.OrderDetailEntity;
import com.lanberen.qsw.model.PackageDetailEntity;
import com.lanberen.qsw.model.PayWaysEntity;
import com.lanberen.qsw.model.SettingCallListMemberEntity;
import com.lanberen.qsw.model.StoragePackageEntity;
import com.lanberen.qsw.model.StorageStatus;
import com.lanberen.qsw.model.UserResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Implemented by Retrofit at runtime from these annotations; HttpClientManager.getRequestService
 * holds the one shared instance.
 */
public interface RequestService {

    /**
     * The Map is written as a JSON object of its entries, with Gson choosing each value's form
     * from its runtime type. The reply maps onto LoginResult directly rather than onto a
     * BaseResponse wrapper.
     */
    @POST(HttpClientManager.PRE_PATH + "/app/auth/appLogin")
    Observable<LoginResult> login(@Body Map<String, Object> params);

    /**
     * With no parameters the request is a bare GET of the path; the reply is parsed into
     * BaseResponse with String as its type argument.
     */
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/home/getAndroidAppVersion")
    Observable<BaseResponse<String>> getAndroidAppVersion();


    /**
     * Same request shape and result type as login, at a different path.
     */
    @POST(HttpClientManager.PRE_PATH + "/app/auth/wxLoginQueryUsers")
    Observable<LoginResult> wxLoginQueryUsers(@Body Map<String, Object> params);

    /**
     * The phone number is URL-encoded into the mobile query parameter; Retrofit leaves the
     * parameter out when the value is null.
     */
    @GET(HttpClientManager.PRE_PATH + "/app/auth/msmVerify")
    Observable<BaseResponse<String>> getCode(@Query("mobile") String phone);

    /**
     * If the reply is textual, UrlInterceptor checks its code for 401 or 402 before the Observable
     * emits it.
     */
    @GET(HttpClientManager.PRE_PATH + "/app/auth/isLoginInvalid")
    Observable<BaseResponse<String>> getIsLogin();

    /**
     * The long id is sent as decimal text; for example 42 becomes memberUserId=42.
     */
    @GET(HttpClientManager.PRE_PATH + "/app/auth/logout")
    Observable<BaseResponse<Object>> logout(@Query("memberUserId") long memberUserId);

    /**
     * Parsed into UserResult as a whole; an HTTP status outside 200 to 299 makes the Observable
     * emit an HttpException instead of a value.
     */
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/memberUser/deregisterUser")
    Observable<UserResult> deregisterUser(@Query("memberUserId") long memberUserId);

    /**
     * Posted as a JSON body; with BaseResponse<Object> the data part is read by Gson into plain
     * maps, lists, strings, doubles or booleans.
     */
    @POST(HttpClientManager.PRE_PATH + "/app/webcam/app/memberUser/recoverPassword")
    Observable<BaseResponse<Object>> recoverPassword(@Body Map<String, Object> params);

    /**
     * Like deregisterUser, the reply is read as a UserResult without the BaseResponse wrapper.
     */
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/memberUser/getMemberUserInfo")
    Observable<UserResult> getMemberUserInfo(@Query("memberUserId") long memberUserId);

    @POST(HttpClientManager.PRE_PATH + "/app/webcam/app/home/listDeviceBaseModel")
    Observable<BaseResponse<List<DeviceModelEntity>>> listDeviceBaseModel();

    /**
     * The parameter map becomes the JSON body; the reply's data is read as a list of
     * DeviceInfoEntity because Retrofit passes the full generic return type to Gson.
     */
    @POST(HttpClientManager.PRE_PATH + "/app/webcam/app/home/list")
    Observable<BaseResponse<List<DeviceInfoEntity>>> deviceList(@Body Map<String, Object> params);

    /**
     * Returns the bound device as one DeviceInfoEntity in the reply.
     */
    @POST(HttpClientManager.PRE_PATH + "/app/webcam/app/device/bindingDevice")
    Observable<BaseResponse<DeviceInfoEntity>> bindingDevice(@Body Map<String, Object> params);


    /**
     * Same body and result shape as bindingDevice.
     */
    @POST(HttpClientManager.PRE_PATH + "/app/webcam/app/device/editDeviceInfo")
    Observable<BaseResponse<DeviceInfoEntity>> editDeviceInfo(@Body Map<String, Object> params);

    /**
     * Looks up a device by its number as a query parameter; same result type as
     * scanCodeGetDeviceByDeviceNumber below.
     */
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/device/getInfoByDeviceNumber")
    Observable<BaseResponse<DeviceInfoEntity>> getInfoByDeviceNumber(@Query("deviceNumber") String deviceNumber);

    /**
     * Differs from getInfoByDeviceNumber only in path; both send deviceNumber in the query.
     */
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/device/scanCodeGetDeviceByDeviceNumber")
    Observable<BaseResponse<DeviceInfoEntity>> scanCodeGetDeviceByDeviceNumber(@Query("deviceNumber") String deviceNumber);

    //云存储套餐
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/cloudStoragePackage/getCloudStorageMemberInfo")
    Observable<BaseResponse<StorageStatus>> getCloudStorageMemberInfo(@Query("deviceId") long deviceId);


    /**
     * The path is built from two concatenated constants. Parameters are appended in declared
     * order, for example deptId=3&deviceType=1 followed by sceneNumber, which is left out when
     * null.
     */
    @GET(
            HttpClientManager.PRE_PATH + "/app/webcam/app/cloudStoragePackage/cloudStoragePackageList")
    Observable<BaseResponse<List<StoragePackageEntity>>> cloudStoragePackageList(
            @Query("deptId") int deptId,
            @Query("deviceType") int deviceType,
            @Query("sceneNumber") String sceneNumber
    );

    /**
     * Sends the payment parameters as JSON and reads the reply's data as a String.
     */
    @POST(HttpClientManager.PRE_PATH + "/app/webcam/app/cloudStoragePackage/initPay")
    Observable<BaseResponse<String>> initPay(@Body Map<String, Object> params);


    //文件上传
    @POST(HttpClientManager.PRE_PATH + "/file/app/upload")
    Observable<FileUpResult> upload(@Body RequestBody body);

    //子账号相关
    //同意共享用户列表
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/sharedUser/getSharedUsersList")
    Observable<BaseResponse<List<DeviceShareUserEntity>>> getSharedUsersList(@Query("deviceId") long deviceId);

    /**
     * Both values go into the query string, so the code appears in the request URL.
     */
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/memberUser/updateMemberUserWxInfo")
    Observable<BaseResponse<Object>> updateMemberUserWxInfo(@Query("code") String code, @Query("memberUserId") long memberUserId);

    //字典
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/dict/list")
    Observable<BaseResponse<List<DictInfoEntity>>> getdictList(@Query("key") String key);

    //同意 绑定
    @POST(HttpClientManager.PRE_PATH + "/app/webcam/app/sharedUser/bindSharedUserDevice")
    Observable<BaseResponse<Object>> bindSharedUserDevice(@Body BindSharedReq req);

    /**
     * The query name comes from the annotation, not from the Java parameter, so unbinding is sent
     * as unbindingType.
     */
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/memberUser/userUnbinding")
    Observable<BaseResponse<Object>> userUnbinding(@Query("unbindingType") int unbinding,@Query("memberUserId") long memberUserId);

    //提交反馈
    @POST(HttpClientManager.PRE_PATH + "/app/webcam/app/feedback/saveFeedback")
    Observable<BaseResponse<Object>> saveFeedback(@Body Map<String, Object> params);

    //获取云存储优惠券列表
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/cloudStoragePackage/couponsList")
    Observable<BaseResponse<CouponListEntity>> couponsList(@Query("deviceId") long deviceId,
                                                             @Query("couponsStatus") int status,
                                                             @Query("pageNum") int pageNum,
                                                             @Query("pageSize") int pageSize);

    //获取流量优惠券列表
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/operationPackage/couponsList")
    Observable<BaseResponse<CouponListEntity>> couponsListFlow(@Query("cardId") long cardId,
                                                               @Query("couponsStatus") int status,
                                                               @Query("pageNum") int pageNum,
                                                               @Query("pageSize") int pageSize);


    //选择优惠券展示
    @POST(HttpClientManager.PRE_PATH + "/app/webcam/app/cloudStoragePackage/popUpsCouponsList")
    Observable<BaseResponse<List<CouponListEntity.CouponListBean>>> popUpsCouponsListCloud(@Body Map<String, Object> params);

    //流量选择优惠券展示
    @POST(HttpClientManager.PRE_PATH + "/app/webcam/app/operationPackage/popUpsCouponsList")
    Observable<BaseResponse<List<CouponListEntity.CouponListBean>>> popUpsCouponsListFlow(@Body Map<String, Object> params);


    //流量套餐
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/operationPackage/list")
    Observable<BaseResponse<List<FlowRatePackageEntity>>> flowPackageList(@Query("iccid") String iccid);

    /**
     * Takes the same iccid query as flowPackageList above and reuses StorageStatus, the result
     * type of getCloudStorageMemberInfo.
     */
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/operationPackage/getOperatorPackagesMemberInfo")
    Observable<BaseResponse<StorageStatus>> getOperatorPackagesMemberInfo( @Query("iccid")String iccid);

    /**
     * The flow counterpart of initPay: a JSON parameter map goes in, and a String comes back in
     * the reply's data.
     */
    @POST(HttpClientManager.PRE_PATH + "/app/webcam/app/operationPackage/initPay")
    Observable<BaseResponse<String>> flowPay(@Body Map<String, Object> params);

    //套餐详情详单
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/operatorPackagesOrder/packageDetailsList")
    Observable<BaseResponse<PackageDetailEntity>> packageDetailsList(@Query("iccid") String iccid,
                                                                     @Query("packageStatus") int status,
                                                                     @Query("pageNum") int pageNum,
                                                                     @Query("pageSize") int pageSize

    );

    //订单详情
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/operatorPackagesOrder/getOrderInfo")
    Observable<BaseResponse<OrderDetailEntity>> getOrderFlowInfo(@Query("operatorPackagesOrderId") int id  );

    /**
     * The query names the cloud storage order id, while getOrderFlowInfo above sends
     * operatorPackagesOrderId; both read an OrderDetailEntity.
     */
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/cloudStoragePackageOrder/getOrderInfo")
    Observable<BaseResponse<OrderDetailEntity>> getOrderInfo( @Query("agentCloudStoragePackageOrderId")int id);

    /**
     * POST with a JSON map body; the reply's data is untyped and read as Object.
     */
    @POST(HttpClientManager.PRE_PATH + "/app/webcam/app/home/updateLoginPhoneType")
    Observable<BaseResponse<Object>> updateLoginPhoneType(@Body Map<String, Object> params);

//    获取支付方式
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/api/paymentMethods/getPaymentMethods")
    Observable<BaseResponse<List<PayWaysEntity>>> getPaymentMethods();

    //上传广告  更新记录
    @POST(HttpClientManager.PRE_PATH + "/app/webcam/app/home/saveAdRecord")
    Observable<BaseResponse<Object>> saveAdRecord(@Body Map<String, Object> params);

    /**
     * The boolean is sent as the text true or false, for example isRefresh=true.
     */
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/home/getShiYunAppToken")
    Observable<BaseResponse<String>> getShiYunAppToken(@Query("isRefresh") boolean isRefresh);

    /**
     * Two query parameters, sent in declared order: adServingStatus, then memberUserId.
     */
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/memberUser/updateAdStatus")
    Observable<BaseResponse<Object>> updateAdStatus(@Query("adServingStatus") int adServingStatus,@Query("memberUserId") long memberUserId);

    /**
     * Carries no query or body; the only request data are the headers UrlInterceptor adds.
     */
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/home/updateLastLoginTime")
    Observable<BaseResponse<Object>> updateLastLoginTime(  );

    //选择优惠券
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/operationPackage/selectCouponsList")
    Observable<BaseResponse<CouponListEntity>>   selectCouponsListFlow(@Query("agentOperationPackageId") long agentOperationPackageId,
                                                                       @Query("cardId") long cardId,
                                                                       @Query("useType") int status,
                                                                       @Query("pageNum") int pageNum,
                                                                       @Query("pageSize") int pageSize);

    /**
     * The Java names match the query names here, unlike selectCouponsListFlow above, whose status
     * argument is sent as useType.
     */
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/cloudStoragePackage/selectCouponsList")
    Observable<BaseResponse<CouponListEntity>> selectCouponsList(@Query("deviceId") long deviceId,
                                                                 @Query("agentCloudStoragePackageItemsId") int agentCloudStoragePackageItemsId,
                                                                 @Query("useType") int useType,
                                                                 @Query("pageNum") int pageNum,
                                                                 @Query("pageSize") int pageSize);

    /**
     * Paged by pageNum and pageSize, which are sent unchanged as query values; the reply's data is
     * one CloudStorageOrderEntity, not a list.
     */
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/cloudStoragePackageOrder/list")
    Observable<BaseResponse<CloudStorageOrderEntity>> cloudStorageOrderList(@Query("memberUserId") long memberUserId,
                                                                            @Query("pageNum") int  pageNum,
                                                                            @Query("pageSize") int pageSize);


    /**
     * Same query shape as cloudStorageOrderList, read as a FlowOrderEntity.
     */
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/operatorPackagesOrder/list")
    Observable<BaseResponse<FlowOrderEntity>> getFlowOrderList(@Query("memberUserId") long memberUserId,
                                                                            @Query("pageNum") int  pageNum,
                                                                           @Query("pageSize") int pageSize);

    /**
     * packageStatus is sent as given; packageDetailsList above sends the same name for its status
     * argument, keyed by iccid instead of deviceId.
     */
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/cloudStoragePackageOrder/detailsList")
    Observable<BaseResponse<PackageDetailEntity>> detailsList(@Query("deviceId") long deviceId,
                                                              @Query("packageStatus") int packageStatus,
                                                              @Query("pageNum") int  pageNum,
                                                              @Query("pageSize") int pageSize);

    /**
     * JSON map body, with untyped data in the reply.
     */
    @POST(HttpClientManager.PRE_PATH + "/app/webcam/app/sharedUser/updateSharedUserDevice")
    Observable<BaseResponse<Object>> updateSharedUserDevice(@Body Map<String, Object> params);


    /**
     * Reads the same entity type that setDeviceCallStatus sends as its body.
     */
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/device/getCallList")
    Observable<BaseResponse<List<SettingCallListMemberEntity>>> getCallList(@Query("deviceId") long deviceId);

    /**
     * Keyed by device number, while queryDeviceCallingStatus below is keyed by a call id; both
     * read a CallStatusEntity.
     */
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/device/getCallStatus")
    Observable<BaseResponse<CallStatusEntity>> getCallStatus(@Query("deviceNumber") String deviceNumber);

    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/device/queryDeviceCallingStatus")
    Observable<BaseResponse<CallStatusEntity>> queryDeviceCallingStatus(@Query("callId") String callId);

    /**
     * The list is sent as a JSON array, each element serialized by Gson from its fields.
     */
    @POST(HttpClientManager.PRE_PATH + "/app/webcam/app/device/setDeviceCallStatus")
    Observable<BaseResponse<Object>> setDeviceCallStatus( @Body List<SettingCallListMemberEntity> memberEntities);

    /**
     * JSON map body; only the reply's envelope is typed.
     */
    @POST(HttpClientManager.PRE_PATH + "/app/webcam/app/device/setDevicePrivacyMasking")
    Observable<BaseResponse<Object>> setDevicePrivacyMasking(@Body Map<String, Object> params);

    @POST(HttpClientManager.PRE_PATH + "/app/webcam/app/memberUser/updateMemberUser")
    Observable<BaseResponse<Object>> updateMemberUser(@Body Map<String, Object> params);

    /**
     * Device unbinding is a POST with a JSON body, unlike userUnbinding, which sends query
     * parameters.
     */
    @POST(HttpClientManager.PRE_PATH + "/app/webcam/app/device/unbindingDevice")
    Observable<BaseResponse<Object>> unbindingDevice(@Body Map<String, Object> params);

    /**
     * The device list is selected by memberUserId alone.
     */
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/deviceAlarmMessage/alarmMessageDeviceList")
    Observable<BaseResponse<List<AlarmDeviceEntity>>> alarmMessageDeviceList(  @Query("memberUserId") long memberUserId);

    /**
     * Null String arguments are left out of the query, so alarmTime, alarmType, deviceNumber and
     * userName can each be omitted, while the long and int values are always sent. The batch
     * delete and batch read calls below take their ids as one string whose format the caller
     * builds.
     */
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/deviceAlarmMessage/list")
    Observable<BaseResponse<AlarmMessageEntity>> alarmMessageList( @Query("memberUserId") long memberUserId,
                                                                   @Query("alarmTime") String alarmTime,
                                                                   @Query("alarmType") String alarmType,
                                                                   @Query("deviceId") long deviceId,
                                                                   @Query("deviceNumber") String deviceNumber,
                                                                   @Query("pageNum") int  pageNum,
                                                                   @Query("pageSize") int pageSize,
                                                                   @Query("userName") String userName);
    //消息批量删除
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/deviceAlarmMessage/batchDelete")
    Observable<BaseResponse<Object>> alarmMessageBatchDelete( @Query("deviceAlarmMessageIds") String deviceAlarmMessageIds);
    //消息批量已读
    @GET(HttpClientManager.PRE_PATH + "/app/webcam/app/deviceAlarmMessage/batchRead")
    Observable<BaseResponse<Object>> alarmMessageBatchRead( @Query("deviceAlarmMessageIds") String deviceAlarmMessageIds);
}
