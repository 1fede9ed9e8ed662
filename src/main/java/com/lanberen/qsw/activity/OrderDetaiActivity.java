/*
 * Shows the details of one order, either a cloud-storage package order or a data-traffic package
 * order, chosen by the "from" intent extra. onCreate checks that every required view of the layout
 * exists, builds the binding, attaches click handlers, and then calls loadOrder. loadOrder
 * requests the order on an IO thread and hands the result to an OrderDetailObserver on the main
 * thread. bindOrderDetail fills the views from an OrderDetailEntity, turning numeric codes for the
 * package cycle, the payment method and the payment state into display labels.
 */
package com.lanberen.qsw.activity;

import app.util.StringUtils;

import app.callback.DispatchingCallback;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.CustomerServiceLookup;
import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityOrderDetailBinding;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.CloudStorageOrderEntity;
import com.lanberen.qsw.model.FlowOrderEntity;
import com.lanberen.qsw.model.OrderDetailEntity;
import com.lanberen.qsw.weight.StatusLayout;

import app.device.callback.OrderDetailObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.devicecontrol.OrderActionTask;

public class OrderDetaiActivity extends BaseActivity implements View.OnClickListener {

    public ActivityOrderDetailBinding binding;
    /**
     * The cloud order passed under the "data" extra; when that extra is absent it is null, and the
     * cloud branch of loadOrder then sends no request.
     */
    public CloudStorageOrderEntity.CloudStorageOrder cloudStorageOrder;
    public static final int DEFAULT_TYPE = 0;
    /**
     * 0 (DEFAULT_TYPE) selects the cloud-storage order and 1 selects the flow order. It is set
     * from the intent before loadOrder and bindOrderDetail read it.
     */
    public int from=DEFAULT_TYPE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour is set before the layout is inflated and installed.
        int color = Color.parseColor("#E1E9FF");
        setStatusBarColor(color);

