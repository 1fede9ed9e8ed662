/*
 * Keeps final references to five views of one screen: a ConstraintLayout root, an AppCompatButton,
 * two AppCompatEditText fields and a RecyclerView. The public constructor stores the caller's
 * views without checks; since etContent and etContact share a type, swapping those arguments
 * compiles but binds the wrong field.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityFeedBackBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton btnSubmit;

  public final AppCompatEditText etContent;

  public final AppCompatEditText etContact;

  public final RecyclerView rvImages;

  public ActivityFeedBackBinding(ConstraintLayout rootView, AppCompatButton btnSubmit,
      AppCompatEditText etContent, AppCompatEditText etContact, RecyclerView rvImages) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.etContact = etContact;
    this.rvImages = rvImages;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
