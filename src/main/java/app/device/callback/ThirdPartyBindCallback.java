/*
 * RxJava observer for third-party account bind and unbind requests, where type 0 is bind and any
 * other value is unbind. On a code-200 response, the status text and the bind-time row switch to
 * bound or unbound. Any other code only shows the server message as a toast, and a null response
 * is ignored. Loading is dismissed in onError and onComplete for every type.
 */
package app.device.callback;

import android.view.View;

import com.lanberen.qsw.activity.ThirdPartyAccountBindingActivity;
import com.lanberen.qsw.http.BaseResponse;

import app.util.TimeUtil;
import app.util.ToastUtil;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 绑定 / 解绑结果
 */
public final class ThirdPartyBindCallback implements Observer<BaseResponse<Object>> {

    public final int type;
    public final ThirdPartyAccountBindingActivity activity;

    public ThirdPartyBindCallback(ThirdPartyAccountBindingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(BaseResponse<Object> baseResponse) {
        switch (type) {
            case 0:
            if (baseResponse != null) {
                if (200 == baseResponse.getCode()) {
                    activity.binding.tvBindStatus.setText("已绑定");
                    // The bind time shown is the phone's clock when the response arrives,
                    // formatted by TimeUtil. It is not read from the response.
                    activity.binding.bindTimeText.setText("绑定时间：" + TimeUtil.formatDateDash(System.currentTimeMillis()));
                    activity.binding.bindTimeText.setVisibility(View.VISIBLE);
                    ToastUtil.showCustomToast(baseResponse.getMsg());
                } else {
                    ToastUtil.showCustomToast(baseResponse.getMsg());
                }
            }
            break;
            default:
            if (baseResponse != null) {
                if (200 == baseResponse.getCode()) {
                    activity.binding.tvBindStatus.setText("去绑定");
                    // Unbinding clears and hides the time row, so a later bind shows a fresh time.
                    activity.binding.bindTimeText.setText("");
                    activity.binding.bindTimeText.setVisibility(View.GONE);
                    ToastUtil.showCustomToast(baseResponse.getMsg());
                } else {
                    ToastUtil.showCustomToast(baseResponse.getMsg());
                }
            }
            break;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        switch (type) {
            case 0:
            // RxJava ends a stream with either onError or onComplete, so each request dismisses
            // loading once, either here or in onComplete.
            activity.dismissLoading();
            break;
            default:
            activity.dismissLoading();
            break;
        }
    }

    @Override
    public void onComplete() {
        switch (type) {
            case 0:
            activity.dismissLoading();
            break;
            default:
            activity.dismissLoading();
            break;
        }
    }
}
