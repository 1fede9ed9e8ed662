package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a LinearLayout root and the rule text view. getRoot returns that root unchanged.
 */
public final class DialogCouponRuleBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView ruleText;

  public DialogCouponRuleBinding(LinearLayout rootView,
      AppCompatTextView ruleText) {
    this.rootView = rootView;
    this.ruleText = ruleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
