/*
 * ViewBinding implementation for view_layout_call_camera with no fields; getRoot always returns
 * null.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/// Binding for `view_layout_call_camera.xml`
public final class ViewLayoutCallCameraBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
