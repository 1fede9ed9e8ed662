/*
 * Drives a screen for buying cloud-storage packages for one of the user's devices. Setup in
 * onViewCreated registers this instance on EventBus, wires click listeners, fills the static
 * advantage and comparison lists, and requests the device list. Picking a device in bindDeviceInfo
 * fires member-info, package-list and coupon requests, each answered on the main thread by an
 * observer constructed with this fragment. Tapping a row in onPackageSelected updates one of two
 * parallel selections chosen by the tab index. Purchase opens a payment popup that later EventBus
 * events dismiss or feed a chosen coupon. The shared state is the package lists, the selected
 * device and package, and the skipRefresh flag.
 */
package com.lanberen.qsw.fragment;

import app.util.Logger;
import app.util.StringUtils;
import app.util.ToastUtil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lanberen.ui.OnPackageItemClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.callbacks.CloudStorageObserver;
import app.callbacks.CloudStorageRef;

import com.lxj.xpopup.XPopup;
import com.lanberen.qsw.activity.DeviceCouponActivity;
import com.lanberen.qsw.activity.QrcodeActivity;
import com.lanberen.qsw.adapter.CloudStoragePackageAdapter;
import com.lanberen.qsw.adapter.CloudStorageServerAdapter;
import com.lanberen.qsw.adapter.CloudStorageVsAdapter;
import com.lanberen.qsw.base.BaseFragment;
import com.lanberen.qsw.databinding.FragmentCloudStorageBinding;
import com.lanberen.qsw.dialog.PopPayCloudStorage;
import com.lanberen.qsw.dialog.PopSelectDevice;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.CloudStorageVsEntity;
import com.lanberen.qsw.model.CouponListEntity;
import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.model.MessageEvent;
import com.lanberen.qsw.model.MessageEventClick;
import com.lanberen.qsw.model.PayResult;
import com.lanberen.qsw.model.ServerAdvantage;
import com.lanberen.qsw.model.StoragePackageEntity;
import com.lanberen.qsw.weight.CloudTabView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;


import session.UserSession;


import launcher.CallLauncher;

import appservice.CouponListObserver;

/**
 * 云存储界面 (Cloud Storage Interface)
 */
public class FragmentCloudStorage extends BaseFragment<FragmentCloudStorageBinding> implements View.OnClickListener, OnPackageItemClickListener {

    public static long timestamp;

    // 存储套餐列表 (Package lists)
    public final ArrayList<StoragePackageEntity> packages = new ArrayList<>();
    /**
     * Package list for the tab at index 1; onPackageSelected and refreshTab read it whenever
     * mCloudTab.getSelectIndex() is not 0, while packages serves tab 0.
     */
    public final ArrayList<StoragePackageEntity> vsPackages = new ArrayList<>();
    /**
     * Refilled from scratch on each onViewCreated (cleared first, then six fixed entries), so
     * re-creating the view does not stack duplicates in the grid.
     */
    public final ArrayList<ServerAdvantage> serverAdvantages = new ArrayList<>();
    /**
     * Rows of the card-versus-cloud comparison table; like serverAdvantages it is cleared before
     * being filled, so the list always holds exactly the five rows added in onViewCreated.
     */
    public final ArrayList<CloudStorageVsEntity> vsEntities = new ArrayList<>();
    /**
     * Devices offered by the device-selection popup; onClick hands the popup a copy of this list.
     */
    public final ArrayList<DeviceInfoEntity> devices = new ArrayList<>();

    // 选中的套餐 (Selected packages)
    public StoragePackageEntity selectedPackage;
    /**
     * Selected package for tab 1, kept apart from selectedPackage so switching tabs restores each
     * tab's own choice and price; null means nothing is chosen yet, and purchase is refused.
     */
    public StoragePackageEntity selectedVsPackage;
    /**
     * Created in onViewCreated and shared by both tabs; refreshTab swaps which list it shows, so
     * it must not be used before the view exists.
     */
    public CloudStoragePackageAdapter packageAdapter;
    /**
     * Device the purchase, coupon and device-detail actions act on; bindDeviceInfo sets it before
     * starting any request, and purchase is refused while it is null.
     */
    public DeviceInfoEntity selectedDevice;
    /**
     * Latest payment popup from showPayPopup; onMessageEvent uses it to dismiss the popup after a
     * payment event or to forward a coupon, and skips both steps while it is null.
     */
    public PopPayCloudStorage payPopup;
    /**
     * Becomes true only at the very end of onViewCreated; MessageEventClick checks it because it
     * touches binding and packageAdapter, which exist only after setup.
     */
    public boolean viewCreated = false;
    /**
     * Position of the checked row in packages; 0 after clearSelection, so the next tap first
     * unchecks row 0 (possibly a header) before checking the new row.
     */
    public int selectedPackageIndex = 0;
    public int selectedVsPackageIndex = 0;

