/*
 * ViewBinding implementation for layout_play_zoom_view that stores no views; getRoot always yields
 * null.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/// Binding for `layout_play_zoom_view.xml`
public final class LayoutPlayZoomViewBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
