/*
 * ViewBinding implementation for popup_common_permission_description that keeps no views; getRoot
 * always returns null.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/// Binding for `popup_common_permission_description.xml`
public final class PopupCommonPermissionDescriptionBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
