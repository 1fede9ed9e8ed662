/*
 * Implements ViewBinding for pop_device_cap_set with no fields; getRoot always returns null.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/// Binding for `pop_device_cap_set.xml`
public final class PopDeviceCapSetBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
