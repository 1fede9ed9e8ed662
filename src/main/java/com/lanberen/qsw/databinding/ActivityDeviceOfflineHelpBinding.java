/*
 * Keeps a ConstraintLayout root and seven child views, including a RecyclerView and an
 * AppCompatButton, as final fields. They are set once by the public constructor without lookup or
 * null check, and getRoot returns the root.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityDeviceOfflineHelpBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton btnRecharge;

  public final AppCompatImageView ivDevice;

  public final RecyclerView rvTips;

  public final AppCompatTextView tvIccid;

  public final AppCompatTextView tvDeviceId;

  public final AppCompatTextView tvDeviceName;

  public final AppCompatTextView tvSimTip;

  /**
   * The last four parameters, tvIccid through tvSimTip, are all AppCompatTextView, so a swapped
   * pair at the call site compiles and binds the wrong view.
   */
  public ActivityDeviceOfflineHelpBinding(ConstraintLayout rootView, AppCompatButton btnRecharge,
      AppCompatImageView ivDevice, RecyclerView rvTips, AppCompatTextView tvIccid,
      AppCompatTextView tvDeviceId, AppCompatTextView tvDeviceName, AppCompatTextView tvSimTip) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.ivDevice = ivDevice;
    this.rvTips = rvTips;
    this.tvIccid = tvIccid;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceName = tvDeviceName;
    this.tvSimTip = tvSimTip;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
