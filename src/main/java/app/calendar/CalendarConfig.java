package app.calendar;

import com.haibin.calendarview.Calendar;

/**
 * The selection state a CalendarView keeps (its field a), shared with its month pager, week pager
 * and week views.
 */
public final class CalendarConfig {
    /** Today. */
    public Calendar currentDate;
    /** Month pager position of today's month. */
    public int currentMonthViewItem;
    /** The day the calendar last moved to. */
    public Calendar indexDay;
    public Calendar selectedDay;
    /** 0: every move selects its day (the calendar's only mode). */
    public int selectMode;
    public int minYear;
    public int minYearMonth;
    /** First day of the week: 1 Sunday, 2 Monday, 7 Saturday. */
    public int weekStart;
}
