/*
 * Handles a login result for the login screen. With code 200 and non-null data, a member user id
 * of 0 opens phone binding, carrying the login code plus the open and union ids. Any other id
 * stores the token, user id and user name, starts push, and replaces this screen with the home
 * screen. Other codes show the server message; errors show their message and dismiss loading.
 */
package app.device.callback;

import android.content.Intent;

import com.lanberen.qsw.activity.HomeActivity;
import com.lanberen.qsw.activity.LoginActivity;
import com.lanberen.qsw.activity.LoginBindPhoneActivity;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.LoginResult;
import com.lanberen.qsw.push.MyPush;

import session.UserSession;
import app.util.AppPrefs;
import app.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class LoginObserver implements Observer<LoginResult> {

    public final LoginActivity activity;

    public LoginObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(LoginResult res) {
        LoginActivity host = activity;
        // A 200 response with null data does nothing visible: no toast and no navigation, and
        // loading is left for onComplete.
        if (res.getCode() == 200) {
            if (res.getData() != null) {
                int bindType = res.getData().getMemberUserId();
                // A member user id of 0 is routed to the phone-binding screen instead of finishing
                // the login.
                if (bindType == 0) {
                    String openId = res.getData().getOpenId();
                    String unionId = res.getData().getUnionId();
                    Intent intent = new Intent(host, LoginBindPhoneActivity.class);
                    intent.putExtra("wxcode", host.weixinCode);
                    intent.putExtra("openId", openId);
                    intent.putExtra("unionId", unionId);
                    host.startActivity(intent);
                    // Returning here keeps the login screen open and sets neither the logged-in
                    // flag nor the token.
                    return;
                }
                ToastUtil.showToast("登录成功");
                AppPrefs.setLoggedIn(true);
                if (res.getData() != null) {
                    HttpClientManager.setToken(res.getData().getToken());
                    UserSession.userId = res.getData().getMemberUser().getMemberUserId();
                    AppPrefs.saveMemberUserId(UserSession.userId);
                    String userName = res.getData().getMemberUser().getUserName();
                    // The user name from the response is stored under the "phone" key.
                    AppPrefs.prefs.edit().putString("phone", userName).apply();
                    host.saveLoginState();
                    new MyPush(host.getApplicationContext()).initPush();
                }
                host.startActivity(new Intent(host, HomeActivity.class));
                host.finish();
            }
        } else {
            ToastUtil.showCustomToast(res.getMsg());
        }
    }

    @Override
    public void onError(Throwable t) {
        BaseActivity host = activity;
        // A null throwable skips the message, but loading is still dismissed.
        if (t != null) host.showError(t.getMessage());
        host.dismissLoading();
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }
}
