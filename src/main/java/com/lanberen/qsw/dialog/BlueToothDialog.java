/*
 * Shows a centered dialog whose layout must contain two buttons and two text views, failing with
 * the missing view's resource name otherwise. Listeners are attached from
 * BaseCenterDialog.onCreate. The btnCancel button only closes the dialog, while btnConfirm only
 * notifies the optional listener and does not dismiss.
 */
package com.lanberen.qsw.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.databinding.DialogBlueToothOpenBinding;

public class BlueToothDialog extends BaseCenterDialog<DialogBlueToothOpenBinding> implements View.OnClickListener {

    public BlueToothDialog(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public final ViewBinding createBinding(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(2131493016, null, false);
        // id of the first required child that is missing
        int missingId = 2131296526;
        AppCompatButton btnCancel = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296526);
        if (btnCancel != null) {
            // Each step moves missingId ahead of its lookup, so a failure at, say, the 2131298456
            // text view reports that id's resource name.
            missingId = 2131296564;
            AppCompatButton btnConfirm = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296564);
            if (btnConfirm != null) {
                missingId = 2131298456;
                if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131298456) != null) {
                    missingId = 2131298475;
                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131298475) != null) {
                        // Only the root and the two buttons reach the binding; the text views are
                        // checked for presence alone.
                        return new DialogBlueToothOpenBinding((LinearLayout) view, btnCancel, btnConfirm);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindListeners() {
        ((DialogBlueToothOpenBinding) binding).btnConfirm.setOnClickListener(this);
        ((DialogBlueToothOpenBinding) binding).btnCancel.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // A click from any other id falls through without effect.
        if (id == 2131296526) {
            dismiss();
        }else if (id == 2131296564){
            if (clickListener != null) {
                clickListener.onDialogDismiss(this);
            }
        }
    }
}
