package timeshaft;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.lanberen.qsw.weight.timershaft.TimerShaftBar;

/**
 * Drag on a TimerShaftBar: moves the play offset by the scrolled distance.
 */
public class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final TimerShaftBar bar;
    public final int kind;

    public TouchGestureListener(TimerShaftBar bar, int kind) {
        this.bar = bar;
        this.kind = kind;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (bar.pixelsPerSecond <= 0) {
            return false;
        }
        int offset = bar.playOffsetSeconds + (int) (distanceX / bar.pixelsPerSecond);
        bar.playOffsetSeconds = (int) Math.max(0, Math.min(bar.totalSeconds, offset));
        bar.invalidate();
        return true;
    }
}
