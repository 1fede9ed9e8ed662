/*
 * Receives the result of an RxJava request for DeviceBindResultActivity, with the int mode
 * choosing between two flows. Mode 0 handles the bind result: on code 200 it posts MessageEvent(9)
 * on the default EventBus and reveals the naming actions, and on 500 it shows the failure image
 * and message. Any other mode handles a rename: success posts the same event, toasts and closes
 * the activity with result -1, while failure toasts the server message. onComplete and onError
 * dismiss the activity's loading only in mode 0.
 */
package app.device.callback;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;

import com.lanberen.qsw.activity.DeviceBindResultActivity;
import com.lanberen.qsw.http.BaseResponse;
import com.lanberen.qsw.model.MessageEvent;
import app.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class DeviceBindObserver implements Observer {
    public final DeviceBindResultActivity activity;
    /**
     * 0 selects the bind flow; every other value selects the rename flow.
     */
    public final int mode;

    public DeviceBindObserver(DeviceBindResultActivity deviceBindResultActivity, int i) {
        this.mode = i;
        this.activity = deviceBindResultActivity;
    }

    private void onBindDispose(Disposable disposable) {
    }

    private void onBindError(Throwable th) {
    }

    private void onBindStart() {
    }

    private void onBindSubscribe(Disposable disposable) {
    }

    @Override
    public final void onComplete() {
        switch (this.mode) {
            case 0:
                this.activity.dismissLoading();
                return;
            default:
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.mode) {
            case 0:
                DeviceBindResultActivity deviceBindResultActivity = this.activity;
                deviceBindResultActivity.dismissLoading();
                // A null throwable leaves only the loading dismissed, with no error shown.
                if (th != null) {
                    deviceBindResultActivity.showError(th.getMessage());
                    return;
                }
                return;
            default:
                // Outside mode 0 loading is not dismissed here; only a non-null error is toasted.
                if (th != null) {
                    ToastUtil.showCustomToast(th.getMessage());
                }
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.mode) {
            case 0:
                BaseResponse baseResponse = (BaseResponse) obj;
                int code = baseResponse.getCode();
                DeviceBindResultActivity deviceBindResultActivity = this.activity;
                // setVisibility(0) is View.VISIBLE, so success reveals the action layout and the
                // status icon.
                if (code == 200) {
                    EventBus.getDefault().post(new MessageEvent(9));
                    deviceBindResultActivity.binding.tvBindStatus.setText("设备添加成功！为您的的设备命名吧");
                    deviceBindResultActivity.binding.actionLayout.setVisibility(0);
                    deviceBindResultActivity.binding.ivBindStatus.setVisibility(0);
                } else if (baseResponse.getCode() == 500) {
                    deviceBindResultActivity.binding.ivBindStatus.setImageResource(2131230951);
                    deviceBindResultActivity.binding.ivBindStatus.setVisibility(0);
                    deviceBindResultActivity.binding.actionLayout.setVisibility(4);
                    deviceBindResultActivity.binding.tvBindStatus.setText(baseResponse.getMsg());
                    ToastUtil.showCustomToast(baseResponse.getMsg());
                }
                return;
            default:
                BaseResponse baseResponse2 = (BaseResponse) obj;
                if (200 == baseResponse2.getCode()) {
                    EventBus.getDefault().post(new MessageEvent(9));
                    ToastUtil.showCustomToast("编辑设备名称成功");
                    Activity activity = this.activity;
                    // -1 is Activity.RESULT_OK, so the caller sees a successful rename after
                    // finish().
                    activity.setResult(-1);
                    activity.finish();
                    return;
                }
                ToastUtil.showCustomToast(baseResponse2.getMsg());
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Subscribing needs no work in either mode, and the Disposable is not kept.
        int i = this.mode;
    }
}
