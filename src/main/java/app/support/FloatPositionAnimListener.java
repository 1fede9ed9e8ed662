/*
 * Per-frame updater for the floating window's edge-snap animation. The animated float becomes the
 * window's X, truncated to int, while Y stays at the offset captured when the listener was built.
 */
package app.support;

import android.animation.ValueAnimator;
import android.view.WindowManager;

import floatdrag.FloatDragHelper;
import floatview.FloatWindow;

/**
 * 吸附动画中逐帧更新悬浮窗位置
 */

public final class FloatPositionAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final FloatWindowDragHelper helper;

    public final float offsetY;

    public FloatPositionAnimListener(FloatWindowDragHelper helper, float offsetY) {
        this.helper = helper;
        this.offsetY = offsetY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {

        FloatDragHelper dragHelper = this.helper;
        dragHelper.getClass();
        float getMode = (float) animation.getAnimatedValue();
        int newX = (int) getMode;
        int newY = (int) offsetY;

        FloatWindow traceLogger = dragHelper.floatWindow;
        if (traceLogger != null) {
            WindowManager.LayoutParams layoutParams = traceLogger.layoutParams;
            // Layout changes are pushed only when gravity or position actually differ. Each push
            // is followed by onPositionUpdated on the helper. With no window attached the frame is
            // skipped.
            if (layoutParams.gravity != 8388659 || layoutParams.x != newX || layoutParams.y != newY) {
                layoutParams.x = newX;
                layoutParams.y = newY;
                layoutParams.gravity = 8388659;
                traceLogger.update();
                dragHelper.onPositionUpdated();
            }

        }
    }
}
