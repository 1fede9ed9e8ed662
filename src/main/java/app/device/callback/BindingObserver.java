/*
 * Turns the reply to a binding-status query into the bind status and bind time shown on
 * ThirdPartyAccountBindingActivity. onNext fills these views. onError passes the throwable to the
 * activity and dismisses loading. onComplete also dismisses loading, so the indicator closes on
 * either terminal event. onSubscribe keeps no Disposable.
 */
package app.device.callback;

import app.util.StringUtils;

import com.lanberen.qsw.activity.ThirdPartyAccountBindingActivity;
import com.lanberen.qsw.http.BaseResponse;
import com.lanberen.qsw.model.UserResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 授权绑定观察者
 * 功能：处理绑定状态查询的结果
 * 说明：用于显示微信是否已绑定
 */
final public class BindingObserver implements Observer<Object> {
    public final ThirdPartyAccountBindingActivity activity;

    public BindingObserver(ThirdPartyAccountBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // The item is cast to UserResult. A null item passes the cast and is skipped by the check
        // below, and only code 200 updates any view.
        BaseResponse<?> request = (UserResult) o;
        if (request != null && 200 == request.getCode()) {
            UserResult.UserEntity entity = (UserResult.UserEntity) request.getData();
            if (entity != null) {
                // The status shows as bound only when both unionId and openId are non-blank; if
                // either is blank, the status invites binding instead.
                if (!(StringUtils.isBlank(entity.getUnionId()) || StringUtils.isBlank(entity.getOpenId()))) {
                    this.activity.binding.tvBindStatus.setText("已绑定");
                } else {
                    this.activity.binding.tvBindStatus.setText("去绑定");
                }
                if (!StringUtils.isBlank(entity.getWxBindingTime())) {
                    this.activity.binding.bindTimeText.setText("绑定时间：" + entity.getWxBindingTime());
                } else {
                    // With no binding time, the time text gets visibility 8 instead of keeping
                    // whatever text it had.
                    this.activity.binding.bindTimeText.setVisibility(8);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        this.activity.handleError(e);
        this.activity.dismissLoading();
    }

    @Override
    public void onComplete() {
        this.activity.dismissLoading();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}
