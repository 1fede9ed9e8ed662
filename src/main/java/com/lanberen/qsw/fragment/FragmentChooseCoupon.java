/*
 * Loads a device's coupons from one of two requests, the item list or the flow list, and lets the
 * user pick one to return. onViewCreated reads the arguments, builds a DeviceCouponAdapter over
 * couponList and starts a single request whose results go to a ChooseCouponObserver holding this
 * fragment. Item taps toggle one selection and update the discount text. markSelectedCoupon
 * preselects the coupon whose ID equals currentCouponId. The confirm button posts the choice on
 * the EventBus and finishes the host activity. couponList and selectedCoupon are state shared by
 * these paths.
 */
package com.lanberen.qsw.fragment;

import app.util.StringUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.eventbus.EventBus;

import com.lanberen.qsw.adapter.DeviceCouponAdapter;
import com.lanberen.qsw.base.BaseFragment;
import com.lanberen.qsw.databinding.FragmentChooseCouponBinding;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.CouponListEntity;
import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.model.MessageEvent;
import com.lanberen.qsw.weight.MySmartRefreshLayout;
import com.lanberen.qsw.weight.StatusLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import app.callbacks.ChooseCouponObserver;

import listener.CloudTabClickListener;

public class FragmentChooseCoupon extends BaseFragment<FragmentChooseCouponBinding> implements CloudTabClickListener, View.OnClickListener {

    /**
     * 1 loads the item list; any other value loads the flow list, and 2 also changes the posted
     * event's action. The default of 1 holds only when there are no arguments, because getInt
     * returns 0 for a missing key.
     */
    public int from = 1;
    public DeviceInfoEntity deviceInfo;

    public DeviceCouponAdapter couponAdapter;
    /**
     * 分页参数
     */
    public final int pageNo = 1;
    /**
     * A single request for up to 100 coupons from page 1. Both values are final, so this class
     * never fetches another page.
     */
    public final int pageSize = 100;
    /**
     * Given to the adapter's constructor. onItemClick and markSelectedCoupon change the
     * checkStatus values of its entries.
     */
    public final ArrayList<CouponListEntity.CouponListBean> couponList = new ArrayList<>();
    /**
     * The single chosen coupon, or null. It is sent as the event data on confirm.
     */
    public CouponListEntity.CouponListBean selectedCoupon;
    /**
     * 消费优惠券时用到的参数
     */
    public int itemId;

