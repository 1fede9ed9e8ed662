/*
 * Finishes a resolution change started by ResolutionCycleCallback. On success, resolutionLevel
 * becomes the requested value and live play restarts on the two play views. On failure, while the
 * activity is alive, a toast is shown and live play restarts at the old level. Both restarts pass
 * a RealPlayCallback with type 2.
 */
package app.device.callback;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DevicePlayActivity2;

import app.util.Logger;
import app.util.ToastUtil;

/**
 * setCameraResolution 结果回调，成功后记录新分辨率并重新开始实时播放
 */
public final class ResolutionSwitchCallback2 implements IResultCallback {

    public final ResolutionCycleCallback parent;
    public final Integer resolution;

    public ResolutionSwitchCallback2(ResolutionCycleCallback parent, Integer resolution) {
        this.parent = parent;
        this.resolution = resolution;
    }

    @Override
    public void onError(int code, String error) {
        Logger.log("分别率 setCameraResolution onError code=" + code + ",error=" + error);
        // Once the activity is no longer alive, a failure is only logged and play is not
        // restarted.
        if (!parent.activity.isActivityAlive()) return;
        ToastUtil.showCustomToast("切换清晰度失败");
        DevicePlayActivity2 activity = parent.activity;
        ZtAppSdk.getInstance().getDeviceControlManager(activity.cameraModel).startRealPlay(true, activity.binding.playOne, activity.binding.playTwo,
                null, new RealPlayCallback(this, 2));
    }

    @Override
    public void onSuccess() {
        Logger.log("分辨率  setCameraResolution onSuccess");
        DevicePlayActivity2 activity = parent.activity;
        // The level is stored before play restarts, so the next cycle starts from the new value.
        activity.resolutionLevel = resolution;
        ZtAppSdk.getInstance().getDeviceControlManager(activity.cameraModel).startRealPlay(true, activity.binding.playOne, activity.binding.playTwo,
                null, new RealPlayCallback(this, 2));
    }
}
