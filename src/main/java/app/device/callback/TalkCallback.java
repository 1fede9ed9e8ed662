/*
 * Chains the two-way audio and video steps of DevicePlayCallActivity. Mode 2 success may start
 * talk with a mode 3 callback and then starts the camera encoder. Mode 3 success starts audio with
 * a mode 1 callback, which sets audioStarted and deselects audioButton; mode 0 success does the
 * opposite. Modes 0 and 1 ignore errors.
 */
package app.device.callback;

import app.util.ToastUtil;
import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.encoder.CameraView;
import com.lanberen.qsw.activity.DevicePlayCallActivity;
import permission.PermissionRequester;

public final class TalkCallback implements IResultCallback {
    public final DevicePlayCallActivity activity;
    public final int mode;

    public TalkCallback(DevicePlayCallActivity devicePlayCallActivity, int i) {
        activity = devicePlayCallActivity;
        mode = i;
    }

    private final void onStartFailed(int i, String str) {
    }

    private final void onStartSuccessFailed(int i, String str) {
    }

    @Override
    public final void onError(int code, String message) {
        switch (mode) {
            case 0:
            case 1:
                return;
            case 2: {
                DevicePlayCallActivity this$0 = activity;
                // Mode 2 reacts to code -3, and mode 3 to code -4, with the same toast and hangUp.
                // Every failure in these two modes is logged through PermissionRequester.logError.
                if (-3 == code) {
                    ToastUtil.showCustomToast("\u8bbe\u5907\u6b63\u5728\u901a\u8bdd\u4e2d...");
                    this$0.hangUp();
                }
                PermissionRequester.logError(code, "startReverseVideo failed code=", ",error=", message);
                break;
            }
            default: {
                DevicePlayCallActivity this$02 = activity;
                if (code == -4) {
                    ToastUtil.showCustomToast("\u8bbe\u5907\u6b63\u5728\u901a\u8bdd\u4e2d...");
                    this$02.hangUp();
                }
                PermissionRequester.logError(code, "startTalk failed code=", ",error=", message);
                break;
            }
        }
    }

    @Override
    public final void onSuccess() {
        int i = mode;
        DevicePlayCallActivity devicePlayCallActivity = activity;
        switch (i) {
            case 0:
                devicePlayCallActivity.audioStarted = false;
                devicePlayCallActivity.binding.audioButton.setSelected(true);
                return;
            case 1:
                devicePlayCallActivity.audioStarted = true;
                devicePlayCallActivity.binding.audioButton.setSelected(false);
                return;
            case 2:
                // Talk starts only when micMuted is true. Otherwise the chain stops here, and this
                // callback does not start audio.
                if (devicePlayCallActivity.micMuted) {
                    ZtAppSdk.getInstance().getDeviceControlManager(devicePlayCallActivity.cameraModel).startTalk(false, new TalkCallback(devicePlayCallActivity, 3));
                }
                CameraView cameraView = devicePlayCallActivity.cameraView.cameraView;
                // The encoder gets H.264 ("video/avc"), the real preview width and height from
                // indexes 0 and 1 of getRealPreviewSize, then 320 and 240 and the other fixed
                // arguments.
                cameraView.startEncoder("video/avc", cameraView.getRealPreviewSize()[0], devicePlayCallActivity.cameraView.cameraView.getRealPreviewSize()[1], 320, 240, 10, 192000, false);
                return;
            default:
                ZtAppSdk.getInstance().getDeviceControlManager(devicePlayCallActivity.cameraModel).startAudio(new TalkCallback(devicePlayCallActivity, 1));
                return;
        }
    }
}
