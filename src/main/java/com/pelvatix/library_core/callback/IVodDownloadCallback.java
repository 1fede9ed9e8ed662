package com.pelvatix.library_core.callback;

/**
 * Progress and result of downloading a recording from the SD card.
 */
public interface IVodDownloadCallback {

    void onVODDownloadProgress(double progress);

    void onVODDownloadComplete(String path);

    void onError(int code, String msg);
}
