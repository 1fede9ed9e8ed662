/*
 * Runs as a one-shot flag set in mode 0, or as a once-a-second progress poll in any other mode.
 * The poll reads the device's total and current playback seconds. When the recording has ended, it
 * starts the next one; otherwise it moves the shown play time to the current record's start plus
 * the elapsed seconds.
 */
package app.device.callback;

import com.pelvatix.library_core.ZtAppSdk;
import com.lanberen.qsw.activity.DevicePlayback2Activity;

import java.util.ArrayList;
import java.util.Calendar;

import app.util.Logger;
import timeshaft.TimeShaftItem;

public final class PlaybackProgressTask implements Runnable {
    public final int mode;
    public final DevicePlayback2Activity activity;

    public PlaybackProgressTask(DevicePlayback2Activity devicePlayback2Activity, int mode) {
        this.mode = mode;
        this.activity = devicePlayback2Activity;
    }

    @Override
    public final void run() {
        Calendar calendar;
        switch (this.mode) {
            case 0:
                this.activity.binding.timeShaftBar.seekRequested = true;
                return;
            default:
                DevicePlayback2Activity activity = this.activity;
                if (activity.audioSupported && !activity.fullscreen) {
                    int totalSec = ZtAppSdk.getInstance().getDeviceControlManager(activity.cameraModel).vodGetRecordTotalTime();
                    int currentTimeStamp = ZtAppSdk.getInstance().getDeviceControlManager(activity.cameraModel).vodGetCurrentTimestamp();
                    if (totalSec > 0 && currentTimeStamp >= totalSec) {
                        Logger.debug("播放完成，播放下一个视频");
                        // Clearing audioSupported stops the checks until something sets it again,
                        // so PlaybackRunnable2 is posted once per finished recording.
                        activity.audioSupported = false;
                        activity.runOnUiThread(new PlaybackRunnable2(activity, 0));
                    } else if (!(activity.recordList == null || activity.recordList.size() == 0 || activity.playbackActive)) {
                        ArrayList<TimeShaftItem> timeShaftRecordsList = DevicePlayback2Activity.buildTimeShaftItems(activity.recordList);
                        int i = activity.currentIndex;
                        if (i >= 0 && i < timeShaftRecordsList.size() && currentTimeStamp >= 0) {
                            calendar = (Calendar) timeShaftRecordsList.get(activity.currentIndex).startCalendar.clone();
                            // Field 13 is Calendar.SECOND. The clone leaves the record's own start
                            // untouched, and a lenient calendar turns 10:00:30 plus 45 into second
                            // 75, read back as 10:01:15.
                            calendar.set(13, calendar.get(13) + currentTimeStamp);
                            activity.setPlayCalendar(calendar);
                        }
                    }
                }
                // Reposts itself every 1000 ms whether or not any check ran; nothing in the task
                // ends the loop.
                activity.handler.postDelayed(this, 1000);
                return;
        }
    }
}
