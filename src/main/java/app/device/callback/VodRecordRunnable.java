/*
 * Runs on the UI thread for VodRecordCallback when the screen is DevicePlayback2Activity. Selector
 * 0 only hides the loading view. Any other value sorts the stored records, then either calls
 * seekAndPlay when a reload is pending, or rebuilds both time-shaft bars, moves to the first
 * segment, and stops or starts playback. That path ends by hiding loading and clearing the offline
 * state.
 */
package app.device.callback;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.manager.deviceControl.model.Record;
import com.lanberen.qsw.activity.DevicePlayback2Activity;

import app.util.SortComparator;
import timeshaft.TimeShaftItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

public final class VodRecordRunnable implements Runnable {

    public final VodRecordCallback parent;
    /**
     * Chooses the branch in run(): 0 for the error path and any other value for the success path.
     */
    public final int index;

    public VodRecordRunnable(VodRecordCallback parent, int index) {
        this.index = index;
        this.parent = parent;
    }

    @Override
    public void run() {
        VodRecordCallback callback = parent;
        switch (index) {
            case 0: {
                ((DevicePlayback2Activity) callback.activity).binding.loadingPlay.hideLoading();
                return;
            }
            default: {
                SortComparator sortComparator = new SortComparator(0);
                DevicePlayback2Activity activity = (DevicePlayback2Activity) callback.activity;
                ArrayList<Record> recordList = activity.recordList;
                Collections.sort(recordList, sortComparator);
                // When a reload is pending, seekAndPlay takes over and the time-shaft bars are not
                // rebuilt from this list.
                if (activity.needsReload) {
                    activity.seekAndPlay();
                } else {
                    ArrayList<TimeShaftItem> arrayList = DevicePlayback2Activity.buildTimeShaftItems(recordList);
                    activity.binding.timeShaftBar.setTimeShaftItems(arrayList);
                    // The edit bar gets the same item list as the main bar, so the two show
                    // identical segments.
                    activity.binding.timeShaftBarEdit.setTimeShaftItems(arrayList);

                    if (arrayList != null && arrayList.size() > 0) {
                        activity.currentIndex = 0;
                        TimeShaftItem timeShaftItem = arrayList.get(0);
                        //设置录像时间显示为录像第一个片段的开始时间
                        Calendar calendar = (Calendar) timeShaftItem.startCalendar.clone();
                        calendar.set(Calendar.SECOND, calendar.get(Calendar.SECOND));
                        activity.setPlayCalendar(calendar);
                    }
                    activity.currentIndex = 0;
                    // Because currentIndex was just set to 0, only an empty list enters this
                    // branch.
                    if (recordList.size() <= 0 || activity.currentIndex > recordList.size()) {
                        activity.handler.sendEmptyMessage(1);
                        // Playback is stopped, through PlaybackCallback2 type 3, only when a
                        // camera model is known; message 1 is sent either way.
                        if (activity.cameraModel != null) {
                            // 录像-停止录像
                            ZtAppSdk.getInstance().getDeviceControlManager(activity.cameraModel).vodStopPlayRecord(new PlaybackCallback2(activity, 3));
                        }
                    } else {
                        activity.handler.sendEmptyMessage(2);
                        // Message 2 is sent either way, but a record starts only while the
                        // activity is resumed.
                        if (activity.resumed) {
                            activity.startPlayRecord(recordList.get(activity.currentIndex).path);
                        }
                    }
                }

                // The reload and rebuild paths both end here, hiding loading and clearing any
                // offline view that an earlier -2 error may have shown.
                activity.binding.loadingPlay.hideLoading();
                DevicePlayback2Activity.showOfflineState(activity, false);

            }
        }
    }
}
