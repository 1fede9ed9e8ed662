/*
 * Applies the result of switching privacy masking from DeviceSettingBaseActivity. On success it
 * sets the switch, records the flag and a timestamp in deviceInfo, and sends the flag to the
 * server with the result going to DeviceModelObserver. It then sets the camera's dormancy flag and
 * posts a MessageEvent of type 21 carrying deviceInfo. On failure it sets the switch to the
 * opposite of the requested state and shows the error.
 */
package app.device.callback;

import org.greenrobot.eventbus.EventBus;
import app.util.DeviceMessages;
import app.util.TimeUtil;
import app.util.ToastUtil;

import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DeviceSettingBaseActivity;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.MessageEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

final public class PrivacyMaskingCallback implements IResultCallback {
    public final DeviceSettingBaseActivity activity;
    public final boolean enabled;

    public PrivacyMaskingCallback(DeviceSettingBaseActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void onSuccess() {
        this.activity.binding.switchSleep.setChecked(enabled);
        this.activity.deviceInfo.setPrivacyMasking(enabled ? 1 : 0);
        // The stored time is the local time at which this success arrived, not a time read from
        // the device.
        String timeMillis = TimeUtil.formatDateTimeDash(System.currentTimeMillis());
        this.activity.deviceInfo.setPrivacyMaskingTime(timeMillis);
        long deviceId = this.activity.deviceInfo.getDeviceId();
        final int privacyMasking = enabled ? 1 : 0;
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("privacyMasking", privacyMasking);
        // The request runs on the io scheduler and is observed on the Android main thread. Nothing
        // here waits for it, so the local state and the event below are set whatever the server
        // replies.
        HttpClientManager.getRequestService().setDevicePrivacyMasking(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DeviceModelObserver(3));
        this.activity.camera.setDevDormancy(privacyMasking);
        MessageEvent messageEvent = new MessageEvent(21);
        messageEvent.setData(this.activity.deviceInfo);
        // The event is posted after deviceInfo is updated, so subscribers receive the new flag and
        // time.
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        this.activity.binding.switchSleep.setChecked(!enabled);
        ToastUtil.showCustomToast(DeviceMessages.getStatusMessage(this.activity.camera, errorMessage));
    }
}
