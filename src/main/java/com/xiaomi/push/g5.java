/*
 * Carries a register request in public fields set through chained setters that each return this.
 * Several setters share a name and differ only by argument type. b(String) sets the app id but
 * b(int) the app version code; a(String) the id but a(int) the SDK version code; c(String) the app
 * version name but c(int) the space id.
 */
package com.xiaomi.push;

/**
 * A register request: id, app id, app token, package name, nonce, app version name and code, SDK
 * version name and code, reason, channel, device ids and space id.
 */
public final class g5 {
    public String id;
    public String appId;
    public String appToken;
    public String packageName;
    public String nonce;
    public String appVersion;
    public int appVersionCode;
    public String sdkVersion;
    public int sdkVersionCode;
    public u4 reason;
    public String channel;
    public String deviceIds;
    /**
     * spaceId stays -1 unless c(int) is called; the other int fields start at 0 and the references
     * at null.
     */
    public int spaceId = -1;

    public g5 a(String id) {
        this.id = id;
        return this;
    }

    public g5 b(String appId) {
        this.appId = appId;
        return this;
    }

    public g5 e(String appToken) {
        this.appToken = appToken;
        return this;
    }

    public g5 d(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public g5 f(String nonce) {
        this.nonce = nonce;
        return this;
    }

    public g5 c(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public g5 b(int appVersionCode) {
        this.appVersionCode = appVersionCode;
        return this;
    }

    public g5 h(String sdkVersion) {
        this.sdkVersion = sdkVersion;
        return this;
    }

    public g5 a(int sdkVersionCode) {
        this.sdkVersionCode = sdkVersionCode;
        return this;
    }

    public g5 a(u4 reason) {
        this.reason = reason;
        return this;
    }

    public g5 g(String channel) {
        this.channel = channel;
        return this;
    }

    public g5 i(String deviceIds) {
        this.deviceIds = deviceIds;
        return this;
    }

    public g5 c(int spaceId) {
        this.spaceId = spaceId;
        return this;
    }
}
