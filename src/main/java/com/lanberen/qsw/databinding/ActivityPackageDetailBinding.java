/*
 * Holds a RelativeLayout root, a MagicIndicator and a ViewPager in final fields set by the
 * constructor. getRoot returns the root.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPackageDetailBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final MagicIndicator indicator;

  public final ViewPager viewPager;

  public ActivityPackageDetailBinding(RelativeLayout rootView, MagicIndicator indicator,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the return type to RelativeLayout so the root can be used as that layout without
   * casting.
   */
  @Override
  public final RelativeLayout getRoot() {
    return rootView;
  }
}
