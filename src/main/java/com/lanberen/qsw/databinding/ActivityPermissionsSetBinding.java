package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a RelativeLayout root and one RecyclerView. getRoot returns that root unchanged.
 */
public final class ActivityPermissionsSetBinding implements ViewBinding {
  public final RecyclerView recyclerView;

  public final RelativeLayout rootView;

  public ActivityPermissionsSetBinding(RelativeLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
