/*
 * Carries final references to one layout's views (a ConstraintLayout root, a CalendarView, two
 * image views, four text views and a bare View), set once by the constructor in argument order and
 * exposed as public fields. getRoot returns the root, which is what the ViewBinding interface
 * hands to whatever attaches the layout.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarView;

public final class DialogSelectCalendarBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CalendarView calendarView;

  public final AppCompatImageView ivPrevious;

  public final AppCompatImageView ivNext;

  public final AppCompatTextView tvConfirm;

  public final AppCompatTextView tvCancel;

  public final AppCompatTextView tvDate;

  public final AppCompatTextView tvToday;

  /**
   * A bare View, the only field not typed as a specific widget.
   */
  public final View line;

  public DialogSelectCalendarBinding(ConstraintLayout rootView, CalendarView calendarView,
      AppCompatImageView ivPrevious, AppCompatImageView ivNext, AppCompatTextView tvConfirm,
      AppCompatTextView tvCancel, AppCompatTextView tvDate, AppCompatTextView tvToday, View line) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivPrevious = ivPrevious;
    this.ivNext = ivNext;
    this.tvConfirm = tvConfirm;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
    this.tvToday = tvToday;
    this.line = line;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
