package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogCommonOnebttonBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
