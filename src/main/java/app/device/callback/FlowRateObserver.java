/*
 * Receives the two server replies of the data-plan recharge screen, selected by mode. Mode 0
 * carries the current plan's status and fills the name, validity and status labels. Any other mode
 * carries the list of purchasable packages and refreshes the adapter. Subscription and completion
 * events are ignored in both modes.
 */
package app.device.callback;

import android.view.View;

import app.util.Logger;
import app.util.StringUtils;
import com.lanberen.qsw.activity.FlowRateRechargeActivity;
import com.lanberen.qsw.http.BaseResponse;
import com.lanberen.qsw.model.StorageStatus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Collection;

public final class FlowRateObserver implements Observer {
    public final int mode;
    public final FlowRateRechargeActivity activity;

    public FlowRateObserver(FlowRateRechargeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * The Disposable is not stored, so nothing here can dispose the subscription.
     */
    public void onSubscribe(Disposable disposable) {
        switch (this.mode) {
            case 0:
            default:
        }
    }

    public void onError(Throwable throwable) {
        switch (this.mode) {
            // Mode 0 drops failures silently; other modes log the throwable's message.
            case 0:
                break;
            default:
                Logger.d("获取流量异常=" + throwable.getMessage());
        }

    }

    public void onComplete() {
        switch (this.mode) {
            case 0:
            default:
        }
    }

    public void onNext(Object obj) {
        switch (this.mode) {
            case 0:
                BaseResponse baseResponse = (BaseResponse) obj;
                // A code other than 200 leaves every label unchanged. On 200 the data is cast to
                // StorageStatus and must be non-null.
                if (baseResponse.getCode() == 200) {

                    // A blank plan name falls back to the generic "流量套餐" label.
                    if (StringUtils.isBlank(((StorageStatus) baseResponse.getData()).getName())) {
                        activity.binding.tvPackageName.setText("流量套餐");
                    } else {
                        activity.binding.tvPackageName.
                                setText(((StorageStatus) baseResponse.getData()).getName());
                    }
                    // With no end time the validity row is hidden rather than showing an empty
                    // date.
                    if (StringUtils.isBlank(((StorageStatus) baseResponse.getData()).getEndTime())) {

                        activity.binding.tvValidity.setVisibility(View.GONE);
                    } else {
                        activity.binding.tvValidity.setVisibility(View.VISIBLE);
                        activity.binding.tvValidity.setText("有效期至" + ((StorageStatus) baseResponse.getData()).getEndTime());
                    }
                    // Status 2 shows expired, 3 active, 4 not yet active, and any other value,
                    // including 0 or 1, not activated.
                    if (((StorageStatus) baseResponse.getData()).getStatus() == 2) {
                        activity.binding.tvStatus.setText("已失效");

                    } else if (((StorageStatus) baseResponse.getData()).getStatus() == 3) {
                        activity.binding.tvStatus.setText("生效中");
                    } else if (((StorageStatus) baseResponse.getData()).getStatus() == 4) {
                        activity.binding.tvStatus.setText("未生效");
                    } else {
                        activity.binding.tvStatus.setText("未开通");

                    }
                }
                break;

            default:
                BaseResponse baseResponse2 = (BaseResponse) obj;
                if (baseResponse2.getCode() == 200) {
                    // The list is cleared on every 200 reply before the null check. A 200 with
                    // null data therefore leaves the list empty without notifying the adapter.
                    activity.packages.clear();
                    if (baseResponse2.getData() != null) {

                        // The data must be a Collection of the adapter's item type, because this
                        // cast is unchecked.
                        activity.packages.addAll((Collection) baseResponse2.getData());
                        activity.packageAdapter.notifyDataSetChanged();
                    }
                }
        }

    }

    private void resetState() {
    }

    private void attachDisposable(Disposable disposable) {
    }

    private void detachDisposable(Disposable disposable) {
    }

    private void handleFailure(Throwable throwable) {
    }

    private void clearState() {
    }
}
