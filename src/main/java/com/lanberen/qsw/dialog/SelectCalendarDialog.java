/*
 * Shows a month calendar in a dialog pinned to the bottom of the screen and sends the picked day,
 * as a yyyy-MM-dd string, to a CalendarCallback. createBinding inflates the layout and checks each
 * required child view. bindListeners then wires the month arrows, the today button, confirm and
 * cancel. The shown month and the picked day are kept in public fields that the calendar's
 * listeners update. setSchemeDates marks days of one month on the calendar. It reaches the
 * calendar through the binding, so createBinding must have run first.
 */
package com.lanberen.qsw.dialog;

import app.util.Logger;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lanberen.qsw.databinding.DialogSelectCalendarBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.support.CalendarCallback;

public class SelectCalendarDialog extends BaseDialog<DialogSelectCalendarBinding> {

    public String dateText;
    /**
     * Year and month of the page the calendar currently shows. They are first read from the
     * calendar in bindListeners and then replaced on every month change. They are separate from
     * the selected day.
     */
    public int curMonth, curYear;

    public CalendarCallback calendarDialogClickListener;

    /**
     * The day last picked on the calendar, filled in by onCalendarSelect. All three stay 0 until a
     * day is picked.
     */
    public int selectedYear, selectedMonth, selectedDay;

    public SelectCalendarDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        // Before each lookup its ID is stored in id, so when a view is missing, the exception
        // names the first view not found and the chain stops there.
        View view = inflater.inflate(2131493026, null, false);
        int id = 2131296578;
        CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(view, 2131296578);
        if (calendarView != null) {
            id = 2131296639;
            // These two ConstraintLayouts are only checked for presence; they are not passed into
            // the binding.
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296639) != null) {
                id = 2131296640;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296640) != null) {
                    id = 2131296897;
                    AppCompatImageView ivPrevious = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296897);
                    if (ivPrevious != null) {
                        id = 2131296898;
                        AppCompatImageView ivNext = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296898);
                        if (ivNext != null) {
                            id = 2131298295;
                            AppCompatTextView tvConfirm = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                    2131298295);
                            if (tvConfirm != null) {
                                id = 2131298296;
                                AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                        2131298296);
                                if (tvCancel != null) {
                                    id = 2131298297;
                                    AppCompatTextView tvDate = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                            2131298297);
                                    if (tvDate != null) {
                                        id = 2131298298;
                                        AppCompatTextView tvToday = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                2131298298);
                                        if (tvToday != null) {
                                            id = 2131298539;
                                            View line = ViewBindings.findChildViewById(view, 2131298539);
                                            if (line != null) {
                                                // The inflated root is cast to ConstraintLayout, so
                                                // the layout's top view has to be one.
                                                return new DialogSelectCalendarBinding((ConstraintLayout) view,
                                                        calendarView, ivPrevious, ivNext, tvConfirm, tvCancel, tvDate,
                                                        tvToday, line);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the saved id into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void bindListeners() {
        // Touching outside the dialog closes it, with the same effect as the cancel button.
        setCanceledOnTouchOutside(true);
        DialogSelectCalendarBinding binding = (DialogSelectCalendarBinding) this.binding;
        // Read once here. Later month scrolling updates these fields and the header text.
        curYear = binding.calendarView.getCurYear();
        curMonth = binding.calendarView.getCurMonth();

        Logger.log("initView   curyear=" + curYear + ",curMonth=" + curMonth);
        // The header is year, a dash, then month with no padding, so month 3 shows as a single
        // digit, unlike the zero-padded confirm string.
        binding.tvDate.setText(String.valueOf(binding.calendarView.getCurYear()).concat("-").concat(String.valueOf(binding.calendarView.getCurMonth())));
        // The arrows and the today button only move the visible page. The month-change listener
        // below then updates curYear, curMonth and the header, so these handlers do not touch
        // them.
        binding.ivPrevious.setOnClickListener(v -> {
            binding.calendarView.scrollToPre();

        });

        binding.ivNext.setOnClickListener(v -> {
            binding.calendarView.scrollToNext();
        });
        binding.tvToday.setOnClickListener(v -> {
            binding.calendarView.scrollToCurrent();
        });
        // The selected fields stay 0 until onCalendarSelect fires, so confirming with no selection
        // sends "0000-00-00". The date goes out as yyyy-MM-dd, the form its listeners read.
        binding.tvConfirm.setOnClickListener(v -> {
            if (calendarDialogClickListener != null) {
                calendarDialogClickListener.onTextConfirm(String.format(java.util.Locale.ROOT, "%04d-%02d-%02d",
                        selectedYear, selectedMonth, selectedDay));
            }
        });
        binding.tvCancel.setOnClickListener(v -> dismiss());
        // Picking a day only records it. Nothing is sent until confirm is tapped, so a later pick
        // overwrites an earlier one.
        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            // Days outside the calendar's range are ignored, and the previous selection stays in
            // place.
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                Logger.log("onCalendarSelect" + calendar.toString() + isClick);
                selectedYear = calendar.getYear();
                selectedMonth = calendar.getMonth();
                selectedDay = calendar.getDay();
            }
        });

        // Runs whenever the shown month changes. It is the only place after setup where curYear,
        // curMonth and the header text are updated.
        binding.calendarView.setOnMonthChangeListener((year, month) -> {
            curYear = year;
            curMonth = month;
            binding.tvDate.setText(String.valueOf(year).concat("-").concat(String.valueOf(month)));
        });

        //1.仅仅是一个拦截作用,对日历设置的日期起拦截作用
        //2.配合 CalendarLayout使用或者MarkView 可以代替 setSchemeDate 的作用
        binding.calendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                // Returning false intercepts no day, so every date stays selectable.
                return false;
            }

            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
            }
        });
    }

    @Override
    public final void configureWindow() {
        // Full width and content height, anchored to the bottom edge of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
    }

    /**
     * Index i of schemeDates stands for day i + 1 of the given year and month, and only entries
     * equal to 1 mark that day. For example [0, 1, 1] marks days 2 and 3; an empty list leaves the
     * map empty.
     */
    public final void setSchemeDates(int year, int month, ArrayList<Integer> schemeDates) {
        HashMap<String, Calendar> map = new HashMap<>();
        for (int i = 0; i < schemeDates.size(); i++) {
            // Math.floor widens the Integer to a double without changing an integer value, so this
            // test is plain equality with 1.
            Double aDouble = Math.floor(schemeDates.get(i));
            if (aDouble == 1) {
                Calendar e = new Calendar();
                e.setYear(year);
                e.setMonth(month);
                e.setDay(i+1);
                e.setSchemeColor(-2362371);
                e.setScheme("无");
                // The key is built from a separate Calendar with the same year, month, day and
                // scheme as the value stored under it.
                String key = e.toString();

                Calendar t1 = new Calendar();
                t1.setYear(year);
                t1.setMonth(month);
                t1.setDay(i+1);
                t1.setSchemeColor(-2362371);
                t1.setScheme("无");
                map.put(key, t1);
            }

        }
        ((DialogSelectCalendarBinding) binding).calendarView.setSchemeDate(map);

    }

    public void setOnCalendarDialogClickListener(CalendarCallback listener) {
        this.calendarDialogClickListener = listener;
    }
}
