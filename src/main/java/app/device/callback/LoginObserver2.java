/*
 * Handles the login request's stream. A LoginResult with code 200 stores the session and opens the
 * home screen, while any other code shows the server's message. An error or completion hides the
 * loading indicator.
 */
package app.device.callback;

import android.content.Intent;

import com.lanberen.qsw.activity.HomeActivity;
import com.lanberen.qsw.activity.LoginActivity;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.LoginResult;
import com.lanberen.qsw.push.MyPush;

import app.util.AppPrefs;
import app.util.ToastUtil;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import session.UserSession;

public final class LoginObserver2 implements Observer {
    public final LoginActivity activity;
    public final String phone;
    public final String password;

    public LoginObserver2(LoginActivity loginActivity, String phone, String password) {
        this.activity = loginActivity;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public final void onComplete() {
        this.activity.dismissLoading();
    }

    @Override
    public final void onError(Throwable error) {
        BaseActivity baseActivity = this.activity;
        if (error != null) {
            baseActivity.showError(error.getMessage());
        }
        baseActivity.dismissLoading();
    }

    @Override
    public final void onNext(Object obj) {
        // The stream must emit LoginResult objects; any other type throws ClassCastException here.
        LoginResult result = (LoginResult) obj;
        if (result.getCode() == 200) {
            ToastUtil.showToast("登录成功");
            HttpClientManager.setToken(result.getData().getToken());
            // The chained assignment puts the same id into UserSession.userId and the saved
            // preferences.
            long memberUserId = UserSession.userId = result.getData().getMemberUser().getMemberUserId();
            AppPrefs.instance.getClass();
            AppPrefs.saveMemberUserId(memberUserId);
            AppPrefs.instance.getClass();
            AppPrefs.setLoggedIn(true);
            AppPrefs.prefs.edit().putString("phone", this.phone).apply();
            // The token and the saved user state are in place before push setup starts and before
            // HomeActivity opens.
            this.activity.saveLoginState();
            new MyPush(this.activity.getApplicationContext()).initPush();
            // The password is stored only while cbPwd is checked. Otherwise the stored value is
            // overwritten with an empty string.
            if (this.activity.binding.cbPwd.isChecked()) {
                AppPrefs.prefs.edit().putString("pwd", this.password).apply();
            } else {
                AppPrefs.prefs.edit().putString("pwd", "").apply();
            }
            this.activity.startActivity(new Intent(this.activity, HomeActivity.class));
            // Finishing removes the login screen, so back navigation from home does not return to
            // it.
            this.activity.finish();
        } else {
            ToastUtil.showCustomToast(result.getMsg());
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }
}
