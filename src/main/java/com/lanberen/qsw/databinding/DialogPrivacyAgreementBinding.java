/*
 * Groups the views of one layout under public final fields: a ConstraintLayout root, two
 * AppCompatButtons and two AppCompatTextViews. The constructor stores each reference exactly as
 * passed, with no lookup or null check, so whoever builds it decides which views go where; getRoot
 * then returns the root for attaching to a window.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogPrivacyAgreementBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton abAgreementAgree;

  public final AppCompatButton abCancel;

  public final AppCompatTextView tvAgreementPrivacyContent;

  public final AppCompatTextView tvAgreementUserContent;

  public DialogPrivacyAgreementBinding(ConstraintLayout rootView, AppCompatButton abAgreementAgree,
      AppCompatButton abCancel, AppCompatTextView tvAgreementPrivacyContent,
      AppCompatTextView tvAgreementUserContent) {
    this.rootView = rootView;
    this.abAgreementAgree = abAgreementAgree;
    this.abCancel = abCancel;
    this.tvAgreementPrivacyContent = tvAgreementPrivacyContent;
    this.tvAgreementUserContent = tvAgreementUserContent;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
