/*
 * Moves a floating window with the finger once a touch passes the system touch slop, and on
 * release animates it horizontally to the nearer screen edge. onTouch records where the finger
 * landed inside the view. moveTo then receives raw coordinates minus the inherited offsets and
 * that in-view offset, floored at zero. snapToEdge picks the side, restyles the holder view for it
 * when helperTarget is set, and runs a ValueAnimator whose frames FloatPositionAnimListener
 * applies.
 */
package app.support;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.lanberen.qsw.weight.FloatHolderView;

import floatdrag.FloatDragHelper;
import popup.motion.DragAnimatorListener;

public final class FloatWindowDragHelper extends FloatDragHelper {
    public AppHelper helperTarget;
    /**
     * The finger position inside the view at ACTION_DOWN. Subtracting it keeps the grabbed point
     * under the finger instead of the window corner.
     */
    public float touchOffsetX;
    public float touchOffsetY;
    /**
     * Reset at each ACTION_DOWN and set once movement exceeds the slop. It is also onTouch's
     * return value.
     */
    public boolean dragging;
    private float downRawX;
    private float downRawY;

    /**
     * Moves the window with the finger and snaps it to an edge when a drag ends; a tap is left to
     * the click listener.
     */
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchOffsetX = e.getX();
                touchOffsetY = e.getY();
                downRawX = e.getRawX();
                downRawY = e.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Within the touch slop the gesture still counts as a tap
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                if (Math.abs(e.getRawX() - downRawX) > slop || Math.abs(e.getRawY() - downRawY) > slop) {
                    dragging = true;
                }
                if (dragging) {
                    moveTo(Math.max(0, e.getRawX() - offsetX - touchOffsetX),
                            Math.max(0, e.getRawY() - offsetY - touchOffsetY));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    snapToEdge(e.getRawX(), e.getRawY());
                }
                break;
        }
        // At ACTION_DOWN this is always false, so the view's own touch handling still receives the
        // down event.
        return dragging;
    }

    @Override
    public final void snapToEdge(float rawX, float rawY) {
        float startX = rawX - offsetX;
        float startY = rawY - offsetY;

        // 计算目标位置（左边缘或右边缘）
        float finalX;
        // The window X before snapping is raw X minus both offsets, floored at 0. It is the
        // animation's start value.
        float finalScreenY = startX - touchOffsetX;
        if (finalScreenY < 0) {
            finalScreenY = 0;
        }
        // This holds half the screen width. The side is chosen by comparing startX, which excludes
        // touchOffsetX, against it. For example, width 1080 and startX 600 gives 600 ≥ 540, so the
        // right edge wins.
        float finalY = screenWidth / 2f;
        float finalX2 = finalScreenY;

        // 靠近左边缘时的处理
        if (startX < finalY) {
            finalX = 0;
            if (floatWindow != null) {
                if (helperTarget != null) {
                    floatWindow.getView().findViewById(2131297697).setBackgroundResource(2131231682);
                    FloatHolderView holderView = (FloatHolderView) floatWindow.getView();
                    ViewGroup parent = holderView.contentLayout;
                    // Moving child 0 to the end flips the child order. layoutMode records the side
                    // (1 left, 2 right), so the swap runs only when the side changes.
                    if (parent != null && holderView.layoutMode != 0x1) {
                        View deviceInfoView = parent.getChildAt(0x0);
                        holderView.contentLayout.removeViewAt(0x0);
                        holderView.contentLayout.addView(deviceInfoView);
                        holderView.layoutMode = 1;
                    }
                }
            }
        } else {
            // 靠近右边缘时的处理
            float viewWidth;

            if (floatWindow != null && floatWindow.view != null) {
                viewWidth = floatWindow.view.getWidth();
            } else {
                viewWidth = 0;
            }
            // The right-edge target is screen width minus the view's width, using 0 when there is
            // no view, floored at 0.
            finalX = screenWidth - viewWidth;
            if (finalX < 0) {
                finalX = 0;
            }

            if (floatWindow != null && helperTarget != null) {
                floatWindow.getView().findViewById(2131297697).setBackgroundResource(2131231683);
                FloatHolderView holderView2 = (FloatHolderView) floatWindow.getView();
                ViewGroup parent2 = holderView2.contentLayout;
                if (parent2 != null && holderView2.layoutMode != 0x2) {
                    View deviceInfoView2 = parent2.getChildAt(0x0);
                    holderView2.contentLayout.removeViewAt(0x0);
                    holderView2.contentLayout.addView(deviceInfoView2);
                    holderView2.layoutMode = 2;
                }
            }
        }

        // 保持Y轴位置
        float finalY2 = Math.max(0, startY - touchOffsetY);

        // 如果位置几乎没变，不进行吸附动画
        if (Math.abs(finalX2 - finalX) < 0.00001f) {
            return;
        }

        // X轴吸附动画，动画时长基于移动距离
        long duration = Math.min(800, Math.max(200, (long) (Math.abs(finalX - finalX2) / 2f)));

        // Duration is half the distance in ms, clamped to 200–800. For example, 1000 px gives 500
        // ms, 100 px gives 200 ms and 2000 px gives 800 ms.
        FloatPositionAnimListener animatorListener = new FloatPositionAnimListener(this, finalY2);
        ValueAnimator animator = ValueAnimator.ofFloat(finalX2, finalX);
        animator.setDuration(duration);
        animator.addUpdateListener(animatorListener);
        animator.addListener(new DragAnimatorListener(this, 1));
        animator.start();

    }
}
