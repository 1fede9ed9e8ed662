/*
 * Response holding a banner list. BaseRes wraps a BannerListModel, whose list holds BannerInfo
 * entries; each entry pairs an image url with a link and an optional local resource id.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

import java.io.Serializable;
import java.util.ArrayList;

public class GetBannerListRes extends BaseRes<GetBannerListRes.BannerListModel> {


    /**
     * BannerInfo is static and Serializable, so it can be built without a GetBannerListRes and
     * passed wherever a Serializable is expected.
     */
    public static class BannerInfo implements Serializable{
        /**
         * Banner图片URL
         */
        private String url;
        /**
         * Banner跳转链接
         */
        private String actUrl;
        /**
         * 本地资源ID，-1表示无
         */
        private int resourceId = -1;

        /**
         * Both this constructor and the two-argument one leave resourceId at -1; only the
         * three-argument constructor sets it.
         */
        public BannerInfo() {
        }

        public BannerInfo(String url, String actUrl) {
            this.url = url;
            this.actUrl = actUrl;
        }

        public BannerInfo(String url, String actUrl, int resourceId) {
            this.url = url;
            this.actUrl = actUrl;
            this.resourceId = resourceId;
        }

        public String getActUrl() {
            return actUrl;
        }

        public int getResourceId() {
            return resourceId;
        }

        public String getUrl() {
            return url;
        }

        public void setActUrl(String actUrl) {
            this.actUrl = actUrl;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "BannerInfo{" +
                    "url='" + url + '\'' +
                    ", actUrl='" + actUrl + '\'' +
                    ", resourceId=" + resourceId +
                    '}';
        }
    }

    /**
     * Unlike BannerInfo, BannerListModel is a non-static inner class, so creating one with new
     * needs a GetBannerListRes instance.
     */
    public class BannerListModel {

        private ArrayList<BannerInfo> banners;

        public BannerListModel() {
        }

        public BannerListModel(ArrayList<BannerInfo> banners) {
            this.banners = banners;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made by the caller show up in
         * this model; it is null until it is set.
         */
        public ArrayList<BannerInfo> getBanners() {
            return banners;
        }

        public void setBanners(ArrayList<BannerInfo> banners) {
            this.banners = banners;
        }

        @Override
        public String toString() {
            return "BannerListModel{" +
                    "banners=" + banners +
                    '}';
        }
    }

}
