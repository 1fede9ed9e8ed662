// Stands in for haibin CalendarView's BaseWeekView (com.haibin.calendarview): one week page. This
// stand-in shows the month view only and creates none; it keeps the fields a week pager reads.
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.calendar.CalendarConfig;

public abstract class BaseWeekView extends View {
    /** The CalendarView's state. */
    public CalendarConfig a;
    /** The week's days. */
    public List<Calendar> o = new ArrayList<>();
    /** Index in o of the marked day, -1 for none. */
    public int v = -1;

    public BaseWeekView(Context context) {
        super(context);
    }
}
