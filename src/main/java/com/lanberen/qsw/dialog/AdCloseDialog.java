/*
 * Builds a centered dialog from an inflated layout with two buttons, first checking that every
 * required child exists, and routes both button clicks through one onClick. BaseCenterDialog calls
 * createBinding and then bindListeners from onCreate, so the buttons are wired only once the
 * dialog is first shown. After showing, the window is resized to a fixed width. Clicks report to
 * the optional DialogActionListener and close the dialog.
 */
package com.lanberen.qsw.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.databinding.DialogAdCloseBinding;

public class AdCloseDialog extends BaseCenterDialog<DialogAdCloseBinding> implements View.OnClickListener {

    public AdCloseDialog(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public final ViewBinding createBinding(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(2131493015, null, false);
        // id of the first required child that is missing
        int missingId = 2131296527;
        AppCompatButton btnCancel = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296527);
        if (btnCancel != null) {
            // missingId moves forward before each lookup, so when a lookup fails it already holds
            // the failing id; with the first button found but the second absent, the exception
            // names resource 2131296548.
            missingId = 2131296548;
            AppCompatButton btnConfirm = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296548);
            if (btnConfirm != null) {
                missingId = 2131296850;
                // The layout and the two text views are only checked for presence; the binding
                // keeps just the root and the two buttons.
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296850) != null) {
                    missingId = 2131298273;
                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131298273) != null) {
                        missingId = 2131298475;
                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131298475) != null) {
                            return new DialogAdCloseBinding((RelativeLayout) view, btnCancel, btnConfirm);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindListeners() {
        ((DialogAdCloseBinding) binding).btnCancel.setOnClickListener(this);
        ((DialogAdCloseBinding) binding).btnConfirm.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Each branch calls the listener only when one is set and dismisses either way; clicks
        // from any id other than the two buttons' ids do nothing.
        if (id == 2131296527) {
            if (clickListener != null) {
                clickListener.onDialogConfirm();
            }
            dismiss();
        }else if (id == 2131296548){
            if (clickListener != null) {
                clickListener.onDialogDismiss(this);
            }
            dismiss();
        }
    }

    @Override
    public final void show() {
        // super.show() runs onCreate on the first show, so the content view exists before
        // resizeWindow changes the window size.
        super.show();
        resizeWindow();
    }
}
