/*
 * Callback for stopping the live stream during a resolution switch on DevicePlayActivity2. On
 * success it flips mainStream and restarts live play on the other stream, and the outcome of that
 * restart goes to RealPlayCallback with kind 1.
 */
package app.device.callback;

import app.util.Logger;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DevicePlayActivity2;

final public class ResolutionSwitchCallback implements IResultCallback {
    public final DevicePlayActivity2 activity;

    public ResolutionSwitchCallback(DevicePlayActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        Logger.debug("isDoubleChannelNum 切换分辨率 stopRealPlay 成功");
        // isPlaying is cleared before the restart so that it matches the stopped stream until the
        // new one reports back.
        this.activity.isPlaying = false;
        this.activity.mainStream = !this.activity.mainStream;
        ZtAppSdk.getInstance().getDeviceControlManager(this.activity.cameraModel).startRealPlay(
                this.activity.mainStream,
                this.activity.binding.playOne,
                this.activity.binding.playTwo,
                null,
                new RealPlayCallback(this,1));
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // On failure mainStream is left unchanged and the resolution control is re-enabled so the
        // switch can be tried again.
        this.activity.setResolutionClickable(true);
        Logger.debug("切换分辨率 stopRealPlay 失败");
    }
}
