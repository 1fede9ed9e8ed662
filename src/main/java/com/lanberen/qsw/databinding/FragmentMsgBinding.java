/*
 * Holds a LinearLayout root and three more views (another LinearLayout, a MagicIndicator from an
 * imported library and an androidx ViewPager), set by the constructor; getRoot returns the root,
 * which has the same type as msgLayout but is a separate field.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMsgBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout msgLayout;

  public final MagicIndicator magicIndicator;

  public final ViewPager viewPager;

  public FragmentMsgBinding(LinearLayout rootView, LinearLayout msgLayout,
      MagicIndicator magicIndicator, ViewPager viewPager) {
    this.rootView = rootView;
    this.msgLayout = msgLayout;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
