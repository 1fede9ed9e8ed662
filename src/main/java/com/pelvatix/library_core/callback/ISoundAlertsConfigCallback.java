package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.SoundAlertsConfigModel;

/**
 * Sound alert settings read from the camera.
 */
public interface ISoundAlertsConfigCallback {

    void onSuccess(SoundAlertsConfigModel soundAlertsConfigModel);

    void onError(int code, String msg);
}
