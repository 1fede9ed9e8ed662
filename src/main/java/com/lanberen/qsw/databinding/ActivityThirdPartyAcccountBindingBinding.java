/*
 * Holds a LinearLayout root, one RelativeLayout and two text views in final fields filled by the
 * constructor. getRoot returns the root.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ActivityThirdPartyAcccountBindingBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RelativeLayout rlWechat;

  public final AppCompatTextView tvBindStatus;

  public final AppCompatTextView bindTimeText;

  /**
   * tvBindStatus and bindTimeText share a type and are matched to fields by position only. Each
   * argument is stored without a null check.
   */
  public ActivityThirdPartyAcccountBindingBinding(LinearLayout rootView, RelativeLayout rlWechat,
      AppCompatTextView tvBindStatus, AppCompatTextView bindTimeText) {
    this.rootView = rootView;
    this.rlWechat = rlWechat;
    this.tvBindStatus = tvBindStatus;
    this.bindTimeText = bindTimeText;
  }

  /**
   * Narrows getRoot to LinearLayout so callers need no cast.
   */
  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }
}
