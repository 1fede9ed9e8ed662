// Stands in for haibin CalendarView's MonthView (com.haibin.calendarview): the month page that
// apps subclass; it loops over the cells and calls onDrawSelected/onDrawScheme/onDrawText.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public abstract class MonthView extends BaseMonthView implements View.OnClickListener {
    public MonthView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLineCount == 0 || calendarView == null) {
            return;
        }
        mItemWidth = (getWidth() - calendarView.calendarPaddingLeft - calendarView.calendarPaddingRight) / 7;
        onPreviewHook();
        int d = 0;
        for (int i = 0; i < mLineCount; i++) {
            for (int j = 0; j < 7; j++, d++) {
                Calendar calendar = mItems.get(d);
                if (calendarView.monthViewShowMode == CalendarView.MODE_ONLY_CURRENT_MONTH && !calendar.isCurrentMonth()) {
                    continue;
                }
                int x = j * mItemWidth + calendarView.calendarPaddingLeft;
                int y = i * mItemHeight;
                boolean isSelected = d == mCurrentItem;
                boolean hasScheme = calendar.hasScheme();
                if (hasScheme) {
                    // A selected marked day draws its scheme too when onDrawSelected asks for it.
                    boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, y, true);
                    if (drawScheme) {
                        mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : calendarView.schemeThemeColor);
                        onDrawScheme(canvas, calendar, x, y);
                    }
                } else if (isSelected) {
                    onDrawSelected(canvas, calendar, x, y, false);
                }
                onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (!isClick) {
            return;
        }
        Calendar calendar = getIndex();
        if (calendar == null) {
            return;
        }
        if (calendarView.monthViewShowMode == CalendarView.MODE_ONLY_CURRENT_MONTH && !calendar.isCurrentMonth()) {
            return;
        }
        calendarView.onDayClicked(calendar);
    }

    /**
     * Draws the selected day's background; returns true to draw its scheme as well.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws a marked day's mark. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws the day number and its lunar text. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
