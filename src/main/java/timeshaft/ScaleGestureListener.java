/*
 * Turns a pinch on a TimerShaftBar into a new content width for its current zoom level, and does
 * nothing while no level is set.
 */
package timeshaft;

import android.view.ScaleGestureDetector;

import com.lanberen.qsw.weight.timershaft.TimerShaftBar;

/**
 * Pinch on a TimerShaftBar: scales the content width of the current zoom level.
 */
public class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final TimerShaftBar bar;
    public final int kind;

    public ScaleGestureListener(TimerShaftBar bar, int kind) {
        this.bar = bar;
        this.kind = kind;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (bar.currentScale == null) {
            return false;
        }
        bar.interactionMode = 2;
        // Scales the level's current width by the pinch factor and truncates it: 2000 px at factor
        // 1.1 becomes 2200.
        bar.applyScale(bar.scaleIndex, (int) (bar.currentScale.size * detector.getScaleFactor()));
        return true;
    }
}
