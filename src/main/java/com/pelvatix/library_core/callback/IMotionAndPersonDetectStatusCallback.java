package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.MotionAndPersonDetectStatusModel;

/**
 * Motion and person detection settings read from the camera.
 */
public interface IMotionAndPersonDetectStatusCallback {

    void onSuccess(MotionAndPersonDetectStatusModel motionAndPersonDetectStatusModel);

    void onError(int code, String msg);
}
