/*
 * Lets the user pick a data package for one device's SIM card and pay for it. onCreate reads the
 * device from the launching intent and fills the header. It then starts requests for member info,
 * the package list and, for one binding type, a coupon popup; each result arrives on the main
 * thread at an observer holding this activity. Row taps keep exactly one package checked and
 * mirror its price and name, and the next button checks choice, device and agreement before
 * showing PopPayFlow. Payment and coupon results return through EventBus, which dismisses or
 * updates that popup and posts a recharge-success event.
 */
package com.lanberen.qsw.activity;

import app.device.callback.FlowRateActivityRef;
import app.device.callback.FlowRateObserver;
import app.util.Logger;
import app.util.StringUtils;
import app.util.ToastUtil;
import appservice.CouponNotifyObserver;
import launcher.CallLauncher;
import listener.CloudTabClickListener;
import session.UserSession;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.XPopup;
import com.lanberen.qsw.R;
import com.lanberen.qsw.adapter.FlowRatePackageAdapter;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityFlowRateRechargeBinding;
import com.lanberen.qsw.dialog.CommonDialog;
import com.lanberen.qsw.dialog.PopPayFlow;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.CouponListEntity;
import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.model.FlowRatePackageEntity;
import com.lanberen.qsw.model.MessageEvent;
import com.lanberen.qsw.model.PayResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import com.blankj.utilcode.util.BarUtils;

import org.greenrobot.eventbus.ThreadMode;

public class FlowRateRechargeActivity extends BaseActivity implements CloudTabClickListener,View.OnClickListener {
    public ActivityFlowRateRechargeBinding binding;
    /**
     * The same list instance is handed to packageAdapter, so changing it and then notifying the
     * adapter is what updates the rows on screen; onItemClick indexes into it directly.
     */
    public final ArrayList<FlowRatePackageEntity> packages = new ArrayList<>();
    /**
     * Position of the row currently checked; it starts at 0, so the first tap unchecks row 0
     * before checking the new one.
     */
    public int selectedIndex = 0;
    public FlowRatePackageAdapter packageAdapter;
    /**
     * Kept after the pay popup is shown so onMessageEvent can dismiss it or hand it a chosen
     * coupon; null until the next button first passes all its checks.
     */
    public PopPayFlow payPopup;
    /**
     * Null until a package row is tapped; the next button refuses to open payment while it is
     * null.
     */
    public FlowRatePackageEntity selectedPackage;
    /**
     * Read from the "data" extra and may be null, in which case no request is sent and the header
     * stays unfilled.
     */
    public DeviceInfoEntity deviceInfo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFlowRateRechargeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBase();

        // With a transparent status bar the layout draws beneath it, which is why the title bar is
        // made taller right after.
        BarUtils.transparentStatusBar(this);
        // Extend the title bar by the status bar height
        View first = binding.rlTitle;
        int statusBarHeight = BarUtils.getStatusBarHeight();
        ViewGroup.LayoutParams lp = first.getLayoutParams();
        // Adding to lp.height assumes the layout gives the title a fixed pixel height, since the
        // MATCH_PARENT and WRAP_CONTENT constants are negative; for example 144 px plus a 72 px
        // status bar gives 216 px.
        lp.height = lp.height + statusBarHeight;
        first.setLayoutParams(lp);
        binding.rlHelp.setOnClickListener(this);
        binding.imgBack.setOnClickListener(this);
        binding.imgHelp.setOnClickListener(this);
        binding.llMsg.setOnClickListener(this);
        binding.tvBtnNext.setOnClickListener(this);
        binding.rlAdd.setOnClickListener(this);
        binding.imgAdd.setOnClickListener(this);
        binding.llQa.setOnClickListener(this);
        binding.tvFlowServiceInfo.setOnClickListener(this);
        binding.tvSkip.setOnClickListener(this);


