/*
 * Receives an order-detail response for OrderDetaiActivity, with mode choosing between two ways of
 * treating the data. Both modes pass the returned OrderDetailEntity to
 * OrderDetaiActivity.bindOrderDetail on code 200 and hide the status layout on completion. Mode 0
 * shows the content view after any response. The other mode first copies cycle type, cycle number
 * and terminal package name into the package fields, and shows content only on success. On error
 * the message is shown, and without a network the status layout's error state replaces the
 * content.
 */
package app.device.callback;

import com.lanberen.qsw.activity.OrderDetaiActivity;
import com.lanberen.qsw.http.BaseResponse;
import com.lanberen.qsw.model.OrderDetailEntity;
import network.NetworkUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class OrderDetailObserver implements Observer {
    public final OrderDetaiActivity activity;
    public final int mode;

    public OrderDetailObserver(OrderDetaiActivity orderDetaiActivity, int i) {
        this.mode = i;
        this.activity = orderDetaiActivity;
    }

    private void onOrderDispose(Disposable disposable) {
    }

    private void onOrderSubscribe(Disposable disposable) {
    }

    @Override
    public final void onComplete() {
        // Both modes do the same work here: a completed request clears every status overlay.
        switch (this.mode) {
            case 0:
                this.activity.binding.statusLayout.hideAll();
                return;
            default:
                this.activity.binding.statusLayout.hideAll();
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.mode) {
            case 0:
                OrderDetaiActivity orderDetaiActivity = this.activity;
                // In mode 0 the network check below runs even when th is null.
                if (th != null) {
                    orderDetaiActivity.showError(th.getMessage());
                }
                // With a network, the failure is reported only through showError. Without one, the
                // content view is set to View.GONE (8) and the error state is shown.
                if (NetworkUtil.isNetworkAvailable(orderDetaiActivity.getApplicationContext())) {
                    orderDetaiActivity.binding.statusLayout.hideAll();
                    return;
                }
                orderDetaiActivity.binding.statusLayout.showError();
                orderDetaiActivity.binding.contentView.setVisibility(8);
                return;
            default:
                // In other modes, a null throwable skips both the message and the network check.
                if (th != null) {
                    String message = th.getMessage();
                    OrderDetaiActivity orderDetaiActivity2 = this.activity;
                    orderDetaiActivity2.showError(message);
                    if (NetworkUtil.isNetworkAvailable(orderDetaiActivity2.getApplicationContext())) {
                        orderDetaiActivity2.binding.statusLayout.hideAll();
                        return;
                    }
                    orderDetaiActivity2.binding.statusLayout.showError();
                    orderDetaiActivity2.binding.contentView.setVisibility(8);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.mode) {
            case 0:
                BaseResponse baseResponse = (BaseResponse) obj;
                int code = baseResponse.getCode();
                OrderDetaiActivity orderDetaiActivity = this.activity;
                // A non-200 code still reveals the content view, leaving whatever it showed
                // before.
                if (code == 200) {
                    OrderDetaiActivity.bindOrderDetail(orderDetaiActivity, (OrderDetailEntity) baseResponse.getData());
                }
                orderDetaiActivity.binding.contentView.setVisibility(0);
                return;
            default:
                BaseResponse baseResponse2 = (BaseResponse) obj;
                // Non-200 codes leave the content view as it was.
                if (baseResponse2.getCode() == 200) {
                    OrderDetailEntity orderDetailEntity = (OrderDetailEntity) baseResponse2.getData();
                    // The copy runs only for a non-null entity; null is still passed on to
                    // bindOrderDetail.
                    if (orderDetailEntity != null) {
                        orderDetailEntity.setPackageCycleType(orderDetailEntity.getCycleType());
                        orderDetailEntity.setPackageCycleNumber(orderDetailEntity.getCycleNumber());
                        orderDetailEntity.setItemsName(orderDetailEntity.getTerminalPackageName());
                    }
                    OrderDetaiActivity orderDetaiActivity2 = this.activity;
                    OrderDetaiActivity.bindOrderDetail(orderDetaiActivity2, orderDetailEntity);
                    orderDetaiActivity2.binding.contentView.setVisibility(0);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // No subscription work is done, and the Disposable is dropped in both modes.
        int i = this.mode;
    }
}
