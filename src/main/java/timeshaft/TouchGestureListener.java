package timeshaft;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.lanberen.qsw.weight.timershaft.TimerShaftBar;

/**
 * Drag on a TimerShaftBar: scrolls its layout controller by the dragged distance, within the
 * timeline; the bar reads the play offset back from the scroller when it draws.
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
        // In edit mode a drag that took a range handle moves the handle, not the timeline.
        if (bar.pixelsPerSecond <= 0 || (bar.editMode && (bar.selectedHandle == 1 || bar.selectedHandle == 2))) {
            return false;
        }
        bar.layoutController.scrollBy((int) distanceX, bar.layoutController.getScrollRange());
        bar.invalidate();
        return true;
    }
}
