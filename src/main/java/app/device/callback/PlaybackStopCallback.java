/*
 * Handles device-call results for the DevicePlayBackActivity screen, with action picking the call:
 * 0 seek, 1 stop, 2 and 3 sound state, 4 stop on destroy, and any other value play start.
 * Successes update isPlaying, isPaused, isAudioOn and the volume icon. Failures only log or toast,
 * except a failed play start, which clears isPlaying.
 */
package app.device.callback;

import app.util.Logger;
import app.util.ToastUtil;
import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DevicePlayBackActivity;
import permission.PermissionRequester;

public final class PlaybackStopCallback implements IResultCallback {

    public final int action;
    public final DevicePlayBackActivity activity;

    /**
     * Any action value outside 0 to 4 selects the play-start branches.
     */
    public PlaybackStopCallback(DevicePlayBackActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onError(int code, String msg) {
        switch (this.action) {
            case 0:
                PermissionRequester.logError(code, "onCardActionStop vodSeekPlayRecord onError code = ", " error = ", msg);
                return;
            case 1:
                PermissionRequester.logError(code, "onCardActionStop vodStopPlayRecord onError code = ", " error = ", msg);
                return;
            case 2:
                Logger.debug("\u6253\u5f00\u58f0\u97f3 \u5931\u8d25");
                ToastUtil.showToast(msg);
                return;
            case 3:
                Logger.debug("\u5173\u95ed\u58f0\u97f3 \u5931\u8d25");
                ToastUtil.showToast(msg);
                return;
            case 4:
                PermissionRequester.logError(code, "onDestroy VODStopPlayRecord code = ", ", error = ", msg);
                return;
            default:
                Logger.debug("\u56de\u653e\u64ad\u653e\u5931\u8d25=====");
                // Only this failure changes state. A failed stop (action 1), for example, leaves
                // isPlaying as it was.
                this.activity.isPlaying = false;
                return;
        }
    }

    @Override
    public final void onSuccess() {
        DevicePlayBackActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // A seek success only logs the activity's scrollOffset; no state changes.
                Logger.debug("onCardActionStop vodSeekPlayRecord percent = " + activity.scrollOffset);
                return;
            case 1:
                activity.isPlaying = false;
                Logger.debug("onCardActionStop vodStopPlayRecord");
                return;
            case 2:
                Logger.debug("\u6253\u5f00\u58f0\u97f3 \u6210\u529f");
                // Case 2 sets isAudioOn false and case 3 sets it true, each with its own icon
                // resource, so the flag and the icon change together.
                activity.binding.ivPlayVolume.setImageResource(2131231548);
                activity.isAudioOn = false;
                ToastUtil.showToast("\u6253\u5f00\u58f0\u97f3\u6210\u529f");
                return;
            case 3:
                Logger.debug("\u5173\u95ed\u58f0\u97f3 \u6210\u529f");
                activity.isAudioOn = true;
                activity.binding.ivPlayVolume.setImageResource(2131231551);
                ToastUtil.showToast("\u5173\u95ed\u58f0\u97f3\u6210\u529f");
                return;
            case 4:
                // Stopping on destroy clears both isPlaying and isPaused, while case 1 clears only
                // isPlaying.
                activity.isPlaying = false;
                activity.isPaused = false;
                Logger.debug("onDestroy VODStopPlayRecord");
                return;
            default:
                Logger.debug("\u56de\u653e\u64ad\u653e\u6210\u529f=====");
                activity.isPlaying = true;
                return;
        }
    }
}
