/*
 * Models ad display rules. RuleDetail pairs a SplashAd rule and an InterstitialAd rule, read from
 * the JSON keys SPLASH_AD and INTERSTITIAL_AD, and the interstitial rule in turn holds a
 * ListPageDisplayRule. Each nested class is static, so it can be built directly. Each type offers
 * only a constructor taking all its fields, plus getters, setters and toString. Rule values are
 * stored as given; nothing here compares them with elapsed time or registration age.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.google.gson.annotations.SerializedName;

public class RuleDetail {

    /**
     * Stores both rules as passed; either may be null, and its getter then returns null.
     */
    public RuleDetail(RuleDetail.SplashAd splashAd, RuleDetail.InterstitialAd interstitialAd) {
        this.splashAd = splashAd;
        this.interstitialAd = interstitialAd;
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public SplashAd getSplashAd() {
        return splashAd;
    }

    /**
     * The upper-case annotation keys differ from the Java names, so the field can be renamed
     * without changing the JSON key it reads or writes.
     */
    @SerializedName("SPLASH_AD")
    private SplashAd splashAd;  //启屏广告策略
    @SerializedName("INTERSTITIAL_AD")
    private InterstitialAd interstitialAd;  //中插广告策略

    public void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    public void setSplashAd(SplashAd splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public String toString() {
        return "RuleDetail{" +
                "splashAd='" + splashAd +
                "\', interstitialAd=" + interstitialAd +
                '}';
    }

    /**
     * Static nested class whose only field is the interval, bound to the key interval_seconds.
     */
    public static class SplashAd{

        public SplashAd(int intervalSeconds) {
            this.intervalSeconds = intervalSeconds;
        }

        /**
         * Kept as the raw int from the data; any conversion, for example to milliseconds, is left
         * to the caller.
         */
        @SerializedName("interval_seconds")
        private int intervalSeconds;

        @Override
        public String toString() {
            return "SplashAd{" +
                    "intervalSeconds=\'" + intervalSeconds +
                    '}';
        }

        public int getIntervalSeconds() {
            return intervalSeconds;
        }

        public void setIntervalSeconds(int intervalSeconds) {
            this.intervalSeconds = intervalSeconds;
        }
    }

    public static class InterstitialAd{

        @SerializedName("interval_seconds")
        private int intervalSeconds;
        private ListPageDisplayRule listPageDisplayRule;

        public InterstitialAd(int intervalSeconds, ListPageDisplayRule listPageDisplayRule) {
            this.intervalSeconds = intervalSeconds;
            this.listPageDisplayRule = listPageDisplayRule;
        }

        public int getIntervalSeconds() {
            return intervalSeconds;
        }

        public ListPageDisplayRule getListPageDisplayRule() {
            return listPageDisplayRule;
        }

        public void setIntervalSeconds(int intervalSeconds) {
            this.intervalSeconds = intervalSeconds;
        }

        public void setListPageDisplayRule(ListPageDisplayRule listPageDisplayRule) {
            this.listPageDisplayRule = listPageDisplayRule;
        }

        @Override
        public String toString() {
            return "InterstitialAd{" +
                    "intervalSeconds=\'" + intervalSeconds +
                    "\'listPageDisplayRule=\'" + listPageDisplayRule +
                    '}';
        }
    }


    public static class ListPageDisplayRule{

        /**
         * Stores the two values independently; this class does not combine them, so a caller
         * decides how minRegistrationDays applies when enabled is false.
         */
        public ListPageDisplayRule(boolean enabled, int minRegistrationDays) {
            this.enabled = enabled;
            this.minRegistrationDays = minRegistrationDays;
        }

        private boolean enabled;
        private int minRegistrationDays;

        @Override
        public String toString() {
            return "ListPageDisplayRule{" +
                    "enabled=\'" + enabled +
                    "\'minRegistrationDays=\'" + minRegistrationDays +
                    '}';
        }

        public int getMinRegistrationDays() {
            return minRegistrationDays;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setMinRegistrationDays(int minRegistrationDays) {
            this.minRegistrationDays = minRegistrationDays;
        }

    }
}
