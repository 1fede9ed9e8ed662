/*
 * Inflates or wraps one screen layout and keeps final references to its root LinearLayout and
 * nineteen child views. inflate builds the view tree from the layout resource and passes it to
 * bind, which looks up every required child by id in a fixed order and, only when all are present,
 * calls the private constructor. The first absent child stops the lookup and is reported by its
 * resource name in a NullPointerException, so a binding object never holds a null view.
 */
package com.lanberen.qsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.R;

public final class ActivityFlowRateRechargeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RelativeLayout rlTitle;

  public final ImageView imgBack;

  public final ConstraintLayout rlHelp;

  public final ImageView imgHelp;

  public final RelativeLayout rlAdd;

  public final ImageView imgAdd;

  public final TextView tvIccid;

  public final TextView tvDeviceName;

  public final TextView tvCardStatus;

  public final TextView tvPackageName;

  public final TextView tvStatus;

  public final TextView tvValidity;

  public final RecyclerView rvPackage;

  public final LinearLayout llQa;

  public final LinearLayout llMsg;

  public final TextView tvPrice;

  /**
   * Holds the AppCompatCheckBox found under R.id.cb_privacy; its checked state is read from this
   * view.
   */
  public final AppCompatCheckBox tvSkip;

  public final TextView tvFlowServiceInfo;

  public final Button tvBtnNext;

  /**
   * Private, so an instance comes only from bind (directly or through inflate), which passes each
   * argument only after checking it is a non-null view found in the tree.
   */
  private ActivityFlowRateRechargeBinding(LinearLayout rootView, RelativeLayout rlTitle,
      ImageView imgBack, ConstraintLayout rlHelp, ImageView imgHelp, RelativeLayout rlAdd,
      ImageView imgAdd, TextView tvIccid, TextView tvDeviceName, TextView tvCardStatus,
      TextView tvPackageName, TextView tvStatus, TextView tvValidity, RecyclerView rvPackage,
      LinearLayout llQa, LinearLayout llMsg, TextView tvPrice, AppCompatCheckBox tvSkip,
      TextView tvFlowServiceInfo, Button tvBtnNext) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.imgBack = imgBack;
    this.rlHelp = rlHelp;
    this.imgHelp = imgHelp;
    this.rlAdd = rlAdd;
    this.imgAdd = imgAdd;
    this.tvIccid = tvIccid;
    this.tvDeviceName = tvDeviceName;
    this.tvCardStatus = tvCardStatus;
    this.tvPackageName = tvPackageName;
    this.tvStatus = tvStatus;
    this.tvValidity = tvValidity;
    this.rvPackage = rvPackage;
    this.llQa = llQa;
    this.llMsg = llMsg;
    this.tvPrice = tvPrice;
    this.tvSkip = tvSkip;
    this.tvFlowServiceInfo = tvFlowServiceInfo;
    this.tvBtnNext = tvBtnNext;
  }

  /**
   * Returns the view given to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent with attachToRoot false returns the inflated root itself, detached; layout
   * parameters declared on the root element are not applied since there is no parent to build
   * them, so the caller attaches the root afterward.
   */
  @NonNull
  public static ActivityFlowRateRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_flow_rate_recharge, null, false);
    return bind(root);
  }

  /**
   * Each lookup first stores its id, then breaks out of the labeled block if the view is absent,
   * so after a break id still names the view that failed. Example: if every view up to
   * R.id.tv_status is present but that one is not found, id equals R.id.tv_status, the message
   * ends with its resource name, and later views are never looked up.
   */
  @NonNull
  public static ActivityFlowRateRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_title;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }
      id = R.id.cl_help;
      ConstraintLayout rlHelp = ViewBindings.findChildViewById(rootView, id);
      if (rlHelp == null) {
        break missingId;
      }
      id = R.id.iv_question_mark;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }
      id = R.id.rl_flow_rate;
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }
      id = R.id.iv_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }
      id = R.id.tv_iccid;
      TextView tvIccid = ViewBindings.findChildViewById(rootView, id);
      if (tvIccid == null) {
        break missingId;
      }
      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }
      id = R.id.tv_icc_status;
      TextView tvCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCardStatus == null) {
        break missingId;
      }
      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }
      id = R.id.tv_validity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView rvPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvPackage == null) {
        break missingId;
      }
      id = R.id.ll_discount;
      LinearLayout llQa = ViewBindings.findChildViewById(rootView, id);
      if (llQa == null) {
        break missingId;
      }
      id = R.id.ll_info;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = R.id.cb_privacy;
      AppCompatCheckBox tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }
      id = R.id.tv_agreement;
      TextView tvFlowServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowServiceInfo == null) {
        break missingId;
      }
      id = R.id.btn_next;
      Button tvBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNext == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the root view given to bind is not a LinearLayout.
      return new ActivityFlowRateRechargeBinding((LinearLayout) rootView, rlTitle, imgBack, rlHelp,
          imgHelp, rlAdd, imgAdd, tvIccid, tvDeviceName, tvCardStatus, tvPackageName, tvStatus,
          tvValidity, rvPackage, llQa, llMsg, tvPrice, tvSkip, tvFlowServiceInfo, tvBtnNext);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // identifies the layout element; it throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
