/*
 * ViewBinding implementation for layout_ad_banner_item that keeps no views; getRoot always returns
 * null.
 */
package com.lanberen.qsw.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/// Binding for `layout_ad_banner_item.xml`
public final class LayoutAdBannerItemBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
