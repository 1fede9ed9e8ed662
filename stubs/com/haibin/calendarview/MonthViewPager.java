// Stands in for haibin CalendarView's MonthViewPager (com.haibin.calendarview): pages through the
// months of the CalendarView's range, one MonthView per page.
package com.haibin.calendarview;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public final class MonthViewPager extends ViewPager {
    private final CalendarView calendarView;
    private int monthCount;

    MonthViewPager(CalendarView view) {
        super(view.getContext());
        calendarView = view;
        monthCount = view.monthCount();
        setAdapter(new MonthAdapter());
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                calendarView.onMonthPageSelected(position);
            }
        });
    }

    /** Recounts the pages after the range changed. */
    void updateRange() {
        monthCount = calendarView.monthCount();
        getAdapter().notifyDataSetChanged();
        updateMonths();
    }

    void updateMonths() {
        for (int i = 0; i < getChildCount(); i++) {
            BaseMonthView view = (BaseMonthView) getChildAt(i);
            int position = (Integer) view.getTag();
            view.initMonthWithDate(calendarView.yearOf(position), calendarView.monthOf(position));
        }
    }

    void updateScheme() {
        for (int i = 0; i < getChildCount(); i++) {
            ((BaseMonthView) getChildAt(i)).updateSchemes();
        }
    }

    void updateSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            ((BaseMonthView) getChildAt(i)).setSelectedCalendar(calendarView.a.selectedDay);
        }
    }

    /** updateSelected under the name the library's internals use. */
    public void c() {
        updateSelected();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int lines = 6;
        if (calendarView.monthViewShowMode == CalendarView.MODE_FIT_MONTH) {
            View current = findViewWithTag(getCurrentItem());
            if (current instanceof BaseMonthView) {
                lines = ((BaseMonthView) current).mLineCount;
            }
        }
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(lines * calendarView.calendarItemHeight, MeasureSpec.EXACTLY));
    }

    private final class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return monthCount;
        }

        @Override
        public int getItemPosition(Object object) {
            int position = (Integer) ((View) object).getTag();
            return position < monthCount ? position : POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BaseMonthView view = calendarView.createMonthView();
            view.setTag(position);
            view.setup(calendarView);
            view.initMonthWithDate(calendarView.yearOf(position), calendarView.monthOf(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
