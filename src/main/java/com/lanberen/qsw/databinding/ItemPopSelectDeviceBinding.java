/*
 * Implements ViewBinding for item_pop_select_device without holding any views; getRoot always
 * answers null.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/// Binding for `item_pop_select_device.xml`
public final class ItemPopSelectDeviceBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
