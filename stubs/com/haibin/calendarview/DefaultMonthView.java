// Stands in for haibin CalendarView's DefaultMonthView (com.haibin.calendarview): the month page
// used when the layout names no month_view.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class DefaultMonthView extends MonthView {
    private final Paint textPaint = new Paint();
    private float radius;

    public DefaultMonthView(Context context) {
        super(context);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dipToPx(8));
        textPaint.setColor(0xffffffff);
    }

    @Override
    protected void onPreviewHook() {
        radius = Math.min(mItemWidth, mItemHeight) / 5f * 2;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, radius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        float r = dipToPx(7);
        float cx = x + mItemWidth - r - dipToPx(2);
        float cy = y + r + dipToPx(2);
        canvas.drawCircle(cx, cy, r, mSchemePaint);
        canvas.drawText(calendar.getScheme(), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float cx = x + mItemWidth / 2f;
        float top = y - mItemHeight / 6f;
        Paint day;
        Paint lunar;
        if (isSelected) {
            day = mSelectTextPaint;
            lunar = mSelectedLunarTextPaint;
        } else if (calendar.isCurrentDay()) {
            day = mCurDayTextPaint;
            lunar = mCurDayLunarTextPaint;
        } else if (hasScheme && calendar.isCurrentMonth()) {
            day = mSchemeTextPaint;
            lunar = mSchemeLunarTextPaint;
        } else {
            day = calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
            lunar = calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint;
        }
        canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, day);
        canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10f, lunar);
    }
}
