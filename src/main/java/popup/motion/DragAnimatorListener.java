package popup.motion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import floatdrag.FloatDragHelper;

/**
 * End of a floating window's snap animation (kind 1): the helper re-reads the window's frame at
 * its final place.
 */
public final class DragAnimatorListener extends AnimatorListenerAdapter {
    public final FloatDragHelper helper;
    public final int kind;

    public DragAnimatorListener(FloatDragHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        helper.onPositionUpdated();
    }
}
