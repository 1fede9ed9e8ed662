package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.CameraSDStatusAndSdStorageModel;

/**
 * SD card state and storage mode read from the camera.
 */
public interface ICameraSDStatusAndSdStorageModelCallback {

    void onSuccess(CameraSDStatusAndSdStorageModel cameraSDStatusAndSdStorageModel);

    void onError(int code, String msg);
}
