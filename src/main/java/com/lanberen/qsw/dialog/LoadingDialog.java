/*
 * Centered dialog holding only a progress bar, with no listeners to bind. Unlike the other dialogs
 * here, show is not overridden, so no resizeWindow call follows display.
 */
package com.lanberen.qsw.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.databinding.DialogLoadingBinding;

public class LoadingDialog extends BaseCenterDialog<DialogLoadingBinding> {
    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void bindListeners() {

    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        View root = inflater.inflate(2131493022, null, false);
        // The progress bar is checked only for presence and is not kept in the binding, so a
        // layout without it fails at once with that bar's resource name.
        if ((ProgressBar) ViewBindings.findChildViewById(root, 2131297941) == null) {
            String resourceName = root.getResources().getResourceName(2131297941);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new DialogLoadingBinding((LinearLayout) root);
    }
}
