/*
 * Serves several control requests from the landscape player, with the type chosen at construction
 * picking the branch. Type 0 ends talk, 1 starts playback, 2 stops live play, 3 turns sound on and
 * 4 turns it off; any other value starts talk. Success updates the activity's isTalking, isPlaying
 * and isAudioOn flags and the audio button. Failure mostly shows a toast or a log, and also resets
 * the talk views or isPlaying.
 */
package app.device.callback;

import android.util.Log;

import com.pelvatix.library_core.callback.IResultCallback;
import com.lanberen.qsw.activity.DevicePlayLandscapeActivity;

import app.util.Logger;
import app.util.ToastUtil;

/**
 * 设备通用控制结果回调:启停播放、通话、音频
 * 统一 onSuccess/onError，内部按 type 分支
 */
public final class LandscapeControlCallback implements IResultCallback {

    public final int type;
    public final DevicePlayLandscapeActivity activity;

    public LandscapeControlCallback(DevicePlayLandscapeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String error) {
        switch (type) {
            case 0: // 结束对讲错误
                ToastUtil.showCustomToast("结束对讲失败 code = " + code + ", error = " + error);
                // A failed end of talk keeps both talk views selected, so they still show the talk
                // as running.
                activity.binding.tvTalk.setSelected(true);
                activity.binding.btnTalk.setSelected(true);
                break;
            case 1: // 回放播放错误
                Logger.log("回放播放失败全屏=====");
                // This failure branch also changes state: a failed playback start sets isPlaying
                // to false.
                activity.isPlaying = false;
                break;
            case 2: // 停止实时播放错误
                Log.e("DevicePlayActivity", "stopRealPlay onError code = " + code + ", error = " + error);
                break;
            case 3: // 打开声音错误
                Logger.log("打开声音 失败");
                ToastUtil.showToast(error);
                break;
            case 4: // 关闭声音错误
                Logger.log("关闭声音 失败");
                ToastUtil.showToast(error);
                break;
            default: // 开始对讲错误
                ToastUtil.showCustomToast("开始对讲失败 code = " + code + ", error = " + error);
                // A failed talk start deselects both talk views, returning them to the idle look.
                activity.binding.btnTalk.setSelected(false);
                activity.binding.tvTalk.setSelected(false);
                break;
        }
    }

    @Override
    public void onSuccess() {
        switch (type) {
            case 0:
                // isTalking, isPlaying and isAudioOn change only on success, so a failed request
                // leaves them as they were.
                activity.isTalking = false;
                ToastUtil.showCustomToast("结束对讲");
                break;
            case 1:
                Logger.log("回放播放成功全屏=====");
                activity.isPlaying = true;
                break;
            case 2:
                activity.isPlaying = false;
                Log.e("DevicePlayActivity", "stopRealPlay onSuccess");
                break;
            case 3:
                Logger.log("打开声音 成功");
                // Sound on deselects ivAudio and sets isAudioOn to false. In this class isAudioOn
                // becomes true only after a successful mute (type 4).
                activity.binding.ivAudio.setSelected(false);
                activity.isAudioOn = false;
                ToastUtil.showToast("打开声音成功");
                break;
            case 4:
                Logger.log("关闭声音 成功");
                activity.isAudioOn = true;
                // A selected mute button means muted, matching isAudioOn.
                activity.binding.ivAudio.setSelected(true);
                ToastUtil.showToast("关闭声音成功");
                break;
            default:
                // Any type outside 0 to 4, for example 5, lands here and is treated as a
                // successful talk start.
                activity.isTalking = true;
                ToastUtil.showCustomToast("开始对讲");
                break;
        }
    }
}
