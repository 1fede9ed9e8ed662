/*
 * Centered dialog that shows a coupon rule text and closes when that text is tapped. createBinding
 * inflates the layout and checks two views, bindListeners wires the tap, and show resizes the
 * window after display.
 */
package com.lanberen.qsw.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.databinding.DialogCouponRuleBinding;

public class CouponRuleDialog extends BaseCenterDialog<DialogCouponRuleBinding> implements View.OnClickListener {
    public CouponRuleDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void bindListeners() {
        DialogCouponRuleBinding binding = (DialogCouponRuleBinding) this.binding;
        // The view bound as ruleText carries the same id that onClick handles, so a tap on it
        // dismisses the dialog.
        binding.ruleText.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case 2131296564:
                dismiss();
                break;
        }
    }

    @Override
    public final void show() {
        super.show();
        resizeWindow();
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(2131493020, null, false);
        // missingId is advanced before each lookup, so the thrown message names the first required
        // view that is missing.
        int missingId = 2131296564;
        AppCompatTextView ruleText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131296564);
        if (ruleText != null) {
            missingId = 2131298274;
            // The second view is only checked for presence; the binding keeps just the root and
            // ruleText.
            if ((AppCompatTextView) ViewBindings.findChildViewById(root, 2131298274) != null) {
                return new DialogCouponRuleBinding((LinearLayout) root, ruleText);
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
