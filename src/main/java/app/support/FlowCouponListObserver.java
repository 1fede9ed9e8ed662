/*
 * RxJava observer for the flow payment popup's coupon request. A 200 response with rows preselects
 * the first coupon. A 200 response with missing or empty rows shows a no-coupon text. Any other
 * code shows the server message. Loading ends on completion or error.
 */
package app.support;

import com.lanberen.qsw.dialog.PopPayFlow;
import com.lanberen.qsw.http.BaseResponse;
import com.lanberen.qsw.model.CouponListEntity;

import app.util.ToastUtil;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import network.NetworkUtil;

public final class FlowCouponListObserver implements Observer {

    public final PopPayFlow popup;

    public FlowCouponListObserver(PopPayFlow popPayFlow) {
        this.popup = popPayFlow;
    }

    @Override
    public final void onComplete() {
        popup.dismissLoading();
    }

    @Override
    public final void onError(Throwable th) {

        // The toast appears only when the network is unavailable. Any error still dismisses
        // loading.
        if (!NetworkUtil.isNetworkAvailable(popup.getContext())) {
            ToastUtil.showCustomToast(popup.getResources().getString(2131755425));
        }
        popup.dismissLoading();

    }

    @Override
    public final void onNext(Object obj) {
        BaseResponse response = (BaseResponse) obj;
        if (response.getCode() == 200) {
            if (response.getData() != null && ((CouponListEntity) response.getData()).getRows() != null
                    && ((CouponListEntity) response.getData()).getRows().size() > 0) {
                // Only row 0 is applied, so the server's ordering decides the default coupon.
                popup.selectCoupon((CouponListEntity.CouponListBean) ((CouponListEntity) response.getData()).getRows().get(0));
            } else {
                popup.couponView.setText("暂无可用优惠券");
            }
        } else {
            ToastUtil.showCustomToast(response.getMsg());
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }
}
