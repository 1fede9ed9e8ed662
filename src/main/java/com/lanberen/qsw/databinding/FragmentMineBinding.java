/*
 * Keeps eight views of one layout in public final fields: a ConstraintLayout root, two image
 * views, a RecyclerView, a RelativeLayout and three text views. The constructor assigns them in
 * argument order and getRoot returns the root.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentMineBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView imgUser;

  public final AppCompatImageView imgUserNext;

  public final RecyclerView recyclerView;

  public final RelativeLayout layoutTop;

  public final AppCompatTextView tvPhone;

  public final AppCompatTextView tvDeviceCount;

  public final AppCompatTextView tvNickname;

  /**
   * The three text views arrive last as tvPhone, tvDeviceCount, tvNickname; being the same type, a
   * misordered call compiles and mislabels them.
   */
  public FragmentMineBinding(ConstraintLayout rootView, AppCompatImageView imgUser,
      AppCompatImageView imgUserNext, RecyclerView recyclerView, RelativeLayout layoutTop,
      AppCompatTextView tvPhone, AppCompatTextView tvDeviceCount, AppCompatTextView tvNickname) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.imgUserNext = imgUserNext;
    this.recyclerView = recyclerView;
    this.layoutTop = layoutTop;
    this.tvPhone = tvPhone;
    this.tvDeviceCount = tvDeviceCount;
    this.tvNickname = tvNickname;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
