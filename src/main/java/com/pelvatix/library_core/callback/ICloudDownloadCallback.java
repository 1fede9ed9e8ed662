package com.pelvatix.library_core.callback;

/**
 * Progress and result of joining cloud video files.
 */
public interface ICloudDownloadCallback {

    void onSuccess();

    void onError(int code, String msg);

    void onProcess(double processRate);
}
