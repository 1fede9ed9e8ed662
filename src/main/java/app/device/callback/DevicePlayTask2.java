/*
 * Runs the two follow-up steps after live play starts on the second play activity, split by mode.
 * Mode 0 clears loading and talk state, hides the spinner and applies the watermark playback
 * state. Any other mode builds a cover-image path and requests a snapshot into it. Both read the
 * activity through the RealPlayCallback2 that created them.
 */
package app.device.callback;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.lanberen.qsw.activity.DevicePlayActivity2;
import com.lanberen.qsw.model.DeviceInfoEntity;
import app.util.Logger;
import v4.FileDeleter;

public final class DevicePlayTask2 implements Runnable {
    public final int mode;
    public final RealPlayCallback2 playCallback;

    public DevicePlayTask2(RealPlayCallback2 callback, int mode) {
        this.mode = mode;
        this.playCallback = callback;
    }

    public void run() {
        RealPlayCallback2 callbacks2 = this.playCallback;
        switch (this.mode) {
            case 0:
                DevicePlayActivity2 playActivity2 = callbacks2.activity;
                playActivity2.loading = false;
                DevicePlayActivity2.showTalkState(playActivity2, false);
                playActivity2.binding.loadingPlay.hideLoading();
                // The OSD time is requested only for fake-three-screen cameras with the watermark
                // on. The result is reported to RealPlayCallback in mode 3.
                if (CameraModelHelp.isFakeThreeScreen(playActivity2.cameraModel) && playActivity2.isWatermarkOpen && playActivity2.cameraModel != null) {
                    ZtAppSdk.getInstance().getDeviceControlManager(playActivity2.cameraModel).getOSDTime
                            (new RealPlayCallback(playActivity2,3));

                }
                // The playback state simply mirrors isWatermarkOpen.
                if (playActivity2.isWatermarkOpen) {
                    DevicePlayActivity2.setPlaybackState(playActivity2, true);
                } else {
                    DevicePlayActivity2.setPlaybackState(playActivity2, false);

                }
                break;

            default:
                DevicePlayActivity2 playActivity22 = callbacks2.activity;
                // Without device info, the file stem is a fixed default; otherwise the device
                // number names the file.
                String json = "1111";
                DeviceInfoEntity deviceInfo = playActivity22.deviceInfo;
                if (deviceInfo != null) {
                    json = deviceInfo.getDeviceNumber();

                }
                // The stem gains ".jpg" and is appended to the storage path with no separator
                // added here. For example, path P and number N give P + "N.jpg".
                json = androidx.exifinterface.media.a_2.concat(json, ".jpg");

                String str = FileDeleter.getStoragePath(playActivity22.getApplicationContext()) + json;
                Logger.d("封面路径=" + str);
                // The snapshot result goes to ToastResultCallback in mode 2.
                ZtAppSdk.getInstance().getDeviceControlManager(playActivity22.cameraModel)
                        .snap(true, str, new ToastResultCallback(2));
        }
    }
}
