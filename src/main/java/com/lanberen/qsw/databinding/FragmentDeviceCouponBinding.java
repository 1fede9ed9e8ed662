/*
 * Holds final references to four views (a ConstraintLayout root, a RecyclerView and the app's
 * MySmartRefreshLayout and StatusLayout) assigned once by the constructor in argument order;
 * getRoot returns the root. No lookup happens here, so every reference is whatever the builder
 * passed, null included.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanberen.qsw.weight.MySmartRefreshLayout;
import com.lanberen.qsw.weight.StatusLayout;

public final class FragmentDeviceCouponBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final MySmartRefreshLayout refreshLayout;

  public final StatusLayout statusLayout;

  public FragmentDeviceCouponBinding(ConstraintLayout rootView, RecyclerView recyclerView,
      MySmartRefreshLayout refreshLayout, StatusLayout statusLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
