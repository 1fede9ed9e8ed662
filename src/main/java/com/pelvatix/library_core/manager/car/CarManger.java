/*
 * Wraps the car-related calls of the request service returned by
 * PlatformManager.getRequestService(). Each wrapper builds or forwards a request, runs the call on
 * the RxJava io scheduler, observes it on the Android main thread, and hands the outcome to the
 * caller's callback, so callbacks run on the main thread. Some wrappers pass every reply to
 * onSuccess whatever its code, while others treat only code 200 as success and send any other
 * server code to onError. Errors thrown by the stream reach onError with a fixed local code and a
 * text taken from the exception. The static helpers getSign, getMD5 and byteArrayToHex, plus the
 * instance method axc_getSign, build the MD5 signatures that getRecord and getAlarmDetail attach;
 * the class has no fields, so the calls share no state and need no call order.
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
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.PlatformManager;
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
import com.pelvatix.library_core.platform.bean.response.GetCurrentVersionRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.RegisterRes;
import com.pelvatix.library_core.platform.bean.response.SendRegisterCodeRes;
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
import com.pelvatix.library_core.platform.bean.response.login.LoginRes;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CarManger implements ICarManger {
    /**
     * Posts the Saveq body to the service's save endpoint and passes the Shares reply straight to
     * onSuccess without looking at its code. A reply that carries a server-side failure code
     * therefore still arrives as success, and the caller must check Shares itself.
     */
    @Override
    public void save(Saveq saveq, Axc_getshare axcGetshare) {
        PlatformManager.getRequestService().save(saveq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Shares>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Shares shares) {
                        axcGetshare.onSuccess(shares);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors raised by the stream itself land here, such as network or
                        // parsing failures. They are reported with the local code 10009 and
                        // e.getMessage(), which can be null for exceptions created without a
                        // message.
                        axcGetshare.onError(10009, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Overload of save that sends a VehicleInfo body instead of a Saveq. It follows the same flow:
     * Shares is forwarded unchecked and stream errors are reported as 10009.
     */
    @Override
    public void save(VehicleInfo info, Axc_getshare axcGetshare) {
        PlatformManager.getRequestService().save(info).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Shares>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Shares shares) {
                        axcGetshare.onSuccess(shares);
                    }

                    @Override
                    public void onError(Throwable e) {
                        axcGetshare.onError(10009, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Turns each byte into two uppercase hex digits and joins them in array order, so an n-byte
     * array gives a 2n-character string and an empty array gives an empty string.
     */
    public static String byteArrayToHex(byte[] a) {
        StringBuilder sb = new StringBuilder();
        for(byte b: a){
            // b & 0xff yields an int from 0 to 255, and %02X pads it to two digits. For example,
            // byte -1 becomes FF and byte 10 becomes 0A.
            sb.append(String.format("%02X", b&0xff) );
        }
        return sb.toString();
    }
    /**
     * Returns the MD5 digest of content as 32 lowercase hex characters. content.getBytes() uses
     * the platform default charset, so text outside ASCII hashes according to that charset. A null
     * content throws NullPointerException before any hashing.
     */
    public static String getMD5(String content) throws NoSuchAlgorithmException {
        // 拿到一个MD5转换器（如果想要SHA1参数换成”SHA1"）
        MessageDigest digest = MessageDigest.getInstance("MD5");
        // 输入的字符串转换成字节数组
        byte[] inputByteArray = content.getBytes();
        // inputByteArray是输入字符串转换得到的字节数组
        digest.update(inputByteArray);
        // 转换并返回结果，也是字节数组，包含16个元素
        byte[] resultByteArray = digest.digest();
        // byteArrayToHex emits uppercase, so it is lowercased here. The extra toLowerCase calls in
        // getSign and axc_getSign then leave the value unchanged.
        return byteArrayToHex(resultByteArray).toLowerCase();
    }

    /**
     * Builds a request signature. Each present field becomes a key=value pair in a fixed order
     * (appid, channelno, date, pagenum, pagesize, type, uid, appsecretkey), the pairs are joined
     * with no separator, and the resulting string is hashed with getMD5.
     */
    public static String getSign(String uid,String appId,String appSecretKey,int pagenum,int pagesize,
                                 String ChannelNo,String type,String date){
        // LinkedHashMap keeps insertion order, so the pair order in the hashed string is exactly
        // the order of the put calls below. A HashMap would order the pairs by hashing instead,
        // which changes the digest.
        Map<String,String> map=new LinkedHashMap<>();
        // A null string is left out entirely rather than signed as an empty value. Adding or
        // dropping an optional field therefore changes the signature.
        if (appId!=null){
            map.put("appid",appId);
        }
        if (ChannelNo!=null){
            // channelno, type and uid are lowercased before signing, while appid, date and
            // appsecretkey keep their case. A mixed-case uid such as "Ab" is therefore signed as
            // "ab".
            map.put("channelno", ChannelNo.toLowerCase());
        }
        if (date!=null){
            map.put("date",date);
        }
        // A pagenum or pagesize of zero or less is treated as absent and left out of the signed
        // string.
        if (pagenum>0){
            map.put("pagenum", String.valueOf(pagenum));
        }
        if (pagesize>0){
            map.put("pagesize", String.valueOf(pagesize));
        }
        if (type!=null){
            map.put("type", type.toLowerCase());
        }
        if (uid!=null){
            map.put("uid", uid.toLowerCase());
        }
        if (appSecretKey!=null){
            // The secret is put in last, so it always follows every request field in the hashed
            // string.
            map.put("appsecretkey", appSecretKey);
        }
        StringBuilder temp=new StringBuilder();
        Set<Map.Entry<String,String>> keySet=map.entrySet();
        // Example: uid "AB", appId "7", appSecretKey "k", pagenum 1, pagesize 0, type "T", with
        // ChannelNo and date null. This gives appid=7pagenum=1type=tuid=abappsecretkey=k, which is
        // then hashed.
        for(Map.Entry<String,String>key:keySet){
            temp.append(key.getKey()).append("=").append(key.getValue());

        }
        try {
            return  getMD5(String.valueOf(temp)).toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the exception is only printed, and control falls through to
            // return null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends uid, vin, markid and carnum as separate parameters rather than a request object. The
     * Actions reply goes to onSuccess unchecked, and stream errors are reported with code
     * 10191010.
     */
    @Override
    public void Actions(String uid, String vin, String markid, String carnum, Axc_Action axc_actions) {
        PlatformManager.getRequestService().Actions(uid,vin,markid,carnum).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Actions>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Actions actions) {
                axc_actions.onSuccess(actions);
            }

            @Override
            public void onError(Throwable e) {
                axc_actions.onError(10191010,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Requests a message list described by MsgListq. The MsgLists reply is forwarded without a
     * code check, and stream errors use 10191010.
     */
    @Override
    public void CaxcMsgList(MsgListq msgListq, CaxcMsgList caxcMsgList) {
        PlatformManager.getRequestService().CaxcMsgList(msgListq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MsgLists>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MsgLists msgLists) {
                caxcMsgList.onSuccess(msgLists);
            }

            @Override
            public void onError(Throwable e) {
                caxcMsgList.onError(10191010,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same flow as CaxcMsgList, but it calls the CaxcMsgList_all endpoint with a MsgListq_all
     * body. Both wrappers use the CaxcMsgList callback type and report stream errors as 10191010.
     */
    @Override
    public void CaxcMsgList_all(MsgListq_all msgListq_all, CaxcMsgList caxcMsgList) {
        PlatformManager.getRequestService().CaxcMsgList_all(msgListq_all).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MsgLists>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MsgLists msgLists) {
                caxcMsgList.onSuccess(msgLists);
            }

            @Override
            public void onError(Throwable e) {
                caxcMsgList.onError(10191010,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the NweDelq body to CaxcMsgList_del. The Shares reply is forwarded unchecked, and
     * stream errors are reported as 10009.
     */
    @Override
    public void CaxcMsgList_del(NweDelq nweDelq, Axc_getshare axcGetshare) {
        PlatformManager.getRequestService().CaxcMsgList_del(nweDelq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Shares>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Shares shares) {
                axcGetshare.onSuccess(shares);
            }

            @Override
            public void onError(Throwable e) {
                axcGetshare.onError(10009,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends a CaxTrackBackq and reports the CaxTravels reply. Only code 200 reaches onSuccess; any
     * other code goes to onError with the server's own code and message.
     */
    @Override
    public void CaxcTravel(CaxTrackBackq caxTrackBackq, Axc_Travels axc_travel) {
        PlatformManager.getRequestService().CaxcTravel(caxTrackBackq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CaxTravels>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CaxTravels caxTravels) {
                // Example: a reply with code 200 calls onSuccess, while a reply with code 500
                // calls onError(500, message) and never reaches onSuccess.
                if (caxTravels.getCode() == 200) {
                    axc_travel.onSuccess(caxTravels);
                }else {
                    axc_travel.onError(caxTravels.getCode(),caxTravels.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                axc_travel.onError(10191010,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Calls allRead with no request body. The Shares reply is forwarded unchecked, and stream
     * errors are reported as 10009.
     */
    @Override
    public void allRead(Axc_getshare axcGetshare) {
        PlatformManager.getRequestService().allRead().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Shares>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Shares shares) {
                axcGetshare.onSuccess(shares);
            }

            @Override
            public void onError(Throwable e) {
                axcGetshare.onError(10009,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Instance-method signer used by getAlarmDetail. Pairs are appended in the order appid, time,
     * type, uid, appsecretkey, and the string is hashed with getMD5. An appid of zero or less is
     * skipped, and time, type and uid are lowercased. Example: appid 5, uid "U1", time "T9", type
     * null and secret "k" give appid=5time=t9uid=u1appsecretkey=k before hashing.
     */
    public  String axc_getSign(int appid,String uid,String time,String type,String appsecretkey) {
        Map<String, String> map = new LinkedHashMap<>();
        if (appid > 0) {
            map.put("appid", String.valueOf(appid));
        }
        if (time != null) {
            // Unlike date in getSign, time is lowercased here. The same text can therefore appear
            // differently in the two signers' input.
            map.put("time", time.toLowerCase());
        }
        if (type != null) {
            map.put("type", type.toLowerCase());
        }

        if (uid != null) {
            map.put("uid", uid.toLowerCase());
        }
        if (appsecretkey != null) {
            map.put("appsecretkey", appsecretkey);
        }

        StringBuilder temp = new StringBuilder();
        Set<Map.Entry<String, String>> keySet = map.entrySet();
        // The raw Map.Entry type still works because getKey and getValue are only used through
        // StringBuilder.append, which takes any Object.
        for (Map.Entry key : keySet) {
            temp.append(key.getKey()).append("=").append(key.getValue());

        }
        // Returns the lowercase MD5 hex, or null after printing the stack trace if MD5 is
        // unavailable.
        try {
            return getMD5(String.valueOf(temp)).toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends a BindAgree to the bindAgree endpoint and forwards the Shares reply whatever its code.
     * This wrapper, bindRefuse, getApplyStatus, readMsg and reverse report stream errors with
     * 1009; most other Shares wrappers use 10009.
     */
    @Override
    public void bindAgree(BindAgree bindAgree, Axc_getshare axcGetshare) {
        PlatformManager.getRequestService().bindAgree(bindAgree).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Shares>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Shares shares) {
                axcGetshare.onSuccess(shares);
            }

            @Override
            public void onError(Throwable e) {
                axcGetshare.onError(1009,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Takes a RealGpsq, the same request type that getRealGps sends, and posts it to bindApply.
     * The Shares reply is forwarded unchecked, and stream errors use 10009.
     */
    @Override
    public void bindApply(RealGpsq realGpsq, Axc_getshare axcGetshare) {
        PlatformManager.getRequestService().bindApply(realGpsq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Shares>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Shares shares) {
                axcGetshare.onSuccess(shares);
            }

            @Override
            public void onError(Throwable e) {
                axcGetshare.onError(10009,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the same BindAgree body as bindAgree, but to the bindRefuse endpoint. It has the same
     * unchecked forwarding and the same 1009 error code.
     */
    @Override
    public void bindRefuse(BindAgree bindAgree, Axc_getshare axcGetshare) {
        PlatformManager.getRequestService().bindRefuse(bindAgree).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Shares>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Shares shares) {
                axcGetshare.onSuccess(shares);
            }

            @Override
            public void onError(Throwable e) {
                axcGetshare.onError(1009,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Computes an MD5 sign with axc_getSign on the calling thread, then starts the network call on
     * io. The sign covers appid, uid, time and type but not TimeZone, which is sent without being
     * signed. An appid of zero or less is still sent, but it is left out of the signed string.
     */
    @Override
    public void getAlarmDetail(String uid, int appid, String time, String TimeZone, String type, Axc_AlarmDetail axc_alarmDetail) {
        // The secret key is a fixed string literal in this call. If axc_getSign returns null, the
        // request still goes out with a null sign.
        String md5Sign = axc_getSign(appid, uid, time, type, "YOUR_APP_SECRET_KEY");
        PlatformManager.getRequestService().getAlarmDetail(uid, appid, time, TimeZone, type, md5Sign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AlarmDetails>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AlarmDetails alarmDetails) {
                axc_alarmDetail.onSuccess(alarmDetails);
            }

            @Override
            public void onError(Throwable e) {
                axc_alarmDetail.onError(10009,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Wraps vin in a CarBrandq before the call. Code 200 goes to onSuccess; any other code goes to
     * onError with the server's code and message, and stream errors use 10191010.
     */
    @Override
    public void getAllVehicleBrand(String vin, Axc_CarBrand axc_carBrand) {
        PlatformManager.getRequestService().getAllVehicleBrand(new CarBrandq(vin)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CarBrands>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CarBrands carBrands) {
                if (carBrands.getCode() == 200) {
                    axc_carBrand.onSuccess(carBrands);
                }else {
                    axc_carBrand.onError(carBrands.getCode(),carBrands.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                axc_carBrand.onError(10191010,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends a BindAgree, the same body as bindAgree and bindRefuse, to getApplyStatus. The
     * ApplicationStatus reply is forwarded without a code check, and stream errors use 1009.
     */
    @Override
    public void getApplyStatus(BindAgree bindAgree, Axc_getApplyStatus axc_getApplyStatus) {
        PlatformManager.getRequestService().getApplyStatus(bindAgree).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApplicationStatus>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApplicationStatus applicationStatus) {
                axc_getApplyStatus.onSuccess(applicationStatus);
            }

            @Override
            public void onError(Throwable e) {
                axc_getApplyStatus.onError(1009,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Packs the types array and lang into one TypeLangDataq. The TypeLangDatas reply is passed on
     * only when its code is 200; otherwise the server code and message go to onError.
     */
    @Override
    public void getBasicDatasByTypes(String[] types, String lang, Axc_BasicDatasByTypes axcBasicDatasByTypes) {
        PlatformManager.getRequestService().getBasicDatasByTypes(new TypeLangDataq(types,lang)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TypeLangDatas>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(TypeLangDatas typeLangDatas) {
                if (typeLangDatas.getCode() == 200) {
                    axcBasicDatasByTypes.onSuccess(typeLangDatas);
                }else {
                    axcBasicDatasByTypes.onError(typeLangDatas.getCode(),typeLangDatas.getMessage());
                }

            }
            @Override
            public void onError(Throwable e) {
                axcBasicDatasByTypes.onError(10191010,e.getMessage());
            }
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The reply type is GetDeviceListRes, which is shared with code outside the car packages. Code
     * 200 goes to onSuccess, any other server code to onError, and stream errors to 10191010.
     */
    @Override
    public void getBindList(Cargetaq cargetaq, Axc_getBindList axcGetBindList) {
        PlatformManager.getRequestService().getBindList(cargetaq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetDeviceListRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetDeviceListRes getCar_bindlist) {
                if (getCar_bindlist.getCode() == 200) {
                    axcGetBindList.onSuccess(getCar_bindlist);
                }else {
                    axcGetBindList.onError(getCar_bindlist.getCode(),getCar_bindlist.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                axcGetBindList.onError(10191010,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends vin and lang as separate parameters. The Response reply is forwarded unchecked, and
     * stream errors use 10009.
     */
    @Override
    public void getCloudStatis(String vin, String lang, Axc_getCloudStatis axcGetCloudStatis) {
        PlatformManager.getRequestService().getCloudStatis(vin,lang).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response response) {
                axcGetCloudStatis.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                axcGetCloudStatis.onError(10009,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends an Obtainq and checks the Obtains code: 200 goes to onSuccess, anything else goes to
     * onError with the server's code and message.
     */
    @Override
    public void getInfo(Obtainq obtainq, Axc_getInfo axcGetInfo) {
        PlatformManager.getRequestService().getInfo(obtainq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Obtains>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Obtains obtains) {
                if (obtains.getCode() == 200) {
                    axcGetInfo.onSuccess(obtains);
                }else {
                    axcGetInfo.onError(obtains.getCode(),obtains.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                axcGetInfo.onError(10191010,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Chooses the endpoint by appid. A negative appid calls getLastedVersion with appType alone;
     * zero or a positive appid calls getLastedVersionWithAppId. For example, -1 takes the first
     * branch and 0 takes the second. Both branches log through ZtLog and treat only code 200 as
     * success.
     */
    @Override
    public void getLastedAppVersion(String appType, int appid, Car_IUpdateCallback cariUpdateCallback) {
        // No separator is placed between the two values, so appType "x" with appid 3 logs as
        // platform=xappId=3.
        ZtLog.getInstance().d("ContentValues", "<getLastedAppVersion> platform="+appType+"appId="+appid);
        if (appid<0) {
            PlatformManager.getRequestService().getLastedVersion(appType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GetCurrentVersionRes>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(GetCurrentVersionRes getCurrentVersionRes) {
                            // Logs the whole reply through its toString before checking the code.
                            ZtLog.getInstance().d("ContentValues", "<getLastedAppVersion> res=" + getCurrentVersionRes);
                            if (getCurrentVersionRes.getCode() == 200) {
                                cariUpdateCallback.onSuccess(getCurrentVersionRes);
                            }
                            else {
                                cariUpdateCallback.onError(getCurrentVersionRes.getCode(), getCurrentVersionRes.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ZtLog.getInstance().d("ContentValues", "<getLastedAppVersion> res=" + e);
                            // Passes e.toString(), which includes the exception class name. Most
                            // other wrappers here send only e.getMessage().
                            cariUpdateCallback.onError(10191010, e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
        else {
            // The observer in this branch repeats the one in the negative-appid branch. A change
            // to reply handling has to be made in both.
            PlatformManager.getRequestService().getLastedVersionWithAppId(appType, appid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GetCurrentVersionRes>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(GetCurrentVersionRes getCurrentVersionRes) {
                            ZtLog.getInstance().d("ContentValues", "<getLastedAppVersion> res=" + getCurrentVersionRes);
                            if (getCurrentVersionRes.getCode() == 200) {
                                cariUpdateCallback.onSuccess(getCurrentVersionRes);
                            }
                            else {
                                cariUpdateCallback.onError(getCurrentVersionRes.getCode(), getCurrentVersionRes.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ZtLog.getInstance().d("ContentValues", "<getLastedAppVersion> res=" + e);
                            cariUpdateCallback.onError(10191010, e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Sends a RealGpsq and reports RealGpss. Only code 200 reaches onSuccess; any other code goes
     * to onError with the server code and message.
     */
    @Override
    public void getRealGps(RealGpsq realGpsq, Car_getRealGps car_GetRealGps) {
        PlatformManager.getRequestService().getRealGps(realGpsq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RealGpss>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RealGpss realGpss) {
                if (realGpss.getCode() == 200) {
                    car_GetRealGps.onSuccess(realGpss);
                }else {
                    car_GetRealGps.onError(realGpss.getCode(),realGpss.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                car_GetRealGps.onError(10191010,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Signs the request with getSign, mapping the arguments by position. rule fills the pagenum
     * slot, totalpage fills pagesize, TimeZone fills channelno and time fills date. limit and page
     * are sent but not signed, and a rule or totalpage of zero or less drops that pair from the
     * sign.
     */
    @Override
    public void getRecord(String limit, int page, String uid, String time, String TimeZone, String type, int rule, int totalpage, Axc_getRecord axc_record) {
        // The app id and secret are fixed string literals in this call. A null result from getSign
        // is still passed to the request as the sign.
        String md5Sign = getSign(uid, "YOUR_APP_ID", "YOUR_APP_SECRET_KEY", rule, totalpage, TimeZone, type, time);
        PlatformManager.getRequestService().getRecord(limit, page, uid, time, TimeZone, type, rule, totalpage, md5Sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Records>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Records records) {
                // Example: a Records reply with code 200 goes to onSuccess, while code 404 becomes
                // onError(404, message).
                if (records.getCode() == 200) {
                    axc_record.onSuccess(records);
                }else {
                    axc_record.onError(records.getCode(), records.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                axc_record.onError(10191010, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends a QRcodeq and forwards the QRcodes reply without checking its code. Stream errors use
     * 10191010.
     */
    @Override
    public void getShareQrCode(QRcodeq qRcodeq, Axc_QRcode axc_QRcode) {
        PlatformManager.getRequestService().getShareQrCode(qRcodeq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<QRcodes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(QRcodes qRcodes) {
                axc_QRcode.onSuccess(qRcodes);
            }

            @Override
            public void onError(Throwable e) {
                axc_QRcode.onError(10191010,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends a TrackBackq and checks for code 200. A non-200 reply reaches onError with the local
     * code 10191010 and the server's message, not the server's code.
     */
    @Override
    public void getTrackBack(TrackBackq trackBackq, Axc_TrackBack axc_trackBack) {
        PlatformManager.getRequestService().getTrackBack(trackBackq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TrackBacks>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TrackBacks trackBacks) {
                if (trackBacks.getCode() == 200) {
                    axc_trackBack.onSuccess(trackBacks);
                }else {
                    // The server's code is dropped here, so callers see the same 10191010 for a
                    // server rejection and for a stream error. Only the message tells them apart.
                    axc_trackBack.onError(10191010,trackBacks.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                axc_trackBack.onError(10191010,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Uses the same TrackBackq body as getTrackBack, but a different endpoint and the Travels
     * reply type. Unlike getTrackBack, a non-200 reply passes the server's own code to onError.
     */
    @Override
    public void getTravel(TrackBackq trackBackq, Axc_Travel axc_travel) {
        PlatformManager.getRequestService().getTravel(trackBackq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Travels>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Travels travels) {
                if (travels.getCode()==200) {
                    axc_travel.onSuccess(travels);
                }else {
                    axc_travel.onError(travels.getCode(),travels.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                axc_travel.onError(10191010,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Wraps vin in a ScanKindq and calls the service's setScanKinds. The ScanKinds reply reaches
     * the Axc_GetVehicleInfo callback's onSuccess only when its code is 200.
     */
    @Override
    public void getVehicleInfo(String vin, Axc_GetVehicleInfo vehicleInfo) {
        PlatformManager.getRequestService().setScanKinds(new ScanKindq(vin)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ScanKinds>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ScanKinds scanKinds) {
                if (scanKinds.getCode() == 200) {
                    vehicleInfo.onSuccess(scanKinds);
                }else {
                    vehicleInfo.onError(scanKinds.getCode(),scanKinds.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                vehicleInfo.onError(10191010,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends uid as a separate argument next to the GetdelRecordsq body. The Shares reply is
     * checked for code 200, unlike the save and readMsg wrappers, which forward Shares unchecked.
     */
    @Override
    public void getdelRecords(String uid, GetdelRecordsq getdelRecordsq, Axc_getshare getshare) {
        PlatformManager.getRequestService().getdelRecords(uid,getdelRecordsq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Shares>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Shares shares) {
                if (shares.getCode() == 200) {
                    getshare.onSuccess(shares);
                }else {
                    getshare.onError(shares.getCode(),shares.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                getshare.onError(10191010,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends a Sharq and checks the Shares code. 200 goes to onSuccess; any other code goes to
     * onError with the server's code and message.
     */
    @Override
    public void getshare(Sharq sharq, Axc_getshare axc_getshare) {
        PlatformManager.getRequestService().getshare(sharq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Shares>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Shares shares) {
                if (shares.getCode()==200) {
                    axc_getshare.onSuccess(shares);
                }else {
                    axc_getshare.onError(shares.getCode(),shares.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                axc_getshare.onError(10191010,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends a Vehicleq and reports Vehicles. Only code 200 reaches onSuccess, and stream errors
     * use 10191010.
     */
    @Override
    public void getvehiclebind(Vehicleq vehicleq, Axc_Vehiclebind axc_vehiclebind) {
        PlatformManager.getRequestService().getvehiclebind(vehicleq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Vehicles>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Vehicles vehicles) {
                if (vehicles.getCode() == 200) {
                    axc_vehiclebind.onSuccess(vehicles);
                }else {
                    axc_vehiclebind.onError(vehicles.getCode(),vehicles.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                axc_vehiclebind.onError(10191010,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Posts an Axc_liveBroadcast request and forwards the MsgLists reply through a CaxcMsgList
     * callback, the same callback type the message-list calls use. There is no code check, and
     * stream errors use 10009.
     */
    @Override
    public void liveBroadcast(Axc_liveBroadcast axc_liveBroadcast, CaxcMsgList axcGetshare) {
        PlatformManager.getRequestService().liveBroadcast(axc_liveBroadcast).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgLists>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MsgLists msgLists) {
                        axcGetshare.onSuccess(msgLists);
                    }

                    @Override
                    public void onError(Throwable e) {
                        axcGetshare.onError(10009,e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends an email address to the mailbox endpoint, whose reply type is LoginRes. Stream errors
     * are reported with 100009, which differs from the 10009 used by other wrappers here.
     */
    @Override
    public void mailbox(String email, IResultCallback iResultCallback) {
        PlatformManager.getRequestService().mailbox(email).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LoginRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // Only code 200 counts as success; other codes reach onError with the server code and
            // message. The LoginRes data is not passed on.
            @Override
            public void onNext(LoginRes loginRes) {
                if (loginRes.getCode() == 200) {
                    iResultCallback.onSuccess();
                }else {
                    iResultCallback.onError(loginRes.getCode(), loginRes.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                iResultCallback.onError(100009,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends a ReadMsgq and forwards the Shares reply whatever its code. Stream errors use 1009.
     */
    @Override
    public void readMsg(ReadMsgq readMsgq, Axc_getshare axcGetshare) {
        PlatformManager.getRequestService().readMsg(readMsgq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Shares>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Shares shares) {
                axcGetshare.onSuccess(shares);
            }

            @Override
            public void onError(Throwable e) {
                axcGetshare.onError(1009,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends a Mapq to the reverse endpoint and forwards the Maps reply without checking its code.
     * Stream errors use 1009.
     */
    @Override
    public void reverse(Mapq mapq, Axc_map axcMap) {
        PlatformManager.getRequestService().reverse(mapq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Maps>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Maps maps) {
                axcMap.onSuccess(maps);
            }

            @Override
            public void onError(Throwable e) {
                axcMap.onError(1009,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * onSuccess takes no argument here, so the RegisterRes data is not passed on.
     */
    @Override
    public void saveOverseas(SaveOverseasq saveOverseasq, Axc_IPhoneInfoCallback iPhoneInfoCallback) {
        PlatformManager.getRequestService().saveOverseas(saveOverseasq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RegisterRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RegisterRes registerRes) {
                // A non-200 reply is reported as 10009 with the server's message, so the server's
                // own code does not reach the caller. Code 10009 is also what a stream error
                // produces.
                if (registerRes.getCode() == 200) {
                    iPhoneInfoCallback.onSuccess();
                }else {
                    iPhoneInfoCallback.onError(10009, registerRes.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                iPhoneInfoCallback.onError(10009, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Requests a code for the given language. Stream errors are reported with 10191010.
     */
    @Override
    public void sendCode(String language, IResultCallback iResultCallback) {
        PlatformManager.getRequestService().sendCode(language).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SendRegisterCodeRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SendRegisterCodeRes sendRegisterCodeRes) {
                // Only code 200 is a sent code. Other codes reach onError with the server code
                // and message.
                if (sendRegisterCodeRes.getCode() == 200) {
                    iResultCallback.onSuccess();
                }else {
                    iResultCallback.onError(sendRegisterCodeRes.getCode(), sendRegisterCodeRes.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                iResultCallback.onError(10191010, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Calls setting with no request body and forwards the Setting reply unchecked. Stream errors
     * use 10009.
     */
    @Override
    public void setting(Axc_Setting axc_setting) {
        PlatformManager.getRequestService().setting().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Setting>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Setting setting) {
                        axc_setting.onSuccess(setting);
                    }

                    @Override
                    public void onError(Throwable e) {
                        axc_setting.onError(10009,e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Calls unReadNum with no request body and forwards the Responses reply unchecked. Stream
     * errors use 10009.
     */
    @Override
    public void unReadNum(Axc_Responses axc_response) {
        PlatformManager.getRequestService().unReadNum().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Responses>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Responses responses) {
                        axc_response.onSuccess(responses);
                    }

                    @Override
                    public void onError(Throwable e) {
                        axc_response.onError(10009,e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends an Unbindq and reports Unbinds. Only code 200 reaches onSuccess, any other server code
     * goes to onError, and stream errors use 10191010.
     */
    @Override
    public void unbind(Unbindq unbindq, Axc_Unbind axc_unbind) {
        PlatformManager.getRequestService().unbind(unbindq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Unbinds>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Unbinds unbinds) {
                if (unbinds.getCode() == 200) {
                    axc_unbind.onSuccess(unbinds);
                }else {
                    axc_unbind.onError(unbinds.getCode(),unbinds.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                axc_unbind.onError(10191010,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
