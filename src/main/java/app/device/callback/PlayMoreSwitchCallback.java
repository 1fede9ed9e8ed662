/*
 * Callback for the toggles in DevicePlayActivity2's more-settings popup. mode picks the feature: 0
 * warnEnabled, 1 restEnabled, 2 trackEnabled, 3 humanDetectEnabled, and any other value
 * cruiseEnabled. The PlayMoreSetEntity is flipped only after the device reports success. The
 * chosen activity flag is then copied from it and moreSetPopup.notifyAdapter is called. On error
 * nothing changes and only a toast is shown.
 */
package app.device.callback;

import app.util.Logger;
import app.util.ToastUtil;
import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DevicePlayActivity2;
import com.lanberen.qsw.model.PlayMoreSetEntity;

public final class PlayMoreSwitchCallback implements IResultCallback {
    public final int mode;
    public final DevicePlayActivity2 activity;
    /**
     * The popup item to toggle. It must still hold the state from before the request, because
     * success inverts it rather than setting a value.
     */
    public final PlayMoreSetEntity entity;

    public PlayMoreSwitchCallback(DevicePlayActivity2 devicePlayActivity, PlayMoreSetEntity playMoreSetEntity, int i) {
        this.mode = i;
        this.activity = devicePlayActivity;
        this.entity = playMoreSetEntity;
    }

    @Override // com.pelvatix.library_core.callback.IResultCallback
    public final void onError(int code, String message) {
        // Modes 0 to 2 log the code and message and toast a fixed text. Mode 3 and the default put
        // the code and message into the toast and do not log.
        switch (this.mode) {
            case 0:
                Logger.log("\u8b66\u7b1b\u5207\u6362\u5931\u8d25 code = " + code + ", error = " + message);
                ToastUtil.showToast("\u8b66\u7b1b\u5207\u6362\u5931\u8d25");
                return;
            case 1:
                Logger.log("\u767d\u5149\u706f\u5207\u6362\u5931\u8d25 code = " + code + ", error = " + message);
                ToastUtil.showToast("\u767d\u5149\u706f\u5207\u6362\u5931\u8d25");
                return;
            case 2:
                Logger.log("\u79fb\u52a8\u4fa6\u6d4b\u5207\u6362\u5931\u8d25 code = " + code + ", error = " + message);
                ToastUtil.showToast("\u79fb\u52a8\u4fa6\u6d4b\u5207\u6362\u5931\u8d25");
                return;
            case 3:
                ToastUtil.showToast("\u4eba\u5f62\u4fa6\u6d4b\u5207\u6362\u5931\u8d25 code = " + code + ", error = " + message);
                return;
            default:
                ToastUtil.showToast("\u5de1\u822a\u5207\u6362\u5931\u8d25 code = " + code + ", error = " + message);
                return;
        }
    }

    @Override // com.pelvatix.library_core.callback.IResultCallback
    public final void onSuccess() {
        switch (this.mode) {
            case 0:
                Logger.log("switchSirenEnable onSuccess");
                // Example: an item at false becomes true and warnEnabled becomes true; a second
                // success on the same item returns both to false.
                PlayMoreSetEntity playMoreSetEntity = this.entity;
                playMoreSetEntity.setChecked(!playMoreSetEntity.isChecked());
                // The activity flag is read back from the entity after the flip, so it matches the
                // item shown in the popup.
                this.activity.warnEnabled = this.entity.isChecked();
                this.activity.moreSetPopup.notifyAdapter();
                return;
            case 1:
                Logger.log("switchWhiteLightEnable onSuccess");
                PlayMoreSetEntity playMoreSetEntity2 = this.entity;
                playMoreSetEntity2.setChecked(!playMoreSetEntity2.isChecked());
                this.activity.restEnabled = this.entity.isChecked();
                this.activity.moreSetPopup.notifyAdapter();
                return;
            case 2:
                PlayMoreSetEntity playMoreSetEntity3 = this.entity;
                playMoreSetEntity3.setChecked(!playMoreSetEntity3.isChecked());
                // Mode 2 updates trackEnabled without writing a log line.
                this.activity.trackEnabled = this.entity.isChecked();
                this.activity.moreSetPopup.notifyAdapter();
                return;
            case 3:
                Logger.log("switchPersonDetect onSuccess");
                PlayMoreSetEntity playMoreSetEntity4 = this.entity;
                playMoreSetEntity4.setChecked(!playMoreSetEntity4.isChecked());
                this.activity.humanDetectEnabled = this.entity.isChecked();
                this.activity.moreSetPopup.notifyAdapter();
                return;
            default:
                Logger.log("switchPersonDetect onSuccess");
                PlayMoreSetEntity playMoreSetEntity5 = this.entity;
                playMoreSetEntity5.setChecked(!playMoreSetEntity5.isChecked());
                this.activity.cruiseEnabled = this.entity.isChecked();
                this.activity.moreSetPopup.notifyAdapter();
                return;
        }
    }
}
