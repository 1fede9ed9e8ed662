package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.AutoMaintenanceStatusModel;

/**
 * Automatic maintenance settings read from the camera.
 */
public interface IAutoMaintenanceStatusCallback {

    void onSuccess(AutoMaintenanceStatusModel autoMaintenanceStatusModel);

    void onError(int code, String msg);
}
