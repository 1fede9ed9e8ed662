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
        // A null result leaves every field untouched.
        if (deviceUploadParam == null) return;
        activity.resolution = deviceUploadParam.getChange_resolution();
        // Each switch counts as on only when the device reports exactly 1; any other value means
        // off.
        activity.isWhiteLightOpen = deviceUploadParam.getWhite_light() == 1;
        activity.isWhistleOpen = deviceUploadParam.getSiren() == 1;
        activity.sleeping = deviceUploadParam.getDev_dormancy() == 1;
        activity.devVolume = deviceUploadParam.getDev_volume();
        activity.isMoveOpen = deviceUploadParam.getMotion_detect()==1;
        activity.isManOpen = deviceUploadParam.getPerson_detect()==1;
        // Without cruise data the previous cruise state is kept.
        if (deviceUploadParam.getCruise()!=null) {
            activity.isCruiseOpen = deviceUploadParam.getCruise().getCruise_enable()==1;
        }
        activity.isWatermarkOpen = deviceUploadParam.getVideo_watermark()==1;
        // With the watermark off, pending message 12 is dropped and the text cleared so no stale
        // watermark stays on screen.
        if (!activity.isWatermarkOpen){
            activity.handler.removeMessages(12);
            activity.binding.tvTimeLiveThree.setText("");
            activity.binding.tvTimeLiveTwo.setText("");
        }

        // The volume appears as a percent and as seek bar progress, e.g. 60 gives "60%" and
        // progress 60.
        activity.binding.tvVolume.setText(activity.devVolume + "%");
        activity.binding.seekBarVolume.setProgress(activity.devVolume);
        // isDormancyShown keeps the dormancy view from being shown again on every refresh.
        if (activity.sleeping&&!activity.sleepingShown) {
            DevicePlayActivity2.showSleepState(activity, true);
        }
        Logger.log("isWhiteLightOpen=" + activity.isWhiteLightOpen + ",isWhistleOpen=" + activity.isWhistleOpen + ",isDormancy=" + activity.sleeping + ",isMoveOpen=" + activity.isMoveOpen + ",isManOpen=" + activity.isManOpen + ",isCruiseOpen=" + activity.isCruiseOpen + ",devVolume=" + activity.devVolume + ",change_resolution=" + activity.resolution);
    }
}
