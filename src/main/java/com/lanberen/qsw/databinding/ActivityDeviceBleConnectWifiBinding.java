/*
 * Inflates one layout and binds six children, five ImageViews and one TextView. It fails with a
 * NullPointerException that names the first id not found. Lookups run in field order inside a
 * labelled block, and only when all succeed does the private constructor receive them with the
 * root cast to LinearLayout. getRoot later returns that same root.
 */
package com.lanberen.qsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.R;

public final class ActivityDeviceBleConnectWifiBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView backImgBtn;

  /**
   * scanGif comes from gif_imageview and is typed as a plain ImageView, so only ImageView methods
   * are available on it here.
   */
  public final ImageView scanGif;

  /**
   * matchPointImg, searchIcon and bluetoothIcon are bound from iv_step1, iv_step1_icon and
   * iv_step2_icon respectively.
   */
  public final ImageView matchPointImg;

  public final ImageView searchIcon;

  public final ImageView bluetoothIcon;

  public final TextView statusText;

  /**
   * Five ImageView parameters run in a row. bind is the only caller, and its argument order is
   * what ties each looked-up view to its field.
   */
  private ActivityDeviceBleConnectWifiBinding(LinearLayout rootView, ImageView backImgBtn,
      ImageView scanGif, ImageView matchPointImg, ImageView searchIcon, ImageView bluetoothIcon,
      TextView statusText) {
    this.rootView = rootView;
    this.backImgBtn = backImgBtn;
    this.scanGif = scanGif;
    this.matchPointImg = matchPointImg;
    this.searchIcon = searchIcon;
    this.bluetoothIcon = bluetoothIcon;
    this.statusText = statusText;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBleConnectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_device_ble_connect_wifi, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBleConnectWifiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView backImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (backImgBtn == null) {
        break missingId;
      }
      id = R.id.gif_imageview;
      ImageView scanGif = ViewBindings.findChildViewById(rootView, id);
      if (scanGif == null) {
        break missingId;
      }
      id = R.id.iv_step1;
      ImageView matchPointImg = ViewBindings.findChildViewById(rootView, id);
      if (matchPointImg == null) {
        break missingId;
      }
      id = R.id.iv_step1_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }
      id = R.id.iv_step2_icon;
      ImageView bluetoothIcon = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothIcon == null) {
        break missingId;
      }
      id = R.id.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root cast happens only here, after every child was found, so a wrong root type
      // surfaces as ClassCastException, not as a missing-id error.
      return new ActivityDeviceBleConnectWifiBinding((LinearLayout) rootView, backImgBtn, scanGif,
          matchPointImg, searchIcon, bluetoothIcon, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
