/*
 * Keeps four views as final fields (a LinearLayout root, a button, a second LinearLayout and a
 * text view), assigned as passed by the public constructor. getRoot returns the root; because root
 * and container share a type, their argument order matters.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LayoutDevicePlayBackCloudNonsupportBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatButton buyButton;

  public final LinearLayout container;

  public final AppCompatTextView messageText;

  public LayoutDevicePlayBackCloudNonsupportBinding(LinearLayout rootView,
      AppCompatButton buyButton, LinearLayout container, AppCompatTextView messageText) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.container = container;
    this.messageText = messageText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
