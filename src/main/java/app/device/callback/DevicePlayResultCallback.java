/*
 * Handles results for the live-play activity, with one instance per request kind picked by mode. 0
 * is audio on, 1 audio off, 2 talk start, 3 talk end, and any other value stop playback. Success
 * updates the activity's flags and volume icon and shows a toast. Failure logs, toasts, or resets
 * the talk button.
 */
package app.device.callback;

import android.util.Log;

import app.util.Logger;
import app.util.ToastUtil;
import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DevicePlayActivity;

public final class DevicePlayResultCallback implements IResultCallback {
    public final int mode;
    public final DevicePlayActivity activity;

    public DevicePlayResultCallback(DevicePlayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public void onSuccess() {
        switch (this.mode) {
            case 0:
                Logger.d("打开声音 成功");
                // Mode 0 pairs its icon with isAudioStarted false and mode 1 pairs its icon with
                // true. Changing one icon or flag without the other breaks that pairing.
                activity.binding.ivPlayVolume.setImageResource(2131231548);
                activity.isAudioStarted = false;
                ToastUtil.showToast("打开声音成功");
                break;
            case 1:
                Logger.d("关闭声音 成功");
                activity.isAudioStarted = true;
                activity.binding.ivPlayVolume.setImageResource(2131231551);
                ToastUtil.showToast("关闭声音成功");
                break;
            case 2:
                activity.isTalking = true;

                ToastUtil.showCustomToast("开始对讲");
                break;
            case 3:
                activity.isTalking = false;
                ToastUtil.showCustomToast("结束对讲");
                break;
            default:
                // Any mode other than 0 to 3 counts as stop playback and only clears isPlaying.
                activity.isPlaying = false;
                Log.e("DevicePlayActivity", "stopRealPlay onSuccess");


        }

    }

    public void onError(int i, String s) {
        switch (this.mode) {
            case 0:
                Logger.d("打开声音 失败");
                break;
            case 1:
                Logger.d("关闭声音 失败");
                // Only the audio-off failure shows the raw error text to the user; an audio-on
                // failure is only logged.
                ToastUtil.showToast(s);
                break;
            case 2:
                ToastUtil.showCustomToast("开始对讲失败 code = " + i + ", error = " + s);
                // A failed talk start puts the button back to the "语音" label with an unselected
                // look.
                activity.binding.tvVideoTalk.setText("语音");
                activity.binding.tvVideoTalk.setSelected(false);
                activity.binding.ivVideoTalk.setSelected(false);
                break;
            case 3:
                ToastUtil.showCustomToast("结束对讲失败 code = " + i + ", error = " + s);
                // A failed talk end puts the button back to the selected look with the "点击挂断"
                // label.
                activity.binding.tvVideoTalk.setText("点击挂断");
                activity.binding.tvVideoTalk.setSelected(true);
                activity.binding.ivVideoTalk.setSelected(true);

                break;
            default:
                Log.e("DevicePlayActivity", "stopRealPlay onError code = " + i + ", error = " + s);
        }

    }
}
