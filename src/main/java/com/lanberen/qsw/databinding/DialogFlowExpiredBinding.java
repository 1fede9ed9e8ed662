/*
 * Stores a LinearLayout root, two buttons and two text views as final fields set once by the
 * constructor.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class DialogFlowExpiredBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatButton firstButton;

  public final AppCompatButton secondButton;

  public final AppCompatTextView content;

  public final AppCompatTextView title;

  /**
   * firstButton and secondButton share a type, as do content and title. Within each pair, argument
   * order alone decides the field, and nothing is null-checked.
   */
  public DialogFlowExpiredBinding(LinearLayout rootView, AppCompatButton firstButton,
      AppCompatButton secondButton, AppCompatTextView content, AppCompatTextView title) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.content = content;
    this.title = title;
  }

  /**
   * Returns View rather than LinearLayout, so code needing layout methods must read rootView or
   * cast.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
