/*
 * Holds a LinearLayout root, an image view and a RecyclerView in final fields set by the
 * constructor. getRoot returns the root.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogCouponNotifyBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView close;

  public final RecyclerView contentList;

  /**
   * Each argument is stored unchanged, so a null here leaves its field null.
   */
  public DialogCouponNotifyBinding(LinearLayout rootView, AppCompatImageView close,
      RecyclerView contentList) {
    this.rootView = rootView;
    this.close = close;
    this.contentList = contentList;
  }

  /**
   * Declared as returning View, so rootView is the route to the root's LinearLayout type.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
