/*
 * Gathers nineteen views as public final fields, and getRoot returns the ConstraintLayout among
 * them. The constructor takes every view in a fixed order and stores each one unchanged. Several
 * types repeat: two buttons, six text views besides the root, two check boxes, three edit texts,
 * three image views and two relative layouts. Because of that, argument position rather than type
 * decides which field receives which view.
 */
package com.lanberen.qsw.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityLoginBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton codeNextButton;

  public final AppCompatButton passwordLoginButton;

  public final AppCompatTextView btnPhoneText;

  public final AppCompatTextView passwordTab;

  public final AppCompatCheckBox cbPrivacy;

  public final AppCompatCheckBox cbPwd;

  public final AppCompatEditText passwordPhoneEdit;

  public final AppCompatEditText codePhoneEdit;

  public final AppCompatEditText passwordEdit;

  public final AppCompatImageView wechatImage;

  public final AppCompatImageView passwordEyeImage;

  public final AppCompatImageView lineIndcate;

  public final RelativeLayout codeLayout;

  public final RelativeLayout passwordLayout;

  public final AppCompatTextView userAgreementText;

  public final AppCompatTextView agreeText;

  public final AppCompatTextView privacyText;

  public final AppCompatTextView forgotPasswordText;

  /**
   * Does no lookup or null check, so a null argument leaves that field null. Passing
   * passwordPhoneEdit and codePhoneEdit in swapped positions compiles cleanly but binds each name
   * to the other view; the same holds within any run of same-typed parameters, such as the last
   * four text views.
   */
  public ActivityLoginBinding(ConstraintLayout rootView, AppCompatButton codeNextButton,
      AppCompatButton passwordLoginButton, AppCompatTextView btnPhoneText,
      AppCompatTextView passwordTab, AppCompatCheckBox cbPrivacy, AppCompatCheckBox cbPwd,
      AppCompatEditText passwordPhoneEdit, AppCompatEditText codePhoneEdit,
      AppCompatEditText passwordEdit, AppCompatImageView wechatImage,
      AppCompatImageView passwordEyeImage, AppCompatImageView lineIndcate,
      RelativeLayout codeLayout, RelativeLayout passwordLayout,
      AppCompatTextView userAgreementText, AppCompatTextView agreeText,
      AppCompatTextView privacyText, AppCompatTextView forgotPasswordText) {
    this.rootView = rootView;
    this.codeNextButton = codeNextButton;
    this.passwordLoginButton = passwordLoginButton;
    this.btnPhoneText = btnPhoneText;
    this.passwordTab = passwordTab;
    this.cbPrivacy = cbPrivacy;
    this.cbPwd = cbPwd;
    this.passwordPhoneEdit = passwordPhoneEdit;
    this.codePhoneEdit = codePhoneEdit;
    this.passwordEdit = passwordEdit;
    this.wechatImage = wechatImage;
    this.passwordEyeImage = passwordEyeImage;
    this.lineIndcate = lineIndcate;
    this.codeLayout = codeLayout;
    this.passwordLayout = passwordLayout;
    this.userAgreementText = userAgreementText;
    this.agreeText = agreeText;
    this.privacyText = privacyText;
    this.forgotPasswordText = forgotPasswordText;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, giving callers layout methods on
   * the root without casting.
   */
  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
