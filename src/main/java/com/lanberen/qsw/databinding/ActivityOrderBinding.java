/*
 * Pairs a LinearLayout root with a MagicIndicator and a ViewPager, holding all three in final
 * fields filled by the constructor. getRoot returns the root.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityOrderBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MagicIndicator indicator;

  public final ViewPager viewPager;

  public ActivityOrderBinding(LinearLayout rootView, MagicIndicator indicator,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }
}
