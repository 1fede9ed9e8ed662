/*
 * Implements the account and session operations of IUserManager by calling the remote request
 * service from PlatformManager and reporting each outcome through a callback. Every remote call
 * follows one pattern: build a request, run it on the RxJava io scheduler, deliver the response on
 * the Android main thread, and treat only a response code of 200 as success; any other code goes
 * to onError with the server's message. Transport failures reach the callback as ERROR_NETWORK
 * with the exception text. Some successes also update the stored User, push token or cid through
 * the PreferenceManager singleton, which is the state these methods share with getLocalUserInfo
 * and updateLocalUserInfo.
 */
package com.pelvatix.library_core.manager.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.pelvatix.library_core.callback.ICaptchaCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.ILoginCallback;
import com.pelvatix.library_core.callback.IPhoneInfoCallback;
import com.pelvatix.library_core.callback.IRefreshTokenCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.request.BindThirdReq;
import com.pelvatix.library_core.platform.bean.request.BindUserWithLoginReq;
import com.pelvatix.library_core.platform.bean.request.BindWxReq;
import com.pelvatix.library_core.platform.bean.request.CheckCaptchaReq;
import com.pelvatix.library_core.platform.bean.request.CheckCodeReq;
import com.pelvatix.library_core.platform.bean.request.CheckEmailCodeReq;
import com.pelvatix.library_core.platform.bean.request.CheckResetPWEmailCodeReq;
import com.pelvatix.library_core.platform.bean.request.ForgotPasswordMailReq;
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
import com.pelvatix.library_core.platform.bean.request.UnBindThirdReq;
import com.pelvatix.library_core.platform.bean.request.UnBindWxReq;
import com.pelvatix.library_core.platform.bean.request.UpdatePasswordReq;
import com.pelvatix.library_core.platform.bean.request.UpdateUserNameReq;
import com.pelvatix.library_core.platform.bean.response.BindThirdRes;
import com.pelvatix.library_core.platform.bean.response.BindUserWithLoginRes;
import com.pelvatix.library_core.platform.bean.response.BindWxRes;
import com.pelvatix.library_core.platform.bean.response.CheckCaptchaRes;
import com.pelvatix.library_core.platform.bean.response.CheckCodeRes;
import com.pelvatix.library_core.platform.bean.response.CheckEmailCodeRes;
import com.pelvatix.library_core.platform.bean.response.CheckResetPWEmailCodeRes;
import com.pelvatix.library_core.platform.bean.response.FeedbackRes;
import com.pelvatix.library_core.platform.bean.response.ForgotPasswordMailRes;
import com.pelvatix.library_core.platform.bean.response.GetExamineVersionRes;
import com.pelvatix.library_core.platform.bean.response.GetPhoneInfoRes;
import com.pelvatix.library_core.platform.bean.response.GetUserInfoRes;
import com.pelvatix.library_core.platform.bean.response.LoginStatusRes;
import com.pelvatix.library_core.platform.bean.response.OnlineOrOfflineRes;
import com.pelvatix.library_core.platform.bean.response.ReSendCodeRes;
import com.pelvatix.library_core.platform.bean.response.RefreshTokenRes;
import com.pelvatix.library_core.platform.bean.response.RegisterRes;
import com.pelvatix.library_core.platform.bean.response.ResendEmailCodeRes;
import com.pelvatix.library_core.platform.bean.response.ResetPasswordRes;
import com.pelvatix.library_core.platform.bean.response.SaveOverseasRes;
import com.pelvatix.library_core.platform.bean.response.SelfDeleteRes;
import com.pelvatix.library_core.platform.bean.response.SendRegisterCodeRes;
import com.pelvatix.library_core.platform.bean.response.SendThirdCodeRes;
import com.pelvatix.library_core.platform.bean.response.UnBindThirdRes;
import com.pelvatix.library_core.platform.bean.response.UnBindWxRes;
import com.pelvatix.library_core.platform.bean.response.UpdatePasswordRes;
import com.pelvatix.library_core.platform.bean.response.UpdateUserNameRes;
import com.pelvatix.library_core.platform.bean.response.login.LoginRes;
import com.pelvatix.library_core.platform.bean.response.login.LoginWxRes;
import com.pelvatix.library_core.platform.bean.response.login.User;
import com.pelvatix.library_core.utils.PreferenceManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Keeps no state of its own besides constants. Stored data lives in PreferenceManager and the auth
 * token is handed to PlatformManager, so two instances of this class act on the same data. No
 * Disposable is kept, so no request is cancelled by this class once it starts, and a callback can
 * still run after the screen that asked for it is gone.
 */
