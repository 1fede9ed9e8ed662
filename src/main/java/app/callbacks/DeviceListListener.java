package app.callbacks;

import app.device.callback.ResultObserver;
import app.handler.ResultHandler;
import app.listener.RefreshFinishListener;
import app.listener.ReloadListener;
import lanberen.ui.OnRefreshListener;

import com.lanberen.qsw.databinding.FragmentDeviceListBinding;
import com.lanberen.qsw.fragment.FragmentDeviceList;
import com.lanberen.qsw.http.HttpClientManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class DeviceListListener implements RefreshFinishListener, ReloadListener, OnRefreshListener {

    public final FragmentDeviceList fragment;

    public DeviceListListener(FragmentDeviceList fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshFinish() {
        SmartRefreshLayout refreshLayout = ((FragmentDeviceListBinding)this.fragment.binding).refreshLayout;
        long now = System.currentTimeMillis();
        // The delay is 300 ms minus the time since refreshLayout.z0, clamped to 0 through 300. For
        // example, 120 ms elapsed gives 180, 400 ms gives 0, and a z0 in the future gives 300.
        int remaining = 300 - (int)(now - refreshLayout.z0);
        int delay = Math.min(Math.max(0, remaining), 300);
        // the delay is packed into the upper 16 bits
        refreshLayout.i(delay << 16, true);
    }

    @Override
    public void onRefresh() {
        this.fragment.loadDeviceList();

        // A pull-to-refresh also fetches the token through getShiYunAppToken, and the result is
        // delivered on the main thread.
        ResultHandler handler = new ResultHandler(19);

        HttpClientManager.getRequestService().getShiYunAppToken(false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(handler, 18));

    }

    @Override
    public void onReload() {
        // A reload reloads only the device list and does not fetch the token again.
        this.fragment.loadDeviceList();
    }
}
