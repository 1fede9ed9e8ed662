// Stands in for haibin CalendarView (com.haibin.calendarview), which no registry serves: a week
// bar over a pager of months, with scheme marks, a selectable range, interception and the
// select/month-change callbacks. Styling comes from the layout's calendar attributes.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import java.lang.reflect.Constructor;
import java.util.Map;

import app.calendar.CalendarConfig;

public class CalendarView extends LinearLayout {
    static final int WEEK_START_WITH_SUN = 1;
    static final int MODE_ALL_MONTH = 0;
    static final int MODE_ONLY_CURRENT_MONTH = 1;
    static final int MODE_FIT_MONTH = 2;

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    int calendarItemHeight;
    int calendarPaddingLeft;
    int calendarPaddingRight;
    int monthViewShowMode;
    int dayTextSize;
    int lunarTextSize;
    int currentMonthTextColor;
    int otherMonthTextColor;
    int currentMonthLunarTextColor;
    int otherMonthLunarTextColor;
    int selectedThemeColor;
    int selectedTextColor;
    int selectedLunarTextColor;
    int currentDayTextColor;
    int currentDayLunarTextColor;
    int schemeThemeColor;
    int schemeTextColor;
    int schemeLunarTextColor;
    String schemeText;
    int weekTextColor;
    int weekBackground;
    private String monthViewClass;
    private int minYearDay;
    private int maxYear, maxYearMonth, maxYearDay;
    Map<String, Calendar> schemeDatesMap;
    OnCalendarSelectListener selectListener;
    OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;
    private final WeekBar weekBar;
    private final MonthViewPager monthPager;
    /** Today, the selection, the range start and the week start, shared with the pagers. */
    public final CalendarConfig a = new CalendarConfig();
    /** The month pager, week pager and week bar under the names the library's internals use. */
    public final MonthViewPager b;
    public final WeekViewPager c;
    public final WeekBar f;
    /** Set while a page change comes from a chosen day, which keeps that selection. */
    private boolean keepSelection;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        calendarItemHeight = dimension(attrs, "calendar_height", dp(56));
        calendarPaddingLeft = dimension(attrs, "calendar_padding_left", dimension(attrs, "calendar_padding", 0));
        calendarPaddingRight = dimension(attrs, "calendar_padding_right", dimension(attrs, "calendar_padding", 0));
        a.weekStart = integer(attrs, "week_start_with", WEEK_START_WITH_SUN);
        monthViewShowMode = integer(attrs, "month_view_show_mode", MODE_ALL_MONTH);
        dayTextSize = dimension(attrs, "day_text_size", dp(16));
        lunarTextSize = dimension(attrs, "lunar_text_size", dp(10));
        currentMonthTextColor = color(attrs, "current_month_text_color", 0xFF333333);
        otherMonthTextColor = color(attrs, "other_month_text_color", 0xFFe1e1e1);
        currentMonthLunarTextColor = color(attrs, "current_month_lunar_text_color", 0xffe1e1e1);
        otherMonthLunarTextColor = color(attrs, "other_month_lunar_text_color", 0xffe1e1e1);
        selectedThemeColor = color(attrs, "selected_theme_color", 0x50CFCFCF);
        selectedTextColor = color(attrs, "selected_text_color", 0xFF111111);
        selectedLunarTextColor = color(attrs, "selected_lunar_text_color", 0xFF111111);
        currentDayTextColor = color(attrs, "current_day_text_color", 0xFFFF0000);
        currentDayLunarTextColor = color(attrs, "current_day_lunar_text_color", currentDayTextColor);
        schemeThemeColor = color(attrs, "scheme_theme_color", 0x50CFCFCF);
        schemeTextColor = color(attrs, "scheme_text_color", 0xFFFFFFFF);
        schemeLunarTextColor = color(attrs, "scheme_lunar_text_color", 0xFFe1e1e1);
        schemeText = string(attrs, "scheme_text", "记");
        weekTextColor = color(attrs, "week_text_color", 0xFF333333);
        weekBackground = color(attrs, "week_background", 0xFFFFFFFF);
        monthViewClass = string(attrs, "month_view", null);
        a.minYear = integer(attrs, "min_year", 1971);
        maxYear = integer(attrs, "max_year", 2055);
        a.minYearMonth = integer(attrs, "min_year_month", 1);
        maxYearMonth = integer(attrs, "max_year_month", 12);
        minYearDay = integer(attrs, "min_year_day", 1);
        maxYearDay = integer(attrs, "max_year_day", -1);

