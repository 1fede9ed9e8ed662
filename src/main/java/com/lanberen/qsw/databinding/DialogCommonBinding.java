/*
 * Keeps a LinearLayout root, two buttons and two text views as final fields. Each is stored by the
 * constructor as passed.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class DialogCommonBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatButton btnCancel;

  public final AppCompatButton btnConfirm;

  public final AppCompatTextView tvContent;

  public final AppCompatTextView tvTitle;

  /**
   * Both buttons and both text views come in same-typed pairs, so swapping arguments within a pair
   * compiles but exchanges the views. No null checks are made.
   */
  public DialogCommonBinding(LinearLayout rootView, AppCompatButton btnCancel,
      AppCompatButton btnConfirm, AppCompatTextView tvContent, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns plain View rather than LinearLayout, so callers wanting layout methods must use
   * rootView or cast.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
