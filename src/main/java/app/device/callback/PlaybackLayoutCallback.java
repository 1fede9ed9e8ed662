/*
 * Handles the playback screen's handler messages. Message 1 shows the player at a height chosen by
 * the camera's screen type and hides the placeholder, and message 2 does the reverse. Message 11
 * polls every 1.5 seconds until the network state is not 2 and the activity is resumed, then posts
 * a UI task after 2 seconds.
 */
package app.device.callback;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.lanberen.qsw.R;
import com.lanberen.qsw.activity.DevicePlayback2Activity;

import app.util.ListenerRegistry;
import com.syrano.encoder.ActivityUiTask;

/**
 * @ClassName PlaybackLayoutCallback
 * @Description 设备回放页面布局回调
 */
public final class PlaybackLayoutCallback implements Handler.Callback {
    public final DevicePlayback2Activity activity;

    public PlaybackLayoutCallback(DevicePlayback2Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            // The height stays 0 when the camera model is null or matches none of the three screen
            // types.
            int landscapeHeight = 0;
            if (activity.cameraModel != null ? CameraModelHelp.isSingleScreen(activity.cameraModel) : false) {
                landscapeHeight = (int) activity.getResources().getDimension(R.dimen.dapt_14_5_5);
            } else if (activity.cameraModel != null ? CameraModelHelp.isFakeThreeScreen(activity.cameraModel) : false) {
                // The fake three-screen case reuses the container's current measured height
                // instead of a fixed dimension.
                landscapeHeight = activity.binding.screenContainer.getHeight();
            } else if (activity.cameraModel != null ? CameraModelHelp.isDoubleScreen(activity.cameraModel) : false) {
                landscapeHeight = (int) activity.getResources().getDimension(R.dimen.dapt_19_5_5);
            }
            activity.binding.playerLayout.getLayoutParams().height = landscapeHeight;
            activity.binding.playerLayout.setVisibility(View.VISIBLE);
            activity.binding.placeholderLayout.setVisibility(View.GONE);
        } else if (message.what == 2) {
            activity.binding.playerLayout.setVisibility(View.GONE);
            activity.binding.placeholderLayout.setVisibility(View.VISIBLE);
        } else {
            if (message.what == 11) {
                // State 2 means the network is lost.
                boolean isLocalPlayback = ListenerRegistry.getInstance().networkState.state == 2 ? false : true;
                if (isLocalPlayback && activity.resumed) {
                    // A task 27 is posted only once per successful poll, because this branch does
                    // not send message 11 again.
                    activity.handler.postDelayed(new ActivityUiTask(this, 27), 2000L);
                } else {
                    // Re-sending message 11 keeps the poll going until both conditions hold.
                    activity.handler.sendEmptyMessageDelayed(11, 1500L);
                }
            }
        }
        // Returning false lets the Handler's own handleMessage run for the same message as well.
        return false;
    }
}
