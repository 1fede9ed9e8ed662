/*
 * RxJava observer for the account screen; mode 0 and any other mode handle two different server
 * actions that both end on the login screen. In mode 0, a 200 response posts event action 40 and
 * replaces the account screen with login. In other modes, a 200 response clears the stored token
 * and logged-in flag, posts action 11, opens login and finishes all activities through
 * BaseActivity. A non-200 response there toasts the server message instead.
 */
package app.device.callback;

import org.greenrobot.eventbus.EventBus;
import android.content.Intent;

import com.lanberen.qsw.activity.LoginActivity;
import com.lanberen.qsw.activity.UserActivity;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.http.BaseResponse;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.MessageEvent;

import app.util.AppPrefs;
import app.util.ToastUtil;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 退出登录/注销用户操作 Observer。
 */
public class UserLogoutObserver implements Observer<BaseResponse> {

    private final int mode;
    private final UserActivity activity;

    public UserLogoutObserver(UserActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override public void onSubscribe(Disposable d) {}

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        // Mode 0 errors only hide loading; other modes show the error message.
        if (mode != 0) {
            activity.showError(e.getMessage());
        }
    }

    @Override
    public void onNext(BaseResponse response) {
        if (response != null) {
            if (mode == 0) {
                // Non-200 responses in mode 0 are ignored without any toast.
                if(200 == response.getCode()) {
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setAction(40);
                    EventBus.getDefault().post(messageEvent);
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    activity.finish();
                }
            } else {
                if (200 == response.getCode()) {
                    // Token and logged-in flag are cleared before the event is posted and login
                    // opens, so the stored session is already gone when the login screen starts.
                    HttpClientManager.setToken("");
                    AppPrefs.setLoggedIn(false);
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setAction(11);
                    EventBus.getDefault().post(messageEvent);
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    // The login screen is started before the other screens and this one are
                    // finished.
                    BaseActivity.finishAll();
                    activity.finish();
                } else {
                    ToastUtil.showCustomToast(response.getMsg());
                }
            }
        }
    }


}
