/*
 * Handles the results of sound requests for two screens, with type choosing the case. Types 0 and
 * 1 turn live audio on and off on the play screen. Any other type sets the AI voice switch on the
 * settings screen. For types 0 and 1, enabled decides whether toasts are shown; for the switch, it
 * is the checked state. The activity is cast to the screen its type expects.
 */
package app.device.callback;

import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DevicePlayActivity2;
import com.lanberen.qsw.activity.DeviceSettingActivity;
import com.lanberen.qsw.base.BaseActivity;
import app.util.Logger;
import app.util.ToastUtil;

public final class SoundToggleCallback implements IResultCallback {
    private final int type;
    private final BaseActivity activity;
    private final boolean enabled;


    public SoundToggleCallback(BaseActivity activity, boolean enabled, int type) {
        this.type = type;
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void onSuccess() {
        switch (type) {
            case 0:
                // A selected icon means muted, so unmuting clears both icons. audioEnabled true means
                // the next tap turns the sound on, so it is cleared here and set when muted.
                Logger.log("打开声音 成功");
                ((DevicePlayActivity2) activity).binding.ivPlayVolume.setSelected(false);
                ((DevicePlayActivity2) activity).binding.ivVolumeLand.setSelected(false);

                ((DevicePlayActivity2) activity).audioEnabled = false;
                if (enabled) {
                    ToastUtil.showToast("打开声音成功");
                }
                break;
            case 1:
                Logger.log("关闭声音 成功");
                ((DevicePlayActivity2) activity).audioEnabled = true;
                ((DevicePlayActivity2) activity).binding.ivPlayVolume.setSelected(true);
                ((DevicePlayActivity2) activity).binding.ivVolumeLand.setSelected(true);
                // Toasts only when enabled; the icons and flag are updated either way.
                if (enabled) {
                    ToastUtil.showToast("关闭声音成功");
                }
                break;
            // On success the switch takes the requested value and loading is dismissed.
            default:
                ((DeviceSettingActivity) activity).binding.aiVoiceSwitch.setChecked(enabled);
                ((DeviceSettingActivity) activity).dismissLoading();
        }
    }

    @Override
    public void onError(int errcode, String errmsg) {
        switch (type) {
            // A failed unmute leaves both icons selected, the muted look, without changing
            // audioEnabled.
            case 0:
                ((DevicePlayActivity2) activity).binding.ivPlayVolume.setSelected(true);
                ((DevicePlayActivity2) activity).binding.ivVolumeLand.setSelected(true);
                Logger.log("打开声音 失败");
                break;
            // A failed mute clears both icons back to the unmuted look and shows the error only
            // when enabled is true.
            case 1:
                Logger.log("关闭声音 失败");
                if (enabled) {
                    ToastUtil.showToast(errmsg);
                }
                ((DevicePlayActivity2) activity).binding.ivPlayVolume.setSelected(false);
                ((DevicePlayActivity2) activity).binding.ivVolumeLand.setSelected(false);
                break;
            // The switch is left as it is; loading is dismissed and the raw error text is shown.
            default:
                ((DeviceSettingActivity) activity).dismissLoading();
                ToastUtil.showCustomToast(errmsg);
        }
    }

}
