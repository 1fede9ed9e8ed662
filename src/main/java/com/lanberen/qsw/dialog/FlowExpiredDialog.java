/*
 * Two-button centered confirmation dialog. The first button only dismisses, while the second
 * notifies the inherited clickListener and then dismisses. createBinding requires four views and
 * throws with the resource name of the first missing one. bindListeners wires both buttons and
 * applies the gravity field to the content text, and show resizes the window after display.
 */
package com.lanberen.qsw.dialog;

import app.util.StringUtils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.databinding.DialogFlowExpiredBinding;

import java.util.regex.Pattern;

public class FlowExpiredDialog extends BaseCenterDialog<DialogFlowExpiredBinding> implements View.OnClickListener {
    /**
     * Applied to the content text in bindListeners; since it is final, that text is always
     * centered.
     */
    public final int gravity = Gravity.CENTER;

    public FlowExpiredDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void bindListeners() {
        DialogFlowExpiredBinding binding = (DialogFlowExpiredBinding) this.binding;
        binding.firstButton.setOnClickListener(this);
        binding.secondButton.setOnClickListener(this);
        binding.content.setGravity(gravity);

        Pattern pattern = StringUtils.phonePattern;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        View root = inflater.inflate(2131493021, null, false);
        // missingId moves forward before each lookup, so a failure on the third lookup, for
        // example, reports the content view's resource name.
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
                    AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131298475);
                    if (title != null) {
                        return new DialogFlowExpiredBinding((LinearLayout) root, firstButton, secondButton, content, title);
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
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing; with no listener set, this button behaves like the first.
                if (clickListener != null)
                    clickListener.onDialogDismiss(this);
                dismiss();
                break;
        }
    }


    @Override
    public final void show() {
        super.show();
        // The resize happens after super.show(), once the window is showing.
        resizeWindow();
    }
}
