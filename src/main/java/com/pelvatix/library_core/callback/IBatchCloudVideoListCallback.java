/*
 * onSuccess carries the day's recordings in one BatchServerRecordModel; onError carries a code and
 * message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.cloud.BatchServerRecordModel;

/**
 * Cloud recordings of one day.
 */
public interface IBatchCloudVideoListCallback {

    void onSuccess(BatchServerRecordModel batchServerRecordModel);

    void onError(int code, String msg);
}