        java.util.Calendar now = java.util.Calendar.getInstance();
        a.currentDate = newCalendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        a.selectedDay = a.indexDay = a.currentDate;

        weekBar = createWeekBar(string(attrs, "week_bar_view", null));
        weekBar.setup(this);
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, dimension(attrs, "week_bar_height", dp(40))));
        monthPager = new MonthViewPager(this);
        addView(monthPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        b = monthPager;
        // The week pager is built and kept in c but never added to this layout, so only the month
        // pager ever shows; the library can switch to a week view.
        c = new WeekViewPager(this);
        f = weekBar;
        a.currentMonthViewItem = positionOf(a.currentDate);
        keepSelection = true;
        monthPager.setCurrentItem(a.currentMonthViewItem, false);
        keepSelection = false;
    }

    public int getCurYear() {
        return a.currentDate.getYear();
    }

    public int getCurMonth() {
        return a.currentDate.getMonth();
    }

    public int getCurDay() {
        return a.currentDate.getDay();
    }

    public Calendar getSelectedCalendar() {
        return a.selectedDay;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
        monthPager.updateSelected();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /** Marks the days whose yyyyMMdd key is in the map with that entry's scheme text and colour. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemeDatesMap = schemeDates;
        monthPager.updateScheme();
    }

    public void clearSchemeDate() {
        schemeDatesMap = null;
        monthPager.updateScheme();
    }

    /** Limits the calendar to the given days; a day of -1 means the last day of that month. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        a.minYear = minYear;
        a.minYearMonth = minYearMonth;
        this.minYearDay = minYearDay;
        this.maxYear = maxYear;
        this.maxYearMonth = maxYearMonth;
        this.maxYearDay = maxYearDay;
        if (!isInRange(a.selectedDay)) {
            a.selectedDay = a.indexDay = newCalendar(minYear, minYearMonth, minYearDay);
        }
        a.currentMonthViewItem = positionOf(a.currentDate);
        keepSelection = true;
        monthPager.updateRange();
        monthPager.setCurrentItem(positionOf(a.selectedDay), false);
        keepSelection = false;
        monthPager.updateSelected();
    }

    public void scrollToPre() {
        scrollToPre(false);
    }

    public void scrollToPre(boolean smoothScroll) {
        monthPager.setCurrentItem(monthPager.getCurrentItem() - 1, smoothScroll);
    }

    public void scrollToNext() {
        scrollToNext(false);
    }

    public void scrollToNext(boolean smoothScroll) {
        monthPager.setCurrentItem(monthPager.getCurrentItem() + 1, smoothScroll);
    }

    public void scrollToCurrent() {
        scrollToCurrent(false);
    }

    public void scrollToCurrent(boolean smoothScroll) {
        if (isInRange(a.currentDate)) {
            select(a.currentDate, false, smoothScroll);
        }
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false);
    }

    /** Selects the day and shows its month; an intercepted day is reported instead. */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        Calendar calendar = newCalendar(year, month, day);
        if (!isInRange(calendar)) {
            return;
        }
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, false);
            return;
        }
        select(calendar, false, smoothScroll);
    }

    void onDayClicked(Calendar calendar) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        if (!isInRange(calendar)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        select(calendar, true, true);
    }

    private void select(Calendar calendar, boolean isClick, boolean smoothScroll) {
        a.selectedDay = a.indexDay = calendar;
        int position = positionOf(calendar);
        if (position != monthPager.getCurrentItem()) {
            keepSelection = true;
            monthPager.setCurrentItem(position, smoothScroll);
            keepSelection = false;
        }
        monthPager.updateSelected();
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, isClick);
        }
    }

    /**
     * A month reached by paging selects today in the current month, else its first day in range,
     * and reports that as a non-click selection.
     */
    void onMonthPageSelected(int position) {
        int year = yearOf(position);
        int month = monthOf(position);
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        if (keepSelection) {
            return;
        }
        Calendar calendar = year == a.currentDate.getYear() && month == a.currentDate.getMonth() ? a.currentDate : newCalendar(year, month, 1);
        if (!isInRange(calendar)) {
            calendar = year == a.minYear && month == a.minYearMonth ? newCalendar(year, month, minYearDay) : calendar;
        }
        a.selectedDay = a.indexDay = calendar;
        monthPager.updateSelected();
        if (selectListener != null && isInRange(calendar)) {
            selectListener.onCalendarSelect(calendar, false);
        }
    }

    boolean isInRange(Calendar calendar) {
        int value = calendar.getYear() * 10000 + calendar.getMonth() * 100 + calendar.getDay();
        int maxDay = maxYearDay == -1 ? daysInMonth(maxYear, maxYearMonth) : maxYearDay;
        return value >= a.minYear * 10000 + a.minYearMonth * 100 + minYearDay
                && value <= maxYear * 10000 + maxYearMonth * 100 + maxDay;
    }

    int monthCount() {
        return (maxYear - a.minYear) * 12 + maxYearMonth - a.minYearMonth + 1;
    }

    int yearOf(int position) {
        return a.minYear + (a.minYearMonth - 1 + position) / 12;
    }

    int monthOf(int position) {
        return (a.minYearMonth - 1 + position) % 12 + 1;
    }

    int positionOf(Calendar calendar) {
        int position = (calendar.getYear() - a.minYear) * 12 + calendar.getMonth() - a.minYearMonth;
        return Math.max(0, Math.min(position, monthCount() - 1));
    }

    Calendar newCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        java.util.Calendar now = java.util.Calendar.getInstance();
        calendar.fillDerived(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar;
    }

    BaseMonthView createMonthView() {
        if (monthViewClass != null) {
            try {
                Constructor<?> constructor = Class.forName(monthViewClass).getConstructor(Context.class);
                return (BaseMonthView) constructor.newInstance(getContext());
            } catch (Exception e) {
                throw new IllegalStateException("month_view " + monthViewClass + " cannot be created", e);
            }
        }
        return new DefaultMonthView(getContext());
    }

    private WeekBar createWeekBar(String className) {
        if (className != null) {
            try {
                return (WeekBar) Class.forName(className).getConstructor(Context.class).newInstance(getContext());
            } catch (Exception e) {
                throw new IllegalStateException("week_bar_view " + className + " cannot be created", e);
            }
        }
        return new WeekBar(getContext());
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, 1);
        return date.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Reads one of the app's calendar attributes by name; absent when the app declares none. */
    private TypedArray attribute(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        // The name is resolved among the app's own attr resources, so any calendar attribute the
        // app does not declare falls back to the default passed in; the library reads these
        // attributes from its own declared styleable instead.
        int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        TypedArray array = getContext().obtainStyledAttributes(attrs, new int[]{id});
        if (!array.hasValue(0)) {
            array.recycle();
            return null;
        }
        return array;
    }

    private int dimension(AttributeSet attrs, String name, int fallback) {
        TypedArray array = attribute(attrs, name);
        if (array == null) {
            return fallback;
        }
        int value = array.getDimensionPixelSize(0, fallback);
        array.recycle();
        return value;
    }

    private int color(AttributeSet attrs, String name, int fallback) {
        TypedArray array = attribute(attrs, name);
        if (array == null) {
            return fallback;
        }
        int value = array.getColor(0, fallback);
        array.recycle();
        return value;
    }

    private int integer(AttributeSet attrs, String name, int fallback) {
        TypedArray array = attribute(attrs, name);
        if (array == null) {
            return fallback;
        }
        int value = array.getInt(0, fallback);
        array.recycle();
        return value;
    }

    private String string(AttributeSet attrs, String name, String fallback) {
        TypedArray array = attribute(attrs, name);
        if (array == null) {
            return fallback;
        }
        String value = array.getString(0);
        array.recycle();
        return value != null ? value : fallback;
    }
}
