/*
 * Shows the member's devices in one RecyclerView that switches between a one-column list and a
 * two-column grid; both adapters read the same dataList, so switching never refetches.
 * onViewCreated wires the click, refresh and status listeners, registers with ListenerRegistry and
 * EventBus, and requests the device list; onDestroyView undoes both registrations. Taps on a card
 * or its child views check the device's card type and then start the matching activity with the
 * device as the "data" extra. EventBus messages either reload the list or patch fields of matching
 * entries in place and notify whichever adapter is attached.
 */
package com.lanberen.qsw.fragment;

import app.state.DeviceStateInfo;

import app.handler.ResultHandler;
import app.util.AppPrefs;
import app.util.Logger;
import app.util.ListenerRegistry;
import app.util.NetworkListener;
import app.util.StringUtils;
import app.util.ToastUtil;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.callback2.CallbackAdapter;

import com.pelvatix.library_core.ZtAppSdk;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.XXPermissions;
import com.lanberen.qsw.activity.DeviceOfflineHelpActivity;
import com.lanberen.qsw.activity.DevicePlayActivity2;
import com.lanberen.qsw.activity.DevicePlayBackCloudActivity;
import com.lanberen.qsw.activity.DevicePlayback2Activity;
import com.lanberen.qsw.activity.DeviceSettingActivity;
import com.lanberen.qsw.activity.DeviceShareActivity;
import com.lanberen.qsw.activity.FlowRateRechargeActivity;
import com.lanberen.qsw.adapter.DeviceListGridAdapter;
import com.lanberen.qsw.adapter.DeviceListLineAdapter;
import com.lanberen.qsw.base.BaseFragment;
import com.lanberen.qsw.databinding.FragmentDeviceListBinding;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.model.MessageEvent;
import com.lanberen.qsw.model.MessageEventClick;
import com.lanberen.qsw.weight.MySmartRefreshLayout;
import com.lanberen.qsw.weight.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import permission.PermissionRequester;

import app.device.callback.ResultObserver;


import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import app.callback3.DispatchHandler;

import device.DeviceDetailCallback;
import loader.DeviceDetailLoader;

import app.callbacks.DeviceListListener;

import org.greenrobot.eventbus.ThreadMode;

import listener.CloudTabClickListener;
import listener.CollectionPositionListener;

import session.UserSession;

import launcher.CallLauncher;

import com.blankj.utilcode.util.ScreenUtils;

