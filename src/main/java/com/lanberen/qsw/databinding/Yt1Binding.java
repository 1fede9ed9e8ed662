/*
 * Implements ViewBinding for the yt1 layout; getRoot always returns null here.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/// Binding for `yt1.xml`
public final class Yt1Binding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
