package app.download;

import com.haibin.calendarview.CalendarView;
import com.lanberen.qsw.activity.DevicePlayBackActivity;
import com.pelvatix.library_core.callback.IIntArrayListCallback;

import java.util.ArrayList;

/**
 * Kind 5: month query of DevicePlayBackActivity's calendar (reset to today); days with records are
 * marked in the open calendar dialog.
 */
public final class Downloader implements IIntArrayListCallback {
    public final int kind;
    public final Object target;
    public final CalendarView calendarView;

    public Downloader(Object target, CalendarView calendarView, int kind, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.calendarView = calendarView;
    }

    /** DelayedTaskRunnable kind 6 (a merged library job): no such job is created in the app. */
    public static void execute(Downloader downloader) {
    }

    @Override
    public void onSuccess(ArrayList<Integer> list) {
        DevicePlayBackActivity activity = (DevicePlayBackActivity) this.target;
        if (activity.calendarDialog != null) {
            activity.calendarDialog.setSchemeDates(activity.currentYear, activity.currentMonth, list);
        }
        // Reset to today: the calendar turns back to the current month.
        this.calendarView.scrollToCurrent();
    }

    @Override
    public void onError(int code, String msg) {
    }
}
