/*
 * Base for bottom pay popups that loads the available payment methods, keeps an order and a pay
 * type, and shows or hides one shared loading dialog. launchWxPay copies the server's payment
 * fields into a WeChat PayReq, sets a callback on the app SDK helper, registers the WeChat API
 * when it is not yet set, and sends the request through it.
 */
package com.lanberen.qsw.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.PayWaysEntity;
import com.lanberen.qsw.model.WxPayEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import sdk.helper.AppSdkHelper;

import app.device.callback.ResultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import app.devicecontrol.CallbackHub;

public abstract class BasePayPopupView extends BottomPopupView {

    public String orderInfo;     // 订单信息
    public int payType;          // 支付方式

    public LoadingDialog loadingDialog;   // 加载框

    /**
     * 支付方式
     */
    public final ArrayList<PayWaysEntity> payWays = new ArrayList<>();

    public static final int DEFAULT_PAY_TYPE = 0;

    public BasePayPopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * 获取支付方式
     */
    public void getPayWays() {
        // The request runs on the IO scheduler and its result is observed on the main thread by a
        // ResultObserver tied to this popup.
        HttpClientManager.getRequestService().getPaymentMethods()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(this,8));

    }

    /**
     * 判断是否有此支付方式
     */
    public final boolean hasPayWay(int payWay) {
        if (payWays != null) {
            for (PayWaysEntity payWaysEntity : payWays) {
                if (payWay == payWaysEntity.getPaymentMethods()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 设置订单信息
     */
    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public final void dismissLoading() {
        // Dismisses only a loading dialog that exists and is showing, so calling this before
        // showLoading does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 执行微信支付
     */
    public final void launchWxPay(WxPayEntity wxPayEntity) {
        PayReq payReq = new PayReq();
        payReq.appId = wxPayEntity.getAppid();
        payReq.partnerId = wxPayEntity.getPartnerId();
        payReq.prepayId = wxPayEntity.getPrepayId();
        payReq.packageValue = wxPayEntity.getPackageValue();
        payReq.nonceStr = wxPayEntity.getNoncestr();
        payReq.timeStamp = wxPayEntity.getTimestamp();
        payReq.sign = wxPayEntity.getSign();
        AppSdkHelper sdkHelper = AppSdkHelper.getInstance(getContext());
        // The callback target is placed on the helper before the request is sent.
        sdkHelper.source = new CallbackHub(this, 17);
        // 微信接口未初始化时先初始化
        if (sdkHelper.primary == null) {
            sdkHelper.registerWxApp();
        }
        ((IWXAPI) sdkHelper.primary).sendReq(payReq);
    }

    public final void showLoading() {
        // The loading dialog is created once and reused by later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }

        loadingDialog.show();
    }

    public abstract void setupView();
}
