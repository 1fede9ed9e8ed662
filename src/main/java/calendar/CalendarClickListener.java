package calendar;

import com.haibin.calendarview.CalendarView;
import com.lanberen.qsw.activity.DevicePlayback2Activity;

import java.util.Calendar;
import java.util.Date;

import app.devicecontrol.CallbackHub;
import app.support.CalendarCallback;
import app.util.Logger;
import app.util.TimeUtil;
import app.util.ToastUtil;

/**
 * The date dialog of the time-axis playback screen: month paging (with the month's record days
 * fetched again) and the picked day, whose records are then searched.
 */
public final class CalendarClickListener implements CalendarCallback {
    public final DevicePlayback2Activity activity;
    public final int kind;

    public CalendarClickListener(DevicePlayback2Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDateStart(int curYear, int curMonth, CalendarView calendarView) {
        // One month back, month 1 of year Y giving month 12 of Y - 1.
        if (curMonth == 1) {
            activity.currentYear = curYear - 1;
            activity.currentRealMonth = 12;
        } else {
            activity.currentYear = curYear;
            activity.currentRealMonth = curMonth - 1;
        }
        calendarView.scrollToPre();
        activity.queryMonthRecords(activity.currentYear, activity.currentRealMonth, new CallbackHub(activity, 7));
    }

    @Override
    public void onCalendarReset(CalendarView calendarView) {
        activity.currentYear = Calendar.getInstance().get(Calendar.YEAR);
        activity.currentRealMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        calendarView.scrollToCurrent();
        activity.queryMonthRecords(activity.currentYear, activity.currentRealMonth, new CallbackHub(activity, 7));
    }

    @Override
    public void onDateEnd(int curYear, int curMonth, CalendarView calendarView) {
        // The month after the current one lies in the future.
        if (curYear == Calendar.getInstance().get(Calendar.YEAR) && curMonth == Calendar.getInstance().get(Calendar.MONTH) + 1) {
            ToastUtil.showCustomToast("不能切换到未来的月份");
            return;
        }
        if (curMonth == 12) {
            activity.currentYear = curYear + 1;
            activity.currentRealMonth = 1;
        } else {
            activity.currentYear = curYear;
            activity.currentRealMonth = curMonth + 1;
        }
        calendarView.scrollToNext();
        activity.queryMonthRecords(activity.currentYear, activity.currentRealMonth, new CallbackHub(activity, 7));
    }

    @Override
    public void onCancel() {
        if (activity.calendarDialog.isShowing()) {
            activity.calendarDialog.dismiss();
        }
    }

    @Override
    public void onTextConfirm(String date) {
        if (date == null) {
            ToastUtil.showCustomToast("您还未选择时间");
            return;
        }
        // A search still running keeps the dialog open.
        if (activity.searching) {
            ToastUtil.showCustomToast("正在更新视频，禁止翻页");
            return;
        }
        // yyyy-MM-dd is shown as yyyy/MM/dd, the form searchRecords reads back.
        String displayDate = date.replaceAll("-", "/");
        Logger.debug("onDatePick --> " + displayDate);
        activity.binding.dateText.setText(displayDate);
        if (activity.currentCalendar != null) {
            activity.currentCalendar.setTime(new Date(TimeUtil.parseDateShared(date)));
        }
        activity.searchRecords();
        activity.calendarDialog.dismiss();
    }
}
