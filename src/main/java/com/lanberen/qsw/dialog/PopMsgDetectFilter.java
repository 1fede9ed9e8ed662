/*
 * Shows a bottom sheet with three message filter options and a cancel button. Any tap passes a
 * numeric code to the listener, which is cast to MsgDetectActivity and told to set its filter
 * type, and the sheet then closes.
 */
package com.lanberen.qsw.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import app.support.OnItemChildClickListener;

import com.lxj.xpopup.core.BottomPopupView;
import com.lanberen.qsw.R;
import com.lanberen.qsw.activity.MsgDetectActivity;

public class PopMsgDetectFilter extends BottomPopupView implements View.OnClickListener {
    public TextView allOption;
    public TextView alarmOption;
    public TextView faceOption;
    public AppCompatButton closeButton;
    /**
     * onClick casts this to MsgDetectActivity, so only that activity works as the listener.
     */
    public OnItemChildClickListener viewClickListener;

    public PopMsgDetectFilter(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_msg_detect_filter;
    }

    @Override
    public final void onCreate() {
        allOption = findViewById(R.id.option_all);
        alarmOption = findViewById(R.id.option_alarm);
        faceOption = findViewById(R.id.option_face);
        closeButton = findViewById(R.id.btn_cancel);
        allOption.setOnClickListener(this);
        alarmOption.setOnClickListener(this);
        faceOption.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }


    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Codes follow the order of the views: option_all 0, option_alarm 1, option_face 2.
        if (id == R.id.option_all) {
            if (viewClickListener != null) {
                ((MsgDetectActivity) viewClickListener).setFilterType(0);
            }
        } else if (id == R.id.option_alarm) {
            if (viewClickListener != null) {
                ((MsgDetectActivity) viewClickListener).setFilterType(1);
            }
        } else if (id == R.id.option_face) {
            if (viewClickListener != null) {
                ((MsgDetectActivity) viewClickListener).setFilterType(2);
            }
        } else if (id == R.id.btn_cancel) {
            // Cancel does not just close the sheet: it also reports code 3 to the activity.
            if (viewClickListener != null) {
                ((MsgDetectActivity) viewClickListener).setFilterType(3);
            }
        }
        // Reached for every click, so the sheet closes after any option, even when no listener is
        // set.
        dismiss();
    }

    public void setOnViewClickListener(OnItemChildClickListener listener) {
        this.viewClickListener = listener;
    }
}
