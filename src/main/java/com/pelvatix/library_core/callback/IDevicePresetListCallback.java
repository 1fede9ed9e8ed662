/*
 * onSuccess gets the positions in one PresetPointInfo; onError gets a numeric code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetPresetPointListRes;

/**
 * Preset positions of a camera.
 */
public interface IDevicePresetListCallback {

    void onSuccess(GetPresetPointListRes.PresetPointInfo presetPointInfo);

    void onError(int code, String msg);
}
