package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Only the LinearLayout root is bound; no child view is held.
 */
public final class DialogLoadingBinding implements ViewBinding {
  public final LinearLayout rootView;

  public DialogLoadingBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
