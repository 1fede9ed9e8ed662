/*
 * Carries twenty-two views as public final fields: a ConstraintLayout root, two image views, a
 * LinearLayout, a NestedScrollView, a StatusLayout and sixteen AppCompatTextView fields,
 * serviceButton among them. The constructor stores each argument unchanged, and getRoot returns
 * the root. Since most parameters share one type, position in the constructor is the only thing
 * that ties a view to its field name.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lanberen.qsw.weight.StatusLayout;

public final class ActivityOrderDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView, so only text-view methods are available here without a cast.
   */
  public final AppCompatTextView serviceButton;

  public final AppCompatImageView backButton;

  public final AppCompatImageView icon;

  public final LinearLayout discountLayout;

  public final NestedScrollView contentView;

  public final StatusLayout statusLayout;

  public final AppCompatTextView storageLabel;

  public final AppCompatTextView deviceNumber;

  public final AppCompatTextView startTime;

  public final AppCompatTextView valueText;

  public final AppCompatTextView orderNo;

  public final AppCompatTextView bottomStatus;

  public final AppCompatTextView itemsName;

  public final AppCompatTextView discountText;

  public final AppCompatTextView transactionId;

  public final AppCompatTextView payState;

  public final AppCompatTextView successTime;

  public final AppCompatTextView orderAmount;

  public final AppCompatTextView paymentMethod;

  public final AppCompatTextView payableAmount;

  public final AppCompatTextView validity;

  /**
   * From storageLabel through validity, fifteen AppCompatTextView parameters run in a row. Moving
   * any argument within that run compiles but shows text in the wrong view, so callers must keep
   * this exact order. No argument is null-checked; a null stays null in its field.
   */
  public ActivityOrderDetailBinding(ConstraintLayout rootView, AppCompatTextView serviceButton,
      AppCompatImageView backButton, AppCompatImageView icon, LinearLayout discountLayout,
      NestedScrollView contentView, StatusLayout statusLayout, AppCompatTextView storageLabel,
      AppCompatTextView deviceNumber, AppCompatTextView startTime, AppCompatTextView valueText,
      AppCompatTextView orderNo, AppCompatTextView bottomStatus, AppCompatTextView itemsName,
      AppCompatTextView discountText, AppCompatTextView transactionId, AppCompatTextView payState,
      AppCompatTextView successTime, AppCompatTextView orderAmount,
      AppCompatTextView paymentMethod, AppCompatTextView payableAmount,
      AppCompatTextView validity) {
    this.rootView = rootView;
    this.serviceButton = serviceButton;
    this.backButton = backButton;
    this.icon = icon;
    this.discountLayout = discountLayout;
    this.contentView = contentView;
    this.statusLayout = statusLayout;
    this.storageLabel = storageLabel;
    this.deviceNumber = deviceNumber;
    this.startTime = startTime;
    this.valueText = valueText;
    this.orderNo = orderNo;
    this.bottomStatus = bottomStatus;
    this.itemsName = itemsName;
    this.discountText = discountText;
    this.transactionId = transactionId;
    this.payState = payState;
    this.successTime = successTime;
    this.orderAmount = orderAmount;
    this.paymentMethod = paymentMethod;
    this.payableAmount = payableAmount;
    this.validity = validity;
  }

  /**
   * Returns the root as ConstraintLayout rather than View, sparing callers a cast.
   */
  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
