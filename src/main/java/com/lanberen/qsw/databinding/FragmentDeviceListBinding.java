/*
 * Stores the ten views of one layout as public final fields: a ConstraintLayout root plus a second
 * ConstraintLayout, a button, two image views, a LinearLayout, a RecyclerView, the app's
 * MySmartRefreshLayout and StatusLayout, and one text view. The constructor copies them in
 * argument order without checks, and getRoot returns the root, not layoutContent.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanberen.qsw.weight.MySmartRefreshLayout;
import com.lanberen.qsw.weight.StatusLayout;

public final class FragmentDeviceListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton btnAddDevice;

  /**
   * Shares the root's ConstraintLayout type, so passing the two in swapped order would compile;
   * getRoot relies on the first argument being the layout's outermost view.
   */
  public final ConstraintLayout layoutContent;

  public final AppCompatImageView imgAddDevice;

  public final AppCompatImageView imgSwitchMode;

  public final LinearLayout layoutEmpty;

  public final RecyclerView recyclerView;

  public final MySmartRefreshLayout refreshLayout;

  public final StatusLayout statusLayout;

  public final AppCompatTextView tvTitle;

  public FragmentDeviceListBinding(ConstraintLayout rootView, AppCompatButton btnAddDevice,
      ConstraintLayout layoutContent, AppCompatImageView imgAddDevice,
      AppCompatImageView imgSwitchMode, LinearLayout layoutEmpty, RecyclerView recyclerView,
      MySmartRefreshLayout refreshLayout, StatusLayout statusLayout, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.layoutContent = layoutContent;
    this.imgAddDevice = imgAddDevice;
    this.imgSwitchMode = imgSwitchMode;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
