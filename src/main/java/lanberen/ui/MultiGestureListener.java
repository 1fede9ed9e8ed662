/*
 * Shares one gesture listener among three kinds of target, chosen by mode: 0 drives a
 * ScheduleExcelView, 1 an ImageTouchAttacher and 2 a WheelView. Each callback casts target to the
 * type its mode expects, so mode and target must match or a ClassCastException follows. Any
 * gesture that a mode does not handle falls back to the superclass behavior.
 */
package lanberen.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.view.WheelView;
import com.lanberen.qsw.weight.ScheduleExcelView;

import photo.ImageTouchAttacher;

public final class MultiGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final Object target;
    public final int mode;

    public MultiGestureListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public MultiGestureListener(WheelView wheelView) {
        mode = 2;
        target = wheelView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        switch (mode) {
            case 0:
                // The press is reported as handled only while the view's touchEnabled flag is set.
                return ((ScheduleExcelView) this.target).touchEnabled;
            default:
                return super.onDown(e);
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        switch (mode) {
            case 0: {
                boolean res = false;
                ScheduleExcelView v = (ScheduleExcelView) this.target;
                // Only the vertical distance is applied, and the range test uses the scroll offset
                // from before this step.
                if (v.getScrollY() >= 0 && v.getScrollY() <= ScheduleExcelView.getMaxScrollY(v)) {
                    v.scrollBy(0, (int) distanceY);
                    res = true;
                }
                return res;
            }
            default:
                return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        switch (mode) {
            // Flings are reported as unhandled for image targets.
            case 1:
                return false;
            case 2: {
                WheelView v = (WheelView) this.target;
                // Any running scroll stops before the wheel is flung by velocityY.
                v.stopAnimation();
                v.fling(velocityY);
                return true;
            }
            default:
                return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {
        switch (mode) {
            case 1: {
                ImageTouchAttacher ex = (ImageTouchAttacher) this.target;
                View.OnLongClickListener listener = ex.longClickListener;
                if (listener != null) {
                    // A long press is passed to the attacher's long-click listener, with its
                    // imageView, when a listener is set.
                    listener.onLongClick(ex.imageView);
                }
                return;
            }
            default:
                super.onLongPress(e);
                return;
        }
    }
}
