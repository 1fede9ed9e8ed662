/*
 * Inflates one layout and binds nine required children to final fields. inflate builds the tree
 * without a parent and hands it to bind, which looks up the ids one at a time. The first miss
 * jumps out of the labelled block to a NullPointerException naming that id, and only a full set
 * reaches the private constructor. Several fields are named differently from their ids, so when an
 * id is renamed in the layout, the lookups here must be changed by id, not by matching field
 * names.
 */
package com.lanberen.qsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.R;

public final class ActivityDeviceBindInfoBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView backImgBtn;

  public final TextView deviceIdTv;

  public final ConstraintLayout layoutDeviceInfo;

  public final ImageView imgDevice;

  public final TextView tvDeviceModel;

  public final TextView tvRoute;

  public final TextView tvDeviceBind;

  /**
   * Declared Button despite its tv prefix. bind assigns the looked-up view to a Button local, so a
   * view of another class under tv_bind fails there with ClassCastException rather than the
   * missing-id exception.
   */
  public final Button tvBind;

  public final Button btnRetry;

  private ActivityDeviceBindInfoBinding(LinearLayout rootView, ImageView backImgBtn,
      TextView deviceIdTv, ConstraintLayout layoutDeviceInfo, ImageView imgDevice,
      TextView tvDeviceModel, TextView tvRoute, TextView tvDeviceBind, Button tvBind,
      Button btnRetry) {
    this.rootView = rootView;
    this.backImgBtn = backImgBtn;
    this.deviceIdTv = deviceIdTv;
    this.layoutDeviceInfo = layoutDeviceInfo;
    this.imgDevice = imgDevice;
    this.tvDeviceModel = tvDeviceModel;
    this.tvRoute = tvRoute;
    this.tvDeviceBind = tvDeviceBind;
    this.tvBind = tvBind;
    this.btnRetry = btnRetry;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBindInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false returns the layout's own root, which bind then treats as the
    // LinearLayout of this binding.
    View root = inflater.inflate(R.layout.activity_device_bind_info, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBindInfoBinding bind(@NonNull View rootView) {
    int id;
    // The label shares its name with the String declared after the block; Java keeps labels and
    // variables in separate namespaces, so both compile.
    missingId: {
      id = R.id.iv_back;
      ImageView backImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (backImgBtn == null) {
        break missingId;
      }
      id = R.id.tv_device_id;
      TextView deviceIdTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTv == null) {
        break missingId;
      }
      id = R.id.device_info;
      ConstraintLayout layoutDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceInfo == null) {
        break missingId;
      }
      id = R.id.iv_device;
      ImageView imgDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgDevice == null) {
        break missingId;
      }
      id = R.id.tv_device_model;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }
      // tvRoute is filled from tv_net_desc, and tvDeviceBind below from tv_bind_status; the field
      // names do not follow the ids.
      id = R.id.tv_net_desc;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }
      id = R.id.tv_bind_status;
      TextView tvDeviceBind = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBind == null) {
        break missingId;
      }
      id = R.id.tv_bind;
      Button tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }
      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityDeviceBindInfoBinding((LinearLayout) rootView, backImgBtn, deviceIdTv,
          layoutDeviceInfo, imgDevice, tvDeviceModel, tvRoute, tvDeviceBind, tvBind, btnRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
