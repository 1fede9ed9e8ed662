/*
 * Copies a fetched device parameter set into the play activity's fields and refreshes the views
 * that depend on them. Integer flags count as on only when they equal 1, while resolution and
 * volume are copied as they are. The sleep overlay is shown once, when the device reports dormancy
 * and the activity has not already shown it. Errors are only logged.
 */
package app.device.callback;

import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.lanberen.qsw.activity.DevicePlayActivity2;

import app.util.Logger;

/**
 * 设备参数拉取回调 — 操作 {@link DevicePlayActivity2} 字段与 UI。
 */
public class DevicePlayParamCallback implements IDeviceUploadParamCallback {

    private final DevicePlayActivity2 activity;

    public DevicePlayParamCallback(DevicePlayActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String error) {
        ZtLog.getInstance().e("DevicePlayActivity2", "getInitStatus onError code="+code+",error="+error);
    }

    @Override
    public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam deviceUploadParam) {
        // A null payload leaves every field unchanged and touches no view.
        if (deviceUploadParam == null) return;
        activity.resolutionLevel = deviceUploadParam.getChange_resolution();
        activity.restEnabled = deviceUploadParam.getWhite_light() == 1;
        activity.warnEnabled = deviceUploadParam.getSiren() == 1;
        activity.sleeping = deviceUploadParam.getDev_dormancy() == 1;
        activity.volume = deviceUploadParam.getDev_volume();
        activity.trackEnabled = deviceUploadParam.getMotion_detect()==1;
        activity.humanDetectEnabled = deviceUploadParam.getPerson_detect()==1;
        // Cruise settings are nested and may be absent; when they are null, the previous
        // cruiseEnabled value is kept.
        if (deviceUploadParam.getCruise()!=null) {
            activity.cruiseEnabled = deviceUploadParam.getCruise().getCruise_enable()==1;
        }
        activity.isWatermarkOpen = deviceUploadParam.getVideo_watermark()==1;
        // With the watermark off, pending handler messages with what 12 are removed and both live
        // time labels are cleared.
        if (!activity.isWatermarkOpen){
            activity.handler.removeMessages(12);
            activity.binding.tvTimeLiveThree.setText("");
            activity.binding.tvTimeLiveTwo.setText("");
        }

        // Volume is shown as a percentage and mirrored on the seek bar; for example, 60 gives the
        // text "60%" and progress 60.
        activity.binding.tvVolume.setText(activity.volume + "%");
        activity.binding.seekBarVolume.setProgress(activity.volume);
        // The sleepingShown flag keeps repeated fetches from showing the sleep state again.
        if (activity.sleeping&&!activity.sleepingShown) {
            DevicePlayActivity2.showSleepState(activity, true);
        }
        Logger.log("isWhiteLightOpen=" + activity.restEnabled + ",isWhistleOpen=" + activity.warnEnabled + ",isDormancy=" + activity.sleeping + ",isMoveOpen=" + activity.trackEnabled + ",isManOpen=" + activity.humanDetectEnabled + ",isCruiseOpen=" + activity.cruiseEnabled + ",devVolume=" + activity.volume + ",change_resolution=" + activity.resolutionLevel);
    }
}
