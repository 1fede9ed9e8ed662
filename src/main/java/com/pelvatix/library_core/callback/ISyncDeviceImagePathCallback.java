package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.deviceImagePath.Record;

import java.util.List;

/**
 * Device image paths changed since the last sync.
 */
public interface ISyncDeviceImagePathCallback {

    void onSuccess(List<Record> records);

    void onError(int code, String msg);
}