public class UserManager implements IUserManager {

    /**
     * Tag passed to every ZtLog call, so log lines from all these methods can be filtered
     * together.
     */
    private static final String TAG = "UserManager";

    /**
     * Code given to callbacks when the request itself fails in Observer.onError, for example on a
     * connection error. Server-side failures instead pass the code taken from the response body.
     */
    private static final int ERROR_NETWORK = 10191010;


    /**
     * @param phone     注册手机号
     * @param timeStamp 当前时间戳
     * @param secretKey 接口秘钥
     * @return sign 小写的MD5签名
     */

    private String getSign(String phone, String timeStamp, String secretKey) {
        // Builds the text to sign by plain concatenation with no separators between pairs: phone
        // "Ab1" and time "42" give "phone=ab1time=42secretkey=" followed by the key. Only phone
        // and time are lowercased, so the key keeps its case. A null phone or timeStamp throws
        // NullPointerException here.
        String sign = "phone=" + phone.toLowerCase() + "time=" + timeStamp.toLowerCase() + "secretkey=" + secretKey;
        try {
            // getMD5 returns uppercase hex; the lowercasing on return turns the 32-character
            // digest into the lowercase form the Javadoc describes.
            sign = getMD5(sign);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sign.toLowerCase();
    }

    /**
     * Registers the push id cid for this phone through factoryOnline, using an OnlineReq of phone,
     * cid, appCode and appFlag. The cid is saved as the push token through setPushToken only on
     * code 200, so a failed registration leaves the previously stored token in place.
     */
    @Override
    public void alarmFactoryOnline(String phone, String cid, int appCode, int appFlag, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<alarmOnline> phone=" + phone + ",token=" + cid + ",appCode=" + appCode + ",appFlag=" + appFlag);

        PreferenceManager.getInstance().getUser();

        // subscribeOn moves the network call onto the io scheduler. observeOn makes every Observer
        // method below, and so every IResultCallback call, run on the Android main thread. The
        // other remote methods in this class use the same two steps.
        PlatformManager.getRequestService().factoryOnline(new OnlineReq(phone, cid, appCode, appFlag))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OnlineOrOfflineRes>() {
                    // The Disposable is not kept. The same empty handler appears in every Observer
                    // in this class.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OnlineOrOfflineRes res) {
                        ZtLog.getInstance().d(TAG, "<alarmOnline> res=" + res);
                        // Success depends only on the code in the response body. 200 succeeds; any
                        // other value, for example 401, is passed with the server message to
                        // onError, and nothing is stored.
                        if (res.getCode() == 200) {
                            // The push token is stored before onSuccess runs, so the callback
                            // already sees the new value in PreferenceManager.
                            PreferenceManager.getInstance().setPushToken(cid);
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when no response is delivered, such as on a connection error or
                        // a response that cannot be parsed. The callback receives ERROR_NETWORK
                        // and the exception's toString text instead of a server code.
                        ZtLog.getInstance().d(TAG, "<alarmOnline> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports the device offline through offline, with an OnlineOrOfflineReq of phone, token,
     * clientId and appCode. On code 200 the token is stored as the cid, the same stored value
     * alarmOnline writes. Afterwards the cid holds whatever token the last successful online or
     * offline call sent.
     */
    @Override
    public void alarmOffLine(String phone, String token, String clientId, int appCode, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<alarmOffLine> phone=" + phone + ",cid=" + token + ",clientId=" + clientId + ",appCode=" + appCode);

        PlatformManager.getRequestService().offline(new OnlineOrOfflineReq(phone, token, clientId, appCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OnlineOrOfflineRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OnlineOrOfflineRes res) {
                        if (res.getCode() == 200) {
                            // The store is written before the callback, so onSuccess can read the
                            // updated cid.
                            PreferenceManager.getInstance().setCid(token);
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<alarmOffLine> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Registers this device online for the phone through online, with the same request shape as
     * alarmOffLine. On code 200 the token is stored as the cid before onSuccess runs.
     */
    @Override
    public void alarmOnline(String phone, String token, String clientId, int appCode, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<alarmOnline> phone=" + phone + ",cid=" + token + ",clientId=" + clientId + ",appCode=" + appCode);
        // An empty or null phone ends the call here, before any request. The callback is not
        // invoked at all, so a caller waiting for onSuccess or onError gets neither.
        if (TextUtils.isEmpty(phone)) {
            return;
        }

        PreferenceManager.getInstance().getUser();

        PlatformManager.getRequestService().online(new OnlineOrOfflineReq(phone, token, clientId, appCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OnlineOrOfflineRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OnlineOrOfflineRes res) {
                        ZtLog.getInstance().d(TAG, "<alarmOnline> res=" + res);
                        if (res.getCode() == 200) {
                            PreferenceManager.getInstance().setCid(token);
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<alarmOnline> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the openId and the profile fields sex, nickName and city through bindWx. On code 200
     * the stored User is read again, its isRegister flag is set to 1 and it is written back.
     * unBindWechat writes 0 to the same flag, so the stored User follows the binding without a
     * getUserInfo round trip.
     */
    @Override
    public void bindWechat(String openId, String sex, String nickName, String city, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<bindWechat> openid=" + openId + "nickname=" + nickName + "sex=" + sex + "city=" + city);
        PlatformManager.getRequestService().bindWx(new BindWxReq(openId, sex, nickName, city))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BindWxRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BindWxRes res) {
                        ZtLog.getInstance().d(TAG, "<bindWechat> res=" + res);
                        if (res.getCode() == 200) {
                            // The stored User is used without a null check, so this step expects a
                            // User already saved, for example by one of the login methods.
                            User user = PreferenceManager.getInstance().getUser();
                            user.setIsRegister(1);
                            PreferenceManager.getInstance().setUser(user);
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<bindWechat> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Binds a third-party account of the given thirdType, with its openid and wxName, through
     * bindThird. Unlike bindWechat, success changes no local state here; the callback only learns
     * whether the server accepted the binding.
     */
    @Override
    public void boundThird(int thirdType, String openid, String wxName, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<boundThird> thirdType=" + thirdType + "openid=" + openid + "wxName=" + wxName);
        PlatformManager.getRequestService().bindThird(new BindThirdReq(thirdType, openid, wxName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BindThirdRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BindThirdRes res) {
                        ZtLog.getInstance().d(TAG, "<boundThird> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<boundThird> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the server to check a captcha answer for email. uuid is the same kind of key that
     * getCaptcha sends when fetching the image and that saveOverseas sends with its captcha. Only
     * the verdict is reported and nothing is stored.
     */
    @Override
    public void checkCaptcha(String email, String uuid, String captcha, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<checkCaptcha> email=" + email + ", uuid=" + uuid + ", captcha=" + captcha);
        PlatformManager.getRequestService().checkCaptcha(new CheckCaptchaReq( email, uuid, captcha))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckCaptchaRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckCaptchaRes res) {
                        ZtLog.getInstance().d(TAG, "<checkCaptcha> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<checkCaptcha> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Checks an email code through checkEmailCode. checkResetPWEmailCode sends the same two fields
     * to a separate endpoint. Nothing is stored on success.
     */
    @Override
    public void checkEmailCode(String email, String code, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<checkEmailCode> email=" + email + ", code=" + code);
        PlatformManager.getRequestService().checkEmailCode(new CheckEmailCodeReq(email, code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckEmailCodeRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckEmailCodeRes res) {
                        ZtLog.getInstance().d(TAG, "<checkEmailCode> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<checkEmailCode> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Checks a phone code on the password endpoint checkCodeForPassword. It stores nothing, so
     * whatever step comes next, such as setNewPassword, is sent as a separate request.
     */
    @Override
    public void checkForgetCode(String phone, String code, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<checkForgetCode> phone=" + phone + "<checkForgetCode> code=" + code);
        // CheckCodeReq takes the code first and the phone second, the reverse of this method's
        // parameters. checkRegisterCode and checkThirdCode build it the same way.
        PlatformManager.getRequestService().checkCodeForPassword(new CheckCodeReq(code, phone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckCodeRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckCodeRes res) {
                        ZtLog.getInstance().d(TAG, "<checkForgetCode> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<checkForgetCode> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Checks a phone code with the same request shape as checkForgetCode, but sends it to
     * checkCode. The three code-check methods differ only in the service method they call and in
     * their log labels.
     */
    @Override
    public void checkRegisterCode(String phone, String code, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<checkRegisterCode> phone=" + phone + "<checkRegisterCode> code=" + code);
        PlatformManager.getRequestService().checkCode(new CheckCodeReq(code, phone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckCodeRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckCodeRes res) {
                        ZtLog.getInstance().d(TAG, "<checkRegisterCode> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<checkRegisterCode> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Checks a phone code against checkCodeForThird. sendThirdCode asks for codes through the
     * matching sendCodeForThird service method.
     */
    @Override
    public void checkThirdCode(String phone, String code, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<checkThirdCode> phone=" + phone + "<checkThirdCode> code=" + code);
        PlatformManager.getRequestService().checkCodeForThird(new CheckCodeReq(code, phone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckCodeRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckCodeRes res) {
                        ZtLog.getInstance().d(TAG, "<checkThirdCode> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<checkThirdCode> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uploads feedback text, a contact phone and optional image files as one multipart request
     * through the service's feedback method. Success stores nothing.
     */
    @Override
    public void feedback(String questions, String phone, List<String> pictures, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<feedback> questions=" + questions + ",phone=" + phone + ",pictures=" + pictures);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // A null list sends no file parts. Otherwise each path becomes one part named "files",
        // carrying the file's own name, so two paths give two parts under the same form field.
        if (pictures != null) {
            for (int i = 0; i < pictures.size(); i++) {
                // The File only wraps the path here. OkHttp reads the file when the body is
                // written on the io thread, so a path that cannot be read then fails the request
                // and reaches onError as ERROR_NETWORK.
                File file = new File(pictures.get(i));
                RequestBody requestFile = RequestBody.create(file, MediaType.parse("image/*"));
                MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
                parts.add(body);
            }
        }
        // The two text fields become separate form-data bodies, passed to the service in the order
        // questions, then phone, followed by the file parts.
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), questions);
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), phone);
        PlatformManager.getRequestService().feedback(requestBody1, requestBody2, parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FeedbackRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FeedbackRes res) {
                        ZtLog.getInstance().d(TAG, "<feedback> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<feedback> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the server for the examine flag of this versionName, platform and channel. On code 200
     * getIsExamine from the response data is passed to the IIntCallback; the meaning of that int
     * is left to callers.
     */
    @Override
    public void getExamineVersion(String versionName, String platform, String channel, IIntCallback callback) {
        ZtLog.getInstance().d(TAG, "<getExamineVersion> versionName=" + versionName + ",platform=" + platform);
        PlatformManager.getRequestService().getExamineVersion(versionName, platform, channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetExamineVersionRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetExamineVersionRes res) {
                        ZtLog.getInstance().d(TAG, "<getExamineVersion> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess(res.getData().getIsExamine());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getExamineVersion> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Password login through login with a LoginReq. On code 200 the returned User is stored as the
     * current user, the response's advert policy is set on that User, and the User is passed to
     * the callback, after which the whole data object is logged.
     */
    @Override
    public void login(String phone, String password, ILoginCallback callback) {
        // The password is masked in the log; the phone is written in full.
        ZtLog.getInstance().d(TAG, "<login> phone=" + phone + "<login> password=***");
        PlatformManager.getRequestService().login(new LoginReq(phone, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginRes res) {
                        ZtLog.getInstance().d(TAG, "<login> res=" + res);
                        if (res.getCode() == 200) {
                            // The order is setUser, then setAdvertPolicy, then the callback.
                            // loginByCode and loginWithWechat repeat the same three steps.
                            PreferenceManager.getInstance().setUser(res.getData().getUser());
                            res.getData().getUser().setAdvertPolicy(res.getData().getAdvertPolicy());
                            callback.onSuccess(res.getData().getUser());
                            ZtLog.getInstance().d(TAG, res.getData().toString());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<login> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Login with a phone and a code through loginByCode. Success handling matches login step for
     * step: the User is stored, the advert policy is set on it, and the User is handed to the
     * callback.
     */
    @Override
    public void loginByCode(String phone, String code, ILoginCallback callback) {
        // Unlike login, the code is written to the log in full.
        ZtLog.getInstance().d(TAG, "<loginByCode> phone=" + phone + "code=" + code);
        PlatformManager.getRequestService().loginByCode(new LoginByCodeReq(phone, code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginRes res) {
                        ZtLog.getInstance().d(TAG, "<loginByCode> res=" + res);
                        if (res.getCode() == 200) {
                            PreferenceManager.getInstance().setUser(res.getData().getUser());
                            res.getData().getUser().setAdvertPolicy(res.getData().getAdvertPolicy());
                            callback.onSuccess(res.getData().getUser());
                            ZtLog.getInstance().d(TAG, res.getData().toString());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<loginByCode> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Resets the password of an email account with the mailed code and the new password entered
     * twice. Both copies go to the server in ForgotPasswordMailReq; the two are not compared here
     * before the request is sent.
     */
    @Override
    public void resetPasswordMail(String code, String email, String password, String password2, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<resetPasswordMail> code=" + code + ", email=" + email + ", password=***" + ", password2=***");
        PlatformManager.getRequestService().resetPasswordMail(new ForgotPasswordMailReq(code, email, password, password2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordMailRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ForgotPasswordMailRes res) {
                        ZtLog.getInstance().d(TAG, "<resetPasswordMail> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<resetPasswordMail> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Phone counterpart of resetPasswordMail: sends phone, password and rePassword through
     * resetPassword. No local state changes on success.
     */
    @Override
    public void setNewPassword(String phone, String password, String rePassword, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<setNewPassword> phone=" + phone + "<setNewPassword> password=***" + "<setNewPassword> password2=***");
        PlatformManager.getRequestService().resetPassword(new ResetPasswordReq(phone, password, rePassword))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResetPasswordRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResetPasswordRes res) {
                        ZtLog.getInstance().d(TAG, "<setNewPassword> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setNewPassword> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sets a password for the account keyed by openId through updatePassword. Only the new
     * password is sent, with no old one, and nothing is stored on success.
     */
    @Override
    public void updatePassword(String openId, String password, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<updatePassword> openid=" + openId + "password2=***");
        PlatformManager.getRequestService().updatePassword(new UpdatePasswordReq(openId, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdatePasswordRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UpdatePasswordRes res) {
                        ZtLog.getInstance().d(TAG, "<updatePassword> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<updatePassword> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Turns each byte into two uppercase hex digits, high nibble first, so the output is twice the
     * input length. An empty array gives an empty string; a null array throws NullPointerException
     * at bytes.length.
     */
    public static String byteArrayToHex(byte[] bytes) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            // The 0xFF mask drops the sign. Byte -85 (0xAB) becomes 171; 171 >>> 4 is 10, giving
            // 'A', and 171 & 0x0F is 11, giving 'B', so the pair is "AB". A byte of -1 likewise
            // gives "FF".
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Hashes content with MD5 and returns 32 uppercase hex characters. getBytes uses the platform
     * default charset, which on Android is UTF-8. NoSuchAlgorithmException is passed on to the
     * caller; getSign catches it.
     */
    public static String getMD5(String content) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(content.getBytes());
        return byteArrayToHex(digest.digest()).toUpperCase();
    }

    /**
     * Takes the phone offline through factoryOffline, sending only phone and appCode. Unlike
     * alarmFactoryOnline, it stores and clears nothing on success, so the saved push token stays
     * as it was.
     */
    @Override
    public void alarmFactoryOffLine(String phone, int appCode, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<alarmOffLine> phone=" + phone + ",appCode=" + appCode);

        PlatformManager.getRequestService().factoryOffline(new OfflineReq(phone, appCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OnlineOrOfflineRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OnlineOrOfflineRes res) {
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<alarmOffLine> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Logs in with email and password and, in the same request, binds the third-party identity
     * openid of controllerType with its nickname. On code 200 the returned User is stored and
     * passed to the callback; unlike login, no advert policy is set on it.
     */
    @Override
    public void bindUserWithLoginOfThird(String email, String password, int controllerType, String openid, String nickname, ILoginCallback callback) {
        // Only openid is logged; email and password stay out of the log.
        ZtLog.getInstance().d(TAG, "<bindUserWithLoginOfThird> openid=" + openid);
        PlatformManager.getRequestService().bindUserWithLoginOfThird(new BindUserWithLoginReq(email, password, controllerType, openid, nickname))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BindUserWithLoginRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BindUserWithLoginRes res) {
                        ZtLog.getInstance().d(TAG, "<bindUserWithLoginOfThird> res=" + res);
                        if (res.getCode() == 200) {
                            PreferenceManager.getInstance().setUser(res.getData().getUser());
                            callback.onSuccess(res.getData().getUser());
                            ZtLog.getInstance().d(TAG, res.getData().toString());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<bindUserWithLoginOfThird> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the server whether the current session is valid. Code 200 calls onSuccess; any other
     * code goes to onError with the server message, so callers decide what a given code means for
     * the session.
     */
    @Override
    public void checkLoginStatus(IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<checkLoginStatus>");
        PlatformManager.getRequestService().loginStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginStatusRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginStatusRes res) {
                        ZtLog.getInstance().d(TAG, "<checkLoginStatus> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<checkLoginStatus> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Checks the mailed reset-password code for an email. It has its own request and response
     * types but follows the same 200-only rule, and nothing is stored on success.
     */
    @Override
    public void checkResetPWEmailCode(String email, String code, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<checkResetPWEmailCode> email=" + ", code=" + code);
        PlatformManager.getRequestService().checkResetPWEmailCode(new CheckResetPWEmailCodeReq(email, code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckResetPWEmailCodeRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckResetPWEmailCodeRes res) {
                        ZtLog.getInstance().d(TAG, "<checkResetPWEmailCode> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<checkResetPWEmailCode> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 删除全部本地信息
     */
    @Override
    public void deleteAllLocalInfo() {
        // Unlike logoutAccount, which only sets the stored User to null, this delegates to
        // deleteAllValue. No server call is made, so the server session is not affected.
        PreferenceManager.getInstance().deleteAllValue();
    }

    /**
     * Fetches a captcha image for uuid as a raw ResponseBody, decodes it into a Bitmap and hands
     * the Bitmap to the ICaptchaCallback. No response code is checked: any body that decodes
     * counts as success.
     */
    @Override
    public void getCaptcha(String uuid, ICaptchaCallback callback) {
        ZtLog.getInstance().d(TAG, "<getCaptcha> uuid=" + uuid);
        PlatformManager.getRequestService().getCaptcha(uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ResponseBody, Bitmap>() {
                    @Override
                    public Bitmap apply(ResponseBody responseBody) throws Exception {
                        return BitmapFactory.decodeStream(responseBody.byteStream());
                    }
                })
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        ZtLog.getInstance().d(TAG, "<getCaptcha> bitmap size=" + bitmap.getByteCount());
                        callback.onSuccess(bitmap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getCaptcha> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns the stored User directly from PreferenceManager without any request, reading the
     * store twice: once for the log and once for the result. The value is whatever the last
     * setUser call in this class wrote, whether from a login, getUserInfo, a bind or unbind,
     * logoutAccount or updateLocalUserInfo.
     */
    @Override
    public User getLocalUserInfo() {
        ZtLog.getInstance().d(TAG, "<getUserInfo>" + PreferenceManager.getInstance().getUser());
        return PreferenceManager.getInstance().getUser();
    }

    /**
     * Looks up information for a phone and, on code 200, passes getPhoneInfo from the response
     * data to the callback. Nothing is stored.
     */
    @Override
    public void getPhoneInfo(String phone, IPhoneInfoCallback callback) {
        ZtLog.getInstance().d(TAG, "<getPhoneInfo> phone=" + phone);
        PlatformManager.getRequestService().getPhoneInfo(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetPhoneInfoRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetPhoneInfoRes res) {
                        ZtLog.getInstance().d(TAG, "<getPhoneInfo> res=" + res.toString());
                        if (res.getCode() == 200) {
                            callback.onSuccess(res.getData().getPhoneInfo());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getPhoneInfo> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the current user from the server. On code 200 it stores the User and hands it to the
     * callback, without the advert-policy step the login methods perform.
     */
    @Override
    public void getUserInfo(ILoginCallback callback) {
        ZtLog.getInstance().d(TAG, "<getUserInfo>");
        PlatformManager.getRequestService().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetUserInfoRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetUserInfoRes res) {
                        ZtLog.getInstance().d(TAG, "<getUserInfo> res=" + res);
                        if (res.getCode() == 200) {
                            // Stored before the callback, so getLocalUserInfo called from
                            // onSuccess already returns this User.
                            PreferenceManager.getInstance().setUser(res.getData().getUser());
                            callback.onSuccess(res.getData().getUser());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getUserInfo> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loginWithQQ(String token, ILoginCallback callback) {
        throw new RuntimeException("未实现");//NON-NLS
    }

    /**
     * Logs in with openId alone through loginWx. Success stores the User, sets the advert policy
     * on it and calls back, the same steps as login.
     */
    @Override
    public void loginWithWechat(String openId, ILoginCallback callback) {
        ZtLog.getInstance().d(TAG, "<loginWithWechat> openid=" + openId);
        PlatformManager.getRequestService().loginWx(new LoginWxReq(openId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginWxRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginWxRes res) {
                        ZtLog.getInstance().d(TAG, "<loginWithWechat> res=" + res);
                        if (res.getCode() == 200) {
                            PreferenceManager.getInstance().setUser(res.getData().getUser());
                            res.getData().getUser().setAdvertPolicy(res.getData().getAdvertPolicy());
                            callback.onSuccess(res.getData().getUser());
                            ZtLog.getInstance().d(TAG, res.getData().toString());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<loginWithWechat> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Deletes the account on the server through selfDelete, using an empty SelfDeleteReq. On code
     * 200 the stored User is set to null before the callback runs; no other stored value is
     * touched here.
     */
    @Override
    public void logoutAccount(IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<logoutAccount>");
        PlatformManager.getRequestService().selfDelete(new SelfDeleteReq())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SelfDeleteRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SelfDeleteRes res) {
                        ZtLog.getInstance().d(TAG, "<logoutAccount> res=" + res);
                        if (res.getCode() == 200) {
                            // After this, updateUserName skips its local update, because it checks
                            // for a null User.
                            PreferenceManager.getInstance().setUser(null);
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<logoutAccount> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Needs no request: returns true when PreferenceManager holds a non-empty token, whatever its
     * age, and false when the stored token is "".
     */
    @Override
    public boolean needRefreshToken() {
        return !PreferenceManager.getInstance().getToken().isEmpty();
    }

    /**
     * Requests a new token and passes the response data to the callback unchanged. Nothing is
     * stored here and PlatformManager.setToken is not called, so putting the result to use is left
     * to the caller, for example through setToken.
     */
    @Override
    public void refreshToken(IRefreshTokenCallback callback) {
        ZtLog.getInstance().d(TAG, "<refreshToken>");
        PlatformManager.getRequestService().refreshToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RefreshTokenRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RefreshTokenRes res) {
                        ZtLog.getInstance().d(TAG, "<refreshToken> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<refreshToken> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the server to resend a phone code. The phone is passed as a plain argument rather than
     * in a request object, and nothing is stored on success.
     */
    @Override
    public void resendCode(String phone, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<resendCode> phone=" + phone);
        PlatformManager.getRequestService().resendCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReSendCodeRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ReSendCodeRes res) {
                        ZtLog.getInstance().d(TAG, "<resendCode> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<resendCode> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Resends an email code through resendEmailCode. It shares ResendEmailCodeRes with
     * resendPWEmailCode but calls a separate service method.
     */
    @Override
    public void resendEmailCode(String email, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<resendEmailCode> email=" + email);
        PlatformManager.getRequestService().resendEmailCode(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResendEmailCodeRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResendEmailCodeRes res) {
                        ZtLog.getInstance().d(TAG, "<resendEmailCode> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<resendEmailCode> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Resends the reset-password email code through resendPWEmailCode. Apart from the service
     * method and log labels it is the same as resendEmailCode.
     */
    @Override
    public void resendPWEmailCode(String email, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<resendPWEmailCode> email=" + email);
        PlatformManager.getRequestService().resendPWEmailCode(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResendEmailCodeRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResendEmailCodeRes res) {
                        ZtLog.getInstance().d(TAG, "<resendPWEmailCode> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<resendPWEmailCode> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Registers an account from a country number, phone tell, email, password and a captcha answer
     * with its uuid. The constructor receives tell, email, password, 1, uuid, captcha, countryNo,
     * 2, 2, so countryNo moves from first in this method's parameters to seventh in the request.
     * The literals 1, 2 and 2 are the same on every call.
     */
    @Override
    public void saveOverseas(String countryNo, String tell, String email, String password, String uuid, String captcha, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<getCaptcha> uuid=" + uuid);
        PlatformManager.getRequestService().saveOverseas(new SaveOverseasReq(tell, email, password, 1, uuid, captcha, countryNo, 2, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaveOverseasRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SaveOverseasRes res) {
                        ZtLog.getInstance().d(TAG, "<getCaptcha> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getCaptcha> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Registers an account through register with a RegisterReq; name is logged under the label
     * phone. Success stores nothing, so the user still has to log in with one of the login methods
     * to get a stored User.
     */
    @Override
    public void saveUserWithPhone(String name, String password, String email, String createTime, String lastLoginTime, String lastLoginIp, String countryNo, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<saveUserWithPhone> phone=" + name);
        // The constructor receives lastLoginIp before countryNo and lastLoginTime last, unlike
        // this method's parameter order, so a change to either signature must keep this mapping.
        PlatformManager.getRequestService().register(new RegisterReq(name, password, email, createTime, lastLoginIp, countryNo, lastLoginTime))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RegisterRes res) {
                        ZtLog.getInstance().d(TAG, "<saveUserWithPhone> res=" + res);
                        if (res.getCode() == 200) {
                            // These follow-up log lines run only after the callback has returned.
                            callback.onSuccess();
                            ZtLog.getInstance().d(TAG, "<onSuccess> res=" + res);
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                            ZtLog.getInstance().d(TAG, "<onError> res=" + res);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<saveUserWithPhone> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests a password-reset code for phone through sendCodeForPassword. Its response type is
     * SendRegisterCodeRes, the same one sendRegisterCode receives.
     */
    @Override
    public void sendForgetCode(String phone, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<sendForgetCode> phone=" + phone);
        PlatformManager.getRequestService().sendCodeForPassword(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SendRegisterCodeRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SendRegisterCodeRes res) {
                        ZtLog.getInstance().d(TAG, "<sendForgetCode> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<sendForgetCode> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Has no service call of its own: after logging, it calls sendForgetCode, so a login code is
     * requested from sendCodeForPassword and shares that method's log lines and callback handling.
     */
    @Override
    public void sendLoginCode(String phone, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<sendLoginCode> phone=" + phone);
        sendForgetCode(phone, callback);
    }

    /**
     * The only signed request in this class. The current time becomes timeStamp, and the same
     * string is both sent and signed through getSign, keeping the two in step.
     */
    @Override
    public void sendRegisterCode(String phone, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<sendRegisterCode> phone=" + phone);
        // currentTimeMillis gives a plain decimal digit string, so the lowercasing inside getSign
        // leaves it unchanged.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // getSign lowercases the phone, so a null phone throws NullPointerException here, before
        // any request is made and before the callback is reached.
        PlatformManager.getRequestService().sendCode(phone, timeStamp, getSign(phone, timeStamp, "YOUR_SECRET_KEY"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SendRegisterCodeRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SendRegisterCodeRes res) {
                        ZtLog.getInstance().d(TAG, "<sendRegisterCode> res=" + res.toString());
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<sendRegisterCode> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests a code for the third-party flow through sendCodeForThird; checkThirdCode checks
     * codes against the matching endpoint.
     */
    @Override
    public void sendThirdCode(String phone, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<sendThirdCode> phone=" + phone);
        PlatformManager.getRequestService().sendCodeForThird(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SendThirdCodeRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SendThirdCodeRes res) {
                        ZtLog.getInstance().d(TAG, "<sendThirdCode> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<sendThirdCode> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Hands the token to PlatformManager only. It does not write it to PreferenceManager, which is
     * where needRefreshToken reads its token from.
     */
    @Override
    public void setToken(String token) {
        PlatformManager.setToken(token);
    }

    /**
     * Removes the Wx binding with an empty UnBindWxReq. On code 200 it reverses what bindWechat
     * writes locally: isRegister goes to 0 and the stored WxId becomes the empty string, and the
     * User is written back before the callback.
     */
    @Override
    public void unBindWechat(IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<bindWechat>");
        PlatformManager.getRequestService().unBindWx(new UnBindWxReq())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UnBindWxRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UnBindWxRes res) {
                        ZtLog.getInstance().d(TAG, "<unBindWechat> res=" + res);
                        if (res.getCode() == 200) {
                            // As in bindWechat, the stored User is used without a null check, so
                            // this expects a User already stored.
                            User user = PreferenceManager.getInstance().getUser();
                            user.setIsRegister(0);
                            user.setWxId("");
                            PreferenceManager.getInstance().setUser(user);
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<unBindWechat> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unbinds the third-party account of thirdType through unBindThird. As with boundThird, no
     * local User change follows success.
     */
    @Override
    public void unboundThird(int thirdType, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<unboundThird>");
        PlatformManager.getRequestService().unBindThird(new UnBindThirdReq(thirdType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UnBindThirdRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UnBindThirdRes res) {
                        ZtLog.getInstance().d(TAG, "<unboundThird> res=" + res);
                        if (res.getCode() == 200) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<unboundThird> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Overwrites the stored User with the given one without any server call. Passing null stores
     * null, as logoutAccount does on success.
     */
    @Override
    public void updateLocalUserInfo(User user) {
        ZtLog.getInstance().d(TAG, "<updateLocalUserInfo>" + user);
        PreferenceManager.getInstance().setUser(user);
    }

    /**
     * Renames the user on the server with an UpdateUserNameReq. On code 200 the new nickname is
     * copied into the stored User, so getLocalUserInfo reflects it without a getUserInfo call.
     */
    @Override
    public void updateUserName(String nickname, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<updateUserName> nickname=" + nickname);
        PlatformManager.getRequestService().updateUserName(new UpdateUserNameReq(nickname))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateUserNameRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UpdateUserNameRes res) {
                        ZtLog.getInstance().d(TAG, "<updateUserName> res=" + res);
                        if (res.getCode() == 200) {
                            User user = PreferenceManager.getInstance().getUser();
                            // With no stored User the local update is skipped, but onSuccess still
                            // runs, because the server has already accepted the change.
                            if (user != null) {
                                user.setNickName(nickname);
                                PreferenceManager.getInstance().setUser(user);
                            }
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<updateUserName> res=" + e);
                        callback.onError(ERROR_NETWORK, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
