/*
 * Splits each gesture between children and this view: onInterceptTouchEvent records the down
 * position and claims the stream only once a move passes the slop, after which onTouchEvent moves
 * the view by each raw-coordinate delta through moveBy, clamped to the parent. downRaw values
 * anchor the slop test, lastRaw values feed the deltas, and dragging decides at ACTION_UP whether
 * the gesture counts as a tap.
 */
package com.lanberen.qsw.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import lanberen.ui.OnFinishListener;

/**
 * Player window that can be dragged inside its parent while canDrag is set; a tap without a drag
 * is reported to the click listener. clickType is the screen mode the owner set (1 portrait, 2
 * fullscreen).
 */
public class DragViewLayout extends RelativeLayout {
    public OnFinishListener clickListener;
    public boolean canDrag = false;
    public int clickType = 1;
    public float downRawX, downRawY, lastRawX, lastRawY;
    public boolean dragging;

    public DragViewLayout(Context context) {
        super(context);
    }

    public DragViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDragViewClickListener(OnFinishListener listener) {
        clickListener = listener;
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taken over once the finger moves beyond the touch slop, so children keep taps and pinches.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downRawX = lastRawX = ev.getRawX();
            downRawY = lastRawY = ev.getRawY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && canDrag) {
            return movedBeyondSlop(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = lastRawX = event.getRawX();
                downRawY = lastRawY = event.getRawY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once dragging, moves apply without re-testing slop. Example with slop 16: down
                // at raw x 100, a move to 110 only updates lastRawX; a move to 120 passes the slop
                // (20 > 16) and moves the view 10 px, the delta from 110.
                if (canDrag && (dragging || movedBeyondSlop(event))) {
                    dragging = true;
                    moveBy(event.getRawX() - lastRawX, event.getRawY() - lastRawY);
                }
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                // A tap is any down-up pair with no move past the slop, which includes every
                // gesture while canDrag is false.
                if (!dragging && clickListener != null) {
                    clickListener.onFinish();
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    public final boolean movedBeyondSlop(MotionEvent ev) {
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        return Math.abs(ev.getRawX() - downRawX) > slop || Math.abs(ev.getRawY() - downRawY) > slop;
    }

    // Keeps the window inside the parent's bounds.
    public final void moveBy(float dx, float dy) {
        View parent = (View) getParent();
        if (parent == null) return;
        // Clamps to the range from 0 to parent width minus own width; e.g. parent 1080, view 360,
        // getX 700, dx 50 gives min(720, 750) = 720. If the view is wider than the parent, the
        // upper bound is negative and max pins x to 0.
        float x = Math.max(0, Math.min(parent.getWidth() - getWidth(), getX() + dx));
        float y = Math.max(0, Math.min(parent.getHeight() - getHeight(), getY() + dy));
        setX(x);
        setY(y);
    }
}
