/*
 * Shows a payment sheet for a data plan package on a device with a SIM card. onCreate fills in
 * price, ICCID, name and description, then asks the base class for payment ways and loads coupons
 * for the package and card. setupView shows and preselects the payment rows that hasPayWay
 * reports. Tapping pay sets payType and calls pay, which posts a flowPay request whose result goes
 * to a ResponseObserver. selectCoupon adjusts the shown price, and a selected coupon is sent with
 * the payment.
 */
package com.lanberen.qsw.dialog;

import app.util.StringUtils;
import app.util.ToastUtil;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.device.callback.ResponseObserver;
import app.support.FlowCouponListObserver;

import com.lanberen.qsw.R;
import com.lanberen.qsw.activity.ChooseCouponActivity;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.CouponListEntity;
import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.model.FlowRatePackageEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.HashMap;

import session.UserSession;

public class PopPayFlow extends BasePayPopupView implements View.OnClickListener {
    /**
     * Must be set before the popup is created, since onCreate reads its price, name and
     * description with no null check.
     */
    public FlowRatePackageEntity flowPackage;
    /**
     * Also read directly in onCreate for the ICCID, even though getCouponList checks it for null.
     */
    public DeviceInfoEntity device;
    public CouponListEntity.CouponListBean selectedCoupon;
    public TextView priceView;
    public TextView iccidView;
    public TextView nameView;
    public TextView couponView;
    public TextView descriptionView;
    public RelativeLayout firstPayLayout;
    public RelativeLayout secondPayLayout;
    public AppCompatCheckBox firstCheckBox;
    public AppCompatCheckBox secondCheckBox;
    public AppCompatButton payButton;
    public PopPayFlow(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_flow_pay;
    }

    @Override
    public final void onCreate() {
        priceView = findViewById(R.id.tv_package_price);
        iccidView = findViewById(R.id.tv_iccid);
        nameView = findViewById(R.id.tv_package_name);
        couponView = findViewById(R.id.tv_coupon);
        descriptionView = findViewById(R.id.tv_description);
        firstPayLayout = findViewById(R.id.rl_wx);
        secondPayLayout = findViewById(R.id.rl_ali);
        firstCheckBox = findViewById(R.id.checkbox_wx);
        secondCheckBox = findViewById(R.id.checkbox_ali);
        payButton = findViewById(R.id.btn_pay);
        firstPayLayout.setOnClickListener(this);
        secondPayLayout.setOnClickListener(this);
        firstCheckBox.setOnClickListener(this);
        secondCheckBox.setOnClickListener(this);
        payButton.setOnClickListener(this);
        couponView.setOnClickListener(this);
        priceView.setText("￥" + flowPackage.getTerminalPackagePrice());
        iccidView.setText(device.getIccid());
        nameView.setText(flowPackage.getTerminalPackageName());
        // A blank description is replaced by a placeholder text.
        if (StringUtils.isBlank(flowPackage.getPackageDescription())) {
            descriptionView.setText("无");
        } else {
            descriptionView.setText(flowPackage.getPackageDescription());
        }
        // Payment ways are requested first, and the payment rows are laid out later in setupView.
        getPayWays();
        getCouponList();
    }

    private void getCouponList() {
        // Only devices with binding type 1 get a coupon request; all others show the "no coupons
        // available" text right away.
        if (device != null && 1 == device.getBindingType()) {
            // Loading is shown before the request, and FlowCouponListObserver is given this popup
            // to report results.
            showLoading();
            HttpClientManager.getRequestService()
                    .selectCouponsListFlow(flowPackage.getAgentOperationPackageId(), device.getCardId(), 1, 1, 100)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FlowCouponListObserver(this));
        } else {
            couponView.setText("暂无可用优惠券");
        }
    }
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Tapping a row or its checkbox selects that way and unchecks the other, so at most one
        // stays checked.
        if (id == R.id.rl_wx || id == R.id.checkbox_wx) {
            firstCheckBox.setChecked(true);
            secondCheckBox.setChecked(false);
        } else if (id == R.id.rl_ali || id == R.id.checkbox_ali) {
            firstCheckBox.setChecked(false);
            secondCheckBox.setChecked(true);
        } else if (id == R.id.btn_pay) {
            // Here the second option maps to payType 6 and method 1, and the first to payType 8
            // and method 2, which differs from the cloud storage sheet.
            if (secondCheckBox.isChecked()) {
                showLoading();
                payType = 6;
                pay(1);
            } else if (firstCheckBox.isChecked()) {
                showLoading();
                payType = 8;
                pay(2);
            } else {
                ToastUtil.showCustomToast("请选择支付方式！");
            }
        } else if (id == R.id.tv_coupon) {
            Intent intent = new Intent(getContext(), ChooseCouponActivity.class);
            intent.putExtra("device", device);
            // The plan id goes under "flowItemId", and "from" is set to 2, unlike the cloud
            // storage sheet, which sends "itemId" and no "from".
            intent.putExtra("flowItemId", flowPackage.getAgentOperationPackageId());
            intent.putExtra("packagePrice", flowPackage.getTerminalPackagePrice());
            if (selectedCoupon != null) {
                intent.putExtra("currentCouponId", selectedCoupon.getMemberCouponsId());
            }
            intent.putExtra("from", 2);
            getContext().startActivity(intent);
        }
    }

    @Override
    public final void setupView() {
        // Code 2 is the first row and code 1 the second, matching the methods pay() receives.
        boolean hasFirstPay = hasPayWay(2);
        boolean hasSecondPay = hasPayWay(1);
        if (hasSecondPay) {
            secondPayLayout.setVisibility(View.VISIBLE);
        } else {
            secondPayLayout.setVisibility(View.GONE);
        }
        // When only the second way is offered it is checked.
        if (!hasFirstPay && hasSecondPay) {
            secondCheckBox.setChecked(true);
        }
        // When the first way is offered it is checked and the second unchecked, so it takes
        // priority when both exist.
        if (hasFirstPay) {
            firstPayLayout.setVisibility(View.VISIBLE);
            firstCheckBox.setChecked(true);
            secondCheckBox.setChecked(false);
        } else {
            firstPayLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The request carries the operation package id instead of a cloud storage item id, and the
     * ResponseObserver gets the method, the number 4 and this popup.
     */
    public final void pay(int payWay) {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("agentOperationPackageId", flowPackage.getAgentOperationPackageId());
        requestParams.put("deviceId", device.getDeviceId());
        requestParams.put("memberUserId", UserSession.userId);
        requestParams.put("paymentMethods", payWay);
        // The coupon key is added only when a coupon is selected.
        if (selectedCoupon != null) {
            requestParams.put("memberCouponsId", selectedCoupon.getMemberCouponsId());
        }
        HttpClientManager.getRequestService().flowPay(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(payWay, 4, this));
    }

    /**
     * Passing null drops the coupon and restores the full plan price.
     */
    public final void selectCoupon(CouponListEntity.CouponListBean coupon) {
        if (coupon != null) {
            couponView.setText("-￥" + coupon.getDiscountAmount());
            selectedCoupon = coupon;
            BigDecimal discount = new BigDecimal(selectedCoupon.getDiscountAmount());
            // The price is converted through its string form before subtracting; for example 30
            // minus a discount of 5 shows "￥25".
            BigDecimal price = new BigDecimal(String.valueOf(flowPackage.getTerminalPackagePrice())).subtract(discount);
            priceView.setText("￥" + price);
        } else {
            couponView.setText("不使用优惠券");
            priceView.setText("￥" + flowPackage.getTerminalPackagePrice());
            selectedCoupon = null;
        }
    }

}
