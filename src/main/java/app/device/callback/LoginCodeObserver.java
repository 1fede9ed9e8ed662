/*
 * Completes a verification-code login from the login-code screen. A 200 response stores the token
 * and member user id, saves the phone and the logged-in flag, and starts push. It then posts event
 * 19 on EventBus and replaces this screen with the home screen. Any other code only shows the
 * server message, and errors go to the activity's error handler.
 */
package app.device.callback;

import android.content.Intent;

import com.lanberen.qsw.activity.HomeActivity;
import com.lanberen.qsw.activity.LoginCodeActivity;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.LoginResult;
import com.lanberen.qsw.model.MessageEvent;
import com.lanberen.qsw.push.MyPush;

import org.greenrobot.eventbus.EventBus;
import session.UserSession;
import app.util.AppPrefs;
import app.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class LoginCodeObserver implements Observer<LoginResult> {

    public final LoginCodeActivity activity;

    public LoginCodeObserver(LoginCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable t) {
        activity.handleError(t);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(LoginResult res) {
        LoginCodeActivity host = activity;
        if (res.getCode() == 200) {
            ToastUtil.showCustomToast("登录成功");
            HttpClientManager.setToken(res.getData().getToken());
            UserSession.userId = res.getData().getMemberUser().getMemberUserId();
            AppPrefs.saveMemberUserId(UserSession.userId);
            // The phone saved is the one held by the login-code screen, not a value taken from the
            // response.
            String phone = host.phone;
            AppPrefs.prefs.edit().putString("phone", phone).apply();
            AppPrefs.setLoggedIn(true);
            host.saveLoginState();
            new MyPush(host.getApplicationContext()).initPush();
            EventBus.getDefault().post(new MessageEvent(19));
            Intent intent = new Intent(host, HomeActivity.class);
            host.startActivity(intent);
            // Result -1 equals Activity.RESULT_OK, so the calling screen sees a successful result
            // when this one finishes.
            host.setResult(-1);
            host.finish();
        } else {
            ToastUtil.showCustomToast(res.getMsg());
        }
    }
}
