/*
 * Handles the result of a sleep-mode switch for the play screen. On success it inverts the
 * entity's checked flag, copies it to the activity's sleeping field, redraws the popup list if one
 * is open and shows the sleep state. On failure it only shows a toast with the code and message.
 */
package loader;

import com.lanberen.qsw.activity.DevicePlayActivity2;
import com.lanberen.qsw.model.PlayMoreSetEntity;
import com.pelvatix.library_core.callback.IResultCallback;

import app.util.Logger;
import app.util.ToastUtil;

/**
 * The sleep row of the live screen's "more" popup: success flips the row and shows or hides the
 * sleep cover.
 */
public final class SleepModeCallback implements IResultCallback {
    public final DevicePlayActivity2 activity;
    public final PlayMoreSetEntity entity;

    public SleepModeCallback(DevicePlayActivity2 activity, PlayMoreSetEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onSuccess() {
        Logger.log("switchCameraPrivacyModel onSuccess");
        // The row is inverted, not set from a returned value. This relies on the row holding the
        // opposite state before the request.
        entity.setChecked(!entity.isChecked());
        activity.sleeping = entity.isChecked();
        if (activity.moreSetPopup != null) {
            activity.moreSetPopup.notifyAdapter();
        }
        DevicePlayActivity2.showSleepState(activity, activity.sleeping);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        ToastUtil.showToast("休眠切换失败 code = " + errorCode + ", error = " + errorMessage);
    }
}
