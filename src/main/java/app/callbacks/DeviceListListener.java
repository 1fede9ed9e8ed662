/*
 * Handles refresh and load-more events for a FragmentDeviceList, implementing two refresh
 * interfaces and one load-more interface. Both refresh callbacks reload the device list. The
 * layout's refresh also requests an app token on the io scheduler and handles the reply on the
 * main thread through a ResultObserver.
 */
package app.callbacks;

import app.device.callback.ResultObserver;
import app.handler.ResultHandler;
import lanberen.ui.OnRefreshListener;

import com.lanberen.qsw.fragment.FragmentDeviceList;
import com.lanberen.qsw.http.HttpClientManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class DeviceListListener implements OnLoadMoreListener, com.scwang.smart.refresh.layout.listener.OnRefreshListener, OnRefreshListener {

    public final FragmentDeviceList fragment;

    public DeviceListListener(FragmentDeviceList fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        SmartRefreshLayout refreshLayout = this.fragment.binding.refreshLayout;
        // The list comes whole, with no next page: finishLoadMore() waits 300 ms minus the time since
        // the load opened, clamped to 0 through 300.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // The token request starts right after loadDeviceList is called, with no ordering between
        // the two requests.
        this.fragment.loadDeviceList();

        ResultHandler handler = new ResultHandler(19);

        HttpClientManager.getRequestService().getShiYunAppToken(false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(handler, 18));

    }

    @Override
    public void onRefresh() {
        // The no-argument refresh only reloads the list and does not request a token.
        this.fragment.loadDeviceList();
    }
}
