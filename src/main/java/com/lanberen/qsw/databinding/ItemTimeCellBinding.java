/*
 * Provides a ViewBinding type for item_time_cell; getRoot always returns null to callers.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/// Binding for `item_time_cell.xml`
public final class ItemTimeCellBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
