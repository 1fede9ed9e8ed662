/*
 * ViewBinding implementation for pop_alarm_message_aciton that keeps no views; getRoot always
 * returns null.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/// Binding for `pop_alarm_message_aciton.xml`
public final class PopAlarmMessageAcitonBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
