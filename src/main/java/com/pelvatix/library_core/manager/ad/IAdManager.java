/*
 * Declares the advertising operations; each takes its inputs and reports through a callback, with
 * IResultCallback for reports that return no data and IBooleanCallback for yes or no answers.
 */
package com.pelvatix.library_core.manager.ad;

import com.pelvatix.library_core.callback.IBannerListCallback;
import com.pelvatix.library_core.callback.IBooleanCallback;
import com.pelvatix.library_core.callback.IIncentiveAdReceiveCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.bean.request.ReportIncentiveAdReq;

/**
 * 广告模块业务接口。
 */
public interface IAdManager {

    void adReport(String uid, String space_id, String brand, String model, String osVersion,
                  String appVersion, int isDeepLink, String deepLinkParameters, IResultCallback callback);

    void delayAdvert(int second, IBooleanCallback callback);

    void getAdStatus(String uid, IBooleanCallback callback);

    void getBannerADList(IBannerListCallback callback);

    void getIncentiveAdReceiveList(String uid, IIncentiveAdReceiveCallback callback);

    /**
     * Takes a prepared ReportIncentiveAdReq bean, unlike adReport, which passes every field loose.
     */
    void reportIncentiveAd(ReportIncentiveAdReq req, IResultCallback callback);
}
