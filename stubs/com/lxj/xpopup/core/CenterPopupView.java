// Stands in for XPopup's CenterPopupView (com.lxj.xpopup.core): the impl layout in the middle of
// the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        if (getImplLayoutId() > 0) {
            addImplView(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false), Gravity.CENTER);
        }
    }
}
