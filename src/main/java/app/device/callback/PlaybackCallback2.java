/*
 * Handles the results of device calls made by the playback screen, with action telling which call
 * each result belongs to: 0 play, 2 speed, 3 stop on destroy, 4 seek, 5 stop on card action, 1, 6
 * and 7 sound changes, and any other value a stop followed by a new record search. Results update
 * fields shared with the activity and with PlaybackStatusListener, namely playPercent,
 * seekPending, talking, playbackActive and needsReload, as well as the portrait and landscape
 * volume icons. Most failures only log or toast.
 */
package app.device.callback;

import app.util.Logger;
import app.util.ToastUtil;
import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DevicePlayback2Activity;
import permission.PermissionRequester;

public final class PlaybackCallback2 implements IResultCallback {

    public final int action;
    public final DevicePlayback2Activity activity;

    /**
     * action must match the call this callback was handed to; any value outside 0 to 7 selects the
     * default branches.
     */
    public PlaybackCallback2(DevicePlayback2Activity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onError(int code, String msg) {
        DevicePlayback2Activity activity = this.activity;
        switch (this.action) {
            case 0:
                // Seek state is cleared on failure just as on success, so a failed play does not
                // leave seekPending set.
                activity.playPercent = 0.0d;
                activity.seekPending = false;
                PermissionRequester.logError(code, "playSuccess onError code = ", ",error = ", msg);
                return;
            case 1:
                Logger.debug("endAudio error \u5173\u95ed\u58f0\u97f3 \u5931\u8d25");
                return;
            case 2:
                Logger.debug("\u8bbe\u7f6e\u500d\u901f\u5931\u8d25=" + activity.playbackSpeed);
                return;
            case 3:
                PermissionRequester.logError(code, "onDestroy VODStopPlayRecord code = ", ", error = ", msg);
                return;
            case 4:
                // seekPending is cleared whether the seek succeeds or fails, so a seek attempt never
                // leaves it set.
                activity.seekPending = false;
                PermissionRequester.logError(code, "onCardActionStop vodSeekPlayRecord onError code = ", " error = ", msg);
                return;
            case 5:
                PermissionRequester.logError(code, "onCardActionStop vodStopPlayRecord onError code = ", " error = ", msg);
                return;
            case 6:
                Logger.debug("\u6253\u5f00\u58f0\u97f3 \u5931\u8d25");
                ToastUtil.showToast(msg);
                return;
            case 7:
                Logger.debug("\u5173\u95ed\u58f0\u97f3 \u5931\u8d25");
                ToastUtil.showToast(msg);
                return;
            default:
                // The default action searches records again even after a failed stop, so the
                // record list is refreshed whatever the outcome.
                activity.searchRecords();
                Logger.debug("onDestroy VODStopPlayRecord code = " + code + ", error = " + msg);
                return;
        }
    }

    @Override
    public final void onSuccess() {
        DevicePlayback2Activity activity = this.activity;
        switch (this.action) {
            case 0:
                // playPercent is reset before the log line, so that line always prints 0.
                activity.playPercent = 0.0d;
                activity.seekPending = false;
                Logger.debug("playSuccess percent = " + activity.playPercent);
                return;
            case 1:
                // Cases 1 and 7 leave the same state, talking true with both volume icons
                // selected. Case 6 is the reverse, with talking false and both icons deselected.
                activity.talking = true;
                activity.binding.ivPlayVolume.setSelected(true);
                activity.binding.ivVolumeLandBack.setSelected(true);
                Logger.debug("endAudio success \u5173\u95ed\u58f0\u97f3 \u6210\u529f");
                return;
            case 2:
                Logger.debug("\u8bbe\u7f6e\u500d\u901f\u6210\u529f=" + activity.playbackSpeed);
                return;
            case 3:
                // Case 3 clears both playbackActive and needsReload. Case 5 clears only
                // playbackActive and then reselects the play buttons.
                activity.playbackActive = false;
                activity.needsReload = false;
                Logger.debug("onDestroy VODStopPlayRecord");
                return;
            case 4:
                activity.seekPending = false;
                Logger.debug("onCardActionStop vodSeekPlayRecord percent = " + activity.playPercent);
                return;
            case 5:
                activity.playbackActive = false;
                Logger.debug("onCardActionStop vodStopPlayRecord");
                DevicePlayback2Activity.setPlayButtonsSelected(activity, true);
                return;
            case 6:
                Logger.debug("\u6253\u5f00\u58f0\u97f3 \u6210\u529f");
                activity.binding.ivPlayVolume.setSelected(false);
                activity.binding.ivVolumeLandBack.setSelected(false);
                activity.talking = false;
                ToastUtil.showToast("\u6253\u5f00\u58f0\u97f3\u6210\u529f");
                return;
            case 7:
                Logger.debug("\u5173\u95ed\u58f0\u97f3 \u6210\u529f");
                activity.talking = true;
                activity.binding.ivPlayVolume.setSelected(true);
                activity.binding.ivVolumeLandBack.setSelected(true);
                ToastUtil.showToast("\u5173\u95ed\u58f0\u97f3\u6210\u529f");
                return;
            default:
                // The default success path repeats case 3's reset and then starts a fresh record
                // search, the same search the failure path runs.
                activity.playbackActive = false;
                activity.needsReload = false;
                activity.searchRecords();
                Logger.debug("onDestroy VODStopPlayRecord");
                return;
        }
    }
}
