// Stands in for haibin CalendarView's BaseMonthView (com.haibin.calendarview): one month page:
// its days, the paints it draws them with and the cell a touch falls on.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseMonthView extends View {
    CalendarView calendarView;
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mSelectedLunarTextPaint = new Paint();
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    protected Paint mSchemeLunarTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mCurDayLunarTextPaint = new Paint();
    protected List<Calendar> mItems = new ArrayList<>();
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    protected float mX, mY;
    boolean isClick = true;
    int mCurrentItem = -1;
    protected int mYear;
    protected int mMonth;
    protected int mLineCount;

    public BaseMonthView(Context context) {
        super(context);
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurMonthLunarTextPaint,
                mSelectedLunarTextPaint, mOtherMonthLunarTextPaint, mSchemeLunarTextPaint, mSchemeTextPaint,
                mSelectTextPaint, mCurDayTextPaint, mCurDayLunarTextPaint}) {
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
        }
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mCurMonthTextPaint.setFakeBoldText(true);
        mOtherMonthTextPaint.setFakeBoldText(true);
        mCurDayTextPaint.setFakeBoldText(true);
        mSchemeTextPaint.setFakeBoldText(true);
        mSelectTextPaint.setFakeBoldText(true);
    }

    /** Takes the colours, sizes and cell height of the owning CalendarView. */
    final void setup(CalendarView view) {
        calendarView = view;
        mCurMonthTextPaint.setColor(view.currentMonthTextColor);
        mOtherMonthTextPaint.setColor(view.otherMonthTextColor);
        mCurMonthLunarTextPaint.setColor(view.currentMonthLunarTextColor);
        mSelectedLunarTextPaint.setColor(view.selectedLunarTextColor);
        mOtherMonthLunarTextPaint.setColor(view.otherMonthLunarTextColor);
        mSchemeLunarTextPaint.setColor(view.schemeLunarTextColor);
        mSchemePaint.setColor(view.schemeThemeColor);
        mSchemeTextPaint.setColor(view.schemeTextColor);
        mSelectTextPaint.setColor(view.selectedTextColor);
        mSelectedPaint.setColor(view.selectedThemeColor);
        mCurDayTextPaint.setColor(view.currentDayTextColor);
        mCurDayLunarTextPaint.setColor(view.currentDayLunarTextColor);
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint,
                mSchemeTextPaint, mSelectTextPaint}) {
            paint.setTextSize(view.dayTextSize);
        }
        for (Paint paint : new Paint[]{mCurMonthLunarTextPaint, mSelectedLunarTextPaint, mCurDayLunarTextPaint,
                mOtherMonthLunarTextPaint, mSchemeLunarTextPaint}) {
            paint.setTextSize(view.lunarTextSize);
        }
        mItemHeight = view.calendarItemHeight;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    /** Builds the cells of the month: the leading days of the month before, then the month, then the next. */
    final void initMonthWithDate(int year, int month) {
        mYear = year;
        mMonth = month;
        mItems = new ArrayList<>();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int daysInMonth = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int firstWeek = first.get(java.util.Calendar.DAY_OF_WEEK);
        int lead = (firstWeek - calendarView.a.weekStart + 7) % 7;
        int cells = calendarView.monthViewShowMode == CalendarView.MODE_FIT_MONTH
                ? (lead + daysInMonth + 6) / 7 * 7 : 42;
        mLineCount = cells / 7;
        first.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        for (int i = 0; i < cells; i++) {
            Calendar calendar = calendarView.newCalendar(first.get(java.util.Calendar.YEAR),
                    first.get(java.util.Calendar.MONTH) + 1, first.get(java.util.Calendar.DAY_OF_MONTH));
            calendar.setCurrentMonth(calendar.getYear() == year && calendar.getMonth() == month);
            mItems.add(calendar);
            first.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        updateSchemes();
        setSelectedCalendar(calendarView.a.selectedDay);
        requestLayout();
    }

    final void updateSchemes() {
        Map<String, Calendar> schemes = calendarView.schemeDatesMap;
        for (Calendar calendar : mItems) {
            Calendar mark = schemes != null ? schemes.get(calendar.toString()) : null;
            if (mark != null) {
                calendar.setScheme(TextUtils.isEmpty(mark.getScheme()) ? calendarView.schemeText : mark.getScheme());
                calendar.setSchemeColor(mark.getSchemeColor());
            } else {
                calendar.setScheme("");
                calendar.setSchemeColor(0);
            }
        }
        invalidate();
    }

    final void setSelectedCalendar(Calendar calendar) {
        mCurrentItem = mItems.indexOf(calendar);
        invalidate();
    }

    /** Hook run once before each drawing pass, e.g. to work out radii from the cell size. */
    protected void onPreviewHook() {
    }

    protected boolean isSelected(Calendar calendar) {
        return mItems != null && mItems.indexOf(calendar) == mCurrentItem;
    }

    protected final boolean isInRange(Calendar calendar) {
        return calendarView != null && calendarView.isInRange(calendar);
    }

    protected final boolean onCalendarIntercept(Calendar calendar) {
        return calendarView != null && calendarView.interceptListener != null
                && calendarView.interceptListener.onCalendarIntercept(calendar);
    }

    protected int dipToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mLineCount * mItemHeight, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mX = event.getX();
                mY = event.getY();
                isClick = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isClick) {
                    isClick = Math.abs(event.getY() - mY) <= 50;
                }
                break;
            case MotionEvent.ACTION_UP:
                mX = event.getX();
                mY = event.getY();
                break;
        }
        return super.onTouchEvent(event);
    }

    /** The day under the last touch, or null. */
    protected Calendar getIndex() {
        if (mItemWidth == 0 || mItemHeight == 0) {
            return null;
        }
        int column = (int) ((mX - calendarView.calendarPaddingLeft) / mItemWidth);
        int row = (int) (mY / mItemHeight);
        if (column < 0 || column >= 7 || row < 0 || row >= mLineCount) {
            return null;
        }
        int index = row * 7 + column;
        return index < mItems.size() ? mItems.get(index) : null;
    }
}
