/*
 * Lists the user's flow orders page by page and opens the shared order detail screen for a tapped
 * row. It follows the same sequence as the cloud order list and reuses its binding. onViewCreated
 * wires the callbacks, which receive this fragment, then shows a loading state and requests the
 * current page. The result comes back through a ResultObserver on the main thread. flows backs the
 * adapter, and page with pageSize select which block loadFlowOrders asks for.
 */
package com.lanberen.qsw.fragment;

import app.callback.DispatchingCallback;
import app.callbacks2.CallbackAdapter;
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
import com.lanberen.qsw.adapter.OrderFlowAdapter;
import com.lanberen.qsw.base.BaseFragment;
import com.lanberen.qsw.databinding.FragmentOrderCloudBinding;
import com.lanberen.qsw.http.HttpClientManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import listener.CloudTabClickListener;

import session.UserSession;

public class FragmentOrderFlow extends BaseFragment<FragmentOrderCloudBinding> implements CloudTabClickListener {
    /**
     * Raw list whose elements onItemClick casts to Parcelable, so each entry stored here must
     * implement it.
     */
    public final ArrayList flows = new ArrayList<>();
    public OrderFlowAdapter flowAdapter;
    /**
     * Sent unchanged with every request, so each page asks for up to 15 rows.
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
        // A single CallbackAdapter, created with the value 18, serves both refresh and load-more.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new CallbackAdapter(this,18));
        // Built with 16, where the cloud list uses 15 with the same callback type.
        binding.statusLayout.setOnLayoutClickListener(new DispatchingCallback(this,16));
        flowAdapter = new OrderFlowAdapter(R.layout.item_order_cloud, flows);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(flowAdapter);
        flowAdapter.setOnItemClickListener(this);
        binding.statusLayout.showLoading();
        loadFlowOrders();
    }

    /**
     * Sends the current page and pageSize without changing page, so a refresh or load-more has to
     * set page before calling this.
     */
    public final void loadFlowOrders() {
        HttpClientManager.getRequestService()
                .getFlowOrderList(UserSession.userId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(this, 13));
    }

    @Override
    public final void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), OrderDetaiActivity.class);
        // Stored under the key flow, unlike the cloud list's data key, so the detail screen can
        // read it from its own key.
        intent.putExtra("flow", (Parcelable) flows.get(position));
        // from is set to 1 here, while the cloud order list sends no from extra to the same
        // activity.
        intent.putExtra("from",1);
        startActivity(intent);
    }

}
