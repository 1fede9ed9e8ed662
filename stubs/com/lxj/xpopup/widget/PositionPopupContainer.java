// Stands in for XPopup's PositionPopupContainer (com.lxj.xpopup.widget): holds a positioned
// popup's content and reports a vertical drag past a third of its height as a dismiss.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PositionPopupContainer extends FrameLayout {
    public interface OnPositionDragListener {
        void onDismiss();
    }

    private OnPositionDragListener positionDragListener;
    private final int touchSlop;
    private float downY;
    private boolean dragging;

    public PositionPopupContainer(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPositionDragChangeListener(OnPositionDragListener listener) {
        positionDragListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A vertical drag in either direction past the touch slop is always taken here;
                // the library's container can be kept to one drag direction or have dragging
                // turned off.
                dragging = Math.abs(ev.getRawY() - downY) > touchSlop;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child == null) {
            return false;
        }
        float dy = ev.getRawY() - downY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                child.setTranslationY(dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (Math.abs(dy) > child.getHeight() / 3f && positionDragListener != null) {
                    positionDragListener.onDismiss();
                } else {
                    child.animate().translationY(0).start();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
