/*
 * Keeps final references to a ConstraintLayout root, three image views and one text view. The
 * constructor hands them in ready-made and stores them unchanged, and getRoot exposes the root.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityIncomingCallBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView answerButton;

  public final AppCompatImageView avatarImage;

  public final AppCompatImageView rejectButton;

  public final AppCompatTextView nicknameText;

  /**
   * Nothing is looked up or null-checked here, so a null argument stays null in its field. The
   * three image-view parameters share a type, so swapping two of them still compiles but wires
   * each name to the wrong view.
   */
  public ActivityIncomingCallBinding(ConstraintLayout rootLayout, AppCompatImageView answerButton,
      AppCompatImageView avatarImage, AppCompatImageView rejectButton,
      AppCompatTextView nicknameText) {
    this.rootLayout = rootLayout;
    this.answerButton = answerButton;
    this.avatarImage = avatarImage;
    this.rejectButton = rejectButton;
    this.nicknameText = nicknameText;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers can use layout
   * methods on the root without a cast.
   */
  @Override
  public final ConstraintLayout getRoot() {
    return rootLayout;
  }
}
