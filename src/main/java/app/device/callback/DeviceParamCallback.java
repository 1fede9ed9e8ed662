/*
 * Copies the device's uploaded parameter set into the play activity's boolean switch fields and
 * logs the raw result. An error is only logged, and the fields keep their earlier values.
 */
package app.device.callback;

import android.util.Log;

import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.lanberen.qsw.activity.DevicePlayActivity;

public final class DeviceParamCallback implements IDeviceUploadParamCallback {
    public final DevicePlayActivity activity;

    public DeviceParamCallback(DevicePlayActivity devicePlayActivity) {
        this.activity = devicePlayActivity;
    }

    @Override
    public final void onError(int code, String message) {
        ZtLog instance = ZtLog.getInstance();
        instance.e("DevicePlayActivity", androidx.activity.a_2.around(code, "getInitStatus onError code=", ",error=", message));
    }

    @Override
    public final void onSuccess(IpcTransmitForPostRes.DeviceUploadParam deviceUploadParam) {
        ZtLog instance = ZtLog.getInstance();
        instance.e("DevicePlayActivity", "getInitStatus onSuccess --> " + deviceUploadParam.toString());
        // A switch is on only when its value is exactly 1; 0 or any other value reads as off.
        this.activity.whiteLightOn = deviceUploadParam.getWhite_light() == 1;
        this.activity.sirenOn = deviceUploadParam.getSiren() == 1;
        this.activity.mobileFollowOn = deviceUploadParam.getScreen_status() == 1;
        this.activity.motionDetectOn = deviceUploadParam.getMotion_detect() == 1;
        this.activity.personDetectOn = deviceUploadParam.getPerson_detect() == 1;
        // getCruise() must return an object here, or a NullPointerException ends the update after
        // the five fields above have already been set.
        this.activity.cruiseOn = deviceUploadParam.getCruise().getCruise_enable() == 1;
        Log.e("info", "isWhiteLightOpen=" + this.activity.whiteLightOn + ",isWhistleOpen=" + this.activity.sirenOn + ",isMoveOpen=" + this.activity.motionDetectOn + ",isManOpen=" + this.activity.personDetectOn + ",isCruiseOpen=" + this.activity.cruiseOn);
    }
}
