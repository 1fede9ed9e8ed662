/*
 * Success gives the banners as an ArrayList of BannerInfo; failure gives a code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetBannerListRes;

import java.util.ArrayList;

/**
 * Banner advert list.
 */
public interface IBannerListCallback {

    void onSuccess(ArrayList<GetBannerListRes.BannerInfo> bannerList);

    void onError(int code, String msg);
}
