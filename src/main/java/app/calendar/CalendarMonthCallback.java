/*
 * Takes the record days for a month and hands them to the activity that asked. The kind decides
 * which activity the target is cast to, which field keeps the list, and which way calendarView
 * turns afterwards. onError does nothing, so a failed query leaves the dialog and the page
 * unchanged.
 */
package app.calendar;

import com.haibin.calendarview.CalendarView;
import com.lanberen.qsw.activity.DevicePlayBackActivity;
import com.lanberen.qsw.activity.DevicePlayBackCloudActivity;
import com.pelvatix.library_core.callback.IIntArrayListCallback;

import java.util.ArrayList;

/**
 * Month query of the playback calendars: marks the days with records in the open calendar dialog,
 * then turns the calendar to that month. Kinds 3 (previous month) and 5 (next month) serve
 * DevicePlayBackActivity; 4 (current month) and 6 (previous month) DevicePlayBackCloudActivity.
 */
public final class CalendarMonthCallback implements IIntArrayListCallback {
    /**
     * Cast to DevicePlayBackActivity for kinds 3 and 5 and to DevicePlayBackCloudActivity
     * otherwise; a target of the wrong class throws ClassCastException on success.
     */
    public final Object target;
    public final CalendarView calendarView;
    public final int kind;

    public CalendarMonthCallback(Object target, CalendarView calendarView, int kind) {
        this.target = target;
        this.calendarView = calendarView;
        this.kind = kind;
    }

    @Override
    public void onSuccess(ArrayList<Integer> list) {
        // Any kind other than 3 or 5 takes the cloud branch, so an unlisted kind behaves like 6.
        switch (this.kind) {
            case 3:
            case 5: {
                DevicePlayBackActivity activity = (DevicePlayBackActivity) this.target;
                activity.pendingRecords = list;
                // Marks are placed on the activity's currentYear and currentMonth, not on values
                // from the list, so those fields must name the queried month when the callback
                // runs.
                activity.calendarDialog.setSchemeDates(activity.currentYear, activity.currentMonth, list);
                if (this.kind == 3) {
                    this.calendarView.scrollToPre();
                } else {
                    this.calendarView.scrollToNext();
                }
                return;
            }
            default: {
                DevicePlayBackCloudActivity activity = (DevicePlayBackCloudActivity) this.target;
                activity.recordDays = list;
                activity.calendarDialog.setSchemeDates(activity.currentYear, activity.currentMonth, list);
                if (this.kind == 4) {
                    this.calendarView.scrollToCurrent();
                } else {
                    this.calendarView.scrollToPre();
                }
            }
        }
    }

    @Override
    public void onError(int code, String msg) {
    }
}
