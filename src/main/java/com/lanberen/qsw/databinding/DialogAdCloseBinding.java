/*
 * Stores a RelativeLayout root and two buttons as final fields set by the constructor.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class DialogAdCloseBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AppCompatButton btnCancel;

  public final AppCompatButton btnConfirm;

  /**
   * btnCancel and btnConfirm share a type, so swapping the arguments compiles but swaps the
   * buttons.
   */
  public DialogAdCloseBinding(RelativeLayout rootView, AppCompatButton btnCancel,
      AppCompatButton btnConfirm) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  /**
   * Keeps the interface's View return type, so code needing the RelativeLayout type must read
   * rootView directly or cast.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
