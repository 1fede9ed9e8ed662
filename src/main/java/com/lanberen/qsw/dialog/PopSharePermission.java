/*
 * A bottom popup offering two share permission levels and a cancel button. Choosing level 1 or 2
 * asks the DeviceShareActivity behind the listener to generate a QR code for that level, then
 * closes the popup; cancel only closes it.
 */
package com.lanberen.qsw.dialog;

import app.callback.DispatchingCallback;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.lxj.xpopup.core.BottomPopupView;
import com.lanberen.qsw.R;
import com.lanberen.qsw.activity.DeviceShareActivity;

import support.PermissionListener;

public class PopSharePermission extends BottomPopupView implements View.OnClickListener {
    public AppCompatButton cancelButton;

    public TextView permissionOneText;
    public TextView permissionTwoText;
    public PermissionListener permissionListener;

    public PopSharePermission(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void onCreate() {
        this.permissionOneText = (TextView) findViewById(R.id.text_permission_1);
        this.permissionTwoText = (TextView) findViewById(R.id.text_permission_2);
        this.cancelButton = (AppCompatButton) findViewById(R.id.ab_cancel);
        this.permissionOneText.setOnClickListener(this);
        this.permissionTwoText.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = view.getId();
        // Each permission row passes its own level, 1 or 2, to generateQrCode and then dismisses,
        // even when no listener is set. Views with any other ID are ignored and the popup stays
        // open.
        if (id != R.id.ab_cancel) {
            if (id != R.id.text_permission_1) {
                if (id == R.id.text_permission_2) {
                    // The listener must be a DispatchingCallback whose target is a
                    // DeviceShareActivity; any other listener fails with ClassCastException on
                    // this cast.
                    PermissionListener listener = this.permissionListener;
                    if (listener != null) {
                        ((DeviceShareActivity) ((DispatchingCallback) listener).target).generateQrCode(2);
                    }
                    dismiss();
                    return;
                }
                return;
            }
            PermissionListener listener = this.permissionListener;
            if (listener != null) {
                ((DeviceShareActivity) ((DispatchingCallback) listener).target).generateQrCode(1);
            }
            dismiss();
            return;
        }
        dismiss();
    }

    public void setOnPermissionListener(PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.pop_device_share_permission;
    }

}
