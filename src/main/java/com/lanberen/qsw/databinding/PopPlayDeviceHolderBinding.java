/*
 * ViewBinding implementation for pop_play_device_holder with no fields; getRoot always returns
 * null.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/// Binding for `pop_play_device_holder.xml`
public final class PopPlayDeviceHolderBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