public class FragmentDeviceList extends BaseFragment<FragmentDeviceListBinding>
        implements CloudTabClickListener, CollectionPositionListener,
        View.OnClickListener, NetworkListener {

    /**
     * Values stored in gridLineMode; every check compares against lineMode, so any other value is
     * treated as grid mode.
     */
    public final int gridMode = 1;
    private final int lineMode = 0;

    /**
     * Set true at the end of every onResume, so the check in onResume is false only on the first
     * resume of this instance.
     */
    public boolean isFirstResume = false;

    /**
     * Records which adapter is attached; onResume and onMessageEvent use it to pick the adapter to
     * notify, so it must change together with setAdapter in onClick.
     */
    public int gridLineMode = lineMode; //默认高亮列表
    public DeviceListLineAdapter listLineAdapter;
    public DeviceListGridAdapter listGridAdapter;

    /**
     * Passed to both adapter constructors, so an entry changed here shows in either mode once that
     * adapter is notified; final so neither adapter is left holding a stale list.
     */
    public final ArrayList<DeviceInfoEntity> dataList = new ArrayList<>();

    /**
     * Kept as fields so each mode switch in onClick reuses the same manager instead of building a
     * new one; the grid uses two spans.
     */
    public LinearLayoutManager layoutManagerLine;
    public GridLayoutManager layoutManagerGrid;

    /**
     * Set by onItemClick when live view opens; onResume consumes the flag once and rebinds only
     * the row at deviceItemSelectPos.
     */
    public boolean goDevicePlayBillPage = false;
    public int deviceItemSelectPos = 0;


    /**
     * Footer view appended to the line adapter in onViewCreated.
     */
    public ViewGroup blankRecyclerView = null;

    /**
     * Resolves each required child in a fixed order, setting missingId before every lookup so that
     * the first null result leaves the id of the absent view for the exception below. Some
     * children are only checked for presence and not passed on. The root is cast to
     * ConstraintLayout and passed twice, as the binding's root and as layoutContent.
     */
    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(2131493034, null, false);
        int missingId = 2131296520;
        AppCompatButton btnAddDevice = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296520);
        if (btnAddDevice != null) {
            ConstraintLayout layoutContent = (ConstraintLayout) view;
            missingId = 2131296852;
            AppCompatImageView imgAddDevice = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296852);
            if (imgAddDevice != null) {
                missingId = 2131296918;
                AppCompatImageView imgSwitchMode = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296918);
                if (imgSwitchMode != null) {
                    missingId = 2131297701;
                    LinearLayout layoutEmpty = (LinearLayout) ViewBindings.findChildViewById(view, 2131297701);
                    if (layoutEmpty != null) {
                        missingId = 2131297938;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131297938);
                        if (recyclerView != null) {
                            missingId = 2131297940;
                            MySmartRefreshLayout refreshLayout = (MySmartRefreshLayout) ViewBindings.findChildViewById(view,
                                    2131297940);
                            if (refreshLayout != null) {
                                missingId = 2131298021;
                                if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131298021) != null) {
                                    missingId = 2131298118;
                                    StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(view,
                                            2131298118);
                                    if (statusLayout != null) {
                                        missingId = 2131298290;
                                        AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                2131298290);
                                        if (tvTitle != null) {
                                            return new FragmentDeviceListBinding(layoutContent, btnAddDevice, layoutContent,
                                                    imgAddDevice, imgSwitchMode, layoutEmpty, recyclerView, refreshLayout,
                                                    statusLayout, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names that first missing resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getContext();
        // Pushes the content down by the status bar height so the title isn't drawn under it.
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(binding.layoutContent);

        binding.imgAddDevice.setOnClickListener(this);
        binding.btnAddDevice.setOnClickListener(this);
        binding.imgSwitchMode.setOnClickListener(this);

        blankRecyclerView = (ViewGroup) getLayoutInflater().inflate(
                2131493257, null);
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        // refresh and load-more listeners
        refreshLayout.setOnRefreshListener(new DeviceListListener(this));
        refreshLayout.setOnLoadMoreListener(new DeviceListListener(this));
        binding.statusLayout.setOnLayoutClickListener(new DeviceListListener(this));

        // Both registrations are undone in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so a recreated view depends on that pairing.
        ListenerRegistry.getInstance().register(this);
        EventBus.getDefault().register(this);


        layoutManagerLine = new LinearLayoutManager(getContext());
        layoutManagerGrid = new GridLayoutManager(getActivity(), 2);
        // The first list uses its own LinearLayoutManager; layoutManagerLine is attached only when
        // switching back from the grid.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        listLineAdapter = new DeviceListLineAdapter(2131493051, dataList);
        listGridAdapter = new DeviceListGridAdapter(2131493050, dataList);
        // The line adapter routes nine child ids to onItemChildClick, the grid adapter only two,
        // so grid cards offer only the offline-help and help-page actions.
        listLineAdapter.addChildClickViewIds(2131297689, 2131297713,
                2131297715, 2131297696, 2131297714, 2131298375,
                2131298484, 2131298302, 2131298318);
        listLineAdapter.setOnItemClickListener(this);
        listLineAdapter.setOnItemChildClickListener(this);

        listGridAdapter.addChildClickViewIds(2131298375, 2131298484);
        listGridAdapter.setOnItemClickListener(this);
        listGridAdapter.setOnItemChildClickListener(this);
        // Starts in line mode, so gridLineMode is reset to match on each new view.
        gridLineMode = lineMode;
        binding.recyclerView.setAdapter(listLineAdapter);

        // dataList belongs to the fragment and outlives the view, so a recreated view with entries
        // already loaded hides the empty layout at once.
        if (dataList.size() > 0) {
            binding.layoutEmpty.setVisibility(View.GONE);
        }
        binding.statusLayout.showLoading();
        ScreenUtils.getScreenWidth();
        getResources().getDimension(2131165464);
        getResources().getDimension(2131165430);

        // Removing before adding keeps the footer from appearing twice.
        if (blankRecyclerView != null) {
            listLineAdapter.removeFooterView(blankRecyclerView);
            listLineAdapter.addFooterView(blankRecyclerView);
        }

        if (UserSession.userId > 0) {
            StringUtils.parseLongOrZero(
                    AppPrefs.prefs.getString("nativeAdCloseTime" + UserSession.userId, "0"));
        }
        loadDeviceList();

        printShiyunToken();

    }

    @Override
    public void onResume() {
        super.onResume();

        if (goDevicePlayBillPage) {
            goDevicePlayBillPage = false;
            if (deviceItemSelectPos < dataList.size()) {
                if (gridLineMode == lineMode) {
                    listLineAdapter.notifyItemChanged(deviceItemSelectPos);
                } else {
                    listGridAdapter.notifyItemChanged(deviceItemSelectPos);
                }
            }
        }
        if (isFirstResume && dataList.size() > 0
                && UserSession.adLoadState == 0) {

            Logger.log("loadAMPSAdNative on resume");
        }
        Logger.log("device list on resume");
        isFirstResume = true;
    }

    /**
     * Shows a "third-party card, operation not supported" toast and returns true when
     * getInternalCard() is 0; any other value returns false. Callers stop their action on true.
     */
    public static boolean rejectThirdPartyCard(DeviceInfoEntity deviceInfo) {
        if (deviceInfo.getInternalCard() == 0) {
            ToastUtil.showCustomToast("第三方卡，不支持操作");
            return true;
        }
        return false;
    }

    /**
     * 打开直播界面
     */
    @Override
    public final void onItemClick(int position) {
        if (rejectThirdPartyCard(dataList.get(position))) {
            return;
        }
        Intent intent = new Intent(getContext(), DevicePlayActivity2.class);
        intent.putExtra("data", dataList.get(position));
        startActivity(intent);
        goDevicePlayBillPage = true;
        deviceItemSelectPos = position;
    }

    /**
     * 获取设备列表
     */
    public final void loadDeviceList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberUserId", UserSession.userId);

        HttpClientManager.getRequestService()
                .deviceList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(this, 10));
    }

    @Override
    public void onNetworkChanged(DeviceStateInfo networkState) {
        if (networkState.state == 1) {
            if (dataList.size() == 0) {
                loadDeviceList();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131296520:
            case 2131296852:
                PermissionRequester.prepare(XXPermissions.with(this)
                        .permission(Manifest.permission.CAMERA)
                ).request(new CallbackAdapter(this, 21));
                break;
            case 2131296918:
                if (gridLineMode == lineMode) {
                    binding.recyclerView.setLayoutManager(layoutManagerGrid);
                    gridLineMode = gridMode;
                    // The cast requires the parent to supply ViewGroup.MarginLayoutParams; any other
                    // params type throws ClassCastException.
                    ViewGroup.MarginLayoutParams objGridParam =
                            (ViewGroup.MarginLayoutParams) binding.recyclerView.getLayoutParams();
                    objGridParam.rightMargin = 0;
                    binding.recyclerView.setAdapter(listGridAdapter);
                } else {
                    binding.recyclerView.setLayoutManager(layoutManagerLine);
                    gridLineMode = lineMode;
                    ViewGroup.MarginLayoutParams objLineParam =
                            (ViewGroup.MarginLayoutParams) binding.recyclerView.getLayoutParams();
                    objLineParam.rightMargin = (int) getResources()
                            .getDimension(2131165374);
                    binding.recyclerView.setAdapter(listLineAdapter);
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter,
                                 View view, int position) {
        switch (view.getId()) {
            case 2131298375:
                DeviceInfoEntity dev = dataList.get(position);
                Intent intent2 = new Intent(getActivity(), DeviceOfflineHelpActivity.class);
                intent2.putExtra(
                        "data",
                        dev
                );
                startActivity(intent2);
                break;
            case 2131297696:
            case 2131298318:
                DeviceInfoEntity deviceInfo = dataList.get(position);
                if (rejectThirdPartyCard(deviceInfo)) {
                    break;
                }
                if (deviceInfo.getDeviceType() == 2) {
                    ToastUtil.showCustomToast("设备不支持流量卡");
                    break;
                }
                Intent intent = new Intent(getActivity(), FlowRateRechargeActivity.class);
                intent.putExtra("data", deviceInfo);
                startActivity(intent);
                break;
            case 2131298484:
                CallLauncher.openUrl(getActivity(), "https://support.vendor.example/appFile/help");
                break;
            case 2131297715:
                DeviceInfoEntity shareDevice = dataList.get(position);
                if (rejectThirdPartyCard(shareDevice)) {
                    break;
                }
                if (shareDevice.getBindingType() == 1) {
                    Intent shareIntent = new Intent(getActivity(), DeviceShareActivity.class);
                    shareIntent.putExtra("data", shareDevice);
                    startActivity(shareIntent);
                } else {
                    ToastUtil.showCustomToast("非绑定设备，不能用此功能");
                }
                break;
            case 2131297689:
                DeviceInfoEntity cloudArrowDevice = dataList.get(position);
                if (rejectThirdPartyCard(cloudArrowDevice)) {
                    break;
                }
                Intent cloudArrowIntent = new Intent(getActivity(), DevicePlayBackCloudActivity.class);
                cloudArrowIntent.putExtra("data", cloudArrowDevice);
                startActivity(cloudArrowIntent);
                break;
            case 2131297714:
                DeviceInfoEntity settingDevice = dataList.get(position);
                if (rejectThirdPartyCard(settingDevice)) {
                    break;
                }
                Intent settingIntent = new Intent(getActivity(), DeviceSettingActivity.class);
                settingIntent.putExtra("data", settingDevice);
                startActivity(settingIntent);
                break;
            case 2131297713:
                DeviceInfoEntity cloudIcInfo = dataList.get(position);
                if (rejectThirdPartyCard(cloudIcInfo)) {
                    break;
                }
                Intent cloudIntent = new Intent(getActivity(), DevicePlayback2Activity.class);
                cloudIntent.putExtra("data", cloudIcInfo);
                startActivity(cloudIntent);
                break;
            case 2131298302:

                // Asks the SDK device manager for the device's detail and capability set by device
                // number; the callback holds the loader instance, this entry and a DispatchHandler
                // on this fragment with code 19.
                DeviceInfoEntity tdc = dataList.get(position);
                DeviceDetailLoader detailLoader = DeviceDetailLoader.getInstance();
                DispatchHandler detailHandler = new DispatchHandler(this, 19);
                ZtAppSdk.getInstance().getDeviceManagerManager()
                        .getDeviceDetailInfoWithCapabilitySet(tdc.getDeviceNumber(),
                                new DeviceDetailCallback(detailLoader, tdc, detailHandler));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ListenerRegistry.getInstance().listeners.remove(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventClick(MessageEventClick event) {
        event.getAction();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getAction() == MessageEvent.ACTION_UNBIND_DEVICE || messageEvent.getAction() == MessageEvent.ACTION_BIDN_DEVICE
                || messageEvent.getAction() == MessageEvent.ACTION_DEVICE_UPDATE_NIKE) {
            loadDeviceList();
        } else if (messageEvent.getAction() == 21) {
            if (messageEvent.getData() != null) { //当前更换的设备信息
                DeviceInfoEntity objTmp = (DeviceInfoEntity) messageEvent.getData();
                for (DeviceInfoEntity func : dataList) { //把设备列表中的设备信息更新一下
                    if (objTmp.getDeviceId() == func.getDeviceId()) {
                        func.setPrivacyMasking(objTmp.getPrivacyMasking());
                        func.setPrivacyMaskingTime(objTmp.getPrivacyMaskingTime());
                    }
                }
                if (gridLineMode == lineMode) {
                    listLineAdapter.notifyDataSetChanged();
                } else {
                    listGridAdapter.notifyDataSetChanged();
                }
            }
        } else if (messageEvent.getAction() == MessageEvent.ACTION_FLOW_RECHARGE_SUCCESS) {
            if (messageEvent.getData() != null) { //当前更换的设备信息
                DeviceInfoEntity objTmp = (DeviceInfoEntity) messageEvent.getData();
                for (DeviceInfoEntity func : dataList) { //把设备列表中的设备信息更新一下
                    // Action 22 copies the remaining flow onto the entry with the same device id.
                    if (objTmp.getDeviceId() == func.getDeviceId()) {
                        func.setRemainingFlow(objTmp.getRemainingFlow());
                    }
                }
                if (gridLineMode == lineMode) {
                    listLineAdapter.notifyDataSetChanged();
                } else {
                    listGridAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Requests the app token with argument false; the result goes to a ResultObserver wrapping
     * ResultHandler(20) with code 18, and nothing here reads it.
     */
    void printShiyunToken() {
        HttpClientManager.getRequestService().getShiYunAppToken(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(new ResultHandler(20), 18));
    }

}
