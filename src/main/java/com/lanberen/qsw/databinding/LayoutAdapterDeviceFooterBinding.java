/*
 * ViewBinding implementation for layout_adapter_device_footer with no fields; getRoot always
 * returns null.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/// Binding for `layout_adapter_device_footer.xml`
public final class LayoutAdapterDeviceFooterBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
