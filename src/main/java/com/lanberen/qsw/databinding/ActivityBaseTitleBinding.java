/*
 * Inflates the title-bar layout and binds its four required children, failing at once if any is
 * absent. inflate builds the tree with no parent, and bind looks up each id under the root. Only
 * when all four are found does bind cast the root to LinearLayout. BaseTitleActivity depends on
 * that root type: it adds the page content to it, sets a ClickDispatcher on ivBack and colours
 * tvTitle's parent.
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

public final class ActivityBaseTitleBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivBack;

  public final TextView tvTitle;

  public final TextView tvRight;

  public final View divider;

  private ActivityBaseTitleBinding(LinearLayout rootView, ImageView ivBack, TextView tvTitle,
      TextView tvRight, View divider) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvRight = tvRight;
    this.divider = divider;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_base_title, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityBaseTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }
      // The divider field comes from the layout id line, not from an id named after the field.
      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ActivityBaseTitleBinding((LinearLayout) rootView, ivBack, tvTitle, tvRight,
          divider);
    }
    // id still holds the lookup that failed, so the message names the first absent view, such as
    // one ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
