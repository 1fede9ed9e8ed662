/*
 * Handles results for the toggles in the play screen's more-settings popup, with the mode picking
 * the switch: 0 siren, 1 white light, 2 motion detection, 3 person detection, and any other value
 * cruise. On success it flips the popup entry's checked state, copies the new value into the
 * matching activity flag and refreshes the popup adapter. On failure it shows a per-switch failure
 * toast and leaves the entry unchanged; modes 0 to 2 also log the code and error.
 */
package app.device.callback;

import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DevicePlayActivity;
import com.lanberen.qsw.model.PlayMoreSetEntity;

import app.util.Logger;
import app.util.ToastUtil;

/**
 * 「更多」弹窗开关回调 — 处理 sirenEnable / whiteLightEnable / motionDetect /
 * personDetect / cruiseEnable 的 onSuccess / onError。
 */
public class PlayMoreSwitchCallback2 implements IResultCallback {

    /**
     * Fixed at construction; one instance serves a single switch.
     */
    private final int mode;
    private final DevicePlayActivity activity;
    /**
     * The popup row whose checked state is flipped only after the device confirms the change.
     */
    private final PlayMoreSetEntity entity;

    public PlayMoreSwitchCallback2(DevicePlayActivity activity, PlayMoreSetEntity entity, int i) {
        this.mode = i;
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onSuccess() {
        if (mode==0){
            Logger.logWithTag("DevicePlayActivity", "switchSirenEnable onSuccess");
            // 重置UI
            entity.setChecked(!entity.isChecked());
            // The flag is read back from the flipped entry, so entity and activity agree; for
            // example, an unchecked siren entry becomes checked and sirenOn becomes true.
            activity.sirenOn = entity.isChecked();
            // The adapter is refreshed only after both the entry and the flag are updated, so the
            // redrawn row shows the new state.
            activity.playMoreSetPopup.notifyAdapter();
        }else if (mode==1){
            Logger.logWithTag("DevicePlayActivity", "switchWhiteLightEnable onSuccess");
            // 重置UI
            entity.setChecked(!entity.isChecked());
            activity.whiteLightOn = entity.isChecked();
            activity.playMoreSetPopup.notifyAdapter();
        }else if (mode==2){
            // 重置UI
            entity.setChecked(!entity.isChecked());
            activity.motionDetectOn = entity.isChecked();
            activity.playMoreSetPopup.notifyAdapter();
        }else if (mode==3){
                Logger.logWithTag("DevicePlayActivity", "switchPersonDetect onSuccess");
                // 重置UI
                entity.setChecked(!entity.isChecked());
                activity.personDetectOn = entity.isChecked();
                activity.playMoreSetPopup.notifyAdapter();
        }else {
            Logger.logWithTag("DevicePlayActivity", "switchPersonDetect onSuccess");
            // 重置UI
            entity.setChecked(!entity.isChecked());
            activity.cruiseOn = entity.isChecked();
            activity.playMoreSetPopup.notifyAdapter();
        }
    }

    @Override
    public void onError(int code, String error) {
        if (mode==0){
            Logger.logWithTag("DevicePlayActivity", "警笛切换失败 code = " + code + ", error = " + error);
            ToastUtil.showToast("警笛切换失败");
        }else if (mode==1){
            Logger.logWithTag("DevicePlayActivity", "白光灯切换失败 code = " + code + ", error = " + error);
            ToastUtil.showToast("白光灯切换失败");
        }else if (mode==2){
                Logger.logWithTag("DevicePlayActivity", "移动侦测切换失败 code = " + code + ", error = " + error);
                ToastUtil.showToast("移动侦测切换失败");
        }else if (mode==3){
                // Modes 3 and above put the code and error into the toast text instead of a log
                // line.
                ToastUtil.showToast("人形侦测切换失败 code = " + code + ", error = " + error);
        }else {
                ToastUtil.showToast("巡航切换失败 code = " + code + ", error = " + error);
        }
    }
}