    /**
     * One-shot flag: set when a bind or unbind event reloads the device list, and consumed by
     * bindDeviceInfo, which then returns before requesting the coupon list.
     */
    public boolean skipRefresh = false;

    /**
     * 重置选择并重新加载 (Reset selection and reload)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventClick(MessageEventClick click) {
        // Reacts only to the cloud-storage action, and only once the view exists, because every
        // step below dereferences binding or packageAdapter.
        if (click.getAction() == MessageEventClick.ACTION_COLUD_STORAGE && viewCreated) {
            // Selection is cleared before the refresh so the rows lose their checkmarks and a
            // package from the old state cannot be bought.
            clearSelection();
            packageAdapter.notifyDataSetChanged();
            loadDeviceList();
            // Resets the price label together with the protocol checkbox, so the user must tick
            // the agreement again before the next purchase.
            showDefaultPrice();
            binding.cbProtocol.setChecked(false);
        }
    }

    /**
     * 创建视图绑定 (Create view binding)
     */
    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        // Inflates without a parent, then looks up each child by id; the numeric ids are resource
        // ids and stay as they are.
        View view = inflater.inflate(2131493032, null, false);
        // missingId always holds the id about to be looked up, so when any lookup returns null,
        // control drops out of the nest with missingId naming that view.
        int missingId = 2131296518;
        AppCompatButton btnScan = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296518);
        if (btnScan != null) {
            missingId = 2131296533;
            RelativeLayout rlSelectDevice = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296533);
            if (rlSelectDevice != null) {
                missingId = 2131296551;
                AppCompatButton btnPurchase = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296551);
                if (btnPurchase != null) {
                    missingId = 2131296583;
                    AppCompatCheckBox cbProtocol = (AppCompatCheckBox) ViewBindings.findChildViewById(view, 2131296583);
                    if (cbProtocol != null) {
                        missingId = 2131296637;
                        ConstraintLayout clFirst = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296637);
                        if (clFirst != null) {
                            missingId = 2131296638;
                            ConstraintLayout clSecond = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                    2131296638);
                            if (clSecond != null) {
                                // The root view itself is cast directly, so the inflated layout's
                                // top element must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                missingId = 2131296837;
                                // Some views are only checked for presence and not kept: the
                                // layout must contain them, but the binding object receives no
                                // reference to them.
                                if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131296837) != null) {
                                    missingId = 2131296887;
                                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296887) != null) {
                                        missingId = 2131296933;
                                        AppCompatImageView ivDevice = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                2131296933);
                                        if (ivDevice != null) {
                                            missingId = 2131297701;
                                            LinearLayout llSection = (LinearLayout) ViewBindings.findChildViewById(view,
                                                    2131297701);
                                            if (llSection != null) {
                                                missingId = 2131297703;
                                                LinearLayout llCloudInfo = (LinearLayout) ViewBindings.findChildViewById(view,
                                                        2131297703);
                                                if (llCloudInfo != null) {
                                                    missingId = 2131297705;
                                                    LinearLayout llCloudServices = (LinearLayout) ViewBindings.findChildViewById(view,
                                                            2131297705);
                                                    if (llCloudServices != null) {
                                                        missingId = 2131297706;
                                                        LinearLayout llCoupon = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                2131297706);
                                                        if (llCoupon != null) {
                                                            missingId = 2131297865;
                                                            CloudTabView mCloudTab = (CloudTabView) ViewBindings.findChildViewById(view,
                                                                    2131297865);
                                                            if (mCloudTab != null) {
                                                                missingId = 2131297930;
                                                                if ((AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                        2131297930) != null) {
                                                                    missingId = 2131297932;
                                                                    RecyclerView rvCloudTab = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                            2131297932);
                                                                    if (rvCloudTab != null) {
                                                                        missingId = 2131297933;
                                                                        RecyclerView rvServerAdvantage = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                                2131297933);
                                                                        if (rvServerAdvantage != null) {
                                                                            missingId = 2131297934;
                                                                            RecyclerView rvVsAdvantage = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                                    2131297934);
                                                                            if (rvVsAdvantage != null) {
                                                                                missingId = 2131297971;
                                                                                RelativeLayout rlDevice = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                                                        2131297971);
                                                                                if (rlDevice != null) {
                                                                                    missingId = 2131298116;
                                                                                    RelativeLayout statusBarView = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                                                            2131298116);
                                                                                    if (statusBarView != null) {
                                                                                        missingId = 2131298188;
                                                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                                                2131298188) != null) {
                                                                                            missingId = 2131298227;
                                                                                            AppCompatTextView tvAgreement = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                                    2131298227);
                                                                                            if (tvAgreement != null) {
                                                                                                missingId = 2131298287;
                                                                                                AppCompatTextView tvDeviceId = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                                        2131298287);
                                                                                                if (tvDeviceId != null) {
                                                                                                missingId = 2131298289;
                                                                                                AppCompatTextView tvDeviceName = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                                        2131298289);
                                                                                                if (tvDeviceName != null) {
                                                                                                missingId = 2131298291;
                                                                                                AppCompatTextView tvDeviceStatus = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                                        2131298291);
                                                                                                if (tvDeviceStatus != null) {
                                                                                                missingId = 2131298292;
                                                                                                if ((AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                                        2131298292) != null) {
                                                                                                missingId = 2131298361;
                                                                                                if ((AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                                        2131298361) != null) {
                                                                                                missingId = 2131298394;
                                                                                                AppCompatTextView tvMonth = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                                        2131298394);
                                                                                                if (tvMonth != null) {
                                                                                                missingId = 2131298423;
                                                                                                AppCompatTextView tvPrice = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                                        2131298423);
                                                                                                if (tvPrice != null) {
                                                                                                missingId = 2131298515;
                                                                                                AppCompatTextView tvExtraFirst = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                                        2131298515);
                                                                                                if (tvExtraFirst != null) {
                                                                                                missingId = 2131298516;
                                                                                                AppCompatTextView tvExtraSecond = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                                        2131298516);
                                                                                                if (tvExtraSecond != null) {
                                                                                                missingId = 2131298517;
                                                                                                AppCompatTextView tvExtraThird = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                                        2131298517);
                                                                                                if (tvExtraThird != null) {
                                                                                                // Reached only when every lookup above returned
                                                                                                // non-null; the constructor arguments follow the
                                                                                                // order in which the views were looked up.
                                                                                                return new FragmentCloudStorageBinding(rootLayout,
                                                                                                        btnScan, rlSelectDevice, btnPurchase, cbProtocol, clFirst,
                                                                                                        clSecond, ivDevice, llSection, llCloudInfo,
                                                                                                        llCloudServices, llCoupon, mCloudTab, rvCloudTab, rvServerAdvantage,
                                                                                                        rvVsAdvantage, rlDevice, statusBarView, tvAgreement, tvDeviceId,
                                                                                                        tvDeviceName, tvDeviceStatus, tvMonth, tvPrice, tvExtraFirst,
                                                                                                        tvExtraSecond, tvExtraThird);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the recorded id into its resource name so the exception names the view that was
        // missing, for example the first failed lookup in the chain.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 处理点击事件 (Handle click events for UI components)
     */
    @Override
    public final void onClick(View v) {
        // The case ids are the same resource ids looked up in inflateBinding; for example the
        // first case is the id bound as btnScan, and the third is the one bound as tvAgreement.
        switch (v.getId()) {
            case 2131296518:
                // 扫码 (Scan QR code)
                Context activity = getActivity();
                // Uses getActivity() without a null check, so this assumes the fragment is
                // attached when the click arrives.
                activity.startActivity(new Intent(activity, QrcodeActivity.class));
                break;
            case 2131296533:
                // 显示设备选择弹窗 (Show device selection popup)
                PopSelectDevice popup = new PopSelectDevice(getActivity());
                // The popup receives a new list filled with the current devices, so devices
                // arriving later do not change an open popup's contents.
                ArrayList<DeviceInfoEntity> list = new ArrayList<>();
                popup.deviceList = list;
                list.clear();
                if (devices != null) {
                    list.addAll(devices);
                }
                // The chosen device goes through bindDeviceInfo, which fetches that device's
                // member info and packages and refreshes the device labels.
                popup.setOnDeviceSelectListener(entity -> bindDeviceInfo(entity));
                // XPopup shows the custom popup over the host activity; nothing is kept in a
                // field, so this popup cannot be dismissed from event handlers.
                new XPopup.Builder(getActivity()).asCustom(popup).show();
                break;
            case 2131298227:
                // 打开协议页面 (Open agreement page)
                CallLauncher.openUrl(getActivity(), "https://support.example/appFile/psa");
                break;
            case 2131296551:
                // 购买 (Purchase)
                if (binding.mCloudTab.getSelectIndex() == 0) {
                    // The tab index decides which selection must be present: index 0 checks
                    // selectedPackage, any other index checks selectedVsPackage.
                    if (selectedPackage == null) {
                        ToastUtil.showCustomToast("请选择云存套餐");
                        return;
                    }
                } else {
                    if (selectedVsPackage == null) {
                        ToastUtil.showCustomToast("请选择云存套餐");
                        return;
                    }
                }
                // 检查是否选择了设备 (Check if device is selected)
                if (selectedDevice == null) {
                    // Checks run in a fixed order, package then device then agreement, so the user
                    // sees one toast for the first missing item and nothing further happens.
                    ToastUtil.showCustomToast("请选择设备");
                    return;
                }
                // 检查是否同意协议 (Check if agreement is agreed)
                if (!binding.cbProtocol.isChecked()) {
                    ToastUtil.showCustomToast("请勾选会员服务协议");
                    return;
                }
                // 显示支付弹窗 (Show payment popup)
                if (binding.mCloudTab.getSelectIndex() == 0) {
                    // Uses the same tab test as the check above, so the package handed to the
                    // popup is the one just verified as non-null.
                    showPayPopup(selectedPackage);
                } else {
                    showPayPopup(selectedVsPackage);
                }
                break;
            case 2131296583:
                boolean checked = binding.cbProtocol.isChecked();
                break;
            case 2131296933:
            case 2131297971:
                // Both the device image and the device row open the device view, but only after a
                // device has been chosen; with none selected the tap does nothing.
                if (selectedDevice != null) {
                    // Passes the selected device's id and ICCID along with the constant 1 to
                    // CallLauncher.launch.
                    CallLauncher.launch(getActivity(), selectedDevice.getDeviceId(), selectedDevice.getIccid(), 1);
                }
                break;
            case 2131297705:
                // Opens the orders screen with argument 0, the same call the payment-success paths
                // in onMessageEvent make.
                CallLauncher.openOrders(getActivity(), 0);
                break;
            case 2131297706:
                // 优惠券 (Coupon)
                if (selectedDevice != null) {
                    // The coupon screen needs a device, so taps before a device is chosen are
                    // ignored.
                    Intent intent = new Intent(getActivity(), DeviceCouponActivity.class);
                    // Puts the whole DeviceInfoEntity into the intent, so the entity has to be a
                    // type Intent extras accept, such as Serializable or Parcelable.
                    intent.putExtra("device", selectedDevice);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 销毁 (Destroy)
     */
    @Override
    public final void onDestroy() {
        // Unregisters in onDestroy rather than onDestroyView, so the subscription outlives a
        // destroyed view; this is why MessageEventClick guards on viewCreated.
        super.onDestroy();
        // 注销事件总线 (Unregister event bus)
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理消息事件 (Handle message events)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Every event is logged with its action before dispatch, including actions no branch
        // handles.
        Logger.log("FragmentCloudStorage  onMessageEvent=" + event.getAction());
        if (event.getAction() == MessageEvent.ACTION_PAY_CLOUD_ZFB) {
            // 支付宝支付结果 (Alipay payment result)
            if(payPopup!=null){
                // The popup is dismissed whatever the result status is; only the next step depends
                // on it.
                payPopup.dismiss();
            }
            PayResult payResult = (PayResult) event.getData();
            // The order screen opens only when the status equals the string compared here; with
            // any other status the user stays on this screen and only the log records the status.
            if ("9000".equals(payResult.getResultStatus())) {
                // 支付成功 (Payment successful)
                CallLauncher.openOrders(getActivity(), 0);
            }
            Logger.log("支付宝支付结果=" + payResult.getResultStatus());
        } else if (event.getAction() == MessageEvent.ACTION_PAY_CLOUD_WX) {
            // 关闭支付弹窗 (Close payment popup)
            if(payPopup!=null){
                payPopup.dismiss();
            }
            // Unlike the branch above, this one opens the orders screen without looking at any
            // result data.
            CallLauncher.openOrders(getActivity(), 0);
        } else if (event.getAction() == MessageEvent.ACTION_UNBIND_DEVICE || event.getAction() == MessageEvent.ACTION_BIDN_DEVICE) {
            // 重新加载设备列表 (Reload device list)
            skipRefresh = true;
            // Setting skipRefresh before the reload lets the following bindDeviceInfo skip its
            // coupon request, so binding or unbinding a device does not fetch coupons again.
            loadDeviceList();
        }else if(event.getAction() == MessageEvent.ACTION_GO_ORDER_CLOUD_PACKAGE){
            if (event.getData()!=null  && event.getData() instanceof Integer){
                int deviceIdx = (Integer) event.getData();
                for(DeviceInfoEntity device:devices){
                }
            }
        }else if(event.getAction() == MessageEvent.ACTION_CLOUD_COUPON_SELECT){
            //选中优惠券
            if(payPopup!=null){
                // Casts the event payload without a type check, so this action must always carry a
                // CouponListBean; otherwise a ClassCastException is thrown here.
                CouponListEntity.CouponListBean bean = (CouponListEntity.CouponListBean) event.getData();
                payPopup.selectCoupon(bean);
            }
        }
    }

    /**
     * 视图创建完成后初始化 (Initialize after the view is created)
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The base class is expected to have set binding by now, since every step below
        // dereferences it.
        super.onViewCreated(view, savedInstanceState);

        // 调整顶部视图高度 (Adjust top view height)
        getContext();
        View statusBarView = binding.statusBarView;
        // Adds the status bar height to the height the layout declared; for example a 50px view on
        // a 24px status bar becomes 74px, so content starts below the bar.
        int extraHeight = com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        // Adds to the current height instead of setting it, so each call grows the view again; it
        // relies on fresh layout params from a newly inflated view.
        layoutParams.height += extraHeight;
        statusBarView.setLayoutParams(layoutParams);
        // 注册事件总线 (Register event bus)
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard matters because registration lives in onViewCreated but
            // removal in onDestroy; a second view creation would otherwise register twice, which
            // EventBus rejects with an exception.
            EventBus.getDefault().register(this);
        }
        // 初始化UI组件 (Initialize UI components)
        binding.llCloudInfo.setVisibility(View.GONE);
        // One listener, this fragment, serves every clickable view; onClick tells them apart by
        // view id.
        binding.llCloudServices.setOnClickListener(this);
        binding.rlSelectDevice.setOnClickListener(this);
        binding.btnPurchase.setOnClickListener(this);
        binding.tvAgreement.setOnClickListener(this);
        binding.rlDevice.setOnClickListener(this);
        binding.ivDevice.setOnClickListener(this);
        binding.llCoupon.setOnClickListener(this);
        binding.btnScan.setOnClickListener(this);
        // The tab view reports its clicks through this fragment as well, since the fragment
        // implements both listener types it is given.
        binding.mCloudTab.setOnCloudTabClickListener(this);
        binding.cbProtocol.setOnClickListener(this);

        // 设置云存储套餐列表 (Set cloud storage package list)
        binding.rvCloudTab.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts out holding packages, the tab 0 list; refreshTab later swaps between
        // packages and vsPackages.
        packageAdapter = new CloudStoragePackageAdapter(this.packages);
        binding.rvCloudTab.setAdapter(packageAdapter);
        // Nested scrolling is off on each list so that the outer scrolling container does the
        // scrolling and these lists do not scroll separately inside it.
        binding.rvCloudTab.setNestedScrollingEnabled(false);
        // 设置点击事件 (Set click event)
        packageAdapter.setOnItemClickListener((adapter, itemView, position) -> onPackageSelected(position));


        // 设置服务优势列表 (Set service advantage list)
        binding.rvServerAdvantage.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Cleared before being filled, because the list is a field that survives view re-creation,
        // unlike the adapters built here.
        serverAdvantages.clear();
        serverAdvantages.add(new ServerAdvantage("安全存储", "安全保障", 2131231740));
        serverAdvantages.add(new ServerAdvantage("故障备份", "及时备份", 2131231742));
        serverAdvantages.add(new ServerAdvantage("无限容量", "空间无忧", 2131231745));
        serverAdvantages.add(new ServerAdvantage("离线观看", "无需网络", 2131231744));
        serverAdvantages.add(new ServerAdvantage("报警录像", "及时报警", 2131231741));
        serverAdvantages.add(new ServerAdvantage("高清播放", "超高分辨率", 2131231743));

        // The first argument is the item layout resource used for each advantage cell; the grid
        // shows four per row, so six entries fill two rows.
        CloudStorageServerAdapter advantageAdapter = new CloudStorageServerAdapter(2131493044, serverAdvantages);
        binding.rvServerAdvantage.setAdapter(advantageAdapter);
        binding.rvServerAdvantage.setNestedScrollingEnabled(false);

        // 设置卡存储与云存储对比列表 (Set card storage vs cloud storage comparison list)
        vsEntities.clear();
        // The first row has an empty label and a final argument of true, unlike the other four;
        // the row adapter can use this flag to tell the column titles from data rows.
        vsEntities.add(new CloudStorageVsEntity("", "卡存储", "云存储会员", 2131231705, 2131231706, 2131231707, true));
        vsEntities.add(new CloudStorageVsEntity("录像安全", "仅支持本地录像", "24h实时检测云端守护", 2131231706, 2131231702, 2131231703, false));
        vsEntities.add(new CloudStorageVsEntity("录像回放", "掉线/卡损坏/无法回看", "云端存储随时回看", 2131231706, 2131231706, 2131231704, false));
        vsEntities.add(new CloudStorageVsEntity("录像保存", "人为损坏/老化/易丢失", "云端空间多端保障", 2131231706, 2131231702, 2131231703, false));
        vsEntities.add(new CloudStorageVsEntity("录像数量", "有限容量", "云端无限容量", 2131231700, 2131231706, 2131231701, false));

        binding.rvVsAdvantage.setLayoutManager(new LinearLayoutManager(getActivity()));
        CloudStorageVsAdapter vsAdapter = new CloudStorageVsAdapter(2131493045, vsEntities);
        binding.rvVsAdvantage.setAdapter(vsAdapter);
        binding.rvVsAdvantage.setNestedScrollingEnabled(false);

        // 设置默认价格 (Set default price)
        binding.tvPrice.setText(StringUtils.relativeSize("￥0.00", 0, 1,0.66f));
        // 加载设备列表 (Load device list)
        loadDeviceList();

        // Set last, so event handlers that check this flag never run against half-built adapters
        // or listeners.
        viewCreated = true;
    }

    /**
     * 处理套餐项点击事件 (Handle package item click event)
     */
    @Override
    public final void onPackageSelected(int position) {
        // The visible tab decides which list the adapter position indexes, so position must come
        // from the list refreshTab last gave the adapter.
        if (binding.mCloudTab.getSelectIndex() == 0) {
            // An empty list means packages have not arrived yet, so the tap is ignored instead of
            // failing in get.
            if (packages.size() == 0) return;
            StoragePackageEntity selectedPackage = (StoragePackageEntity) packages.get(position);
            // Header rows are only section labels; tapping one leaves the selection and price
            // unchanged.
            if (selectedPackage.isHeader()) {
                return;
            }
            // 显示套餐价格 (Show package price)
            showPackagePrice(selectedPackage);
            ((StoragePackageEntity) packages.get(selectedPackageIndex)).setChecked(false);
            ((StoragePackageEntity) packages.get(position)).setChecked(true);
            // The old row is unchecked before the new one is checked; if both positions are the
            // same, the row still ends up checked. Example: previous index 2, tap 5, then row 2 is
            // unchecked, row 5 checked, and the index becomes 5.
            selectedPackageIndex = position;
            this.selectedPackage = selectedPackage;
        } else {
            // Same logic as tab 0, applied to vsPackages with its own index and selection, so a
            // choice on one tab does not affect the other.
            if (vsPackages.size() == 0) return;
            StoragePackageEntity selectedPackage = (StoragePackageEntity) vsPackages.get(position);
            if (selectedPackage.isHeader()) {
                return;
            }
            // 显示套餐价格 (Show package price)
            showPackagePrice(selectedPackage);
            ((StoragePackageEntity) vsPackages.get(selectedVsPackageIndex)).setChecked(false);
            ((StoragePackageEntity) vsPackages.get(position)).setChecked(true);
            selectedVsPackageIndex = position;
            this.selectedVsPackage = selectedPackage;
        }
        // One notify covers both tabs because a single adapter shows whichever list is current.
        packageAdapter.notifyDataSetChanged();
    }

    /**
     * 清除选中状态 (Clear selection)
     */
    public final void clearSelection() {
        // Unchecks every row in both lists and resets both indexes to 0, so a following
        // onPackageSelected starts from a consistent state.
        for (StoragePackageEntity entity : packages) {
            entity.setChecked(false);
        }
        for (StoragePackageEntity entity : vsPackages) {
            entity.setChecked(false);
        }
        // Indexes go back to 0 rather than -1 because onPackageSelected always unchecks the row at
        // the stored index, and 0 is valid whenever the list is non-empty.
        selectedPackageIndex=0;
        selectedVsPackageIndex=0;
        selectedPackage=null;
        selectedVsPackage=null;
    }

    /**
     * 显示默认价格 (Show default price)
     */
    public final void showDefaultPrice() {
        // Same span call as in onViewCreated, so the zero price looks the same as a real one; the
        // package name label falls back to a fixed title.
        binding.tvPrice.setText(StringUtils.relativeSize("￥0.00", 0, 1,0.66f));
        binding.tvMonth.setText("云存储");
    }

    /**
     * 加载设备列表 (Load device list)
     */
    public final void loadDeviceList() {
        // Requests the current user's devices; the response is handled by a CloudStorageObserver
        // given the tag 2, while bindDeviceInfo uses tags 0 and 1 for its own requests.
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberUserId", UserSession.userId);
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the observer may touch views directly.
        HttpClientManager.getRequestService().deviceList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CloudStorageObserver(this, 2));
    }

    /**
     * 绑定设备信息 (Bind device information)
     */
    public final void bindDeviceInfo(DeviceInfoEntity deviceInfo) {
        // Stored before any request starts, so observers and later clicks can already see the new
        // device while its responses are still on the way.
        this.selectedDevice = deviceInfo;
        long deviceId = deviceInfo.getDeviceId();
        // Member info for this device is fetched in parallel with the package list below; its
        // observer gets the tag 0.
        HttpClientManager.getRequestService().getCloudStorageMemberInfo(deviceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CloudStorageObserver(this, 0));

        binding.tvDeviceName.setText("设备名称：" + deviceInfo.getDeviceNickName());
        binding.tvDeviceId.setText("设备ID：" + deviceInfo.getDeviceNumber());
        // A status of 1 counts as online; any other value, including unknown ones, is shown as
        // offline in the second color.
        if (1 == deviceInfo.getDeviceOnlineStatus()) {
            binding.tvDeviceStatus.setText(StringUtils.colorSpan(5, Color.parseColor("#00C777"), "设备状态：在线"));
        } else {
            binding.tvDeviceStatus.setText(StringUtils.colorSpan(5, Color.parseColor("#EB5E55"), "设备状态：离线"));
        }
        // A value of 1 means the device supports cloud storage; any other value empties both
        // package lists and hides the purchase lists, leaving the info panel visible.
        if (1 == deviceInfo.getSupportCloudStorage()) {
            // Clears the previous device's choice before the new list arrives, so a package from
            // another device cannot be bought for this one.
            clearSelection();
            // 支持云存储 (Supports cloud storage)
            int dept=deviceInfo.getDeptId();
            int deviceType=deviceInfo.getDeviceType();
            HttpClientManager.getRequestService().cloudStoragePackageList(dept,deviceType,this.selectedDevice.getSceneNumber())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CloudStorageObserver(this, 1));
            // The package request takes the device's dept id, device type and scene number; until
            // its observer (tag 1) fills the lists, the recycler shows whatever the adapter still
            // holds.
            binding.llCloudInfo.setVisibility(View.GONE);
            binding.rvCloudTab.setVisibility(View.VISIBLE);
        } else {
            // 不支持云存储 (Does not support cloud storage)
            binding.llCloudInfo.setVisibility(View.VISIBLE);
            // clearSelection runs before the lists are emptied, so it still reaches the old rows'
            // checked flags; afterwards the notify shows an empty list.
            clearSelection();
            packages.clear();
            vsPackages.clear();
            packageAdapter.notifyDataSetChanged();
            binding.rvCloudTab.setVisibility(View.GONE);
            // Hides the tab bar as well; the supported branch above does not make it visible
            // again.
            binding.mCloudTab.setVisibility(View.GONE);
        }
        // When skipRefresh is set, the flag is reset and the method ends, so the coupon request
        // below does not run after a device-list reload caused by binding or unbinding.
        if(skipRefresh){
            skipRefresh =false;
            return;
        }
        skipRefresh =false;
        // Coupons are requested only for a device whose binding type is 1; other binding types
        // skip the request.
        if(this.selectedDevice!=null && 1==this.selectedDevice.getBindingType()){
            long moreDeviceId = this.selectedDevice.getDeviceId();
            long memberId = UserSession.userId;
            // The coupon observer receives this fragment through a CloudStorageRef instead of a
            // direct reference.
            CloudStorageRef ref= new CloudStorageRef(this);
            HashMap<String, Object> params = new HashMap<>();
            params.put("deviceId", moreDeviceId);
            // The request parameters are the device id, the user id and a fixed loginPhoneType of
            // 2.
            params.put("loginPhoneType", 2);
            params.put("memberUserId", memberId);
            // Uses fully qualified scheduler names, but the same IO-then-main-thread pattern as
            // the other requests.
            HttpClientManager.getRequestService().popUpsCouponsListCloud(params).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CouponListObserver(ref));
        }
    }

    /**
     * 刷新选项卡 (Refresh tab)
     */
    public final void refreshTab(int tabType) {
        // Tab 0 shows packages, any other value shows vsPackages, matching the index test in
        // onPackageSelected and onClick.
        if (tabType == 0) {
            // Each tab keeps its own selection, so switching back shows the price of that tab's
            // earlier choice, or the default price when it has none.
            packageAdapter.setList(packages);
            if (selectedPackage == null) {
                // 显示默认价格 (Show default price)
                showDefaultPrice();
            } else {
                // 显示套餐价格 (Show package price)
                showPackagePrice(selectedPackage);
            }
        } else {
            // The adapter is pointed at the second list; tapped positions then index vsPackages,
            // which is why onPackageSelected checks the tab index before reading a list.
            packageAdapter.setList(vsPackages);
            if (selectedVsPackage == null) {
                // 显示默认价格 (Show default price)
                showDefaultPrice();
            } else {
                // 显示套餐价格 (Show package price)
                showPackagePrice(selectedVsPackage);
            }
        }
        // Notifies even after setList so the checked rows of the newly shown list are redrawn.
        packageAdapter.notifyDataSetChanged();
    }

    /**
     * 显示套餐价格 (Show package price)
     */
    public final void showPackagePrice(StoragePackageEntity selectedPackage) {
        // The price value is appended after a currency sign exactly as the entity returns it;
        // nothing here formats it.
        String price = "￥" + selectedPackage.getItemsPrice();
        // Same span call and arguments as the default price, so a real price and the zero price
        // look the same.
        CharSequence spannableString = StringUtils.relativeSize(price, 0, 1, 0.66f);
        // 设置价格和套餐名称 (Set price and package name)
        binding.tvPrice.setText(spannableString);
        // The month label shows the package name, and showDefaultPrice sets it back to a fixed
        // title.
        binding.tvMonth.setText(selectedPackage.getItemsName());
    }

    /**
     * 显示支付弹窗 (Show payment popup)
     */
    public final void showPayPopup(StoragePackageEntity item) {
        // A new popup is built for every purchase and replaces the earlier one in payPopup, so
        // later payment and coupon events reach only the most recent popup.
        payPopup = new PopPayCloudStorage(getActivity());
        payPopup.device = selectedDevice;
        payPopup.storagePackage = item;
        // The device and package are set on the popup before it is shown, so the popup has both
        // values from the moment it opens.
        new XPopup.Builder(getActivity()).asCustom(payPopup).show();
    }
}
