/*
 * Shows the devices that have alarm messages for the signed-in user, and tapping a row opens a
 * call screen for that device. onViewCreated registers the fragment with EventBus and with
 * ListenerRegistry, and onDestroyView removes it from both, so both registrations last only as
 * long as the view. A load starts on first view creation, on a read-detect-message event, and on
 * network state 1 while the list is still empty. Each result comes back through a ResultObserver
 * on the main thread.
 */
package com.lanberen.qsw.fragment;

import app.state.DeviceStateInfo;

import handlers.FragmentCallback;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.device.callback.ResultObserver;
import app.util.ListenerRegistry;
import app.util.NetworkListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.lanberen.qsw.R;
import com.lanberen.qsw.adapter.MsgDetectDeviceListAdapter;
import com.lanberen.qsw.base.BaseFragment;
import com.lanberen.qsw.databinding.FragmentMsgDetectDeviceBinding;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.AlarmDeviceEntity;
import com.lanberen.qsw.model.MessageEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import listener.CloudTabClickListener;

import session.UserSession;

import launcher.CallLauncher;

public class FragmentMsgDetectDevice extends BaseFragment<FragmentMsgDetectDeviceBinding> implements CloudTabClickListener, NetworkListener {

    /**
     * Given to the adapter in onViewCreated and read by position in onItemClick, so its order must
     * match the rows on screen.
     */
    public final ArrayList<AlarmDeviceEntity> deviceList = new ArrayList<>();
    public MsgDetectDeviceListAdapter deviceAdapter;
    /**
     * Reset to 1 on the read event, but loadDeviceList sends only the user id and not the page.
     */
    public int page = 1;


    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return FragmentMsgDetectDeviceBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so that unregister must run before the view is created again.
        EventBus.getDefault().register(this);
        // Pull-to-refresh and status-layout clicks each get their own FragmentCallback instance
        // that holds this fragment.
        binding.refreshLayout.setOnRefreshListener(new FragmentCallback(this));
        binding.statusLayout.setOnLayoutClickListener(new FragmentCallback(this));

        ListenerRegistry.getInstance().register(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        deviceAdapter = new MsgDetectDeviceListAdapter(R.layout.item_msg_detect_device, deviceList);
        binding.recyclerView.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemClickListener(this);
        // The loading state is shown before the request starts, so the screen is not blank while
        // it waits.
        binding.statusLayout.showLoading();
        loadDeviceList();
    }

    /**
     * Delivered on the main thread, so the reload starts from the UI thread; all other actions are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getAction() == MessageEvent.ACTION_READ_DETECT_MSG) {
            page = 1;
            loadDeviceList();
        }
    }

    public final void loadDeviceList() {
        // The request runs on the io scheduler and the result is observed on the main thread,
        // where a ResultObserver built with this fragment and the value 11 handles it.
        HttpClientManager.getRequestService()
                .alarmMessageDeviceList(UserSession.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(this, 11));
    }

    @Override
    public final void onItemClick(int position) {
        // Takes the nickname and id from the deviceList entry at the position the adapter reports.
        CallLauncher.launch(getActivity(), deviceList.get(position).getDeviceNickName(), deviceList.get(position).getDeviceId());
    }

    @Override
    public final void onNetworkChanged(DeviceStateInfo deviceStateInfo) {
        // Reload once the state becomes 1 and nothing has been loaded yet
        if (deviceStateInfo.state == 1){
            if (deviceList.size() == 0) loadDeviceList();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Removed directly from the registry's listeners collection, undoing the register call
        // made in onViewCreated.
        ListenerRegistry.getInstance().listeners.remove(this);
    }
}
