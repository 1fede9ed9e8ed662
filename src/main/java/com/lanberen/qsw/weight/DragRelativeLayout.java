/*
 * Layout that lets a ViewDragHelper, driven by DragCallback, move its children while also
 * detecting taps on one child. Each touch event goes to the helper first. onTouchEvent records the
 * DOWN point and marks a drag once movement passes dragThreshold. On UP without a drag, it calls
 * onPermissionGranted if canDrag is set and the point lies inside draggableView's hit rect. That
 * view is the child at index 1 unless replaced through setmDraggableView.
 */
package com.lanberen.qsw.weight;

import app.util.Logger;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.customview.widget.ViewDragHelper;

import lanberen.ui.DragCallback;
import lanberen.ui.PermissionResultCallback;

public class DragRelativeLayout extends RelativeLayout {
    public PermissionResultCallback clickListener;
    public ViewDragHelper dragHelper;
    public View draggableView;
    /**
     * Static, so shared by every instance; each constructor overwrites it with 5 dp converted to
     * pixels.
     */
    public static int dragThreshold = 5; // 判断拖动的阈值
    public float downX, downY;
    public boolean isDragging;
    public boolean canDrag = false;

    public DragRelativeLayout(Context context) {
        super(context);
        initDragHelper();
    }

    public DragRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDragHelper();
    }

    public DragRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper();
    }

    public final void initDragHelper() {
        // 初始化 ViewDragHelper
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback(this));
        // The float result is truncated: at density 2.75, 13.75 px becomes 13.
        dragThreshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
    }

    @Override
    public final void onFinishInflate() {
        // Index 1 is the second child; with fewer than two children draggableView is null and no
        // tap is reported.
        super.onFinishInflate();

        // 获取需要拖动的子 View（第 1 个子 View）
        draggableView = getChildAt(1);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // 使用 ViewDragHelper 的拖动逻辑处理触摸事件
        boolean b = dragHelper.shouldInterceptTouchEvent(ev);
        Logger.log("onInterceptTouchEvent==" + ev.getAction());
        return b;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = Math.abs(event.getX() - downX);
                float deltaY = Math.abs(event.getY() - downY);
                // Each axis is checked on its own: with a threshold of 15 px, moving 10 px across
                // and 16 px down counts as a drag.
                if (deltaX > dragThreshold || deltaY > dragThreshold) {
                    isDragging = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // ACTION_CANCEL is not handled, so a stale isDragging stays until the next DOWN
                // resets it.
                if (!isDragging) {
                    if (clickListener!=null&&canDrag){
                        float x = event.getX();
                        float y = event.getY();
                        boolean in = false;
                        if (draggableView != null) {
                            // 检查点击是否在特定 View 内部
                            Rect rect = new Rect();
                            // getHitRect gives the child's current bounds in this layout's
                            // coordinates, the same space as event.getX and getY, so a moved child
                            // is tested where it now is.
                            draggableView.getHitRect(rect);
                            in = rect.contains((int) x, (int) y);
                            Logger.log("检查是否在view里面 in=" + in+",view="+draggableView);
                        }
                        if (in) {
                            clickListener.onPermissionGranted();
                            Logger.log("onTouchEvent   click");
                        }

                    }
                }
                isDragging = false;
                break;
        }

        Logger.log("onTouchEvent==" + event.getAction());
        // Returning true for every action, DOWN included, keeps the rest of the gesture coming to
        // this layout.
        return true;
    }

    public void setmDraggableView(View mDraggableView) {
        this.draggableView = mDraggableView;
    }


    public void setOnViewClickListener(PermissionResultCallback clickListener) {
        this.clickListener = clickListener;
    }

    public void setCanGragged(boolean canDrag) {
        this.canDrag=canDrag;

    }
}
