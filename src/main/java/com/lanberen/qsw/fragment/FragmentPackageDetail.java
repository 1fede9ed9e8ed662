/*
 * Lists package detail records for either an iccid or a device id, chosen by the from argument.
 * onViewCreated reads deviceId, iccid, type and from from the arguments, passes from to the
 * adapter as its display mode, and calls one of two loaders. Each loader posts its result to a
 * Listener built with this fragment and either 0 or 1. finishRefresh is a static helper that stops
 * both the refresh and load-more animations on a given fragment's refresh layout.
 */
package com.lanberen.qsw.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import handlers.Listener;
import app.devicecontrol.CallbackHub;
import app.devicecontrol.OrderActionTask;

import com.lanberen.qsw.R;
import com.lanberen.qsw.adapter.PackageDetailAdapter;
import com.lanberen.qsw.base.BaseFragment;
import com.lanberen.qsw.databinding.FragmentOrderCloudBinding;
import com.lanberen.qsw.http.HttpClientManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import listener.CloudTabClickListener;

public class FragmentPackageDetail extends BaseFragment<FragmentOrderCloudBinding> implements CloudTabClickListener {

    public final int pageSize = 15;
    public final ArrayList items = new ArrayList<>();
    public PackageDetailAdapter packageAdapter;
    public int page = 1;
    public long deviceId;
    /**
     * Starts empty; when arguments exist it is replaced by getString, which returns null if the
     * iccid key is absent.
     */
    public String iccid = "";
    public int type = 0;
    /**
     * 0 selects loading by iccid, and any other value selects loading by device id; it is also
     * copied to the adapter's displayMode.
     */
    public int from = 0;

    /**
     * Static, so a holder of only the fragment reference can stop both indicators; binding must
     * still be set when it is called.
     */
    public static void finishRefresh(FragmentPackageDetail fragment) {
        fragment.binding.refreshLayout.finishRefresh();
        fragment.binding.refreshLayout.finishLoadMore();
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return FragmentOrderCloudBinding.inflate(inflater);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a refresh listener is set here, with no load-more listener.
        binding.refreshLayout.setOnRefreshListener(new OrderActionTask(this,23));
        binding.statusLayout.setOnLayoutClickListener(new CallbackHub(this, 20));

        Bundle bundle = getArguments();
        // With no arguments, every field keeps its default: from 0 sends the iccid path with an
        // empty iccid and type 0.
        if (bundle != null) {
            deviceId = bundle.getLong("deviceId");
            iccid = bundle.getString("iccid");
            type = bundle.getInt("type");
            from = bundle.getInt("from");
        }

        packageAdapter = new PackageDetailAdapter(R.layout.item_package_detail, items);
        packageAdapter.displayMode = from;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(packageAdapter);
        packageAdapter.setOnItemClickListener(this);
        binding.statusLayout.showLoading();

        // For example, from=1 takes the else branch and requests by deviceId instead of iccid.
        if (from == 0){
            loadPackageDetails();
        } else {
            loadDetails();
        }
    }

    public final void loadPackageDetails() {  //按iccid加载
        // Sends iccid, type, page and pageSize; the two loaders differ only in the id they send
        // and in the 0 or 1 given to Listener.
        HttpClientManager.getRequestService()
                .packageDetailsList(iccid, type, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Listener(this, 0));
    }

    public final void loadDetails() {  //按设备id加载
        HttpClientManager.getRequestService()
                .detailsList(deviceId, type, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Listener(this, 1));
    }

    @Override
    public final void onItemClick(int position) {

    }
}
