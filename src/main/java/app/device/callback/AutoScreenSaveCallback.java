/*
 * Handles the result of saving an automatic screen level. On success it applies the level to the
 * activity through selectAlert and posts a MessageEvent of type 15 carrying the level on the
 * default EventBus. On failure it shows a toast built from the activity's camera and the error
 * text.
 */
package app.device.callback;

import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DeviceSettingAutomaticScreenActivity;
import com.lanberen.qsw.model.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import app.util.DeviceMessages;
import app.util.ToastUtil;

public final class AutoScreenSaveCallback implements IResultCallback {
    /**
     * Level sent in the save request; it is reported back unchanged on success.
     */
    private final int level;
    private final DeviceSettingAutomaticScreenActivity activity;


    public AutoScreenSaveCallback(DeviceSettingAutomaticScreenActivity activity, int level) {
        this.activity = activity;
        this.level = level;
    }

    @Override
    public void onSuccess() {
        DeviceSettingAutomaticScreenActivity.selectAlert(activity, level);
        MessageEvent messageEvent = new MessageEvent(15);
        messageEvent.setData(level);
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void onError(int errcode, String errmsg) {
        ToastUtil.showCustomToast(DeviceMessages.getStatusMessage(activity.camera, errmsg));
    }
}
