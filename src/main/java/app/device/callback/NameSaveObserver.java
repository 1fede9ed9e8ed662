/*
 * RxJava observer for saving a name. mode picks the screen that activity is cast to: 0
 * DeviceSetNameActivity, 1 DeviceShareUserNameEditActivity, and any other value UserNameActivity.
 * onNext treats code 200 as success, passes the saved name on through an EventBus MessageEvent or
 * an activity result, and then finishes the screen; other codes only toast the server message.
 * onComplete dismisses loading for modes 0 and 1. onError also toasts for mode 1 and the other
 * modes, and onSubscribe does nothing for any mode.
 */
package app.device.callback;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.content.Intent;

import app.util.ToastUtil;
import com.lanberen.qsw.activity.DeviceSetNameActivity;
import com.lanberen.qsw.activity.DeviceShareUserNameEditActivity;
import com.lanberen.qsw.activity.UserNameActivity;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.http.BaseResponse;
import com.lanberen.qsw.model.MessageEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class NameSaveObserver implements Observer {
    public final BaseActivity activity;
    /**
     * The name that was sent for saving. On success it is forwarded as event data or a result
     * extra; it is not read back from the response.
     */
    public final String name;
    public final int mode;

    public NameSaveObserver(BaseActivity baseActivity, String name, int mode) {
        this.mode = mode;
        activity = baseActivity;
        this.name = name;
    }

    private final void resetState() {
    }

    private final void reportFailure(Throwable th) {
    }

    private final void holdDisposable(Disposable disposable) {
    }

    private final void releaseDisposable(Disposable disposable) {
    }

    private final void cancelDisposable(Disposable disposable) {
    }

    @Override
    public final void onComplete() {
        switch (mode) {
            case 0:
                ((DeviceSetNameActivity) activity).dismissLoading();
                return;
            case 1:
                ((DeviceShareUserNameEditActivity) activity).dismissLoading();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        int i = mode;
        switch (i) {
            case 0:
                DeviceSetNameActivity deviceSetNameActivity = (DeviceSetNameActivity) activity;
                // A null throwable skips showError, but loading is still dismissed.
                if (th != null) {
                    deviceSetNameActivity.showError(th.getMessage());
                }
                deviceSetNameActivity.dismissLoading();
                return;
            case 1:
                // Mode 1 shows a toast here and dismisses loading.
                ToastUtil.showCustomToast("\u4fdd\u5b58\u5931\u8d25");
                ((DeviceShareUserNameEditActivity) activity).dismissLoading();
                return;
            default:
                // Any other mode only toasts and dismisses nothing.
                ToastUtil.showCustomToast("\u4fdd\u5b58\u5931\u8d25");
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        BaseActivity baseActivity = activity;
        switch (mode) {
            case 0:
                BaseResponse response = (BaseResponse) obj;
                // Mode 0 posts MessageEvent(14) carrying the new name, then sets RESULT_OK (-1)
                // without an intent, so the caller gets no extras.
                if (200 == response.getCode()) {
                    MessageEvent messageEvent = new MessageEvent(14);
                    messageEvent.setData(name);
                    EventBus.getDefault().post(messageEvent);
                    ToastUtil.showCustomToast(response.getMsg());
                    Activity activity2 = (DeviceSetNameActivity) baseActivity;
                    activity2.setResult(-1);
                    activity2.finish();
                    return;
                }
                ToastUtil.showCustomToast(response.getMsg());
                return;
            case 1:
                BaseResponse response2 = (BaseResponse) obj;
                // Modes other than 0 ignore a null response.
                if (response2 != null) {
                    if (200 == response2.getCode()) {
                        DeviceShareUserNameEditActivity deviceShareUserNameEditActivity2 = ((DeviceShareUserNameEditActivity) baseActivity);
                        // dataChangCount and the shared user's notes are updated before the new name
                        // is returned under extra "data" with RESULT_OK.
                        deviceShareUserNameEditActivity2.dataChangCount++;
                        deviceShareUserNameEditActivity2.deviceShareUser.setSharedUserNotes(name);
                        Intent intent = new Intent();
                        intent.putExtra("data", name);
                        deviceShareUserNameEditActivity2.setResult(-1, intent);
                        deviceShareUserNameEditActivity2.finish();
                        return;
                    }
                    // Mode 1 keeps the screen open on a non-200 code and shows the server message.
                    ToastUtil.showCustomToast(response2.getMsg());
                    return;
                }
                return;
            default:
                BaseResponse response3 = (BaseResponse) obj;
                if (response3 != null) {
                    if (200 == response3.getCode()) {
                        ToastUtil.showCustomToast(response3.getMsg());
                        Activity activity3 = (UserNameActivity) baseActivity;
                        // getClass() here only throws if the cast activity is null; it has no
                        // other effect.
                        activity3.getClass();
                        MessageEvent messageEvent2 = new MessageEvent();
                        // The default mode builds the event with the no-argument constructor and
                        // action 2, not the numeric constructor used by mode 0.
                        messageEvent2.setAction(2);
                        messageEvent2.setData(name);
                        EventBus.getDefault().post(messageEvent2);
                        activity3.finish();
                        return;
                    }
                    ToastUtil.showCustomToast(response3.getMsg());
                    return;
                }
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // The Disposable is not kept, so no mode here can cancel the request early.
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                return;
        }
    }
}
