// Stands in for XPopup's PositionPopupView (com.lxj.xpopup.core): the impl layout at
// PopupInfo.offsetX/offsetY (or centred horizontally), dismissed by dragging it away.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.widget.PositionPopupContainer;

public class PositionPopupView extends BasePopupView {
    protected PositionPopupContainer positionPopupContainer;

    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        positionPopupContainer = new PositionPopupContainer(getContext());
        if (getImplLayoutId() > 0) {
            View view = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), positionPopupContainer, false);
            positionPopupContainer.addView(view);
        }
        // The container here can always be dragged to dismiss, unlike the library's
        // PositionPopupView, which first hands the container the popup's drag setting and drag
        // direction.
        positionPopupContainer.setOnPositionDragChangeListener(new PositionPopupContainer.OnPositionDragListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });
        addView(positionPopupContainer, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));
        setImplView(positionPopupContainer);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (positionPopupContainer == null || popupInfo == null) {
            return;
        }
        int x = popupInfo.isCenterHorizontal
                ? (getWidth() - positionPopupContainer.getWidth()) / 2 + popupInfo.offsetX
                : popupInfo.offsetX;
        positionPopupContainer.setX(x);
        positionPopupContainer.setY(popupInfo.offsetY);
    }
}
