/*
 * Handles the result of saving the chosen alarm sound. On success it marks the list items against
 * the saved sound's id, refreshes the list, and posts a MessageEvent of type 12 with the sound's
 * name. On failure it shows a toast built from the camera model and the error text.
 */
package app.device.callback;

import com.pelvatix.library_core.callback.IResultCallback;
import org.greenrobot.eventbus.EventBus;
import app.util.DeviceMessages;
import app.util.ToastUtil;
import com.lanberen.qsw.activity.DeviceSettingSoundActivity;
import com.lanberen.qsw.model.MessageEvent;
import com.lanberen.qsw.model.SoundAlertsEntity;

public final class SoundAlertsSaveCallback implements IResultCallback {
    private final DeviceSettingSoundActivity activity;
    private final SoundAlertsEntity soundAlert;

    public SoundAlertsSaveCallback(DeviceSettingSoundActivity activity, SoundAlertsEntity soundAlert) {
        this.activity = activity;
        this.soundAlert = soundAlert;
    }

    @Override
    public void onSuccess() {
        String alertName;
        for (SoundAlertsEntity entity
                : activity.alertItems) {
            // Every item is set, so only items with the saved id stay selected; if none match, all
            // end up unselected.
            entity.setSelected(entity.getId() == soundAlert.getId());
        }
        activity.adapter.notifyDataSetChanged();
        alertName = soundAlert.getName();
        // The name, not the entity, is what listeners of type 12 receive.
        MessageEvent messageEvent = new MessageEvent(12);
        messageEvent.setData(alertName);
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void onError(int errcode, String errmsg) {
        ToastUtil.showCustomToast(DeviceMessages.getStatusMessage(activity.cameraModel, errmsg));
    }
}
