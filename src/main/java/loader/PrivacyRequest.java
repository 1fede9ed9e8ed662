/*
 * Handles the result of a privacy switch request made with a given on/off choice. onSuccess
 * updates the shared DeviceInfoEntity, starts an asynchronous server update, sets the camera
 * model's dormancy, posts the updated entity over EventBus and then calls the screen's callback.
 * onError changes no state and only forwards the error.
 */
package loader;

import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.model.MessageEvent;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import app.device.callback.DeviceModelObserver;
import app.util.TimeUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Result of the camera's privacy (sleep) switch: on success the device record, the server and the
 * camera model take the new value, then the screen's callback is told.
 */
public final class PrivacyRequest implements IResultCallback {
    public final DeviceInfoEntity info;
    public final boolean enable;
    public final IResultCallback callback;
    /**
     * The camera model whose dormancy value is set to the same 1 or 0.
     */
    public final GetDeviceListRes.CameraModel model;

    public PrivacyRequest(DeviceInfoEntity info, boolean enable, IResultCallback callback, GetDeviceListRes.CameraModel model) {
        this.info = info;
        this.enable = enable;
        this.callback = callback;
        this.model = model;
    }

    @Override
    public void onSuccess() {
        // 1 is on, 0 is off, for the server and the camera alike.
        int privacyMasking = enable ? 1 : 0;
        info.setPrivacyMasking(privacyMasking);
        info.setPrivacyMaskingTime(TimeUtil.formatDateTimeDash(System.currentTimeMillis()));
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", info.getDeviceId());
        params.put("privacyMasking", privacyMasking);
        // The request runs on an io thread and DeviceModelObserver handles its reply on the main
        // thread. onSuccess does not wait for it, so the later steps run even if this call fails.
        HttpClientManager.getRequestService().setDevicePrivacyMasking(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DeviceModelObserver(3));
        model.setDevDormancy(privacyMasking);
        MessageEvent messageEvent = new MessageEvent(21);
        messageEvent.setData(info);
        // Subscribers get the same info object that was updated above.
        EventBus.getDefault().post(messageEvent);
        callback.onSuccess();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // The code and message pass through unchanged.
        callback.onError(errorCode, errorMessage);
    }
}
