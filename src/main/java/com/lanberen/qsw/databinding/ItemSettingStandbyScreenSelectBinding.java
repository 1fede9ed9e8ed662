/*
 * Implements ViewBinding for item_setting_standby_screen_select; getRoot always returns null and
 * no views are held.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/// Binding for `item_setting_standby_screen_select.xml`
public final class ItemSettingStandbyScreenSelectBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
