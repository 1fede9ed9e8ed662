/*
 * Shows a device's coupons for one status in a list with pull-to-refresh and a status layout for
 * the loading, empty and retry states. onViewCreated wires retry and refresh, reads the arguments,
 * builds the adapter over couponList and starts the first load. from chooses between loadCoupons,
 * which queries by device ID, and loadCouponsFlow, which queries by card ID. Both hand the
 * response to a DeviceCouponObserver holding this fragment, tagged 0 or 1.
 */
package com.lanberen.qsw.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.adapter.DeviceCouponAdapter;
import com.lanberen.qsw.base.BaseFragment;
import com.lanberen.qsw.databinding.FragmentDeviceCouponBinding;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.CouponListEntity;
import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.weight.MySmartRefreshLayout;
import com.lanberen.qsw.weight.StatusLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import app.callbacks.DeviceCouponObserver;

public class FragmentDeviceCoupon extends BaseFragment<FragmentDeviceCouponBinding> {


    /**
     * 1 uses loadCoupons and any other value uses loadCouponsFlow. It becomes 0 when arguments
     * exist without "from".
     */
    public int from = 1;
    /**
     * Sent with each request and also given to the adapter.
     */
    public int couponsStatus;
    public DeviceInfoEntity deviceInfo;


    public DeviceCouponAdapter couponAdapter;
    /**
     * The page requested by both loads. It is public and is not changed inside this class.
     */
    public int page=1;
    public final int pageSize = 15;
    public final ArrayList<CouponListEntity.CouponListBean> couponList = new ArrayList<>();

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(2131493033, null, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // Before each lookup its ID is stored in id, so the exception names the first missing
        // view.
        int id = 2131297938;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131297938);
        if (recyclerView != null) {
            id = 2131297940;
            MySmartRefreshLayout refreshLayout = (MySmartRefreshLayout) ViewBindings.findChildViewById(view, 2131297940);
            if (refreshLayout != null) {
                id = 2131298117;
                StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(view, 2131298117);
                if (statusLayout != null) {
                    return new FragmentDeviceCouponBinding(root, recyclerView, refreshLayout, statusLayout);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    /**
     * Stops both the pull-to-refresh and the load-more indicators. The early-return paths call it
     * so no indicator is left running.
     */
    public final void finishLoading() {
        binding.refreshLayout.finishRefresh();//完成下拉刷新
        binding.refreshLayout.finishLoadMore();//完成加载更多刷新
    }



    public final void loadCoupons() {
        // Without a device of binding type 1 no request is made, and the list shows the empty
        // state instead.
        if (deviceInfo == null || 1 != deviceInfo.getBindingType()) {
            binding.statusLayout.showEmpty();
            finishLoading();
            return;
        }

        //查询洗衣/吹干优惠券
        HttpClientManager.getRequestService().couponsList(deviceInfo.getDeviceId(), couponsStatus,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeviceCouponObserver(this,0));

    }

    public final void loadCouponsFlow() {
        if (deviceInfo == null || 1 != deviceInfo.getBindingType()) {
            binding.statusLayout.showEmpty();
            finishLoading();
            return;
        }
        // Same guard and paging as loadCoupons, but keyed by card ID and tagged 1 for the
        // observer.
        HttpClientManager.getRequestService().couponsListFlow(deviceInfo.getCardId(), couponsStatus,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeviceCouponObserver(this,1));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.statusLayout.setType(3);
        // The loading state is shown before any request starts.
        binding.statusLayout.showLoading();
        // Retry and refresh both read from when they fire. They see the value read from the
        // arguments below even though they are registered first.
        binding.statusLayout.setOnLayoutClickListener(() -> {
            //点击重试的回调
            if (from == 1) {
                loadCoupons();
            } else {
                loadCouponsFlow();
            }

        });

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (from == 1) {
                loadCoupons();
            } else {
                loadCouponsFlow();
            }
        });


        Bundle arguments = getArguments();
        if (arguments != null) {
            deviceInfo = arguments.getParcelable("device");
            from = arguments.getInt("from");
            couponsStatus=arguments.getInt("couponsStatus");
        }


        // The adapter and layout manager are set up before the first load starts.
        couponAdapter =new DeviceCouponAdapter(couponList);
        couponAdapter.couponStatus = couponsStatus;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(couponAdapter);

        if (from == 1) {
            loadCoupons();
        } else {
            loadCouponsFlow();

        }
    }



}
