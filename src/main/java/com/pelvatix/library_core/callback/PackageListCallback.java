/*
 * Reports the cloud package list model on success; a failed request comes back as a code and
 * message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.cloud.CloudPackageListModel;

/**
 * Cloud storage packages on sale.
 */
public interface PackageListCallback {

    void onSuccess(CloudPackageListModel cloudPackageListModel);

    void onError(int code, String msg);
}