        deviceInfo = getIntent().getParcelableExtra("data");
        packageAdapter = new FlowRatePackageAdapter(R.layout.item_flow_rate_package,packages);
        // Row taps arrive at onItemClick because this activity is the adapter's item listener.
        packageAdapter.setOnItemClickListener(this);
        binding.rvPackage.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPackage.setNestedScrollingEnabled(false);
        binding.rvPackage.setAdapter(packageAdapter);
        if (deviceInfo != null) {
            // Both requests are keyed by the card's ICCID, run on an IO thread and deliver on the
            // main thread, where their observers may touch views; the two FlowRateObserver
            // instances differ only in the integer passed alongside this activity, 0 for member
            // package info and 1 for the package list.
            HttpClientManager.getRequestService()
                    .getOperatorPackagesMemberInfo(deviceInfo.getIccid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FlowRateObserver(this, 0));

            HttpClientManager.getRequestService()
                    .flowPackageList(deviceInfo.getIccid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FlowRateObserver(this, 1));

            binding.tvIccid.setText("流量卡号："+deviceInfo.getIccid());
            binding.tvDeviceName.setText("设备名称："+deviceInfo.getDeviceNickName());
            // A card status of 0 shows not activated; every other value shows activated.
            if (deviceInfo.getCardStatus() == 0) {
                binding.tvCardStatus.setText(StringUtils.colorSpan(4, Color.parseColor("#FF00C777"),"卡状态：未激活"));
            } else {
                binding.tvCardStatus.setText(StringUtils.colorSpan(4, Color.parseColor("#FF00C777"),"卡状态：已激活"));
            }

            // The coupon popup request is sent only when the binding type is 1; its body carries
            // the card id, the signed-in user id from UserSession and a fixed loginPhoneType of 2,
            // and the activity is handed to the observer wrapped in a FlowRateActivityRef.
            if (1 == deviceInfo.getBindingType()) {
                long cardId = deviceInfo.getCardId();
                long memberUserId = UserSession.userId;

                FlowRateActivityRef activityRef = new FlowRateActivityRef(this);
                HashMap<String, Object> requestInfo = new HashMap<>();
                requestInfo.put("cardId", cardId);
                requestInfo.put("loginPhoneType", 2);
                requestInfo.put("memberUserId", memberUserId);

                HttpClientManager.getRequestService()
                        .popUpsCouponsListFlow(requestInfo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CouponNotifyObserver(activityRef));
            }
        }
    }

    @Override
    public final void onItemClick(int index) {
        // Shows the tapped package, moves the check mark, then records the new selection.
        // Unchecking the old row before checking the new one matters when the same row is tapped
        // again: with selectedIndex and index both 2, row 2 is cleared and then set, so it stays
        // checked.
        FlowRatePackageEntity flowPackage = packages.get(index);
        String amount = "￥"+flowPackage.getTerminalPackagePrice();
        // The range 0 to 1 covers only the leading ￥ of a string such as "￥30", with 0.66f as the
        // size factor.
        binding.tvPrice.setText(StringUtils.relativeSize(amount, 0, 1, 0.66f));
        binding.tvPackageName.setText(flowPackage.getTerminalPackageName());
        packages.get(selectedIndex).setChecked(false);
        packages.get(index).setChecked(true);
        // A full refresh redraws both the old and the new row; the list itself is unchanged, only
        // their checked flags.
        packageAdapter.notifyDataSetChanged();
        selectedIndex = index;
        selectedPackage = flowPackage;
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by resource id; a click whose id matches no case does nothing.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_info:
                CallLauncher.openMainPage(this,1);
                break;
            case R.id.ll_discount:
                if (deviceInfo != null) {
                    Intent intent = new Intent(this, DeviceCouponActivity.class);
                    intent.putExtra("device", deviceInfo);
                    intent.putExtra("from",2);
                    startActivity(intent);
                }
                break;
            // Checks run in a fixed order and only the first failure is toasted: no package
            // chosen, then no device, then the agreement box tvSkip unchecked. Only when all pass
            // is a new PopPayFlow built, given the device and package, and shown through XPopup.
            case R.id.btn_next:
                if (selectedPackage == null) {
                    ToastUtil.showCustomToast("请选择流量套餐");
                }else if(deviceInfo == null){
                    ToastUtil.showCustomToast("请选择卡号");
                }else if(!binding.tvSkip.isChecked()){
                    ToastUtil.showCustomToast("请勾选会员服务协议");
                }else {
                    payPopup = new PopPayFlow(this);
                    payPopup.device = deviceInfo;
                    payPopup.flowPackage = selectedPackage;
                    XPopup.Builder builder= new XPopup.Builder(this);
                    builder.asCustom(payPopup).show();
                }
                break;
            case R.id.cb_privacy:
                binding.tvSkip.isChecked();
                break;
            case R.id.iv_question_mark:
            // Both ids show the same explanation dialog, with its cancel button hidden and the
            // flow_recharge_reason text aligned to the top start.
            case R.id.cl_help:
                CommonDialog commonDialog = new CommonDialog(this);
                commonDialog.contentText = getResources().getString(R.string.flow_recharge_reason);
                commonDialog.hideCancelButton = true;
                commonDialog.contentGravity = Gravity.TOP | Gravity.START;
                commonDialog.show();
                break;
            case R.id.tv_agreement:
                CallLauncher.openUrl(this,"https://support.company.example/appFile/psa");
                break;
            case R.id.iv_add:
            // Both ids call CallLauncher.launch with the device id, the ICCID and 0, and do
            // nothing when no device was passed in.
            case R.id.rl_flow_rate:
                if (deviceInfo != null) {
                    CallLauncher.launch(this,deviceInfo.getDeviceId(),deviceInfo.getIccid(),0);
                }
                break;
        }
    }

    /**
     * Runs on the main thread for every posted MessageEvent; only three actions are handled and
     * all others are ignored.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if(event.getAction()== MessageEvent.ACTION_PAY_FLOW_ZFB){
            if(payPopup!=null){
                payPopup.dismiss();
            }
            // The data of this action must be a PayResult. Only status "9000" opens tab 1 of the
            // main page and posts ACTION_FLOW_RECHARGE_SUCCESS carrying the device, whose
            // remaining flow is first set to 2000; any status is logged.
            PayResult payResult=(PayResult)event.getData();
            if ("9000".equals(payResult.getResultStatus())) {
                CallLauncher.openMainPage(this,1);
                MessageEvent ev = new MessageEvent(MessageEvent.ACTION_FLOW_RECHARGE_SUCCESS);
                deviceInfo.setRemainingFlow(2000);
                ev.setData(deviceInfo);
                org.greenrobot.eventbus.EventBus.getDefault().post(ev);
            }
            Logger.log("支付宝支付结果="+payResult.getResultStatus());
        }else if(event.getAction()== MessageEvent.ACTION_PAY_FLOW_WX){
            if(payPopup!=null){
                payPopup.dismiss();
            }
            // Unlike the branch above, no result status is checked here: the popup is closed and
            // the same success steps follow whenever this action arrives.
            CallLauncher.openMainPage(this,1);
            MessageEvent ev = new MessageEvent(MessageEvent.ACTION_FLOW_RECHARGE_SUCCESS);
            deviceInfo.setRemainingFlow(2000);
            ev.setData(deviceInfo);
            org.greenrobot.eventbus.EventBus.getDefault().post(ev);
        }else if(event.getAction()== MessageEvent.ACTION_FLOW_COUPON_SELECT) {
            // A chosen coupon is passed on only while a pay popup exists; the event data must be a
            // CouponListBean.
            if (payPopup != null) {
                CouponListEntity.CouponListBean data= (CouponListEntity.CouponListBean) event.getData();
                payPopup.selectCoupon(data);
            }
        }
    }
}
