/*
 * Implements ViewBinding for toast_text_black; getRoot always returns null with no fields.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/// Binding for `toast_text_black.xml`
public final class ToastTextBlackBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
