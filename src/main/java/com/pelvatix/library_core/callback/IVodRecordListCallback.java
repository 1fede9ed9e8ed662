package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.Record;

import java.util.ArrayList;

/**
 * Recordings found on the SD card; onProcess reports connection progress.
 */
public interface IVodRecordListCallback {

    void onSuccess(ArrayList<Record> list);

    void onProcess(int code, String msg);

    void onError(int code, String msg);
}
