/*
 * Bundles final references to one layout's views: a ConstraintLayout root, a button, a
 * RecyclerView, the app's MySmartRefreshLayout and StatusLayout widgets, a RelativeLayout and a
 * text view. The constructor assigns each in argument order without validation, and getRoot
 * returns the root for ViewBinding users.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanberen.qsw.weight.MySmartRefreshLayout;
import com.lanberen.qsw.weight.StatusLayout;

public final class FragmentChooseCouponBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton btnSure;

  public final RecyclerView recyclerView;

  public final MySmartRefreshLayout refreshLayout;

  public final RelativeLayout bottomLayout;

  public final StatusLayout statusLayout;

  public final AppCompatTextView tvDiscount;

  /**
   * Every argument lands in the same-named field; nothing here inflates or looks up views, so all
   * of them must already exist when this is called.
   */
  public FragmentChooseCouponBinding(ConstraintLayout rootView, AppCompatButton btnSure,
      RecyclerView recyclerView, MySmartRefreshLayout refreshLayout, RelativeLayout bottomLayout,
      StatusLayout statusLayout, AppCompatTextView tvDiscount) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.bottomLayout = bottomLayout;
    this.statusLayout = statusLayout;
    this.tvDiscount = tvDiscount;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
