/*
 * XPopup attach popup offering two text actions on an alarm message. onCreate looks up both views
 * and wires them, and each tap reports a fixed code to the registered listener before dismissing.
 * The listener is set through setOnAlarmMessageActionListener; while it is null, taps only
 * dismiss.
 */
package com.lanberen.qsw.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;

import app.device.callback.MsgMenuListener;

import app.support.AlarmMessageListener;

public class PopAlarmMessageAction extends AttachPopupView implements View.OnClickListener {
    public TextView confirmView, cancelView;
    public AlarmMessageListener actionListener;
    public PopAlarmMessageAction(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return 2131493326;
    }

    @Override
    public final void onCreate() {
        confirmView = (TextView) findViewById(2131298281);
        cancelView = (TextView) findViewById(2131298346);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // The confirm view reports 1 and the cancel view reports 2. The stored listener is
            // cast to MsgMenuListener here, so the object registered must be of that type.
            case 2131298281:
                if (actionListener != null)
                    ((MsgMenuListener) actionListener).onMenuItemSelected(1);
                dismiss();
                break;
            case 2131298346:
                if (actionListener != null)
                    ((MsgMenuListener) actionListener).onMenuItemSelected(2);
                dismiss();
                break;
        }
    }

    public void setOnAlarmMessageActionListener(AlarmMessageListener listener) {
        actionListener = listener;
    }
}
