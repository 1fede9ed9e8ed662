/*
 * Inflates one layout and binds eight required children, among them an EditText and a Button, to
 * final fields. bind checks the ids in field order and stops at the first one not found, so when
 * several are absent only the earliest is reported, for example iv_back before btn_sure. The
 * constructor is private, which makes bind the single path to an instance, and every field it
 * receives has passed a non-null check.
 */
package com.lanberen.qsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.R;

public final class ActivityDeviceBindResultBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * The iv_back id is also looked up by the title and bind-info bindings. Each lookup only
   * searches under its own root, so the shared id does not clash.
   */
  public final ImageView backImgBtn;

  public final ImageView ivBindStatus;

  public final TextView tvBindStatus;

  public final LinearLayout actionLayout;

  public final ImageView deviceImg;

  public final EditText deviceNameEt;

  public final TextView tvCount;

  public final Button confirmBtn;

  private ActivityDeviceBindResultBinding(LinearLayout rootView, ImageView backImgBtn,
      ImageView ivBindStatus, TextView tvBindStatus, LinearLayout actionLayout,
      ImageView deviceImg, EditText deviceNameEt, TextView tvCount, Button confirmBtn) {
    this.rootView = rootView;
    this.backImgBtn = backImgBtn;
    this.ivBindStatus = ivBindStatus;
    this.tvBindStatus = tvBindStatus;
    this.actionLayout = actionLayout;
    this.deviceImg = deviceImg;
    this.deviceNameEt = deviceNameEt;
    this.tvCount = tvCount;
    this.confirmBtn = confirmBtn;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBindResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the returned root is not yet attached anywhere; the caller
    // must place it, for example with setContentView.
    View root = inflater.inflate(R.layout.activity_device_bind_result, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBindResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView backImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (backImgBtn == null) {
        break missingId;
      }
      id = R.id.iv_bind_status;
      ImageView ivBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBindStatus == null) {
        break missingId;
      }
      id = R.id.tv_bind_status;
      TextView tvBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBindStatus == null) {
        break missingId;
      }
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }
      // deviceImg, deviceNameEt, tvCount and confirmBtn come from iv_device, et_device_name,
      // tv_name_count and btn_sure. When editing the layout, search by id, not by field name.
      id = R.id.iv_device;
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }
      id = R.id.et_device_name;
      EditText deviceNameEt = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameEt == null) {
        break missingId;
      }
      id = R.id.tv_name_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }
      id = R.id.btn_sure;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      return new ActivityDeviceBindResultBinding((LinearLayout) rootView, backImgBtn, ivBindStatus,
          tvBindStatus, actionLayout, deviceImg, deviceNameEt, tvCount, confirmBtn);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
