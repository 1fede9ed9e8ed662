package com.lanberen.qsw.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.MonthView;

import com.haibin.calendarview.Calendar;

public class CustomMonthView extends MonthView {
    /**
     * 点的半径
     */
    public final float dotRadius;

    /**
     * 标记文字画笔
     */
    public final Paint dayTextPaint = new Paint();
    /**
     * 农历文本画笔
     */
    public final Paint solarTermPaint = new Paint();
    /**
     * 标记画笔
     */
    public final Paint schemePaint = new Paint();

    public CustomMonthView(Context context) {
        super(context);

        //标记文字画笔
        dayTextPaint.setTextSize(dpToPx(context, 8));
        dayTextPaint.setColor(0xffffffff);
        dayTextPaint.setAntiAlias(true);
        dayTextPaint.setFakeBoldText(true);
        //农历文本画笔
        solarTermPaint.setColor(0xff489DFF);
        solarTermPaint.setAntiAlias(true);
        solarTermPaint.setTextAlign(Paint.Align.CENTER);
        //标记画笔
        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setTextAlign(Paint.Align.CENTER);
        schemePaint.setColor(0xffff0000);
        //圆点半径
        dotRadius = dpToPx(context, 2);

    }

    @Override
    public final void onPreviewHook() {
        solarTermPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // The division happens before the multiply: a minimum of 100 gives 100 / 11 = 9, then 45,
        // not 45.45.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    /**
     * 绘制圆点
     *
     * @param canvas
     * @param calendar
     * @param x
     * @param y
     */
    @Override
    public final void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The shared paint is recoloured on every call, since otherwise it keeps whatever colour
        // the previous cell left.
        if (isSelected(calendar)) {
            schemePaint.setColor(0xffffffff);
        } else {
            schemePaint.setColor(Color.GRAY);
        }
        canvas.drawCircle(x + (mItemWidth) / 2, y + mItemHeight
                - 3 * schemeMargin, dotRadius, schemePaint);

    }


    /**
     * 绘制选中的日期
     *
     * @param canvas 画布
     * @param x      日历Card x起点坐标
     * @param y      日历Card y起点坐标
     * @return 始终为 true
     */
    @Override
    public final boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int centX = x + (mItemWidth) / 2;
        int cy = mItemHeight / 2 + y;
        canvas.drawCircle(centX, cy, mRadius, mSelectedPaint);
        return true;
    }

    /**
     * 绘制月视图的文本内容
     *
     * @param canvas        画布
     * @param calendar      日历日信息
     * @param x             日历Card x起点坐标
     * @param y             日历Card y起点坐标
     * @param hasScheme     是否有标记
     * @param isSelected    日期是否选中
     */
    @Override
    public final void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + (mItemWidth) / 2;
        int cy = y + mItemHeight / 2;
        // The day number's baseline sits mItemHeight / 6 above mTextBaseLine + y and the lunar line
        // mItemHeight / 10 below it. With mItemHeight = 60 that is 10 px above and 6 px below.
        int top = y - mItemHeight / 6;
        //当天且未选中时绘制圆圈
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, mRadius, todayCirclePaint);
        }
        if (hasScheme) {
            //处理标记的样式
            //绘制顺序：圆圈->标记文字
            int right = x + mItemWidth;
            // The circle is centred schemeRadius / 2 in from the margin, while the text starts a
            // full schemeRadius in. With x + mItemWidth = 100, margin 6 and radius 14, the centre is
            // at 87 and the text starts at 80.
            canvas.drawCircle(right - schemeMargin - schemeRadius / 2, y + schemeMargin + schemeRadius, schemeRadius, schemeTextPaint);
            // dayTextPaint is shared, so its colour is reset from each day's scheme.
            dayTextPaint.setColor(calendar.getSchemeColor());
            canvas.drawText(calendar.getScheme(), x + mItemWidth - schemeMargin - schemeRadius, y + schemeMargin + schemeTextBaseline, dayTextPaint);
        }

        //绘制日期数字
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            mCurMonthTextPaint.setColor(0xff489DFF);
            mCurMonthLunarTextPaint.setColor(0xff489DFF);
            mSchemeTextPaint.setColor(0xff489DFF);
            mSchemeLunarTextPaint.setColor(0xff489DFF);
            mOtherMonthLunarTextPaint.setColor(0xff489DFF);
            mOtherMonthTextPaint.setColor(0xff489DFF);
        } else {
            mCurMonthTextPaint.setColor(0xff333333);
            mCurMonthLunarTextPaint.setColor(0xffCFCFCF);
            mSchemeTextPaint.setColor(0xff333333);
            mSchemeLunarTextPaint.setColor(0xffCFCFCF);
            mOtherMonthTextPaint.setColor(0xffE1E1E1);
            mOtherMonthLunarTextPaint.setColor(0xffE1E1E1);
        }
        // Paint choice: selected days use mSelectTextPaint and mSelectedLunarTextPaint. Marked days
        // pick mOtherMonthTextPaint or mSchemeTextPaint by month, and use the solar-term paint only
        // when a term exists. Plain days check today first, then the current month, then other
        // months.
        if (isSelected) {
            //x + (mItemWidth) / 2表示日期数字x轴居中显示
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + top, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx,
                    mTextBaseLine + y + mItemHeight / 10
                    , mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + top,
                    !calendar.isCurrentMonth() ? mOtherMonthTextPaint :  mSchemeTextPaint);
            canvas.drawText(calendar.getLunar(), cx,
                    mTextBaseLine + y + mItemHeight / 10,
                    !TextUtils.isEmpty(calendar.getSolarTerm()) ? solarTermPaint : mSchemeLunarTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

            canvas.drawText(calendar.getLunar(), cx,
                    mTextBaseLine + y + mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint : calendar.isCurrentMonth() ? !TextUtils.isEmpty(calendar.getSolarTerm()) ? solarTermPaint : mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);

        }
    }


    /**
     * dp转换成px
     */
    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 8 dp at density 2.75 is 22.0 + 0.5 = 22.5, which is cast to
        // 22.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    //标记圆点半径
    public final float schemeRadius = dpToPx(getContext(), 7);

    //标记圆点与Item右边缘的间距
    public final int schemeMargin = dpToPx(getContext(), 3);

    /**
     * 标记圆圈画笔
     */
    public final Paint schemeTextPaint = new Paint();
    //标记文字y轴基线
    public final float schemeTextBaseline;

    {
        //标记日期圆点画笔
        schemeTextPaint.setAntiAlias(true);
        schemeTextPaint.setStyle(Paint.Style.FILL);
        schemeTextPaint.setTextAlign(Paint.Align.CENTER);
        schemeTextPaint.setFakeBoldText(true);
        schemeTextPaint.setColor(0xffffffff);
        Paint.FontMetrics metrics = schemeTextPaint.getFontMetrics();
        // The metrics come from schemeTextPaint at its default text size, since no size is set
        // before this line. The extra 1 dp moves the baseline down.
        schemeTextBaseline = schemeRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1);

    }

    /**
     * 今天圆圈画笔
     */
    public final Paint todayCirclePaint = new Paint();
    //圆圈半径
    public int mRadius;

    {
        //今天圆圈画笔
        todayCirclePaint.setAntiAlias(true);
        todayCirclePaint.setStyle(Paint.Style.FILL);
        todayCirclePaint.setColor(0xffeaeaea);
    }
}
