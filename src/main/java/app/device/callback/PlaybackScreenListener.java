/*
 * Player-event listener for cloud playback. Completion hands UI work to the activity's main
 * thread, and the first onPlay after the time axis is ready seeks to the chosen percentage. For
 * single-screen cameras, the first play without a pending seek jumps to the start; full-screen and
 * switch events are ignored.
 */
package app.device.callback;

import app.util.Logger;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.pelvatix.library_player.IScreenChangeListener;
import com.pelvatix.library_player.NiceVideoPlayer;
import com.syrano.encoder.ActivityUiTask;
import com.lanberen.qsw.activity.DevicePlayBackCloudActivity;

public final class PlaybackScreenListener implements IScreenChangeListener {
    public final DevicePlayBackCloudActivity activity;

    public PlaybackScreenListener(DevicePlayBackCloudActivity activity) {
        this.activity = activity;
    }

    @Override public final void onComplete() {
        Logger.log("第一路云存 onComplete");
        DevicePlayBackCloudActivity activity = this.activity;
        // runOnUiThread is used because the player may report completion from another thread;
        // ActivityUiTask with code 19 does the work.
        activity.runOnUiThread(new ActivityUiTask(activity, 19));
    }

    @Override public final void onExitFullScreen() {
    }

    @Override public final void onFullScreen() {
    }

    @Override public final void onPlay() {
        DevicePlayBackCloudActivity activity = this.activity;
        Logger.log("onPlay needSeek = " + activity.isTimeAxisReady + ",isFirst = " + activity.isFirst);
        if (activity.isTimeAxisReady) {
            Logger.log("onCardActionStop duration = " + activity.binding.videoPlayer.getDuration() + ", percent = " + activity.playProgress);
            NiceVideoPlayer player = activity.binding.videoPlayer;
            // The seek target comes from a percentage: a duration of 120000 ms with playProgress 25
            // gives 30000 ms. isTimeAxisReady is cleared so the seek happens once.
            player.seekTo(player.getDuration() * activity.playProgress / 100L);
            activity.isTimeAxisReady = false;
        } else if (CameraModelHelp.isSingleScreen(activity.cameraModel) && activity.isFirst) {
            Logger.log("单目 onPlay = seek to begin");
            activity.binding.videoPlayer.seekTo(0L);
            activity.isFirst = false;
        }
    }

    @Override public final void onSwitchScreen() {
    }
}
