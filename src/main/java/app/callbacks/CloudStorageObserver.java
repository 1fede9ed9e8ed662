/*
 * Applies three kinds of cloud-storage response to a FragmentCloudStorage, chosen by mode. Mode 0
 * fills three text views with the current storage status, and mode 1 sorts packages into two
 * sectioned lists and sets up the tab view. Any other mode loads the device list and binds one
 * device. All changes go through the fragment's shared fields (packages, vsPackages, devices,
 * packageAdapter, binding), so the device response also empties packages when there is no device.
 * The subscribe and complete callbacks only reach empty private methods, so onNext and onError
 * hold all the behaviour.
 */
package app.callbacks;

import network.NetworkUtil;
import app.util.Logger;
import app.util.StringUtils;

import android.view.View;

import com.lanberen.qsw.databinding.FragmentCloudStorageBinding;
import com.lanberen.qsw.fragment.FragmentCloudStorage;
import com.lanberen.qsw.http.BaseResponse;
import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.model.StoragePackageEntity;
import com.lanberen.qsw.model.StorageStatus;
import com.lanberen.qsw.weight.CloudTabView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CloudStorageObserver implements Observer {

    /**
     * 0 is status, 1 is packages and any other value is devices; every callback switches on this
     * same value.
     */
    public final int mode;
    public final FragmentCloudStorage fragment;

    public CloudStorageObserver(FragmentCloudStorage fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        int i = this.mode;
        switch (i) {
            case 0 : {
                this.onStatusSubscribe(disposable);
                break;
            }
            case 1: {
                this.onPackagesSubscribe(disposable);
                break;
            }
            default: {
                this.onDevicesSubscribe(disposable);
                break;
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        int i = this.mode;
        switch (i) {
            case 0 : {
                // Status errors go to onStatusError, whose body is empty, so a failed status
                // request leaves the text views unchanged.
                this.onStatusError(throwable);
                break;
            }
            case 1: {
                // A failed package request is only logged: packages, vsPackages, the tab view and
                // the price shown stay as the last successful response left them.
                Logger.error("获取云存异常=" + throwable.getMessage());
                break;
            }
            default: {
                Logger.error(throwable.getMessage());
                FragmentCloudStorage cloudStorage = this.fragment;
                cloudStorage.showError(throwable.getMessage());
                // With the network down and no device loaded, llSection replaces both device
                // sections and the tab, and the package list is emptied. In any other case the
                // current layout stays.
                if (!NetworkUtil.isNetworkAvailable(cloudStorage.getContext()) && cloudStorage.devices.size() == 0) {
                    FragmentCloudStorageBinding viewBinding = cloudStorage.binding;
                    viewBinding.llSection.setVisibility(View.VISIBLE);
                    viewBinding = cloudStorage.binding;
                    viewBinding.clFirst.setVisibility(View.GONE);
                    viewBinding = cloudStorage.binding;
                    viewBinding.clSecond.setVisibility(View.GONE);
                    viewBinding = cloudStorage.binding;
                    viewBinding.mCloudTab.setVisibility(View.GONE);
                    cloudStorage.packages.clear();
                    cloudStorage.packageAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    @Override
    public void onNext(Object response) {
        int i = this.mode;
        switch (i) {
            case 0: {
                BaseResponse result = (BaseResponse)response;
                // Non-200 status responses change nothing. getData() is cast to StorageStatus
                // without a null check, so a 200 response must carry data.
                if (result.getCode() == 200) {
                    // A blank name falls back to a fixed label. A blank end time leaves only the
                    // label prefix, with no date after it.
                    if (StringUtils.isBlank(((StorageStatus)result.getData()).getName())) {
                        this.fragment.binding.tvExtraThird.setText("云存储");
                    } else {
                        FragmentCloudStorageBinding viewBinding = this.fragment.binding;
                        viewBinding.tvExtraThird.setText(((StorageStatus)result.getData()).getName());
                    }

                    if (StringUtils.isBlank(((StorageStatus)result.getData()).getEndTime())) {
                        this.fragment.binding.tvExtraFirst.setText("有效期至");
                    } else {
                        FragmentCloudStorageBinding viewBinding = this.fragment.binding;
                        viewBinding.tvExtraFirst.setText("有效期至" + ((StorageStatus)result.getData()).getEndTime());
                    }

                    // Status 2 and status 3 each get their own label; every other value shows the
                    // third label.
                    if (((StorageStatus)result.getData()).getStatus() == 2) {
                        this.fragment.binding.tvExtraSecond.setText("已失效");
                    } else if (((StorageStatus)result.getData()).getStatus() == 3) {
                        this.fragment.binding.tvExtraSecond.setText("生效中");
                    } else {
                        this.fragment.binding.tvExtraSecond.setText("未开通");
                    }
                }
                break;
            }
            case 1: {
                BaseResponse result = (BaseResponse)response;
                // Both lists are cleared before the refill, so each 200 response fully replaces
                // the previous one; a non-200 response keeps the old lists.
                if (result.getCode() == 200) {
                    FragmentCloudStorage cloudStorage = this.fragment;
                    cloudStorage.packages.clear();
                    cloudStorage.vsPackages.clear();
                    if (result.getData() != null) {
                        List data = (List)result.getData();
                        // The first visibility follows the raw entry count. The final branch below
                        // still hides the tab when entries exist but none falls into a known
                        // bucket.
                        if (data.size() == 0) {
                            this.fragment.binding.mCloudTab.setVisibility(8);
                        } else {
                            this.fragment.binding.mCloudTab.setVisibility(View.VISIBLE);
                        }

                        ArrayList packages30 = new ArrayList();
                        ArrayList packages60 = new ArrayList();
                        ArrayList vsPackages7 = new ArrayList();
                        ArrayList vsPackages30 = new ArrayList();
                        Iterator iterator = data.iterator();

                        // Only four buckets are kept: storageType "1" with cycle 30 or 60, and "2"
                        // with cycle 7 or 30. Any other type or cycle is dropped. Example:
                        // ("1",30), ("1",60), ("2",7), ("2",14) fill packages30, packages60 and
                        // vsPackages7, and the last entry is dropped.
                        while(iterator.hasNext()) {
                            StoragePackageEntity entity = (StoragePackageEntity)iterator.next();
                            if ("1".equals(entity.getStorageType())) {
                                if (30 == entity.getStorageCycleNumber()) {
                                    packages30.add(entity);
                                } else if (60 == entity.getStorageCycleNumber()) {
                                    packages60.add(entity);
                                }
                            } else if ("2".equals(entity.getStorageType())) {
                                if (7 == entity.getStorageCycleNumber()) {
                                    vsPackages7.add(entity);
                                } else if (30 == entity.getStorageCycleNumber()) {
                                    vsPackages30.add(entity);
                                }
                            }
                        }

                        // Each non-empty bucket is written as a synthetic header entity followed
                        // by its entries, so the adapter list mixes headers and items. In the
                        // example, packages becomes [header30, e1, header60, e2] and vsPackages
                        // becomes [header7, e3]. The order is fixed: 30 before 60, and 7 before
                        // 30.
                        if (packages30.size() > 0) {
                            StoragePackageEntity header = new StoragePackageEntity();
                            header.setSectionHeader(true);
                            header.setItemsName("30天云录像");
                            header.setItemsTags("滚动存储最近30天的录像");
                            cloudStorage.packages.add(header);
                            cloudStorage.packages.addAll((Collection)packages30);
                        }

                        if (packages60.size() > 0) {
                            StoragePackageEntity header = new StoragePackageEntity();
                            header.setSectionHeader(true);
                            header.setItemsName("60天云录像");
                            header.setItemsTags("滚动存储最近60天的录像");
                            cloudStorage.packages.add(header);
                            cloudStorage.packages.addAll((Collection)packages60);
                        }

                        if (vsPackages7.size() > 0) {
                            StoragePackageEntity header = new StoragePackageEntity();
                            header.setSectionHeader(true);
                            header.setItemsName("7天云录像");
                            header.setItemsTags("滚动存储最近7天的录像");
                            cloudStorage.vsPackages.add(header);
                            cloudStorage.vsPackages.addAll((Collection)vsPackages7);
                        }

                        if (vsPackages30.size() > 0) {
                            StoragePackageEntity header = new StoragePackageEntity();
                            header.setSectionHeader(true);
                            header.setItemsName("30天云录像");
                            header.setItemsTags("滚动存储最近30天的录像");
                            cloudStorage.vsPackages.add(header);
                            cloudStorage.vsPackages.addAll((Collection)vsPackages30);
                        }

                        // There are four outcomes, set by which lists have rows. With both, both
                        // tabs show and selectTab(0) is called. With one, only that tab shows and
                        // its list goes to the adapter. With neither, the adapter gets the empty
                        // vsPackages and the tab is hidden.
                        if (cloudStorage.packages.size() > 0 && cloudStorage.vsPackages.size() > 0) {
                            cloudStorage.packageAdapter.setList(cloudStorage.packages);
                            CloudTabView tabView = cloudStorage.binding.mCloudTab;
                            View firstTab = tabView.tabStorage;
                            // Each tab child field is null-checked, so a missing child view is
                            // skipped instead of throwing.
                            if (firstTab != null) {
                                firstTab.setVisibility(View.VISIBLE);
                            }
                            View secondTab = tabView.tabVideo;
                            if (secondTab != null) {
                                secondTab.setVisibility(View.VISIBLE);
                            }
                            View tabContainer = tabView.containerLayout;
                            if (tabContainer != null) {
                                tabContainer.setBackgroundResource(2131231676);
                            }
                            // With both lists present the adapter starts on packages, which
                            // matches the tab index 0 chosen here.
                            tabView.selectTab(0);
                        } else if (cloudStorage.packages.size() > 0) {
                            cloudStorage.packageAdapter.setList(cloudStorage.packages);
                            CloudTabView tabView = cloudStorage.binding.mCloudTab;
                            View firstTab = tabView.tabStorage;
                            if (firstTab != null) {
                                firstTab.setVisibility(View.VISIBLE);
                            }
                            View secondTab = tabView.tabVideo;
                            if (secondTab != null) {
                                secondTab.setVisibility(View.GONE);
                            }
                            View tabContainer = tabView.containerLayout;
                            if (tabContainer != null) {
                                tabContainer.setBackgroundResource(2131231698);
                            }
                            View selectedTab = tabView.tabStorage;
                            if (selectedTab != null) {
                                selectedTab.setBackgroundResource(2131231698);
                            }
                            // With a single tab, selectTab is not called. The label, indicator and
                            // selectIndex are set directly so the tab view's index matches the one
                            // visible tab: 0 for storage, 1 for video. The container and the
                            // visible tab share one background resource, unlike in the two-tab
                            // case.
                            tabView.updateTabState(tabView.labelStorage, tabView.indicatorStorage, true);
                            tabView.selectIndex = 0;
                        } else if (cloudStorage.vsPackages.size() > 0) {
                            cloudStorage.packageAdapter.setList(cloudStorage.vsPackages);
                            CloudTabView tabView = cloudStorage.binding.mCloudTab;
                            View firstTab = tabView.tabStorage;
                            if (firstTab != null) {
                                firstTab.setVisibility(View.GONE);
                            }
                            View secondTab = tabView.tabVideo;
                            if (secondTab != null) {
                                secondTab.setVisibility(View.VISIBLE);
                            }
                            View tabContainer = tabView.containerLayout;
                            if (tabContainer != null) {
                                tabContainer.setBackgroundResource(2131231698);
                            }
                            View selectedTab = tabView.tabVideo;
                            if (selectedTab != null) {
                                selectedTab.setBackgroundResource(2131231698);
                            }
                            tabView.updateTabState(tabView.labelVideo, tabView.indicatorVideo, true);
                            // Mirrors the storage-only branch for the second tab, so selectIndex
                            // is 1.
                            tabView.selectIndex = 1;
                        } else {
                            cloudStorage.packageAdapter.setList(cloudStorage.vsPackages);
                            cloudStorage.binding.mCloudTab.setVisibility(View.GONE);
                        }

                        // The adapter is refreshed once, after whichever of the four branches ran.
                        cloudStorage.packageAdapter.notifyDataSetChanged();
                    } else {
                        // With null data both lists are already empty, so the adapter shows
                        // nothing and the tab is hidden.
                        cloudStorage.packageAdapter.notifyDataSetChanged();
                        cloudStorage.binding.mCloudTab.setVisibility(View.GONE);
                    }
                }

                // showDefaultPrice runs after every package response, including non-200 ones, but
                // not after an error.
                this.fragment.showDefaultPrice();
                break;
            }
            default: {
                BaseResponse result = (BaseResponse)response;
                // Only this mode checks for a null response, which is ignored.
                if (result != null && result.getCode() == 200) {
                    FragmentCloudStorage cloudStorage = this.fragment;
                    // Devices are replaced, not appended. Null data leaves the list empty, which
                    // leads to the no-device layout below.
                    cloudStorage.devices.clear();
                    if (result.getData() != null) {
                        cloudStorage.devices.addAll((Collection)result.getData());
                    }

                    if (cloudStorage.devices.size() != 0) {
                        cloudStorage.binding.llSection.setVisibility(View.GONE);
                        cloudStorage.binding.clFirst.setVisibility(View.VISIBLE);
                        cloudStorage.binding.clSecond.setVisibility(View.VISIBLE);
                        // When FragmentCloudStorage.timestamp is 0, the first device with
                        // getSupportCloudStorage() == 1 is bound, or failing that the first
                        // device. Otherwise the device whose id equals timestamp is bound, and
                        // nothing is bound if none matches.
                        long lastClickTime = FragmentCloudStorage.timestamp;
                        Iterator iterator;
                        DeviceInfoEntity device;
                        if (0L == lastClickTime) {
                            iterator = cloudStorage.devices.iterator();

                            while(iterator.hasNext()) {
                                device = (DeviceInfoEntity)iterator.next();
                                if (device.getSupportCloudStorage() == 1) {
                                    cloudStorage.bindDeviceInfo(device);
                                    // The return leaves onNext at once, so only the first matching
                                    // device is bound.
                                    return;
                                }
                            }

                            // This is reached only when no device supports cloud storage; devices
                            // is non-empty here, so get(0) cannot fail.
                            Object firstDevice = cloudStorage.devices.get(0);
                            cloudStorage.bindDeviceInfo((DeviceInfoEntity)firstDevice);
                        } else {
                            iterator = cloudStorage.devices.iterator();

                            while(iterator.hasNext()) {
                                device = (DeviceInfoEntity)iterator.next();
                                if (FragmentCloudStorage.timestamp == device.getDeviceId()) {
                                    cloudStorage.bindDeviceInfo(device);
                                    return;
                                }
                            }
                        }
                    } else {
                        // With no devices, llSection replaces both sections, the tab is hidden and
                        // packages is emptied, so packages from an earlier response no longer
                        // show.
                        cloudStorage.binding.llSection.setVisibility(View.VISIBLE);
                        cloudStorage.binding.clFirst.setVisibility(View.GONE);
                        cloudStorage.binding.clSecond.setVisibility(View.GONE);
                        cloudStorage.binding.mCloudTab.setVisibility(View.GONE);
                        cloudStorage.packages.clear();
                        cloudStorage.packageAdapter.notifyDataSetChanged();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onComplete() {
        int i = this.mode;
        switch (i) {
            case 0:
                // The complete handlers are empty, so finishing any request has no visible effect
                // from this class.
                this.onStatusComplete();
                break;
            case 1:
                this.onPackagesComplete();
                break;
            default:
                this.onDevicesComplete();
        }
    }

    private void onStatusComplete() {}

    private void onPackagesComplete() {}

    private void onDevicesComplete() {}

    private void onStatusError(Throwable throwable) {}

    private void onStatusSubscribe(Disposable disposable) {}

    private void onPackagesSubscribe(Disposable disposable) {}

    private void onDevicesSubscribe(Disposable disposable) {}
}
