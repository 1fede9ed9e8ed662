/*
 * Holds one advertising policy: an id, a default flag, a level, several int style and show
 * settings, and a rule stored as raw JSON text. The int fields are returned and set exactly as
 * given. Only the rule is transformed: Gson parses it into a RuleDetail each time it is read. The
 * setter takes a String and the getter returns a RuleDetail, so from outside the raw text can be
 * seen only through toString.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.google.gson.Gson;

public class AdvertPolicy {

    private int id;
    /**
     * 会员默认策略
     */
    private int isDefault;
    /**
     * 会员等级
     */
    private int level;
    /**
     * 开屏广告样式
     */
    private int openStyle;
    /**
     * 限时优惠样式
     */
    private int limitStyle;
    /**
     * 云相册广告位样式
     */
    private int cloudStyle;
    /**
     * 个人中心广告位样式
     */
    private int userStyle;
    /**
     * 是否展示开屏广告
     */
    private int openAdShow;
    /**
     * 是否展示插屏广告
     */
    private int interstitialShow;
    /**
     * 会员策略规则
     */
    private String ruleDetail;

    public AdvertPolicy() {
    }

    /**
     * Parameters run in reverse field order, ruleDetail first and id last, so positional calls
     * must follow this order and not the field list.
     */
    public AdvertPolicy(String ruleDetail, int interstitialShow, int openAdShow, int userStyle, int cloudStyle, int limitStyle, int openStyle, int level, int isDefault, int id) {
        this.ruleDetail = ruleDetail;
        this.interstitialShow = interstitialShow;
        this.openAdShow = openAdShow;
        this.userStyle = userStyle;
        this.cloudStyle = cloudStyle;
        this.limitStyle = limitStyle;
        this.openStyle = openStyle;
        this.level = level;
        this.isDefault = isDefault;
        this.id = id;
    }

    public int getCloudStyle() {
        return cloudStyle;
    }

    public int getId() {
        return id;
    }

    public int getInterstitialShow() {
        return interstitialShow;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getLevel() {
        return level;
    }

    public int getLimitStyle() {
        return limitStyle;
    }

    public int getOpenAdShow() {
        return openAdShow;
    }

    public int getOpenStyle() {
        return openStyle;
    }

    /**
     * A new Gson parses the stored text on every call, so each call returns a fresh RuleDetail and
     * changes made to it are not kept here. A null string gives null, and text that is not valid
     * JSON makes Gson throw.
     */
    public RuleDetail getRuleDetail() {
        Gson g = new Gson();
        RuleDetail ruleDetail = g.fromJson(this.ruleDetail, RuleDetail.class);
        return ruleDetail;
    }

    public int getUserStyle() {
        return userStyle;
    }

    public void setCloudStyle(int cloudStyle) {
        this.cloudStyle = cloudStyle;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInterstitialShow(int interstitialShow) {
        this.interstitialShow = interstitialShow;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLimitStyle(int limitStyle) {
        this.limitStyle = limitStyle;
    }

    public void setOpenAdShow(int openAdShow) {
        this.openAdShow = openAdShow;
    }

    public void setOpenStyle(int openStyle) {
        this.openStyle = openStyle;
    }

    /**
     * Stores the JSON text unparsed; it is only checked when getRuleDetail runs.
     */
    public void setRuleDetail(String ruleDetail) {
        this.ruleDetail = ruleDetail;
    }

    public void setUserStyle(int userStyle) {
        this.userStyle = userStyle;
    }

    @Override
    public String toString() {
        // ruleDetail is printed as the raw stored string, not as the parsed RuleDetail.
        return "AdvertPolicy{" +
                "id='" + id +
                "', isDefault='" + isDefault +
                "', level='" + level +
                "', openStyle='" + openStyle +
                "', limitStyle='" + limitStyle +
                "', cloudStyle=" + cloudStyle +
                "', userStyle=" + userStyle +
                "', openAdShow=" + openAdShow +
                "', interstitialShow=" + interstitialShow +
                "', ruleDetail=" + ruleDetail +
                '}';
    }
}
