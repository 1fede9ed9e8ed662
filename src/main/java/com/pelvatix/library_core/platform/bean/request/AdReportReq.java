/*
 * Carries one ad report as eight values fixed by the constructor, with no setters or getters.
 */
package com.pelvatix.library_core.platform.bean.request;

/**
 * Body of adReport; AdManager always sends platform "android".
 */
public class AdReportReq {

    /**
     * Snake case, unlike the other keys; renaming the field changes the key sent.
     */
    private String space_id;
    private String platform;
    private String brand;
    private String model;
    private String osVersion;
    private String appVersion;
    private int isDeepLink;
    private String deepLinkParameters;

    /**
     * The Strings are taken by position, so swapped arguments still compile.
     */
    public AdReportReq(String space_id, String platform, String brand, String model, String osVersion, String appVersion, int isDeepLink, String deepLinkParameters) {
        this.space_id = space_id;
        this.platform = platform;
        this.brand = brand;
        this.model = model;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.isDeepLink = isDeepLink;
        this.deepLinkParameters = deepLinkParameters;
    }
}
