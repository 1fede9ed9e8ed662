package com.lanberen.qsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.R;
import com.lanberen.qsw.weight.MySmartRefreshLayout;
import com.lanberen.qsw.weight.StatusLayout;

public final class FragmentOrderCloudBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RecyclerView recyclerView;

  public final MySmartRefreshLayout refreshLayout;

  public final StatusLayout statusLayout;

  public FragmentOrderCloudBinding(RelativeLayout rootView,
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
   * container. Children are checked in the order recycler, refresh, status.
   */
  public static FragmentOrderCloudBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.fragment_order_cloud, null, false);
    // id tracks the current lookup, so the failure message names the first view that was missing.
    int id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView != null) {
      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout != null) {
        id = 2131298119;
        StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
        if (statusLayout != null) {
          // The root is cast only after all three children are found, so a wrong root type fails
          // here with ClassCastException.
          return new FragmentOrderCloudBinding((RelativeLayout) rootView, recyclerView, refreshLayout,
              statusLayout);
        }
      }
    }
    // Reached only on a null lookup; the message gives the resource name of id.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
