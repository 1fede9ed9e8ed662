/*
 * Receives progress, completion and error events from a playback download and shows them on the
 * download screen. View.post runs each UI change on the main thread, whatever thread the SDK calls
 * from. downloadStatus is written directly in the callback: 3 on completion and 4 on error.
 */
package app.device.callback;

import app.util.Logger;
import com.pelvatix.library_core.callback.IVodDownloadCallback;
import com.lanberen.qsw.activity.DevicePlaybackDownloadActivity;
import permission.PermissionRequester;

public final class DownloadCallback implements IVodDownloadCallback {
    public final DevicePlaybackDownloadActivity activity;

    public DownloadCallback(DevicePlaybackDownloadActivity activity) {
        this.activity = activity;
    }

    @Override public final void onError(int code, String message) {
        PermissionRequester.logError(code, "down load i==", ",s=", message);
        DevicePlaybackDownloadActivity activity = this.activity;
        activity.binding.progressBar.post(new DownloadToggleRunnable(this, 0));
        // On error, the runnable is posted before the status is set. Because it runs later on the
        // main thread, it sees downloadStatus already at 4.
        activity.downloadStatus = 4;
    }

    @Override public final void onVODDownloadComplete(String str) {
        DevicePlaybackDownloadActivity activity = this.activity;
        // On completion the status is set to 3 before the runnable is posted, so the finish UI
        // sees the completed state.
        activity.downloadStatus = 3;
        Logger.log("下载完成 onVODDownloadComplete==" + str);
        activity.binding.finishTv.post(new DownloadToggleRunnable(this, 1));
    }

    @Override public final void onVODDownloadProgress(double d) {
        Logger.log("download progress=" + d);
        activity.binding.progressBar.post(new DownloadProgressTask(this, d));
    }
}
