// Stands in for haibin CalendarView's WeekViewPager (com.haibin.calendarview). This stand-in shows
// the month view only: the CalendarView holds this pager without showing it, and it has no week
// pages of its own.
package com.haibin.calendarview;

import androidx.viewpager.widget.ViewPager;

import app.calendar.CalendarConfig;

public final class WeekViewPager extends ViewPager {
    /** The CalendarView's state. */
    public final CalendarConfig c;

    WeekViewPager(CalendarView view) {
        super(view.getContext());
        c = view.a;
    }

    /** Marks the day in the week views that hold it; the others mark none. */
    public void b(Calendar calendar) {
        for (int i = 0; i < getChildCount(); i++) {
            BaseWeekView view = (BaseWeekView) getChildAt(i);
            view.v = view.o.indexOf(calendar);
            view.invalidate();
        }
    }
}
