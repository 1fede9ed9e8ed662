/*
 * Builds a binding by lookup: the static bind method searches five children by id under the given
 * view, then hands the cast root and the five views to the private constructor, so bind is the
 * only way to create one. A lookup that returns null stops the chain at that id and leads to the
 * exception.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.R;

public final class LayoutDevicePlayBackNonsupportBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout contentLayout;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView messageText;

  public final AppCompatTextView tipOneText;

  public final AppCompatTextView tipTwoText;

  public final AppCompatTextView titleText;

  private LayoutDevicePlayBackNonsupportBinding(LinearLayout rootView, LinearLayout contentLayout,
      AppCompatImageView iconImage, AppCompatTextView messageText, AppCompatTextView tipOneText,
      AppCompatTextView tipTwoText, AppCompatTextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.tipOneText = tipOneText;
    this.tipTwoText = tipTwoText;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Binds the layout_device_play_back_nonsupport views under root, which is also the content
   * layout (an include may give it another id).
   */
  public static LayoutDevicePlayBackNonsupportBinding bind(View rootView) {
    // id holds the current lookup, so the exception below names the first missing view.
    int id = R.id.iv_no_data;
    AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
    if (iconImage != null) {
      id = R.id.tv_reson;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText != null) {
        id = R.id.tv_tip;
        // The pairing is crossed: tv_tip fills tipTwoText and tv_tips fills tipOneText, and the
        // constructor call keeps that mapping.
        AppCompatTextView tipTwoText = ViewBindings.findChildViewById(rootView, id);
        if (tipTwoText != null) {
          id = R.id.tv_tips;
          AppCompatTextView tipOneText = ViewBindings.findChildViewById(rootView, id);
          if (tipOneText != null) {
            id = R.id.tv_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
              // The root itself becomes contentLayout; the cast throws ClassCastException if the
              // root is not a LinearLayout, and only after all five lookups have succeeded.
              LinearLayout contentLayout = (LinearLayout) rootView;
              return new LayoutDevicePlayBackNonsupportBinding(contentLayout, contentLayout, iconImage,
                  messageText, tipOneText, tipTwoText, titleText);
            }
          }
        }
      }
    }
    // Reached only when a lookup fails; id still holds that lookup's value, e.g. a null from
    // tv_tips leaves id at R.id.tv_tips, and getResourceName turns it into the full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
