/*
 * Two-way result: onSuccess receives the package info, onError receives a numeric code and message
 * instead.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.cloud.GetCurrentDevicePackageRes;

/**
 * The device's current cloud storage package.
 */
public interface CurrentCloudCallback {

    void onSuccess(GetCurrentDevicePackageRes.CurrentCloudPackageInfo currentCloudPackageInfo);

    void onError(int code, String msg);
}
