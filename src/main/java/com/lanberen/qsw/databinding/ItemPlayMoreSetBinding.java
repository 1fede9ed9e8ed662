/*
 * Satisfies the ViewBinding interface with no view fields; getRoot always returns null here.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/// Binding for `item_play_more_set.xml`
public final class ItemPlayMoreSetBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
