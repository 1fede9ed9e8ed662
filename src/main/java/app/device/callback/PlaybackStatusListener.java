/*
 * Connects the playback activity to a time-bar widget and to an SD-card status query. Touch down
 * and touch up set and clear the activity's fullscreen flag. Choosing a time copies it into the
 * activity and starts play there. The SD status answer is kept on the activity and shown.
 */
package app.device.callback;

import app.util.Logger;
import app.util.TimeUtil;
import app.util.ToastUtil;
import timeshaft.ResultCallback;
import com.pelvatix.library_core.callback.ICameraSDStatusAndSdStorageModelCallback;
import com.pelvatix.library_core.manager.deviceControl.model.CameraSDStatusAndSdStorageModel;
import com.lanberen.qsw.activity.DevicePlayback2Activity;

import java.util.Calendar;

public final class PlaybackStatusListener implements ResultCallback, ICameraSDStatusAndSdStorageModelCallback {

    public final DevicePlayback2Activity activity;

    public PlaybackStatusListener(DevicePlayback2Activity devicePlayback2Activity) {
        this.activity = devicePlayback2Activity;
    }

    @Override
    public final void onTouchDown() {
        this.activity.fullscreen = true;
    }

    @Override
    public final void onTouchUp() {
        this.activity.fullscreen = false;
    }

    @Override
    public final void onRangeChanged(long startMillis, long endMillis) {
    }

    @Override
    public final void onError(int code, String message) {
        // Any failure of the SD-status query shows the same fixed toast; the code and message are
        // not shown.
        ToastUtil.showToast("\u67e5\u8be2SD\u5361\u72b6\u6001\u63a5\u53e3\u5f02\u5e38");
    }

    @Override
    public final void onSuccess(CameraSDStatusAndSdStorageModel cameraSDStatusAndSdStorageModel) {
        int sdCardStatus = cameraSDStatusAndSdStorageModel.getSdCardStatus();
        // The raw status is stored in pendingRequest before it is shown, so the activity keeps the
        // last status after this call returns.
        this.activity.pendingRequest = sdCardStatus;
        DevicePlayback2Activity.showStorageStatus(this.activity, this.activity.pendingRequest);
    }

    @Override
    public final void onScrollIdle() {
        // seekPending is set here and cleared by PlaybackCallback2 when the seek or play result
        // arrives.
        this.activity.seekPending = true;
    }

    @Override
    public final void onPlayTimeSelected(Calendar calendar) {
        // Calendar is mutable, so it is cloned. Later changes the time bar makes to its own
        // instance then cannot move the stored play time.
        Calendar calendar2 = (Calendar) calendar.clone();
        this.activity.currentCalendar = calendar2;
        Logger.debug("onTimerShaftBarStop()\u5f53\u524d\u65f6\u95f4=" + TimeUtil.formatDateTimeDash(this.activity.currentCalendar.getTime().getTime()));
        // This must run after currentCalendar is set, because the time is not passed as a
        // parameter.
        DevicePlayback2Activity.playAtCurrentTime(this.activity);
    }
}
