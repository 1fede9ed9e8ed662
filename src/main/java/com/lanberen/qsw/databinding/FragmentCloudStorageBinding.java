/*
 * Gathers 27 views of one layout into public final fields: a ConstraintLayout root with two more
 * ConstraintLayouts, two buttons, a check box, an image view, four LinearLayouts, three
 * RelativeLayouts, three RecyclerViews, the app's CloudTabView and nine text views. The
 * constructor assigns them in argument order and getRoot returns the root; no method here looks
 * views up, so a caller builds the object from views it already holds.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanberen.qsw.weight.CloudTabView;

public final class FragmentCloudStorageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton btnScan;

  public final RelativeLayout rlSelectDevice;

  public final AppCompatButton btnPurchase;

  /**
   * The only checkable view here; its checked state must be read from the widget, as this class
   * stores none.
   */
  public final AppCompatCheckBox cbProtocol;

  public final ConstraintLayout clFirst;

  public final ConstraintLayout clSecond;

  public final AppCompatImageView ivDevice;

  public final LinearLayout llSection;

  public final LinearLayout llCloudInfo;

  public final LinearLayout llCloudServices;

  public final LinearLayout llCoupon;

  public final CloudTabView mCloudTab;

  public final RecyclerView rvCloudTab;

  public final RecyclerView rvServerAdvantage;

  public final RecyclerView rvVsAdvantage;

  public final RelativeLayout rlDevice;

  public final RelativeLayout statusBarView;

  public final AppCompatTextView tvAgreement;

  public final AppCompatTextView tvDeviceId;

  public final AppCompatTextView tvDeviceName;

  public final AppCompatTextView tvDeviceStatus;

  public final AppCompatTextView tvMonth;

  public final AppCompatTextView tvPrice;

  public final AppCompatTextView tvExtraFirst;

  public final AppCompatTextView tvExtraSecond;

  public final AppCompatTextView tvExtraThird;

  /**
   * Takes 27 arguments, many of the same type (nine AppCompatTextViews, four LinearLayouts, three
   * RecyclerViews), so the compiler catches no swap among them and callers must pass views in
   * exactly this order. Example: exchanging tvDeviceId and tvDeviceName compiles and puts each
   * field on the other view.
   */
  public FragmentCloudStorageBinding(ConstraintLayout rootView, AppCompatButton btnScan,
      RelativeLayout rlSelectDevice, AppCompatButton btnPurchase, AppCompatCheckBox cbProtocol,
      ConstraintLayout clFirst, ConstraintLayout clSecond, AppCompatImageView ivDevice,
      LinearLayout llSection, LinearLayout llCloudInfo, LinearLayout llCloudServices,
      LinearLayout llCoupon, CloudTabView mCloudTab, RecyclerView rvCloudTab,
      RecyclerView rvServerAdvantage, RecyclerView rvVsAdvantage, RelativeLayout rlDevice,
      RelativeLayout statusBarView, AppCompatTextView tvAgreement, AppCompatTextView tvDeviceId,
      AppCompatTextView tvDeviceName, AppCompatTextView tvDeviceStatus, AppCompatTextView tvMonth,
      AppCompatTextView tvPrice, AppCompatTextView tvExtraFirst, AppCompatTextView tvExtraSecond,
      AppCompatTextView tvExtraThird) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.rlSelectDevice = rlSelectDevice;
    this.btnPurchase = btnPurchase;
    this.cbProtocol = cbProtocol;
    this.clFirst = clFirst;
    this.clSecond = clSecond;
    this.ivDevice = ivDevice;
    this.llSection = llSection;
    this.llCloudInfo = llCloudInfo;
    this.llCloudServices = llCloudServices;
    this.llCoupon = llCoupon;
    this.mCloudTab = mCloudTab;
    this.rvCloudTab = rvCloudTab;
    this.rvServerAdvantage = rvServerAdvantage;
    this.rvVsAdvantage = rvVsAdvantage;
    this.rlDevice = rlDevice;
    this.statusBarView = statusBarView;
    this.tvAgreement = tvAgreement;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvMonth = tvMonth;
    this.tvPrice = tvPrice;
    this.tvExtraFirst = tvExtraFirst;
    this.tvExtraSecond = tvExtraSecond;
    this.tvExtraThird = tvExtraThird;
  }

  /**
   * Returns the first constructor argument, not clFirst or clSecond, which share its type but are
   * separate fields.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
