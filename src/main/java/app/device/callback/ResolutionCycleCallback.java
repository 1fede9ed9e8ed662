/*
 * After live play stops, picks the next resolution and asks the SDK to set it on the activity's
 * camera. ResolutionSwitchCallback2 then records the new level and restarts play.
 */
package app.device.callback;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DevicePlayActivity2;

import app.util.Logger;

import java.util.ArrayList;

/**
 * 切换分辨率
 * stopRealPlay 成功后把设备切换到下一个分辨率
 */
public final class ResolutionCycleCallback implements IResultCallback {

    public final DevicePlayActivity2 activity;

    public final ArrayList resolutions;

    public ResolutionCycleCallback(DevicePlayActivity2 activity, ArrayList resolutions) {
        this.activity = activity;
        this.resolutions = resolutions;
    }

    @Override
    public void onSuccess() {
        Logger.log("切换分辨率 stopRealPlay 成功");
        // isPlaying is cleared as soon as the stop succeeds, before the new resolution is
        // requested.
        activity.isPlaying = false;
        // With exactly three entries, the list values are not read. Level 0 goes to 2, and any
        // other level L goes to 3 - L, so 1 goes to 2 and 2 goes to 1. Otherwise the index of the
        // current level plus one wraps around: for the list [0, 1] at level 1, index 2 wraps to 0.
        // A level not in the list gives index -1, which picks the first entry.
        Integer r = resolutions.size() == 3 ? (Integer) (activity.resolutionLevel == 0 ? 2 : 3 - activity.resolutionLevel) :
                (Integer) resolutions.get((resolutions.indexOf(activity.resolutionLevel) + 1) % resolutions.size());
        ZtAppSdk.getInstance().getDeviceControlManager(activity.cameraModel).setCameraResolution(activity.cameraModel.getDdnsHost(),
                activity.cameraModel.getUid(), r, new ResolutionSwitchCallback2(this, r));
    }

    @Override
    public void onError(int code, String msg) {
        Logger.log("切换分辨率 stopRealPlay 失败");
    }
}
