package com.pelvatix.library_core.manager.upgrade;

import com.pelvatix.library_core.callback.IDeviceUpdateInfoCallback;
import com.pelvatix.library_core.callback.IDeviceUpdateStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IUpdateCallback;

/**
 * 升级模块业务接口。
 */
public interface IUpgradeManager {

    /**
     * A negative type asks for the latest version of the platform alone; otherwise type is the app id.
     */
    void getLastedAppVersion(String device, int type, IUpdateCallback callback);

    void getDeviceSoft(String uid, IDeviceUpdateInfoCallback callback);

    void setDeviceUpdate(String uid, IResultCallback callback);

    void getDeviceUpdateStatus(String uid, IDeviceUpdateStatusCallback callback);
}
