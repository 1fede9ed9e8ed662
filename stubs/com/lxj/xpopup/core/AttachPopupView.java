// Stands in for XPopup's AttachPopupView (com.lxj.xpopup.core): the impl layout placed under
// PopupInfo.atView, or above it when there is no room below.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        if (getImplLayoutId() > 0) {
            addImplView(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false), Gravity.TOP | Gravity.START);
        }
    }

    /**
     * The position is set directly, with no entry animation, whereas XPopup's attach popups
     * animate in from the anchor.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View impl = getPopupImplView();
        if (impl == null || popupInfo == null || popupInfo.atView == null) {
            return;
        }
        int[] own = new int[2];
        getLocationOnScreen(own);
        int[] at = new int[2];
        popupInfo.atView.getLocationOnScreen(at);
        int x = at[0] - own[0] + popupInfo.offsetX;
        if (popupInfo.isCenterHorizontal) {
            x += (popupInfo.atView.getWidth() - impl.getWidth()) / 2;
        }
        x = Math.max(0, Math.min(x, getWidth() - impl.getWidth()));
        int y = at[1] - own[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
        if (y + impl.getHeight() > getHeight()) {
            y = at[1] - own[1] - impl.getHeight() - popupInfo.offsetY;
        }
        impl.setX(x);
        impl.setY(Math.max(0, y));
    }
}
