// Stands in for haibin CalendarView's WeekBar (com.haibin.calendarview): the row of weekday
// names above the month.
package com.haibin.calendarview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WeekBar extends LinearLayout {
    private static final String[] NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 7; i++) {
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            addView(label, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        onWeekStartChange(CalendarView.WEEK_START_WITH_SUN);
    }

    final void setup(CalendarView view) {
        setBackgroundColor(view.weekBackground);
        setTextColor(view.weekTextColor);
        onWeekStartChange(view.a.weekStart);
    }

    protected void setTextColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }

    /** Orders the names from the first day of the week (1 Sunday, 2 Monday, 7 Saturday). */
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(NAMES[(i + weekStart - 1) % 7]);
        }
    }
}
