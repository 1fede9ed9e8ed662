/*
 * Shows a coupon dialog over the activity held by the FlowRateActivityRef when a response has code
 * 200 and a non-empty data list. Other codes, empty lists, errors and completion show nothing.
 */
package appservice;

import com.lanberen.qsw.dialog.CouponNotifyDialog;
import com.lanberen.qsw.http.BaseResponse;

import app.device.callback.FlowRateActivityRef;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public final class CouponNotifyObserver implements io.reactivex.Observer<BaseResponse> {

    public final FlowRateActivityRef presenter;

    public CouponNotifyObserver(FlowRateActivityRef p) {
        this.presenter = p;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }
    @Override
    public void onNext(BaseResponse v) {
        if (v.getCode() == 200) {
            List data = (List) v.getData();
            if (data != null && data.size() > 0) {
                CouponNotifyDialog dialog = new CouponNotifyDialog(this.presenter.activity);
                ArrayList coupons = dialog.items;
                // The items are replaced rather than appended, so the dialog shows only the
                // coupons from this response.
                coupons.clear();
                coupons.addAll(data);
                dialog.show();
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }
    @Override
    public void onComplete() {

    }
}
