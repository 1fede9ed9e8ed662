/*
 * Turns the success or failure of one device operation into updates on the object that started it,
 * with kind selecting both the operation and the type that target is cast to. Kinds 0 and 2 are
 * volume changes on two play screens, and kinds 1, 3 and 4 are pause or resume on three playback
 * screens. Any other kind deletes one saved position from PopCollectionPosition. value carries the
 * requested volume, the pause flag (1 means paused) or the deleted position.
 */
package app.device.callback;

import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.encoder.ActivityUiTask;
import com.lanberen.qsw.activity.DevicePlayActivity2;
import com.lanberen.qsw.activity.DevicePlayBackActivity;
import com.lanberen.qsw.activity.DevicePlayCallActivity;
import com.lanberen.qsw.activity.DevicePlayLandscapeActivity;
import com.lanberen.qsw.activity.DevicePlayback2Activity;
import com.lanberen.qsw.dialog.PopCollectionPosition;
import app.util.Logger;
import app.util.ToastUtil;
import permission.PermissionRequester;

public final class OperationResultCallback implements IResultCallback {
    /**
     * Must match the runtime type of target, since each branch casts without checking and a
     * mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final int value;

    public OperationResultCallback(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onError(int code, String error) {
        // Volume failures are toasted; pause or resume failures are only logged.
        switch (this.kind) {
            case 0:
            case 2:
                ToastUtil.showCustomToast(error);
                return;
            case 1:
            case 3:
            case 4:
                PermissionRequester.logError(code, "pauseOrPlay onError code = ", ",error = ", error);
                return;
            default:
                StringBuilder sb = new StringBuilder("deleteItem position=");
                androidx.exifinterface.media.a_2.appendTwoInts(sb, this.value, "删除失败; code=", code, "error=");
                Logger.log(sb.append(error).toString());
                ToastUtil.showCustomToast("删除失败");
                // A failure still removes one entry from selectedPositions. When none remain, the
                // preset list is reloaded, as on success but without the success toast.
                PopCollectionPosition failedPopCollectionPosition = (PopCollectionPosition) this.target;
                if (failedPopCollectionPosition.selectedPositions.size() > 0) {
                    failedPopCollectionPosition.selectedPositions.remove(0);
                }
                if (failedPopCollectionPosition.selectedPositions.size() == 0) {
                    failedPopCollectionPosition.getPresetList();
                }
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.kind) {
            case 0:
                ToastUtil.showCustomToast("设置音量成功");
                // The volume is stored only after the device confirms. The screen refresh is
                // posted to the main thread through ActivityUiTask 12.
                int i = this.value;
                DevicePlayActivity2 devicePlayActivity2 = (DevicePlayActivity2) this.target;
                devicePlayActivity2.volume = i;
                devicePlayActivity2.runOnUiThread(new ActivityUiTask(this, 12));
                return;
            case 1:
                Logger.log("pauseOrPlay onSuccess 暂停播放");
                DevicePlayBackActivity devicePlayBackActivity = (DevicePlayBackActivity) this.target;
                // A value of 1 is a confirmed pause; any other value is treated as resume, and the
                // two flags are set opposite each other in both cases.
                if (this.value == 1) {
                    devicePlayBackActivity.isPaused = true;
                    devicePlayBackActivity.isPlaying = false;
                    return;
                }
                devicePlayBackActivity.isPlaying = true;
                devicePlayBackActivity.isPaused = false;
                Logger.log("pauseOrPlay onSuccess 恢复播放");
                return;
            // Unlike kind 0, the call screen only stores the volume and posts no UI task.
            case 2:
                ToastUtil.showCustomToast("设置音量成功");
                ((DevicePlayCallActivity) this.target).volume = this.value;
                return;
            case 3:
                DevicePlayLandscapeActivity devicePlayLandscapeActivity = (DevicePlayLandscapeActivity) this.target;
                if (this.value == 1) {
                    Logger.log("pauseOrPlay onSuccess 暂停播放 全屏");
                    devicePlayLandscapeActivity.isPaused = true;
                    devicePlayLandscapeActivity.isPlaying = false;
                    return;
                }
                devicePlayLandscapeActivity.isPlaying = true;
                devicePlayLandscapeActivity.isPaused = false;
                Logger.log("pauseOrPlay onSuccess 恢复播放 全屏");
                return;
            case 4:
                Logger.log("pauseOrPlay onSuccess 暂停播放");
                DevicePlayback2Activity devicePlayback2Activity = (DevicePlayback2Activity) this.target;
                // Pausing selects the play buttons, sets needsReload and clears audioSupported.
                // Resuming reverses those and also clears playbackActive.
                if (this.value == 1) {
                    DevicePlayback2Activity.setPlayButtonsSelected(devicePlayback2Activity, true);
                    devicePlayback2Activity.needsReload = true;
                    devicePlayback2Activity.audioSupported = false;
                    return;
                }
                DevicePlayback2Activity.setPlayButtonsSelected(devicePlayback2Activity, false);
                devicePlayback2Activity.audioSupported = true;
                devicePlayback2Activity.needsReload = false;
                devicePlayback2Activity.playbackActive = false;
                Logger.log("pauseOrPlay onSuccess 恢复播放");
                return;
            default:
                // Each success removes the head of selectedPositions. For example, with 3
                // selected, the third reply empties the list, shows the success toast and reloads
                // the presets.
                PopCollectionPosition popCollectionPosition = (PopCollectionPosition) this.target;
                if (popCollectionPosition.selectedPositions.size() > 0) {
                    popCollectionPosition.selectedPositions.remove(0);
                }
                if (popCollectionPosition.selectedPositions.size() == 0) {
                    ToastUtil.showCustomToast("删除成功");
                    popCollectionPosition.getPresetList();
                }
                Logger.log("deleteItem position=" + this.value + "删除成功");
                return;
        }
    }
}
