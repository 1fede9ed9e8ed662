package floatdrag;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import floatview.FloatWindow;

/**
 * Base of a floating window's drag handling: the subclass reads touches (onTouch) and moves the
 * window with moveTo.
 */
public abstract class FloatDragHelper implements View.OnTouchListener {
    public FloatWindow floatWindow;
    /** Left and top of the visible display frame, taken off raw touch coordinates. */
    public float offsetX;
    public float offsetY;
    public int screenWidth;

    public void start(FloatWindow window) {
        floatWindow = window;
        window.view.setOnTouchListener(this);
        onPositionUpdated();
    }

    /** Places the window's top-left corner at x, y. */
    public void moveTo(float x, float y) {
        WindowManager.LayoutParams params = floatWindow.layoutParams;
        params.x = (int) x;
        params.y = (int) y;
        params.gravity = Gravity.TOP | Gravity.START;
        floatWindow.update();
        onPositionUpdated();
    }

    /** Re-reads the visible frame after the window moved or changed gravity. */
    public void onPositionUpdated() {
        if (floatWindow == null) {
            return;
        }
        Rect frame = new Rect();
        floatWindow.view.getWindowVisibleDisplayFrame(frame);
        offsetX = frame.left;
        offsetY = frame.top;
        screenWidth = frame.width();
    }

    /** Moves the window to the nearer side once a drag ends at rawX, rawY. */
    public abstract void snapToEdge(float rawX, float rawY);
}
