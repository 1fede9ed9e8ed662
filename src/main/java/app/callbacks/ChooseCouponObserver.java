/*
 * Receives a paged coupon-list response through RxJava and writes it into a FragmentChooseCoupon's
 * couponList, couponAdapter, binding and pageNo. The mode field picks a branch in every callback,
 * but the onError, onNext and onComplete branches run the same code and both subscribe helpers are
 * empty, so the two modes behave alike. onNext replaces or extends the list, then onComplete or
 * onError ends the refresh. The fragment must set pageNo before the request so onNext knows
 * whether to clear the list.
 */
package app.callbacks;

import network.NetworkUtil;
import app.util.ToastUtil;

import com.lanberen.qsw.databinding.FragmentChooseCouponBinding;
import com.lanberen.qsw.fragment.FragmentChooseCoupon;
import com.lanberen.qsw.http.BaseResponse;
import com.lanberen.qsw.model.CouponListEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public final class ChooseCouponObserver implements Observer {

    /**
     * Branch selector: 0 takes the first case of every switch, and any other value takes the
     * default case.
     */
    public final int mode;
    /**
     * Fragment whose couponList, couponAdapter, binding and pageNo this observer reads and
     * changes; its binding must exist when callbacks arrive.
     */
    public final FragmentChooseCoupon fragment;

    public ChooseCouponObserver(FragmentChooseCoupon fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // The Disposable only goes to empty helpers and is not stored, so this observer never
        // cancels the request.
        int i = mode;
        switch (i) {
            case 0 : {
                this.onFirstModeSubscribe(disposable);
                return;
            }
            default: {
                this.onSecondModeSubscribe(disposable);
                return;
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        int i = this.mode;
        switch (i) {
            case 0: {
                FragmentChooseCoupon chooseCoupon = this.fragment;
                FragmentChooseCouponBinding viewBinding = chooseCoupon.binding;
                viewBinding.statusLayout.hideAll();
                chooseCoupon.showError(throwable.getMessage());
                // The full error state appears only when the device is offline and no coupon has
                // been loaded. A failed later page, or a server error while online, keeps the
                // current rows and shows just the message from showError.
                if (!NetworkUtil.isNetworkAvailable(chooseCoupon.getContext()) && chooseCoupon.couponList.size() == 0) {
                    FragmentChooseCouponBinding viewBinding2 = chooseCoupon.binding;
                        viewBinding2.statusLayout.showError();
                } else {
                    viewBinding = chooseCoupon.binding;
                    viewBinding.statusLayout.hideAll();
                }
                // Rx ends a stream with either onError or onComplete, never both, so the refresh
                // must also be finished here or it stays open after a failure.
                chooseCoupon.finishRefresh();
                break;
            }
            default: {
                FragmentChooseCoupon chooseCoupon = this.fragment;
                FragmentChooseCouponBinding viewBinding = chooseCoupon.binding;
                viewBinding.statusLayout.hideAll();
                chooseCoupon.showError(throwable.getMessage());
                if (!NetworkUtil.isNetworkAvailable(chooseCoupon.getContext()) && chooseCoupon.couponList.size() == 0) {
                    chooseCoupon.binding.statusLayout.showError();
                } else {
                    chooseCoupon.binding.statusLayout.hideAll();
                }

                chooseCoupon.finishRefresh();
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
                FragmentChooseCoupon chooseCoupon = this.fragment;
                FragmentChooseCouponBinding viewBinding = chooseCoupon.binding;
                viewBinding.statusLayout.hideAll();
                // Only code 200 touches the list; any other code shows getMsg() as a toast and
                // leaves the list, adapter and load-more state as they were.
                if (result.getCode() == 200) {
                    ArrayList couponList = chooseCoupon.couponList;
                    // pageNo 1 marks a fresh load, so old rows are dropped, and higher pages
                    // append. Example: page 1 with 10 rows gives 10, then page 2 with 3 rows gives
                    // 13.
                    if (chooseCoupon.pageNo == 1) {
                        couponList.clear();
                    }

                    if (result.getData() != null) {
                        // Once a page reports no next page, load-more is switched off; nothing in
                        // this class switches it back on.
                        if (!((CouponListEntity)result.getData()).isHasNextPage()) {
                            chooseCoupon.binding.refreshLayout.setEnableLoadMore(false);
                        }

                        if (((CouponListEntity)result.getData()).getRows() != null && ((CouponListEntity)result.getData()).getRows().size() > 0) {
                            couponList.addAll(((CouponListEntity)result.getData()).getRows());
                            // The selection mark is reapplied only after new rows arrive, so it
                            // also covers the rows just added.
                            FragmentChooseCoupon.markSelectedCoupon(chooseCoupon);
                        }
                    }

                    chooseCoupon.couponAdapter.notifyDataSetChanged();
                    // A list that is still empty after the update shows the empty state, as when a
                    // refresh returns no rows. With null data the list keeps its earlier rows and
                    // the adapter's next-page flag is not touched.
                    if (couponList.size() == 0) {
                        viewBinding = chooseCoupon.binding;
                        viewBinding.statusLayout.showEmpty();
                    } else if (result.getData() != null) {
                        chooseCoupon.couponAdapter.setHasNextPage(((CouponListEntity)result.getData()).isHasNextPage());
                    }
                } else {
                    ToastUtil.showCustomToast(result.getMsg());
                }
                break;
            }
            default: {
                BaseResponse result = (BaseResponse)response;
                FragmentChooseCoupon chooseCoupon = this.fragment;
                FragmentChooseCouponBinding viewBinding = chooseCoupon.binding;
                viewBinding.statusLayout.hideAll();
                if (result.getCode() == 200) {
                    ArrayList couponList = chooseCoupon.couponList;
                    if (chooseCoupon.pageNo == 1) {
                        couponList.clear();
                    }

                    if (result.getData() != null) {
                        if (!((CouponListEntity)result.getData()).isHasNextPage()) {
                            chooseCoupon.binding.refreshLayout.setEnableLoadMore(false);
                        }

                        if (((CouponListEntity)result.getData()).getRows() != null && ((CouponListEntity)result.getData()).getRows().size() > 0) {
                            couponList.addAll(((CouponListEntity)result.getData()).getRows());
                            FragmentChooseCoupon.markSelectedCoupon(chooseCoupon);
                        }
                    }

                    chooseCoupon.couponAdapter.notifyDataSetChanged();
                    if (couponList.size() == 0) {
                        viewBinding = chooseCoupon.binding;
                        viewBinding.statusLayout.showEmpty();
                    } else if (result.getData() != null) {
                        chooseCoupon.couponAdapter.setHasNextPage(((CouponListEntity)result.getData()).isHasNextPage());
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
                this.fragment.finishRefresh();
                break;
            default:
                this.fragment.finishRefresh();
        }
    }

    private void onFirstModeSubscribe(Disposable disposable) {}

    private void onSecondModeSubscribe(Disposable disposable) {}
}
