/*
 * Swaps the playback activity's two screens when a finish event fires. This happens only in
 * dual-screen, full-screen layout, and depends on the parity of layoutToggleCount. Mode 0 swaps on
 * an odd count, while mode 1 and all other modes swap on an even count.
 */
package app.device.callback;

import lanberen.ui.OnFinishListener;
import com.lanberen.qsw.activity.DevicePlayback2Activity;

public final class PlaybackPollTask implements OnFinishListener {
    public final int mode;
    public final DevicePlayback2Activity activity;

    public PlaybackPollTask(DevicePlayback2Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        switch (this.mode){
            case 0:
                DevicePlayback2Activity callbacks2 = this.activity;
                // For example, a count of 3 swaps here, and a count of 4 swaps only in the other
                // modes. A single-screen or non-full-screen layout never swaps.
                if (!callbacks2.singleScreenMode && callbacks2.isFullScreen() && callbacks2.layoutToggleCount % 2 != 0) {

                    callbacks2.swapScreens();


                    return;
                }

                return;


            case 1:
                DevicePlayback2Activity c2 = this.activity;
                if (!c2.singleScreenMode && c2.isFullScreen() && c2.layoutToggleCount % 2 == 0) {

                    c2.swapScreens();

                }
                return;
            default:
                DevicePlayback2Activity c3 = this.activity;
                if (!c3.singleScreenMode && c3.isFullScreen() && c3.layoutToggleCount % 2 == 0) {
                    c3.swapScreens();
                    return;
                }
                return;
        }
    }
}
