/*
 * Stores a LinearLayout root and two buttons as final fields set once by the constructor.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class DialogBlueToothOpenBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatButton btnCancel;

  public final AppCompatButton btnConfirm;

  /**
   * The two button parameters share a type, so their order alone decides which field each lands
   * in.
   */
  public DialogBlueToothOpenBinding(LinearLayout rootView, AppCompatButton btnCancel,
      AppCompatButton btnConfirm) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  /**
   * Returns plain View, so code needing LinearLayout methods must use rootView or cast.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
