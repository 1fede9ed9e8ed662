/*
 * Shows a payment sheet for a cloud storage package on a given device. onCreate fills in price,
 * device number, name and description, then asks the base class for payment ways and loads
 * coupons. setupView shows and preselects the payment rows that hasPayWay reports. Tapping pay
 * sets payType and calls pay with method 1 or 2, which posts an initPay request whose outcome goes
 * to a ResponseObserver holding this popup. selectCoupon swaps the shown discount and price, and
 * whatever coupon it stores is sent with the payment.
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
import app.support.CouponListObserver;

import com.lanberen.qsw.R;
import com.lanberen.qsw.activity.ChooseCouponActivity;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.CouponListEntity;
import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.model.StoragePackageEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.HashMap;

import session.UserSession;

public class PopPayCloudStorage extends BasePayPopupView implements View.OnClickListener {
    /**
     * Must be assigned before the popup is created, because onCreate reads it without a null
     * check.
     */
    public StoragePackageEntity storagePackage;
    /**
     * Also needed before creation: onCreate reads the device number directly, although
     * getCouponList checks for null.
     */
    public DeviceInfoEntity device;
    public CouponListEntity.CouponListBean selectedCoupon;
    public TextView priceView;
    public TextView deviceNumberView;
    public TextView couponView;
    public TextView nameView;
    public TextView descriptionView;
    public RelativeLayout firstPayLayout;
    public RelativeLayout secondPayLayout;
    public AppCompatCheckBox firstCheckBox;
    public AppCompatCheckBox secondCheckBox;
    public AppCompatButton payButton;

    public PopPayCloudStorage(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_cloud_storage_pay;
    }

    @Override
    public final void onCreate() {
        priceView = findViewById(R.id.tv_package_price);
        deviceNumberView = findViewById(R.id.tv_device_number);
        couponView = findViewById(R.id.tv_coupon);
        nameView = findViewById(R.id.tv_package_name);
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
        priceView.setText("￥" + storagePackage.getItemsPrice());
        deviceNumberView.setText(device.getDeviceNumber());
        nameView.setText(storagePackage.getItemsName());
        // An empty or blank description is shown as a placeholder text instead of an empty line.
        if (StringUtils.isBlank(storagePackage.getItemsDescription())) {
            descriptionView.setText("无");
        } else {
            descriptionView.setText(storagePackage.getItemsDescription());
        }
        // Payment ways are requested before coupons; showing the payment rows is left to
        // setupView.
        getPayWays();
        getCouponList();
    }

    private void getCouponList() {
        // Coupons are only requested when the binding type is 1; for any other device the "no
        // coupons available" text is shown at once.
        if (device != null && 1 == device.getBindingType()) {
            // The loading indicator goes up before the request, and the CouponListObserver gets
            // this popup so it can report back to it.
            showLoading();
            HttpClientManager.getRequestService()
                    .selectCouponsList(device.getDeviceId(), storagePackage.getAgentCloudStoragePackageItemsId(), 1, 1, 100)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CouponListObserver(this));
        } else {
            couponView.setText("暂无可用优惠券");
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // The row and its checkbox act the same, and choosing one option always unchecks the
        // other.
        if (id == R.id.rl_wx || id == R.id.checkbox_wx) {
            firstCheckBox.setChecked(true);
            secondCheckBox.setChecked(false);
        } else if (id == R.id.rl_ali || id == R.id.checkbox_ali) {
            firstCheckBox.setChecked(false);
            secondCheckBox.setChecked(true);
        } else if (id == R.id.btn_pay) {
            // The second option maps to payType 5 and payment method 1, the first to payType 7 and
            // method 2; payType must be set before pay() runs.
            if (secondCheckBox.isChecked()) {
                showLoading();
                payType = 5;
                pay(1);
            } else if (firstCheckBox.isChecked()) {
                showLoading();
                payType = 7;
                pay(2);
            } else {
                ToastUtil.showCustomToast("请选择支付方式！");
            }
        } else if (id == R.id.tv_coupon) {
            // The chooser receives the device, package item id and price, plus the current coupon
            // id only if one is already selected.
            Intent intent = new Intent(getContext(), ChooseCouponActivity.class);
            intent.putExtra("device", device);
            intent.putExtra("itemId", storagePackage.getAgentCloudStoragePackageItemsId());
            intent.putExtra("packagePrice", storagePackage.getItemsPrice());
            if (selectedCoupon != null) {
                intent.putExtra("currentCouponId", selectedCoupon.getMemberCouponsId());
            }
            getContext().startActivity(intent);
        }
    }

    @Override
    public final void setupView() {
        // Method code 2 belongs to the first row and 1 to the second, the same codes pay() is
        // given in onClick.
        boolean hasFirstPay = hasPayWay(2);
        boolean hasSecondPay = hasPayWay(1);
        if (hasSecondPay) {
            secondPayLayout.setVisibility(View.VISIBLE);
        } else {
            secondPayLayout.setVisibility(View.GONE);
        }
        // When only the second way exists it is preselected.
        if (!hasFirstPay && hasSecondPay) {
            secondCheckBox.setChecked(true);
        }
        // When the first way exists it wins: it is checked and the second is unchecked, so with
        // both available the first row starts selected.
        if (hasFirstPay) {
            firstPayLayout.setVisibility(View.VISIBLE);
            firstCheckBox.setChecked(true);
            secondCheckBox.setChecked(false);
        } else {
            firstPayLayout.setVisibility(View.GONE);
        }
    }

    /**
     * payWay is 1 or 2 as chosen in onClick; the ResponseObserver receives that method, the number
     * 3 and this popup.
     */
    public final void pay(int payWay) {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("agentCloudStoragePackageItemsId", storagePackage.getAgentCloudStoragePackageItemsId());
        requestParams.put("deviceId", device.getDeviceId());
        requestParams.put("memberUserId", UserSession.userId);
        requestParams.put("paymentMethods", payWay);
        // The coupon id is sent only when a coupon is selected; otherwise the key is left out.
        if (selectedCoupon != null) {
            requestParams.put("memberCouponsId", selectedCoupon.getMemberCouponsId());
        }
        HttpClientManager.getRequestService().initPay(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(payWay, 3, this));
    }

    /**
     * A null coupon clears the selection and shows the full package price again.
     */
    public final void selectCoupon(CouponListEntity.CouponListBean coupon) {
        if (coupon != null) {
            couponView.setText("-￥" + coupon.getDiscountAmount());
            selectedCoupon = coupon;
            BigDecimal discount = new BigDecimal(selectedCoupon.getDiscountAmount());
            // The price goes through String.valueOf so the BigDecimal holds its printed digits;
            // for example 19.9 minus a discount of 5 shows "￥14.9".
            BigDecimal price = new BigDecimal(String.valueOf(storagePackage.getItemsPrice())).subtract(discount);
            priceView.setText("￥" + price);
        } else {
            couponView.setText("不使用优惠券");
            priceView.setText("￥" + storagePackage.getItemsPrice());
            selectedCoupon = null;
        }
    }
}
