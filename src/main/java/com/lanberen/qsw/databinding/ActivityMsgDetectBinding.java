/*
 * Groups fifteen views under a RelativeLayout root as public final fields. These include a
 * RecyclerView, a second RelativeLayout, a check box, four image views, six text views and two
 * project-specific widget types, MySmartRefreshLayout and StatusLayout. The constructor stores
 * every view as given, and getRoot returns only rootView.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanberen.qsw.weight.MySmartRefreshLayout;
import com.lanberen.qsw.weight.StatusLayout;

public final class ActivityMsgDetectBinding implements ViewBinding {
  /**
   * The root returned by getRoot. It is a different field from rlReadAndDelete even though both
   * are RelativeLayout.
   */
  public final RelativeLayout rootView;

  public final AppCompatImageView btnCalendar;

  public final AppCompatTextView btnDelete;

  public final AppCompatImageView btnEdit;

  public final AppCompatImageView btnFilter;

  public final AppCompatTextView btnRead;

  public final AppCompatCheckBox cbSelectAll;

  public final AppCompatImageView ivBack;

  public final RecyclerView recyclerView;

  public final MySmartRefreshLayout refreshLayout;

  public final RelativeLayout rlReadAndDelete;

  public final StatusLayout status;

  public final AppCompatTextView tvCancelEdit;

  public final AppCompatTextView tvSelectAll;

  public final AppCompatTextView tvTitle;

  /**
   * Both RelativeLayout parameters (rootView first, rlReadAndDelete later) and the many text-view
   * and image-view parameters are matched by position alone. Swapping rootView with
   * rlReadAndDelete, for example, compiles but makes getRoot return the inner layout. No argument
   * is checked for null.
   */
  public ActivityMsgDetectBinding(RelativeLayout rootView, AppCompatImageView btnCalendar,
      AppCompatTextView btnDelete, AppCompatImageView btnEdit, AppCompatImageView btnFilter,
      AppCompatTextView btnRead, AppCompatCheckBox cbSelectAll, AppCompatImageView ivBack,
      RecyclerView recyclerView, MySmartRefreshLayout refreshLayout,
      RelativeLayout rlReadAndDelete, StatusLayout status, AppCompatTextView tvCancelEdit,
      AppCompatTextView tvSelectAll, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCalendar = btnCalendar;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnFilter = btnFilter;
    this.btnRead = btnRead;
    this.cbSelectAll = cbSelectAll;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlReadAndDelete = rlReadAndDelete;
    this.status = status;
    this.tvCancelEdit = tvCancelEdit;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns RelativeLayout instead of View, so callers can use it as that layout without casting.
   */
  @Override
  public final RelativeLayout getRoot() {
    return rootView;
  }
}
