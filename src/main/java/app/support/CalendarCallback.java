/*
 * The contract through which calendar dialog buttons report start, end, reset, cancel and a
 * confirmed date string.
 */
package app.support;

import com.haibin.calendarview.CalendarView;

public interface CalendarCallback {
    void onDateStart(int curYear, int curMonth, CalendarView mCalendarView);

    void onCalendarReset(CalendarView mCalendarView);

    void onDateEnd(int curYear, int curMonth, CalendarView mCalendarView);

    void onCancel();

    void onTextConfirm(String date);
}
