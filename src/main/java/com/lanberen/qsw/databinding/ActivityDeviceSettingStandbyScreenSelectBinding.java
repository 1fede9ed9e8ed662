package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a RelativeLayout root and its single RecyclerView. getRoot returns the root passed to the
 * constructor.
 */
public final class ActivityDeviceSettingStandbyScreenSelectBinding implements ViewBinding {
  public final RecyclerView recyclerView;

  public final RelativeLayout rootView;

  public ActivityDeviceSettingStandbyScreenSelectBinding(RelativeLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
