/*
 * Lists the user's cloud storage orders page by page and opens an order detail screen for a tapped
 * row. onViewCreated wires the refresh/load-more and status-layout callbacks, which both receive
 * this fragment, then shows a loading state and requests the current page. The response is handled
 * on the main thread by a ResultObserver. orders backs the adapter and is also the source of the
 * object sent to the detail screen, while page and pageSize choose which block loadOrders asks
 * for.
 */
package com.lanberen.qsw.fragment;

import app.callback.DispatchingCallback;
import app.callback3.MultiCallback;
import app.device.callback.ResultObserver;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.lanberen.qsw.R;
import com.lanberen.qsw.activity.OrderDetaiActivity;
import com.lanberen.qsw.adapter.OrderCloudAdapter;
import com.lanberen.qsw.base.BaseFragment;
import com.lanberen.qsw.databinding.FragmentOrderCloudBinding;
import com.lanberen.qsw.http.HttpClientManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import listener.CloudTabClickListener;

import session.UserSession;

public class FragmentOrderCloud extends BaseFragment<FragmentOrderCloudBinding> implements CloudTabClickListener {
    /**
     * Raw list: onItemClick casts its elements to Parcelable, so whatever the result handler
     * stores here must implement it.
     */
    public final ArrayList orders = new ArrayList<>();
    public OrderCloudAdapter orderAdapter;
    /**
     * Sent unchanged on every request, so each call asks for a block of 15 rows.
     */
    public final int pageSize = 15;
    public int page = 1;

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return FragmentOrderCloudBinding.inflate(inflater);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A single MultiCallback, created with the value 18, handles both pull-to-refresh and
        // load-more.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new MultiCallback(this,18));
        binding.statusLayout.setOnLayoutClickListener(new DispatchingCallback(this,15));
        orderAdapter = new OrderCloudAdapter(R.layout.item_order_cloud, orders);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(this);
        binding.statusLayout.showLoading();
        loadOrders();
    }

    public final void loadOrders() {
        // Sends the current page and pageSize without changing page, so any paging step must
        // happen before this is called.
        HttpClientManager.getRequestService()
                .cloudStorageOrderList(UserSession.userId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(this, 12));
    }

    @Override
    public final void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), OrderDetaiActivity.class);
        // Sent under the key data; the cast throws ClassCastException if the element is not
        // Parcelable.
        intent.putExtra("data", (Parcelable) orders.get(position));
        startActivity(intent);
    }

}
