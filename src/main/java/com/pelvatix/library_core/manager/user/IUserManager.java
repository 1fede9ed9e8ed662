/*
 * Declares the account operations of the core library: login, registration, verification codes,
 * passwords, third-party binding and token handling. Most methods take their inputs plus a
 * callback and return void, so outcomes reach the caller only through that callback. Login-style
 * calls report through ILoginCallback and simple actions through IResultCallback. The few members
 * without a callback return or take a value directly: a User, a boolean or a token string.
 * Verification follows send, resend and check pairs for register, forgot-password, third-party and
 * email codes.
 */
package com.pelvatix.library_core.manager.user;

import com.pelvatix.library_core.callback.ICaptchaCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.ILoginCallback;
import com.pelvatix.library_core.callback.IPhoneInfoCallback;
import com.pelvatix.library_core.callback.IRefreshTokenCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.bean.response.login.User;

import java.util.List;

/**
 * Account operations: login, registration, codes, password, third-party binding, token.
 */
public interface IUserManager {

    /**
     * Unlike alarmOnline, this takes a cid and an appFlag instead of a token and clientId. Its
     * offline counterpart, alarmFactoryOffLine, needs only phone and appCode.
     */
    void alarmFactoryOnline(String phone, String cid, int appCode, int appFlag, IResultCallback callback);

    void alarmOffLine(String phone, String token, String clientId, int appCode, IResultCallback callback);

    void alarmOnline(String phone, String token, String clientId, int appCode, IResultCallback callback);

    void bindWechat(String openId, String sex, String nickName, String city, IResultCallback callback);

    void boundThird(int thirdType, String openid, String wxName, IResultCallback callback);

    void checkCaptcha(String email, String uuid, String captcha, IResultCallback callback);

    void checkEmailCode(String email, String code, IResultCallback callback);

    void checkForgetCode(String phone, String code, IResultCallback callback);

    void checkRegisterCode(String phone, String code, IResultCallback callback);

    void checkThirdCode(String phone, String code, IResultCallback callback);

    void feedback(String questions, String phone, List<String> pictures, IResultCallback callback);

    void getExamineVersion(String versionName, String platform, String channel, IIntCallback callback);

    void login(String phone, String password, ILoginCallback callback);

    void loginByCode(String phone, String code, ILoginCallback callback);

    /**
     * The new password is given twice, as password and password2, as in setNewPassword. Nothing in
     * this interface itself compares the two.
     */
    void resetPasswordMail(String code, String email, String password, String password2, IResultCallback callback);

    void setNewPassword(String phone, String password, String rePassword, IResultCallback callback);

    void updatePassword(String openId, String password, IResultCallback callback);

    void alarmFactoryOffLine(String phone, int appCode, IResultCallback callback);

    /**
     * Reports through ILoginCallback rather than IResultCallback, so a successful bind yields the
     * same kind of result as a login.
     */
    void bindUserWithLoginOfThird(String email, String password, int controllerType, String openid, String nickname, ILoginCallback callback);

    void checkLoginStatus(IResultCallback callback);

    void checkResetPWEmailCode(String email, String code, IResultCallback callback);

    void deleteAllLocalInfo();

    void getCaptcha(String uuid, ICaptchaCallback callback);

    /**
     * Returns its User directly with no callback. updateLocalUserInfo is the matching call that
     * writes one.
     */
    User getLocalUserInfo();

    void getPhoneInfo(String phone, IPhoneInfoCallback callback);

    void getUserInfo(ILoginCallback callback);

    void loginWithQQ(String token, ILoginCallback callback);

    void loginWithWechat(String openId, ILoginCallback callback);

    void logoutAccount(IResultCallback callback);

    /**
     * Answered synchronously, so it can decide whether to call refreshToken, whose result comes
     * back only through IRefreshTokenCallback.
     */
    boolean needRefreshToken();

    void refreshToken(IRefreshTokenCallback callback);

    void resendCode(String phone, IResultCallback callback);

    void resendEmailCode(String email, IResultCallback callback);

    void resendPWEmailCode(String email, IResultCallback callback);

    /**
     * Overseas registration bundles the country number, phone, email and password with a uuid and
     * captcha text. getCaptcha and checkCaptcha take the same kind of uuid.
     */
    void saveOverseas(String countryNo, String tell, String email, String password, String uuid, String captcha, IResultCallback callback);

    void saveUserWithPhone(String name, String password, String email, String createTime, String lastLoginTime, String lastLoginIp, String countryNo, IResultCallback callback);

    void sendForgetCode(String phone, IResultCallback callback);

    void sendLoginCode(String phone, IResultCallback callback);

    void sendRegisterCode(String phone, IResultCallback callback);

    void sendThirdCode(String phone, IResultCallback callback);

    void setToken(String token);

    void unBindWechat(IResultCallback callback);

    void unboundThird(int thirdType, IResultCallback callback);

    void updateLocalUserInfo(User user);

    void updateUserName(String nickname, IResultCallback callback);
}
