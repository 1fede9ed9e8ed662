/*
 * Result callback for DevicePlayActivity2, where mode selects the operation being reported. Modes
 * 0 and 1 stop playback, 2 and 3 start and stop talking, 4 clears the talk flag, 5 starts
 * recording, and any other value stops recording. Success handlers update the activity's playing,
 * talking and recording flags and button states, and some queue UI work through runOnUiThread with
 * a coded ActivityUiTask. Failures mostly log or toast and leave state alone; a failed talk start
 * also clears talking.
 */
package app.device.callback;

import android.widget.Toast;

import app.util.Logger;
import org.apache.commons.lang3.StringUtils;
import app.util.ToastUtil;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.encoder.ActivityUiTask;
import com.lanberen.qsw.activity.DevicePlayActivity2;
import permission.PermissionRequester;
import v4.FileDeleter;

import java.io.File;

public final class DevicePlayCallback implements IResultCallback {
    /**
     * One instance uses the same mode for onError and onSuccess. Any value above 5 is treated as
     * the record-stop case.
     */
    public final int mode;
    public final DevicePlayActivity2 activity;

    public DevicePlayCallback(DevicePlayActivity2 devicePlayActivity, int i) {
        this.mode = i;
        this.activity = devicePlayActivity;
    }

    private final void handleError(int i, String str) {
    }

    @Override // com.pelvatix.library_core.callback.IResultCallback
    public final void onError(int code, String message) {
        switch (this.mode) {
            case 0:
                PermissionRequester.logError(code, "stopRealPlay onError code = ", ", error = ", message);
                return;
            case 1:
                PermissionRequester.logError(code, "stopPlayAndReplay onError code = ", ", error = ", message);
                return;
            case 2:
                // Code -4 gets its own fixed toast. Any other code shows a different toast with
                // the SDK message appended.
                if (code == -4) {
                    ToastUtil.showCustomToast("\u8bbe\u5907\u6b63\u5728\u901a\u8bdd\u4e2d");
                } else {
                    ToastUtil.showCustomToast("\u5f00\u59cb\u8bed\u97f3\u5931\u8d25  " + message);
                }
                // The talk flag is cleared on every start failure, so a refused start never leaves
                // talking set.
                this.activity.talking = false;
                return;
            case 3:
                ToastUtil.showCustomToast("\u7ed3\u675f\u8bed\u97f3\u5931\u8d25  " + message);
                return;
            case 4:
                return;
            case 5:
                Logger.log("\u5f00\u59cb\u5f55\u50cf\u5931\u8d25 code = " + code + ", error = " + message);
                ToastUtil.showCustomToast(message);
                return;
            default:
                ToastUtil.showCustomToast(message);
                return;
        }
    }

    @Override // com.pelvatix.library_core.callback.IResultCallback
    public final void onSuccess() {
        switch (this.mode) {
            case 0:
                DevicePlayActivity2 devicePlayActivity2 = this.activity;
                // Stopping live play clears isPlaying and deviceReady and sets isStopped before
                // the UI task is queued, so the task sees the stopped state.
                devicePlayActivity2.isPlaying = false;
                devicePlayActivity2.deviceReady = false;
                devicePlayActivity2.isStopped = true;
                Logger.log("stopRealPlay onSuccess");
                devicePlayActivity2.runOnUiThread(new ActivityUiTask(this, 11));
                return;
            case 1:
                DevicePlayActivity2 devicePlayActivity22 = this.activity;
                // Unlike mode 0, this leaves deviceReady unchanged. Live play starts again only
                // when needReplay() returns true.
                devicePlayActivity22.isPlaying = false;
                devicePlayActivity22.isStopped = true;
                Logger.log("stopPlayAndReplay onSuccess");
                if (devicePlayActivity22.needReplay()) {
                    devicePlayActivity22.startRealPlay();
                    return;
                }
                return;
            case 2:
                DevicePlayActivity2 devicePlayActivity23 = this.activity;
                devicePlayActivity23.talking = true;
                ToastUtil.showCustomToast("\u5f00\u59cb\u8bed\u97f3");
                devicePlayActivity23.runOnUiThread(new ActivityUiTask(this, 14));
                return;
            case 3:
                DevicePlayActivity2 devicePlayActivity24 = this.activity;
                devicePlayActivity24.talking = false;
                devicePlayActivity24.runOnUiThread(new ActivityUiTask(this, 15));
                ToastUtil.showCustomToast("\u7ed3\u675f\u8bed\u97f3");
                return;
            case 4:
                // Mode 4 ignores errors and only clears talking on success.
                this.activity.talking = false;
                return;
            case 5:
                DevicePlayActivity2 devicePlayActivity25 = this.activity;
                // When recording starts, message 10 goes to the activity handler, the timer text
                // is shown, recording is set and all three record buttons are marked selected.
                devicePlayActivity25.handler.sendEmptyMessage(10);
                devicePlayActivity25.binding.tvRecoderTime.setVisibility(0);
                devicePlayActivity25.recording = true;
                devicePlayActivity25.binding.recordButton.setSelected(true);
                devicePlayActivity25.binding.recordIcon.setSelected(true);
                devicePlayActivity25.binding.landscapeRecordButton.setSelected(true);
                return;
            default:
                DevicePlayActivity2 devicePlayActivity26 = this.activity;
                devicePlayActivity26.recording = false;
                devicePlayActivity26.binding.recordButton.setSelected(false);
                devicePlayActivity26.binding.recordIcon.setSelected(false);
                devicePlayActivity26.binding.landscapeRecordButton.setSelected(false);
                // Passing null removes every pending callback and message on this handler,
                // including the message mode 5 sent.
                devicePlayActivity26.handler.removeCallbacksAndMessages(null);
                devicePlayActivity26.binding.tvRecoderTime.setVisibility(8);
                // Only recordings longer than 5 seconds are kept. recordSeconds 6 is saved to the
                // album, while 5 or less shows a toast and discards the files.
                if (devicePlayActivity26.recordSeconds > 5) {
                    FileDeleter.saveToAlbum(devicePlayActivity26, devicePlayActivity26.recordPath);
                    Toast.makeText(devicePlayActivity26, "\u5f55\u5236\u6210\u529f", 0).show();
                } else {
                    Toast.makeText(devicePlayActivity26, "\u5f55\u5236\u65f6\u95f4\u5c11\u4e8e5s", 0).show();
                    String recordPath = devicePlayActivity26.recordPath;
                    // isBlank is true for null, empty or whitespace paths, and then nothing is
                    // deleted.
                    if (!StringUtils.isBlank(recordPath)) {
                        File file = new File(recordPath);
                        String name = file.getName();
                        // Besides the recording itself, deleteFile gets a second path in the same
                        // directory, built by a_2.concat from the text before the last dot and
                        // _1.mp4.
                        if (name != null) {
                            FileDeleter.deleteFile(new File(file.getParent(), androidx.exifinterface.media.a_2.concat(name.substring(0, name.lastIndexOf(".")), "_1.mp4")));
                        }
                        FileDeleter.deleteFile(new File(recordPath));
                    }
                }
                // recordSeconds is reset whichever branch ran, so the next length check starts
                // from zero.
                devicePlayActivity26.recordSeconds = 0;
                return;
        }
    }
}
