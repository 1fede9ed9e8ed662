/*
 * Receives the start-live-play result for the second play activity. A value of 1 marks it playing
 * and ready, then posts UI cleanup to the main thread and a cover snapshot to the single-thread
 * pool. Other success values are only logged. An error clears playing and loading and hands the
 * code to RealPlayErrorTask on the UI thread.
 */
package app.device.callback;

import permission.PermissionRequester;
import app.util.Logger;
import app.util.ThreadPoolHolder;
import com.pelvatix.library_core.callback.IIntCallback;
import com.lanberen.qsw.activity.DevicePlayActivity2;

public final class RealPlayCallback2 implements IIntCallback {
    public final DevicePlayActivity2 activity;

    public RealPlayCallback2(DevicePlayActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i) {
        Logger.d("startRealPlay play onSuccess value = " + i);
        if (i == 1) {
            this.activity.isPlaying = true;
            this.activity.deviceReady = true;
            this.activity.loading = false;

            this.activity.runOnUiThread(new DevicePlayTask2(this, 0));
            ThreadPoolHolder.singleThreadPool.postToExecutor(new DevicePlayTask2(this, 1));

        }

    }

    @Override
    public void onError(int i, String s) {
        PermissionRequester.logError(i, "startRealPlay play onError code = ", ", error = ", s);
        DevicePlayActivity2 activity =
                this.activity;
        activity.isPlaying = false;
        activity.loading = false;
        activity.runOnUiThread(new RealPlayErrorTask(this, i, s));

    }

}