        View view = getLayoutInflater().inflate(2131492963, null, false);
        int id;
        // Each step stores the id it is about to look up in id, so a break reaches the throw with
        // the id of the first missing view.
        missingId:
        {
            id = 2131296524;
            AppCompatTextView serviceButton = ViewBindings.findChildViewById(view, id);
            if (serviceButton == null) {
                break missingId;
            }
            id = 2131296629;
            // This view is only checked for presence; its result is not kept and is not passed to
            // the binding.
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296653;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            // The root is cast midway through the checks; a layout root other than
            // ConstraintLayout throws ClassCastException here.
            ConstraintLayout root = (ConstraintLayout) view;
            id = 2131296860;
            AppCompatImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = 2131296932;
            AppCompatImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break missingId;
            }
            id = 2131296954;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131297694;
            LinearLayout discountLayout = ViewBindings.findChildViewById(view, id);
            if (discountLayout == null) {
                break missingId;
            }
            id = 2131298051;
            NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }
            id = 2131298116;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131298119;
            StatusLayout statusLayout = ViewBindings.findChildViewById(view, id);
            if (statusLayout == null) {
                break missingId;
            }
            id = 2131298266;
            AppCompatTextView storageLabel = ViewBindings.findChildViewById(view, id);
            if (storageLabel == null) {
                break missingId;
            }
            id = 2131298287;
            AppCompatTextView deviceNumber = ViewBindings.findChildViewById(view, id);
            if (deviceNumber == null) {
                break missingId;
            }
            id = 2131298299;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131298311;
            AppCompatTextView startTime = ViewBindings.findChildViewById(view, id);
            if (startTime == null) {
                break missingId;
            }
            id = 2131298337;
            AppCompatTextView valueText = ViewBindings.findChildViewById(view, id);
            if (valueText == null) {
                break missingId;
            }
            id = 2131298340;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131298387;
            AppCompatTextView orderNo = ViewBindings.findChildViewById(view, id);
            if (orderNo == null) {
                break missingId;
            }
            id = 2131298390;
            AppCompatTextView bottomStatus = ViewBindings.findChildViewById(view, id);
            if (bottomStatus == null) {
                break missingId;
            }
            id = 2131298394;
            AppCompatTextView itemsName = ViewBindings.findChildViewById(view, id);
            if (itemsName == null) {
                break missingId;
            }
            id = 2131298397;
            AppCompatTextView discountText = ViewBindings.findChildViewById(view, id);
            if (discountText == null) {
                break missingId;
            }
            id = 2131298398;
            AppCompatTextView transactionId = ViewBindings.findChildViewById(view, id);
            if (transactionId == null) {
                break missingId;
            }
            id = 2131298399;
            AppCompatTextView payState = ViewBindings.findChildViewById(view, id);
            if (payState == null) {
                break missingId;
            }
            id = 2131298400;
            AppCompatTextView successTime = ViewBindings.findChildViewById(view, id);
            if (successTime == null) {
                break missingId;
            }
            id = 2131298401;
            AppCompatTextView orderAmount = ViewBindings.findChildViewById(view, id);
            if (orderAmount == null) {
                break missingId;
            }
            id = 2131298402;
            AppCompatTextView paymentMethod = ViewBindings.findChildViewById(view, id);
            if (paymentMethod == null) {
                break missingId;
            }
            id = 2131298423;
            AppCompatTextView payableAmount = ViewBindings.findChildViewById(view, id);
            if (payableAmount == null) {
                break missingId;
            }
            id = 2131298489;
            AppCompatTextView validity = ViewBindings.findChildViewById(view, id);
            if (validity == null) {
                break missingId;
            }
            // The arguments must follow the constructor's parameter order. Every view passed in
            // has been checked to be non-null.
            binding = new ActivityOrderDetailBinding(root, serviceButton, backButton, icon, discountLayout,
                    scrollView, statusLayout, storageLabel, deviceNumber, startTime, valueText, orderNo,
                    bottomStatus, itemsName, discountText, transactionId, payState, successTime, orderAmount,
                    paymentMethod, payableAmount, validity);
            setContentView(root);
            binding.serviceButton.setOnClickListener(this);
            binding.backButton.setOnClickListener(this);
            // Clicks on the status layout go through a DispatchingCallback built with this
            // activity and the code 12.
            binding.statusLayout.setOnLayoutClickListener(new DispatchingCallback(this,12));
            cloudStorageOrder=getIntent().getParcelableExtra("data");
            // Both extras are read before loadOrder runs, because loadOrder chooses its request
            // from from and cloudStorageOrder.
            from=getIntent().getIntExtra("from",DEFAULT_TYPE);
            loadOrder();
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * When from is 1, this reads the "flow" extra and asks getOrderFlowInfo for that order's
     * operator package order id. Any other value asks getOrderInfo for the cloud order's id.
     * subscribeOn moves the request to the IO scheduler, and observeOn delivers the observer's
     * callbacks on the main thread, where views may be changed. If the needed extra is null, no
     * request is sent and the views keep their layout content.
     */
    public final void loadOrder(){
        if (1==from){
            FlowOrderEntity.FlowOrder flowOrder=getIntent().getParcelableExtra("flow");
            if (flowOrder!=null){
                int id=flowOrder.getOperatorPackagesOrderId();
                HttpClientManager.getRequestService().getOrderFlowInfo(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OrderDetailObserver(this,1));
            }
        }else{
            if (cloudStorageOrder!=null){
                int id=cloudStorageOrder.getAgentCloudStoragePackageOrderId();
                HttpClientManager.getRequestService().getOrderInfo(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OrderDetailObserver(this,0));
            }

        }

    }

    /**
     * A static method that takes the activity explicitly and writes into its binding. A null
     * detail returns at once and leaves every view unchanged.
     */
    public static void bindOrderDetail(OrderDetaiActivity view, OrderDetailEntity orderDetail) {
        if (null==orderDetail){

            return;
        }
        view.binding.orderNo.setText(orderDetail.getOutTradeNo());
        view.binding.deviceNumber.setText(orderDetail.getDeviceNumber());
        // Only from equal to 0 shows the storage type here. Any other value takes the else branch
        // and shows the ICCID in the same value field.
        if (view.from== DEFAULT_TYPE){
            view.binding.storageLabel.setText("存储类型");
            view.binding.valueText.setText(orderDetail.getStorageType());
            view.binding.icon.setImageResource(2131231481);
            view.binding.valueText.setText(orderDetail.getStorageType());
        }else{
            view.binding.valueText.setText(orderDetail.getIccid());
            // For flow orders, the validity and start-time rows are hidden unless the display flag
            // equals 1. This method never hides them for cloud orders.
            if (1!=orderDetail.getAppValidityWhetherDisplay()){
                view.binding.validity.setVisibility(View.GONE);
                view.binding.startTime.setVisibility(View.GONE);
            }
        }

        view.binding.itemsName.setText(orderDetail.getItemsName());
        // The amount is appended to "￥" in whatever string form the getter returns.
        view.binding.payableAmount.setText("￥"+orderDetail.getPayableAmount());
        // Cycle types 1, 2 and 3 append the day, month and year units. For example, type 2 with
        // number 6 gives "有效期：6月". Any other type leaves the validity text as inflated.
        if (1==orderDetail.getPackageCycleType()){
            view.binding.validity.setText("有效期："+orderDetail.getPackageCycleNumber()+"天");
        }else if (2==orderDetail.getPackageCycleType()){
            view.binding.validity.setText("有效期："+orderDetail.getPackageCycleNumber()+"月");
        }else if (3==orderDetail.getPackageCycleType()){
            view.binding.validity.setText("有效期："+orderDetail.getPackageCycleNumber()+"年");
        }
        // A blank start time shows the not-yet-effective text. Otherwise the start time is shown,
        // and "至" plus the end time is appended only when the end time is non-blank: start A and
        // end B give "生效时间：A至B", while a blank end gives "生效时间：A".
        if (StringUtils.isBlank(orderDetail.getPackageStartTime())){
            view.binding.startTime.setText("生效时间：暂未生效");
        }else{
            StringBuilder startTime=new StringBuilder();
            startTime.append("生效时间："+orderDetail.getPackageStartTime());
            if (!StringUtils.isBlank(orderDetail.getPackageEndTime())){
                startTime.append("至");
                startTime.append(orderDetail.getPackageEndTime());
            }
            view.binding.startTime.setText(startTime);
        }

        // Payment codes 1 to 3 map to three fixed labels; any other code leaves the payment-method
        // text as inflated.
        if (1==orderDetail.getPaymentMethods()){
            view.binding.paymentMethod.setText("支付宝支付");
        }else if (2==orderDetail.getPaymentMethods()){
            view.binding.paymentMethod.setText("微信支付");
        }else if (3==orderDetail.getPaymentMethods()){
            view.binding.paymentMethod.setText("银联支付");
        }
        view.binding.transactionId.setText(orderDetail.getTransactionId());
        view.binding.successTime.setText(orderDetail.getSuccessTime());
        // States 1, 3 and 5 all show paid and completed. State 0 shows unpaid in both fields, 2
        // shows failed, and 4 shows refunded with refund completed. Any other code leaves both
        // texts unchanged.
        if (1==orderDetail.getPayState()){
            view.binding.payState.setText("已支付");
            view.binding.bottomStatus.setText("已完成");
        }else if (0==orderDetail.getPayState()){
            view.binding.payState.setText("未支付");
            view.binding.bottomStatus.setText("未支付");
        }else if (2==orderDetail.getPayState()){
            view.binding.payState.setText("支付失败");
            view.binding.bottomStatus.setText("支付失败");
        }else if (3==orderDetail.getPayState()){
            view.binding.payState.setText("已支付");
            view.binding.bottomStatus.setText("已完成");
        }else if (4==orderDetail.getPayState()){
            view.binding.payState.setText("已退款");
            view.binding.bottomStatus.setText("退款完成");
        }else if (5==orderDetail.getPayState()){
            view.binding.payState.setText("已支付");
            view.binding.bottomStatus.setText("已完成");
        }
        // The discount row is only made visible here and never hidden, so a zero or negative
        // discount leaves it as the layout defines it.
        if (orderDetail.getDiscountAmount()>0){
            view.binding.discountLayout.setVisibility(View.VISIBLE);
            view.binding.discountText.setText("-￥"+orderDetail.getDiscountAmount());
        }
        // The text "￥" plus the order amount is passed to StringUtils.relativeSize together with
        // the arguments 0, 1 and 0.66f.
        view.binding.orderAmount.setText(StringUtils.relativeSize("￥"+orderDetail.getOrderAmount(),0,1,0.66f));
    }

    @Override
    public void onClick(View v) {
        // Dispatches by the clicked view's id; ids not listed below do nothing.
        switch (v.getId()) {
            case R.id.btn_call_service:
                // The customer-service lookup is given an OrderActionTask built with this activity
                // and the code 15.
                CustomerServiceLookup.fetch(new OrderActionTask(this, 15));
                break;

            case R.id.iv_back:
                finish();
                break;
        }
    }

}
