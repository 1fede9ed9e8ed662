package com.lanberen.qsw.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.R;
import com.lanberen.qsw.weight.MySmartRefreshLayout;
import com.lanberen.qsw.weight.StatusLayout;

public final class FragmentMsgDetectDeviceBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final MySmartRefreshLayout refreshLayout;

  public final StatusLayout statusLayout;

  public FragmentMsgDetectDeviceBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, MySmartRefreshLayout refreshLayout,
      StatusLayout statusLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the root to a
   * container. Each required child is looked up in turn, and a missing one ends with
   * NullPointerException.
   */
  public static FragmentMsgDetectDeviceBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.fragment_msg_detect_device, null, false);
    // The cast runs before any child lookup, so a layout whose root is not a ConstraintLayout
    // fails with ClassCastException first.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // id holds the id of the current lookup, so the exception below names the first missing view.
    int id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView != null) {
      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout != null) {
        id = 2131298117;
        StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
        if (statusLayout != null) {
          return new FragmentMsgDetectDeviceBinding(rootLayout, recyclerView,
              refreshLayout, statusLayout);
        }
      }
    }
    // Reached only when a lookup returned null. getResourceName turns id into its resource name
    // for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
