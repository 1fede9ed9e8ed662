/*
 * Serves both refresh paths of FragmentMsgDetectDevice, the library's pull-to-refresh and the
 * status layout's retry, by setting the fragment's page back to 1 and reloading its device list.
 */
package handlers;

import androidx.annotation.NonNull;

import com.lanberen.qsw.fragment.FragmentMsgDetectDevice;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh and status-layout retry of FragmentMsgDetectDevice: reload from page 1.
 */
public class FragmentCallback implements OnRefreshListener, lanberen.ui.OnRefreshListener {
    public final FragmentMsgDetectDevice fragment;

    public FragmentCallback(FragmentMsgDetectDevice fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The pull-to-refresh path ignores the layout and takes the retry's route.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.loadDeviceList();
    }
}
