/*
 * A bottom-anchored dialog holding a month calendar, previous and next month arrows, start and end
 * date texts and a confirm text. It overrides BaseDialog's configureWindow, createBinding and
 * bindListeners. createBinding fails fast and names any missing view. bindListeners seeds the
 * current year and month, writes the month header, and attaches handlers that each receive this
 * dialog. Public fields hold start and end year, month and day values, a date string and a
 * three-element array; a CalendarCallback is set through setOnCalendarDialogClickListener.
 */
package com.lanberen.qsw.dialog;

import app.util.Logger;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.lanberen.qsw.R;
import com.lanberen.qsw.databinding.DialogSelectAlarmMsgCalendarBinding;

import app.callback3.MultiCallback;

import app.support.AlarmCalendarClickListener;
import app.support.CalendarCallback;

import app.callbacks2.CallbackAdapter;

import app.devicecontrol.OrderActionTask;

public class SelectAlarmMsgCalendarDialog extends BaseDialog<DialogSelectAlarmMsgCalendarBinding> {

    public String dateText;
    public int curMonth;
    public int curYear;
    public int endDay;
    public int endMonth;
    public int endYear;
    public CalendarCallback listener;
    /**
     * Allocated with three elements in the constructor, so it is never null.
     */
    public final int[] dateParts;
    public int startDay;
    public int startMonth;
    public int startYear;

    public void setOnCalendarDialogClickListener(CalendarCallback calendarCallback) {
        this.listener = calendarCallback;
    }

    public SelectAlarmMsgCalendarDialog(@NonNull Context context) {
        super(context);
        this.dateParts = new int[3];
    }

    @Override
    public final void configureWindow() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width, is only
        // as tall as its content and sits at the bottom.
        getWindow().setLayout(-1, -2);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
    }

    @Override // com.lanberen.qsw.dialog.BaseDialog
    public final ViewBinding createBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.dialog_select_alarm_msg_calendar, null, false);
        // missingId follows each lookup, so the error names the first absent view. Two IDs are
        // only checked for presence and are not kept in the binding.
        int missingId = 2131296578;
        CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(view, 2131296578);
        if (calendarView != null) {
            missingId = 2131296639;
            if (ViewBindings.findChildViewById(view, 2131296639) != null) {
                missingId = 2131296640;
                if (ViewBindings.findChildViewById(view, 2131296640) != null) {
                    missingId = 2131296897;
                    AppCompatImageView previousMonthImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296897);
                    if (previousMonthImage != null) {
                        missingId = 2131296898;
                        AppCompatImageView nextMonthImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296898);
                        if (nextMonthImage != null) {
                            missingId = 2131298295;
                            AppCompatTextView startDateText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298295);
                            if (startDateText != null) {
                                missingId = 2131298296;
                                AppCompatTextView endDateText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298296);
                                if (endDateText != null) {
                                    missingId = 2131298297;
                                    AppCompatTextView monthText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298297);
                                    if (monthText != null) {
                                        missingId = 2131298298;
                                        AppCompatTextView confirmText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298298);
                                        if (confirmText != null) {
                                            missingId = 2131298539;
                                            View dividerView = ViewBindings.findChildViewById(view, 2131298539);
                                            if (dividerView != null) {
                                                return new DialogSelectAlarmMsgCalendarBinding((ConstraintLayout) view,
                                                        calendarView, previousMonthImage, nextMonthImage, startDateText, endDateText, monthText, confirmText, dividerView);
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
        // Any failed lookup throws NullPointerException with the missing view's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The arrows, confirm text, start date text and end date text get AlarmCalendarClickListener
     * with tags 0 to 4, in that order. The calendar's select, month-change and intercept events go
     * to handlers tagged 17, 17 and 21.
     */
    @Override // com.lanberen.qsw.dialog.BaseDialog
    public final void bindListeners() {
        // Tapping outside the dialog closes it.
        setCanceledOnTouchOutside(true);
        // curYear and curMonth are seeded from the calendar's current date before any handler is
        // attached.
        this.curYear = ((DialogSelectAlarmMsgCalendarBinding) this.binding).calendarView.getCurYear();
        this.curMonth = ((DialogSelectAlarmMsgCalendarBinding) this.binding).calendarView.getCurMonth();
        // The header is built from the same year and month joined by "-" with no zero padding, so
        // month 3 shows as the year followed by "-3".
        Logger.info("initView   curyear=" + this.curYear + ",curMonth=" + this.curMonth);
        ((DialogSelectAlarmMsgCalendarBinding) this.binding).monthText.setText(String.valueOf(((DialogSelectAlarmMsgCalendarBinding) this.binding).calendarView.getCurYear()).concat("-").concat(String.valueOf(((DialogSelectAlarmMsgCalendarBinding) this.binding).calendarView.getCurMonth())));
        ((DialogSelectAlarmMsgCalendarBinding) this.binding).previousMonthImage.setOnClickListener(new AlarmCalendarClickListener(this, 0));
        ((DialogSelectAlarmMsgCalendarBinding) this.binding).nextMonthImage.setOnClickListener(new AlarmCalendarClickListener(this, 1));
        ((DialogSelectAlarmMsgCalendarBinding) this.binding).confirmText.setOnClickListener(new AlarmCalendarClickListener(this, 2));
        ((DialogSelectAlarmMsgCalendarBinding) this.binding).startDateText.setOnClickListener(new AlarmCalendarClickListener(this, 3));
        ((DialogSelectAlarmMsgCalendarBinding) this.binding).endDateText.setOnClickListener(new AlarmCalendarClickListener(this, 4));
        ((DialogSelectAlarmMsgCalendarBinding) this.binding).calendarView.setOnCalendarSelectListener(new MultiCallback(this, 17));
        ((DialogSelectAlarmMsgCalendarBinding) this.binding).calendarView.setOnMonthChangeListener(new CallbackAdapter(this, 17));
        ((DialogSelectAlarmMsgCalendarBinding) this.binding).calendarView.setOnCalendarInterceptListener(new OrderActionTask(this, 21));
    }
}
