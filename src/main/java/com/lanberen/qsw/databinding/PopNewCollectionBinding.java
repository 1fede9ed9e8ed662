/*
 * Implements ViewBinding for pop_new_collection; getRoot always returns null, holding no views.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/// Binding for `pop_new_collection.xml`
public final class PopNewCollectionBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
