package com.xiaomi.push.service;

import com.haibin.calendarview.CalendarView;
import com.lanberen.qsw.activity.DevicePlayBackCloudActivity;
import com.pelvatix.library_core.callback.IIntArrayListCallback;

import java.util.ArrayList;

/**
 * App callback kept in this package. Kind 5: month query of DevicePlayBackCloudActivity's
 * calendar for the next month; days with records are marked in the open calendar dialog and the
 * calendar turns to that month.
 */
public final class z0_2 implements IIntArrayListCallback {
    public final int kind;
    public final Object target;
    public final CalendarView calendarView;

    public z0_2(int kind, Object target, CalendarView calendarView) {
        this.kind = kind;
        this.target = target;
        this.calendarView = calendarView;
    }

    @Override
    public void onSuccess(ArrayList<Integer> list) {
        DevicePlayBackCloudActivity activity = (DevicePlayBackCloudActivity) this.target;
        activity.recordDays = list;
        activity.calendarDialog.setSchemeDates(activity.currentYear, activity.currentMonth, list);
        this.calendarView.scrollToNext();
    }

    @Override
    public void onError(int code, String msg) {
    }
}
