/*
 * Models the data returned for a token renewal. RefreshTokenRes passes RefreshTokenModel to
 * BaseRes. RefreshTokenModel carries a token string, an int advert status, a list of AdvertPolicy,
 * a Config and a long registration timestamp. Its five constructors each set a larger subset of
 * these values and leave the rest null or 0. The class only stores and returns values and checks
 * none of them.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import com.pelvatix.library_core.platform.bean.response.login.Config;

import java.util.ArrayList;

/**
 * description：续token返回信息
 */
public class RefreshTokenRes extends BaseRes<RefreshTokenRes.RefreshTokenModel> {

    /**
     * Inner class, so code that creates it with new needs a RefreshTokenRes instance.
     */
    public class RefreshTokenModel {
        private String token;
        private int advertStatus;
        private ArrayList<AdvertPolicy> advertPolicy;
        private Config config;
        private long regTime;  // 注册时间戳

        public RefreshTokenModel() {
        }

        /**
         * Leaves advertPolicy and config null and regTime 0, so callers of those getters must
         * handle that.
         */
        public RefreshTokenModel(String token, int advertStatus) {
            this.token = token;
            this.advertStatus = advertStatus;
        }

        /**
         * Sets config but still leaves advertPolicy null and regTime 0.
         */
        public RefreshTokenModel(String token, int advertStatus, Config config) {
            this.token = token;
            this.advertStatus = advertStatus;
            this.config = config;
        }

        /**
         * Sets everything except regTime, which stays 0.
         */
        public RefreshTokenModel(String token, int advertStatus, ArrayList<AdvertPolicy> advertPolicy, Config config) {
            this.token = token;
            this.advertStatus = advertStatus;
            this.advertPolicy = advertPolicy;
            this.config = config;
        }

        public RefreshTokenModel(String token, int advertStatus, ArrayList<AdvertPolicy> advertPolicy, Config config, long regTime) {
            this.token = token;
            this.advertStatus = advertStatus;
            this.advertPolicy = advertPolicy;
            this.config = config;
            this.regTime = regTime;
        }

        /**
         * Returns the stored list reference, which may be null depending on which constructor or
         * setter was used.
         */
        public ArrayList<AdvertPolicy> getAdvertPolicy() {
            return advertPolicy;
        }

        public int getAdvertStatus() {
            return advertStatus;
        }

        public Config getConfig() {
            return config;
        }

        public long getRegTime() {
            return regTime;
        }

        public String getToken() {
            return token;
        }

        public void setAdvertPolicy(ArrayList<AdvertPolicy> advertPolicy) {
            this.advertPolicy = advertPolicy;
        }

        public void setAdvertStatus(int advertStatus) {
            this.advertStatus = advertStatus;
        }

        public void setConfig(Config config) {
            this.config = config;
        }

        public void setRegTime(long regTime) {
            this.regTime = regTime;
        }

        public void setToken(String token) {
            this.token = token;
        }

        @Override
        public String toString() {
            return "RefreshTokenModel{" +
                    "token='" + token + '\'' +
                    ", advertStatus=" + advertStatus +
                    "', advertPolicy=" + advertPolicy +
                    "', config=" + config +
                    "', regTime=" + regTime +
                    '}';
        }
    }

}
