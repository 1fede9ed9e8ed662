/*
 * ViewBinding implementation for pop_device_share_permission holding no views; getRoot always
 * returns null.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/// Binding for `pop_device_share_permission.xml`
public final class PopDeviceSharePermissionBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
