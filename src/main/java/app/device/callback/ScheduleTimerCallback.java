/*
 * Handles the reply to saving a sound-light schedule on DeviceSettingSoundLightTimeSelectActivity.
 * Failure toasts a DeviceMessages text for the camera and dismisses loading at once. Success waits
 * on a one-shot Timer before running DelayedActionTask.
 */
package app.device.callback;

import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DeviceSettingSoundLightTimeSelectActivity;
import app.util.DeviceMessages;
import app.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public final class ScheduleTimerCallback implements IResultCallback {
    public final DeviceSettingSoundLightTimeSelectActivity activity;

    public ScheduleTimerCallback(DeviceSettingSoundLightTimeSelectActivity deviceSettingSoundLightTimeSelectActivity) {
        this.activity = deviceSettingSoundLightTimeSelectActivity;
    }

    @Override
    public final void onError(int code, String message) {
        DeviceSettingSoundLightTimeSelectActivity deviceSettingSoundLightTimeSelectActivity = this.activity;
        ToastUtil.showCustomToast(DeviceMessages.getStatusMessage(deviceSettingSoundLightTimeSelectActivity.cameraModel, message));
        // Loading is dismissed only on this error path.
        deviceSettingSoundLightTimeSelectActivity.dismissLoading();
    }

    @Override
    public final void onSuccess() {
        // DelayedActionTask mode 0 runs after 1000 ms on the Timer's thread and finishes the screen
        // on the main thread.
        // Loading is not dismissed here.
        final Timer timer = new Timer();
        final TimerTask task = new DelayedActionTask(this.activity, 0);
        // Each success creates its own Timer thread; the wrapper runs the task once and then stops
        // that thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    // cancel in finally ends the Timer even if the task throws, so its thread does
                    // not stay alive.
                    timer.cancel();
                }
            }
        }, 1000L);
    }
}
