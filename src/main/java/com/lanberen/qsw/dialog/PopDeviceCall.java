/*
 * Bottom sheet offering two call options and a cancel button. onCreate wires all three, and a tap
 * on an option reports 1 or 2 to the listener when one is set. Every tap then dismisses the sheet.
 */
package com.lanberen.qsw.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.lxj.xpopup.core.BottomPopupView;

import app.support.DeviceCallListener;

public class PopDeviceCall extends BottomPopupView implements View.OnClickListener {
    public TextView firstButton, secondButton;
    public AppCompatButton cancelButton;
    public DeviceCallListener listener;

    public PopDeviceCall(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return 2131493329;
    }

    @Override
    public final void onCreate() {
        TextView titleView = (TextView) findViewById(2131298475);

        firstButton = (TextView) findViewById(2131298255);
        secondButton = (TextView) findViewById(2131298256);
        cancelButton = (AppCompatButton) findViewById(2131296526);

        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case 2131298255:
                if (listener != null)
                    listener.onOptionSelected(1);
                break;
            case 2131298256:
                if (listener != null)
                    listener.onOptionSelected(2);
                break;
        }
        // dismiss sits outside the switch, so every click closes the sheet, and cancel closes it
        // without reporting anything.
        dismiss();
    }

    /**
     * The listener is read at click time, so it can be set before or after the sheet is shown.
     */
    public void setOnViewClickListener(DeviceCallListener l) {
        listener = l;
    }
}
