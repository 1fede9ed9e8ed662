/*
 * Keeps final references to five views of one screen: a ConstraintLayout root, an AppCompatButton,
 * a RecyclerView, a RelativeLayout and a text view, so callers reach them without repeated
 * lookups. The caller locates each view and passes it to the public constructor, which stores it
 * without checks; getRoot returns that same root.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityDeviceSettingCallBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatButton btnSure;

  public final RecyclerView recycler;

  public final RelativeLayout emptyLayout;

  public final AppCompatTextView tvAddUser;

  public ActivityDeviceSettingCallBinding(ConstraintLayout root, AppCompatButton btnSure,
      RecyclerView recycler, RelativeLayout emptyLayout, AppCompatTextView tvAddUser) {
    this.root = root;
    this.btnSure = btnSure;
    this.recycler = recycler;
    this.emptyLayout = emptyLayout;
    this.tvAddUser = tvAddUser;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return root;
  }
}
