/*
 * A bottom popup that lists devices vertically, with a back button and a DeviceSelectListener
 * slot. onCreate wires the list, the row child clicks and the back button. The device data is
 * fetched separately through refreshDeviceList, which asks the server for the current user's
 * devices off the main thread. The response arrives on the main thread at a ResultObserver built
 * with this popup.
 */
package com.lanberen.qsw.dialog;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.DispatchHandler;
import app.device.callback.ClickDispatcher;
import app.device.callback.ResultObserver;
import app.support.DeviceSelectListener;

import com.lxj.xpopup.core.BottomPopupView;
import com.lanberen.qsw.R;
import com.lanberen.qsw.adapter.SelectDeviceAdapter;
import com.lanberen.qsw.http.HttpClientManager;

import session.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class PopSelectDevice extends BottomPopupView {
    public DeviceSelectListener listener;

    /**
     * The request body carries only the logged-in user's id under memberUserId. The call runs on
     * the io scheduler and the result is observed on the main thread, so the handler tagged 9 runs
     * on the UI thread.
     */
    private void getDeviceList() {
        HashMap map = new HashMap();
        map.put("memberUserId", UserSession.userId);
        HttpClientManager.getRequestService().deviceList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(this, 9));
    }

    public ImageView backButton;

    /**
     * Passed to the adapter in onCreate as it stands; this class never allocates it.
     */
    public ArrayList deviceList;

    public PopSelectDevice(Context context) {
        super(context);
    }

    /**
     * A static entry point that lets other code start the private fetch; each call sends a new
     * request.
     */
    public static void refreshDeviceList(PopSelectDevice popSelectDevice) {
        popSelectDevice.getDeviceList();
    }

    public RecyclerView recyclerView;
    public SelectDeviceAdapter adapter;

    @Override
    public final void onCreate() {
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.backButton = (ImageView) findViewById(R.id.iv_select_device_back);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SelectDeviceAdapter selectDeviceAdapter = new SelectDeviceAdapter(R.layout.item_pop_select_device, this.deviceList);
        this.adapter = selectDeviceAdapter;
        this.recyclerView.setAdapter(selectDeviceAdapter);
        // Only this one child view ID per row is registered for child clicks, which go to the
        // DispatchHandler tagged 17.
        this.adapter.addChildClickViewIds(2131296562);
        this.adapter.setOnItemChildClickListener(new DispatchHandler(this, 17));
        // The back button is handled by the ClickDispatcher tagged 9, built with this popup.
        this.backButton.setOnClickListener(new ClickDispatcher(this, 9));
    }

    public void setOnDeviceSelectListener(DeviceSelectListener deviceSelectListener) {
        this.listener = deviceSelectListener;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.pop_select_device;
    }

}
