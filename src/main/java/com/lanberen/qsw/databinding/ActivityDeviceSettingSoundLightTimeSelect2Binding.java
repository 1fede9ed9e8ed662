package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityDeviceSettingSoundLightTimeSelect2Binding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