    //流量时用到的参数
    public long flowItemId;
    public float packagePrice;
    /**
     * With 1, the list can be selected and the bottom bar is shown. With 2, item taps do nothing.
     */
    public int useType;
    //使用优惠券时回显已使用的优惠券
    public long currentCouponId;

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(2131493031, null, false);
        // Before each lookup its ID is stored in id, so the exception names the first missing
        // view.
        int id = 2131296551;
        AppCompatButton btnSure = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296551);
        if (btnSure != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            id = 2131297938;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131297938);
            if (recyclerView != null) {
                id = 2131297940;
                MySmartRefreshLayout refreshLayout = (MySmartRefreshLayout) ViewBindings.findChildViewById(view, 2131297940);
                if (refreshLayout != null) {
                    id = 2131297981;
                    RelativeLayout bottomLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131297981);
                    if (bottomLayout != null) {
                        id = 2131298117;
                        StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(view, 2131298117);
                        if (statusLayout != null) {
                            id = 2131298361;
                            // This text view is only checked for presence and is not kept in the
                            // binding.
                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131298361) != null) {
                                id = 2131298423;
                                AppCompatTextView tvDiscount = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                        2131298423);
                                if (tvDiscount != null) {
                                    return new FragmentChooseCouponBinding(root, btnSure, recyclerView, refreshLayout,
                                            bottomLayout, statusLayout, tvDiscount);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onItemClick(int position) {

        // With useType 2 the list is view-only, so taps change neither the selection nor the
        // discount.
        if (useType == 2) {
            return;
        }
        // Every coupon is reset to status 1 first, so at most one ends at status 2 afterwards.
        for (CouponListEntity.CouponListBean bean : couponList) {
            bean.setCheckStatus(1);
        }
        // Tapping the already selected coupon again clears the choice; tapping any other coupon
        // moves the choice to it. Coupons are matched by memberCouponsId, not by object identity.
        if (selectedCoupon != null && selectedCoupon.getMemberCouponsId() == couponList.get(position).getMemberCouponsId()) {
            couponList.get(position).setCheckStatus(1);
            selectedCoupon = null;
        } else {
            couponList.get(position).setCheckStatus(2);
            selectedCoupon = couponList.get(position);
        }
        couponAdapter.notifyDataSetChanged();
        // The discount text is ￥ followed by the amount, or ￥0 with nothing selected; an amount of
        // 5 shows ￥5. The range 0 to 1 passed with 0.66F covers only the ￥ sign.
        String withDrawalSum = "￥0";
        if (selectedCoupon != null) {
            withDrawalSum = "￥" + selectedCoupon.getDiscountAmount();
        }
        binding.tvDiscount.setText(StringUtils.relativeSize(withDrawalSum, 0, 1, 0.66F));

    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == 2131296551) {
            //消费优惠券选中之后选择选中的优惠券
            MessageEvent messageEvent = new MessageEvent(MessageEvent.ACTION_CLOUD_COUPON_SELECT);
            // For the flow list (from 2), the event carries action 24 instead.
            if (from == 2) {
                messageEvent.setAction(24);
            }
            // selectedCoupon may be null, so confirming without a choice still posts an event with
            // no coupon.
            messageEvent.setData(selectedCoupon);
            EventBus.getDefault().post(messageEvent);
            // The screen closes right after posting, so the event is the only way the choice
            // leaves it.
            getActivity().finish();
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnSure.setOnClickListener(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing keys read as 0 or null. For example, without "from" the value becomes 0,
            // which takes the flow branch below.
            deviceInfo = arguments.getParcelable("device");
            from = arguments.getInt("from");
            itemId = arguments.getInt("itemId");
            flowItemId = arguments.getLong("flowItemId");
            packagePrice = arguments.getFloat("packagePrice");
            useType = arguments.getInt("useType");
            currentCouponId = arguments.getLong("currentCouponId", 0);
        }
        couponAdapter = new DeviceCouponAdapter(couponList);
        //用作区分获取数据
        if (useType == 1) {
            // useType 1 shows the bottom bar with the discount and the confirm button. Any other
            // value leaves the bar at its layout default.
            couponAdapter.couponStatus = 1;
            binding.bottomLayout.setVisibility(View.VISIBLE);
        } else {
            couponAdapter.couponStatus = 2;
        }
        //用作展示哪一种优惠券
        couponAdapter.displayMode = 1;
        // packagePrice becomes the adapter's order amount.
        couponAdapter.orderAmount = packagePrice;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(couponAdapter);
        binding.statusLayout.setType(3);
        couponAdapter.setOnItemClickListener(this);
        // Both branches need a device with binding type 1. Otherwise the empty state is shown and
        // the refresh indicators are stopped, with no request made.
        if (from == 1) {
            if (deviceInfo == null || 1 != deviceInfo.getBindingType()) {
                binding.statusLayout.showEmpty();
                finishRefresh();
                return;
            }
            //洗衣券列表
            HttpClientManager.getRequestService().selectCouponsList(deviceInfo.getDeviceId(), itemId, useType, pageNo, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ChooseCouponObserver(this, 0));
        } else {
            //流量列表
            if (deviceInfo == null || 1 != deviceInfo.getBindingType()) {
                binding.statusLayout.showEmpty();
                finishRefresh();
                return;
            }
            HttpClientManager.getRequestService().selectCouponsListFlow(flowItemId, deviceInfo.getCardId(), useType, pageNo, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ChooseCouponObserver(this, 1));
        }


    }

    public final void finishRefresh() {
        binding.refreshLayout.finishRefresh();//完成下拉刷新
        binding.refreshLayout.finishLoadMore();//完成加载更多刷新
    }

    /**
     * Acts only when useType is 1. It resets every coupon to status 1, marks the one whose
     * memberCouponsId equals currentCouponId as 2 and shows that coupon's discount. With no match
     * nothing is selected; if several match, the last one wins. It needs couponList already filled
     * and does not notify the adapter itself.
     */
    public static void markSelectedCoupon(FragmentChooseCoupon f) {
        if (f.useType == 1) {
            for (CouponListEntity.CouponListBean bean : f.couponList) {
                bean.setCheckStatus(1);
                if (bean.getMemberCouponsId() == f.currentCouponId) {
                    bean.setCheckStatus(2);
                    f.selectedCoupon = bean;
                    String withDrawalSum = "￥" + bean.getDiscountAmount();
                    f.binding.tvDiscount.setText(StringUtils.relativeSize(withDrawalSum, 0, 1, 0.66F));
                }
            }
        }
    }
}
