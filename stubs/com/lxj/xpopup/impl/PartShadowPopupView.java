// Stands in for XPopup's PartShadowPopupView (com.lxj.xpopup.impl): the impl layout dropped down
// from the bottom edge of PopupInfo.atView, with the shadow only below that edge.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        attachPopupContainer = new FrameLayout(getContext());
        attachPopupContainer.setBackgroundColor(0x7F000000);
        if (getImplLayoutId() > 0) {
            View view = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), attachPopupContainer, false);
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity = Gravity.TOP;
            attachPopupContainer.addView(view);
            setImplView(view);
        }
        addView(attachPopupContainer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public BasePopupView show() {
        BasePopupView shown = super.show();
        // Only the container below atView carries the shadow.
        setBackgroundColor(0);
        return shown;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (attachPopupContainer == null || popupInfo == null || popupInfo.atView == null) {
            return;
        }
        int[] own = new int[2];
        getLocationOnScreen(own);
        int[] at = new int[2];
        popupInfo.atView.getLocationOnScreen(at);
        // The content is always placed below atView's bottom edge, unlike the library, which can
        // open the popup upward when atView sits low on the screen.
        int y = at[1] - own[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) attachPopupContainer.getLayoutParams();
        if (params.topMargin != y) {
            params.topMargin = y;
            post(new Runnable() {
                @Override
                public void run() {
                    attachPopupContainer.requestLayout();
                }
            });
        }
    }
}
