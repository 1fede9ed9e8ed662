/*
 * Implements ViewBinding for item_test_de with no fields, so getRoot always returns null.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/// Binding for `item_test_de.xml`
public final class ItemTestDeBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
