/*
 * One IIntCallback shared by several screens, where type chooses both how target is cast and what
 * happens. Types 0 and 5 only set or clear isPlaying on the portrait and landscape play screens.
 * Types 1 and 2 finish a resolution switch through the callback that created them. Type 3 updates
 * the live clock and re-sends a one-second message. Type 4 starts reverse video and the call
 * timer, and any other type passes the integer to the automatic-screen settings page as an alert
 * choice.
 */
package app.device.callback;

import android.util.Log;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IIntCallback;
import com.lanberen.qsw.activity.DevicePlayActivity;
import com.lanberen.qsw.activity.DevicePlayActivity2;
import com.lanberen.qsw.activity.DevicePlayCallActivity;
import com.lanberen.qsw.activity.DevicePlayLandscapeActivity;
import com.lanberen.qsw.activity.DeviceSettingAutomaticScreenActivity;

import permission.PermissionRequester;
import app.util.Logger;
import app.util.TimeUtil;
import com.syrano.encoder.ActivityUiTask;

public final class RealPlayCallback implements IIntCallback {

    /**
     * Selects the branch in both methods. It must match the class of target, or the cast throws
     * ClassCastException.
     */
    public final int type;
    /**
     * Held as Object because its class depends on type.
     */
    public final Object target;

    public RealPlayCallback(Object target,int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onSuccess(int value) {
        switch (type) {
            case 0: {
                // DevicePlayActivity
                Log.e("DevicePlayActivity", "startRealPlay onSuccess value = " + value);
                ((DevicePlayActivity) target).isPlaying = true;
                return;
            }
            case 1: {
                // ResolutionSwitchCallback
                Logger.log("isDoubleChannelNum 分辨率 startRealPlay onSuccess value = " + value);
                // Only a value of 1 counts as started; any other value leaves isPlaying unchanged
                // and posts nothing.
                if (value != 1) return;
                DevicePlayActivity2 host = ((ResolutionSwitchCallback) target).activity;
                host.isPlaying = true;
                // PlayStartTask gets 1 here and 0 in onError, so one runnable handles both
                // outcomes on the UI thread.
                host.runOnUiThread(new PlayStartTask(this, 1));
                return;
            }
            case 2: {
                // ResolutionSwitchCallback2
                ResolutionCycleCallback cycle = ((ResolutionSwitchCallback2) target).parent;
                // The activity is reached through the ResolutionCycleCallback that owns this
                // switch callback.
                cycle.activity.runOnUiThread(new ActivityUiTask(this, 16));
                cycle.activity.isPlaying = true;
                return;
            }
            case 3: {
                // DevicePlayActivity2
                String formatTime = TimeUtil.formatDateTimeDash(value * 1000L);
                DevicePlayActivity2 outerActivity = (DevicePlayActivity2) target;

                outerActivity.binding.tvTimeLiveThree.setText(formatTime);
                outerActivity.binding.tvTimeLiveTwo.setText(formatTime);
                // The same delayed message 12 is also sent from onError, so the one-second cycle
                // continues after a failure.
                outerActivity.handler.sendEmptyMessageDelayed(12, 1000);
                return;
            }
            case 4: {
                // DevicePlayCallActivity
                Logger.log("startRealPlay play onSuccess value = " + value);
                DevicePlayCallActivity host = (DevicePlayCallActivity) target;
                host.ptzEnabled = true;
                // Reverse video starts with fixed arguments, and its result goes to TalkCallback
                // with type 2; playback then resumes.
                ZtAppSdk.getInstance().getDeviceControlManager(host.cameraModel).startReverseVideo(1, 320, 240, 10, 192000, new TalkCallback(host, 2));
                host.resumeVideo();
                // The SDK calls back on the camera's thread; the call timer is a view of the screen.
                host.runOnUiThread(host.binding.tvTime::start);
                return;
            }
            case 5: {
                // DevicePlayLandscapeActivity
                Log.e("DevicePlayActivity", "startRealPlay onSuccess value = " + value);
                ((DevicePlayLandscapeActivity) target).isPlaying = true;
                return;
            }
            // Every type outside 0 to 5 lands here, so target must be the automatic-screen
            // settings page.
            default: {
                // DeviceSettingAutomaticScreenActivity
                DeviceSettingAutomaticScreenActivity activity = (DeviceSettingAutomaticScreenActivity) target;
                // The integer result is applied as the selected alert before loading is hidden.
                DeviceSettingAutomaticScreenActivity.selectAlert(activity, value);
                activity.dismissLoading();
                return;
            }
        }
    }

    @Override
    public void onError(int code, String error) {
        switch (type) {
            case 0: {
                // DevicePlayActivity
                Log.e("DevicePlayActivity", "startRealPlay onError code = " + code + ", error = " + error);
                ((DevicePlayActivity) target).isPlaying = false;
                return;
            }
            case 1: {
                // ResolutionSwitchCallback
                PermissionRequester.logError(code, "isDoubleChannelNum 分辨率 startRealPlay onError code = ", ", error = ", error);
                DevicePlayActivity2 host = ((ResolutionSwitchCallback) target).activity;
                host.isPlaying = false;
                host.runOnUiThread(new PlayStartTask(this, 0));
                return;
            }
            // A failed type-2 switch is ignored: isPlaying and the UI stay as they were.
            case 2: {
                // ResolutionSwitchCallback2
                return;
            }
            case 3: {
                // DevicePlayActivity2
                ((DevicePlayActivity2) target).handler.sendEmptyMessageDelayed(12, 1000);
                return;
            }
            case 4: {
                // DevicePlayCallActivity
                PermissionRequester.logError(code, "startRealPlay play onError code = ", ", error = ", error);
                DevicePlayCallActivity host = (DevicePlayCallActivity) target;
                host.ptzEnabled = false;
                // PTZ is disabled first, then CallErrorTask shows the code and text on the UI
                // thread.
                host.runOnUiThread(new CallErrorTask(this, code, error));
                return;
            }
            case 5: {
                // DevicePlayLandscapeActivity
                Log.e("DevicePlayActivity", "startRealPlay onError code = " + code + ", error = " + error);
                ((DevicePlayLandscapeActivity) target).isPlaying = false;
                return;
            }
            default: {
                // DeviceSettingAutomaticScreenActivity
                ((DeviceSettingAutomaticScreenActivity) target).dismissLoading();
                return;
            }
        }
    }
}
