/*
 * Implements ViewBinding for pop_play_more_set; getRoot always returns null with no views.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/// Binding for `pop_play_more_set.xml`
public final class PopPlayMoreSetBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
