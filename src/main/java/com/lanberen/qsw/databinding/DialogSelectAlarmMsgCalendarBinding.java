/*
 * Holds final references to the views of one layout: a ConstraintLayout root, a CalendarView from
 * an imported calendar library, two image views, four text views and a plain View. The constructor
 * copies each argument into its same-named field in order with no lookup or check, and getRoot
 * returns the root; the fields are public, so callers read and wire the views directly.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarView;

public final class DialogSelectAlarmMsgCalendarBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CalendarView calendarView;

  public final AppCompatImageView previousMonthImage;

  public final AppCompatImageView nextMonthImage;

  public final AppCompatTextView startDateText;

  public final AppCompatTextView endDateText;

  public final AppCompatTextView monthText;

  public final AppCompatTextView confirmText;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  public final View dividerView;

  public DialogSelectAlarmMsgCalendarBinding(ConstraintLayout rootView, CalendarView calendarView,
      AppCompatImageView previousMonthImage, AppCompatImageView nextMonthImage,
      AppCompatTextView startDateText, AppCompatTextView endDateText, AppCompatTextView monthText,
      AppCompatTextView confirmText, View dividerView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.previousMonthImage = previousMonthImage;
    this.nextMonthImage = nextMonthImage;
    this.startDateText = startDateText;
    this.endDateText = endDateText;
    this.monthText = monthText;
    this.confirmText = confirmText;
    this.dividerView = dividerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
