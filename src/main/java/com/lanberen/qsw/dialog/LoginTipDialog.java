/*
 * Centered consent dialog shown before login. Its content text carries two clickable agreement
 * spans, the first button dismisses, and the second reports to clickListener before dismissing.
 * createBinding verifies four views and keeps three of them plus the root. bindListeners builds
 * the spanned text and sets LinkMovementMethod so the spans receive taps.
 */
package com.lanberen.qsw.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.databinding.DialogLoginTipsBinding;

import app.support.AgreementLinkSpan;

public class LoginTipDialog extends BaseCenterDialog<DialogLoginTipsBinding> implements View.OnClickListener {
    public LoginTipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void bindListeners() {
        DialogLoginTipsBinding binding = (DialogLoginTipsBinding) this.binding;
        binding.firstButton.setOnClickListener(this);
        binding.secondButton.setOnClickListener(this);
        // The span offsets below depend on this exact text: characters 23 to 29 are 《用户协议》 plus
        // the following 、, and characters 30 to 35 are 《隐私政策》. Editing the wording means
        // recomputing both ranges.
        CharSequence text = "为了更好的保障你的合法权益，请你阅读以下条款:《用户协议》、《隐私政策》点击同意后继续登录";
        SpannableString spannableContent = new SpannableString(text);
        // Both spans receive this dialog, and the second argument tells them apart: 0 for the user
        // agreement and 1 for the privacy policy below.
        AgreementLinkSpan uerAgLs = new AgreementLinkSpan(this, 0);
        spannableContent.setSpan(uerAgLs, 23, 30, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        AgreementLinkSpan privacyLs = new AgreementLinkSpan(this, 1);
        spannableContent.setSpan(privacyLs, 30, 36, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not dispatch taps to the clickable spans.
        binding.content.setMovementMethod(LinkMovementMethod.getInstance());
        binding.content.setText(spannableContent);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        View root = inflater.inflate(2131493023, null, false);
        int missingId = 2131296526;
        AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(root, 2131296526);
        if (firstButton != null) {
            missingId = 2131296564;
            AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(root, 2131296564);
            if (secondButton != null) {
                missingId = 2131298456;
                AppCompatTextView content = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131298456);
                if (content != null) {
                    missingId = 2131298475;
                    // The title view must exist but is not kept in the binding.
                    if ((AppCompatTextView) ViewBindings.findChildViewById(root, 2131298475) != null) {
                        return new DialogLoginTipsBinding((LinearLayout) root, firstButton, secondButton, content);
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case 2131296526:
                dismiss();
                break;
            case 2131296564:
                // The listener runs before dismiss, and it is skipped if none is set.
                if (clickListener != null)
                    clickListener.onDialogDismiss(this);
                dismiss();
                break;
        }
    }
}
