/*
 * Implements ViewBinding for view_cloud_tab with no views held; getRoot always returns null.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/// Binding for `view_cloud_tab.xml`
public final class ViewCloudTabBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
