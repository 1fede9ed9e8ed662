/*
 * Keeps a RelativeLayout root, two text views and a project-specific DragViewLayout as final
 * fields set by the constructor. getRoot returns the root.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lanberen.qsw.weight.DragViewLayout;

public final class ActivityVideoTestBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AppCompatTextView btnTest1;

  public final AppCompatTextView btnTest2;

  public final DragViewLayout dragView;

  /**
   * btnTest1 and btnTest2 share a type and are matched by position alone. No argument is checked
   * for null.
   */
  public ActivityVideoTestBinding(RelativeLayout rootView, AppCompatTextView btnTest1,
      AppCompatTextView btnTest2, DragViewLayout dragView) {
    this.rootView = rootView;
    this.btnTest1 = btnTest1;
    this.btnTest2 = btnTest2;
    this.dragView = dragView;
  }

  /**
   * Returns the root as RelativeLayout, not View.
   */
  @Override
  public final RelativeLayout getRoot() {
    return rootView;
  }
}
