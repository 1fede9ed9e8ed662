/*
 * Inflates a layout holding a MagicIndicator and a ViewPager and binds both, throwing a
 * NullPointerException naming the first that is absent. inflate passes no parent, and bind looks
 * up magicIndicator before viewPager. Only when both exist is the root cast to LinearLayout and
 * stored.
 */
package com.lanberen.qsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lanberen.qsw.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityDeviceCouponBinding implements ViewBinding {
  /**
   * The root field is named root, not rootView, although bind's parameter keeps the name rootView.
   */
  public final LinearLayout root;

  public final MagicIndicator magicIndicator;

  public final ViewPager viewPager;

  private ActivityDeviceCouponBinding(LinearLayout root, MagicIndicator magicIndicator,
      ViewPager viewPager) {
    this.root = root;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  public final LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDeviceCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // This local root is unrelated to the field of the same name; the method is static and has no
    // instance.
    View root = inflater.inflate(R.layout.activity_device_coupon, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityDeviceCouponBinding((LinearLayout) rootView, magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
