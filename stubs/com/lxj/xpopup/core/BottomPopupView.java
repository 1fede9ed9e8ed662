// Stands in for XPopup's BottomPopupView (com.lxj.xpopup.core): the impl layout across the
// bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        if (getImplLayoutId() > 0) {
            View view = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            addImplView(view, Gravity.BOTTOM);
        }
    }
}
