/*
 * Receives a paged coupon-list response through RxJava and writes it into a FragmentDeviceCoupon's
 * couponList, couponAdapter, binding and page. The mode field picks a branch in every callback,
 * but the onError, onNext and onComplete branches run the same code and both subscribe helpers are
 * empty, so the two modes behave alike. onNext replaces or extends the list, and onComplete or
 * onError then calls finishLoading. The fragment must set page before the request so onNext knows
 * whether to clear the list.
 */
package app.callbacks;

import network.NetworkUtil;
import app.util.ToastUtil;

import com.lanberen.qsw.databinding.FragmentDeviceCouponBinding;
import com.lanberen.qsw.fragment.FragmentDeviceCoupon;
import com.lanberen.qsw.http.BaseResponse;
import com.lanberen.qsw.model.CouponListEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public final class DeviceCouponObserver implements Observer {

    /**
     * Branch selector: 0 takes the first case of every switch, and any other value takes the
     * default case.
     */
    public final int mode;
    /**
     * Fragment whose couponList, couponAdapter, binding and page this observer reads and changes;
     * its binding must exist when callbacks arrive.
     */
    public final FragmentDeviceCoupon fragment;

    public DeviceCouponObserver(FragmentDeviceCoupon fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // The Disposable only goes to empty helpers and is not stored, so this observer never
        // cancels the request.
        int i = this.mode;
        switch (i) {
            case 0 : {
                this.onFirstModeSubscribe(disposable);
                break;
            }
            default: {
                this.onSecondModeSubscribe(disposable);
                break;
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        int i = this.mode;
        switch (i) {
            case 0 : {
                FragmentDeviceCoupon deviceCoupon = this.fragment;
                FragmentDeviceCouponBinding viewBinding = deviceCoupon.binding;
                viewBinding.statusLayout.hideAll();
                deviceCoupon.showError(throwable.getMessage());
                // The full error state appears only when the device is offline and the list is
                // empty. A failed later page, or a server error while online, keeps the rows
                // already shown and only shows the message.
                if (!NetworkUtil.isNetworkAvailable(deviceCoupon.getContext()) && deviceCoupon.couponList.size() == 0) {
                    FragmentDeviceCouponBinding viewBinding2 = deviceCoupon.binding;
                    viewBinding2.statusLayout.showError();
                } else {
                    viewBinding = deviceCoupon.binding;
                    viewBinding.statusLayout.hideAll();
                }

                // Rx ends a stream with either onError or onComplete, never both, so loading must
                // also be finished here or it stays open after a failure.
                deviceCoupon.finishLoading();
                break;
            }
            default: {
                FragmentDeviceCoupon deviceCoupon = this.fragment;
                FragmentDeviceCouponBinding viewBinding = deviceCoupon.binding;
                viewBinding.statusLayout.hideAll();
                deviceCoupon.showError(throwable.getMessage());
                if (!NetworkUtil.isNetworkAvailable(deviceCoupon.getContext()) && deviceCoupon.couponList.size() == 0) {
                    FragmentDeviceCouponBinding viewBinding2 = deviceCoupon.binding;
                    viewBinding2.statusLayout.showError();
                } else {
                    viewBinding = deviceCoupon.binding;
                    viewBinding.statusLayout.hideAll();
                }
                deviceCoupon.finishLoading();
                break;
            }
        }
    }

    @Override
    public void onNext(Object response) {
        int i = this.mode;
        switch (i) {
            case 0: {
                BaseResponse result = (BaseResponse)response;
                FragmentDeviceCoupon deviceCoupon = this.fragment;
                FragmentDeviceCouponBinding viewBinding = deviceCoupon.binding;
                viewBinding.statusLayout.hideAll();
                // Only code 200 changes the list; any other code shows getMsg() as a toast and
                // leaves the list, adapter and load-more state as they were.
                if (result.getCode() == 200) {
                    int page = deviceCoupon.page;
                    ArrayList couponList = deviceCoupon.couponList;
                    // Page 1 means a fresh load, so earlier rows are dropped, and higher pages
                    // append. Example: page 1 with 10 rows gives 10, then page 2 with 4 rows gives
                    // 14.
                    if (page == 1) {
                        couponList.clear();
                    }

                    if (result.getData() != null) {
                        // A page reporting no next page turns load-more off; this class never
                        // turns it back on.
                        if (!((CouponListEntity)result.getData()).isHasNextPage()) {
                            deviceCoupon.binding.refreshLayout.setEnableLoadMore(false);
                        }

                        // Rows are appended as they come, with no selection marking and no check
                        // for duplicates against earlier pages.
                        if (((CouponListEntity)result.getData()).getRows() != null && ((CouponListEntity)result.getData()).getRows().size() > 0) {
                            couponList.addAll(((CouponListEntity)result.getData()).getRows());
                        }
                    }

                    deviceCoupon.couponAdapter.notifyDataSetChanged();
                    // A list that is still empty after the update shows the empty state. With null
                    // data the list keeps its earlier rows and the adapter's next-page flag is not
                    // touched.
                    if (couponList.size() == 0) {
                        viewBinding = deviceCoupon.binding;
                        viewBinding.statusLayout.showEmpty();
                    } else if (result.getData() != null) {
                        deviceCoupon.couponAdapter.setHasNextPage(((CouponListEntity)result.getData()).isHasNextPage());
                    }
                } else {
                    ToastUtil.showCustomToast(result.getMsg());
                }
                break;
            }
            default: {
                BaseResponse result = (BaseResponse)response;
                FragmentDeviceCoupon deviceCoupon = this.fragment;
                FragmentDeviceCouponBinding viewBinding = deviceCoupon.binding;
                viewBinding.statusLayout.hideAll();
                if (result.getCode() == 200) {
                    int page = deviceCoupon.page;
                    ArrayList couponList = deviceCoupon.couponList;
                    if (page == 1) {
                        couponList.clear();
                    }

                    if (result.getData() != null) {
                        if (!((CouponListEntity)result.getData()).isHasNextPage()) {
                            deviceCoupon.binding.refreshLayout.setEnableLoadMore(false);
                        }

                        if (((CouponListEntity)result.getData()).getRows() != null && ((CouponListEntity)result.getData()).getRows().size() > 0) {
                            couponList.addAll(((CouponListEntity)result.getData()).getRows());
                        }
                    }

                    deviceCoupon.couponAdapter.notifyDataSetChanged();
                    if (couponList.size() == 0) {
                        viewBinding = deviceCoupon.binding;
                        viewBinding.statusLayout.showEmpty();
                    } else if (result.getData() != null) {
                        deviceCoupon.couponAdapter.setHasNextPage(((CouponListEntity)result.getData()).isHasNextPage());
                    }
                } else {
                    ToastUtil.showCustomToast(result.getMsg());
                }
                break;
            }
        }
    }

    @Override
    public void onComplete() {
        int i = this.mode;

        switch (i) {
            case 0:
                // Both modes end loading the same way on normal completion.
                this.fragment.finishLoading();
                break;
            default:
                this.fragment.finishLoading();
        }
    }

    private void onFirstModeSubscribe(Disposable disposable) {}

    private void onSecondModeSubscribe(Disposable disposable) {}
}
