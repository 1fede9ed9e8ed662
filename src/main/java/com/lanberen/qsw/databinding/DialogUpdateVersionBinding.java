/*
 * Keeps final references to a ConstraintLayout root, two AppCompatButtons and two
 * AppCompatTextViews, stored by the constructor exactly as given; getRoot returns the root. The
 * argument order puts btnCancel before btnUpdate, and since both share a type, a positional mix-up
 * compiles and swaps the two buttons.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogUpdateVersionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton btnCancel;

  public final AppCompatButton btnUpdate;

  public final AppCompatTextView tvContent;

  public final AppCompatTextView tvTitle;

  public DialogUpdateVersionBinding(ConstraintLayout rootView, AppCompatButton btnCancel,
      AppCompatButton btnUpdate, AppCompatTextView tvContent, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
