/*
 * Implements ViewBinding for view_loading_play; getRoot always returns null, holding no views.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/// Binding for `view_loading_play.xml`
public final class ViewLoadingPlayBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
