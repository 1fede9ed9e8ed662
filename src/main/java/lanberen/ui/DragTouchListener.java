/*
 * Drags a view by hand. Each move shifts it by the change in the raw pointer position since the
 * last event, clamped to fixed bounds, and the release stores the new place as margins. lastX and
 * lastY carry the previous point between moves, while downX and downY hold the press point that
 * tells a drag from a tap. topBound, maxRight and maxBottom come from the code that uses this
 * listener.
 */
package lanberen.ui;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lanberen.qsw.activity.DevicePlayCallActivity;

public final class DragTouchListener implements View.OnTouchListener {

    public boolean moved;
    public int lastX, lastY;
    public int downX = 0;
    public int downY = 0;
    public int topBound;
    public int maxRight;
    public int maxBottom;
    public SignatureVerifier holder;

    public FrameLayout.LayoutParams createMarginParams(int x, int y) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.setMargins(x, y, 0, 0);
        return layoutParams;
    }

    public Activity getActivity() {
        return (DevicePlayCallActivity) this.holder.packageInfo;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Actions 0, 1 and 2 are the MotionEvent down, up and move codes.
        switch (event.getAction()) {
            case 0: {
                int ___x = (int) event.getRawX();
                this.lastX = ___x;
                this.moved = false;
                this.downX = ___x;
                this.lastY = (int) event.getRawY();
                this.downY = this.lastY;
                break;
            }
            case 1:
                // Saving the current left and top as margins keeps the view where the drag left it
                // when its parent next lays out.
                view.setLayoutParams(createMarginParams(view.getLeft(), view.getTop()));
                float upX = event.getRawX();
                float upY = event.getRawY();
                // 超过5像素就算是拖动
                if (Math.abs((upX) - this.downX) > 5 || Math.abs((upY) - this.downY) > 5) {
                    this.moved = true;
                }
                break;
            case 2:
                // Raw screen coordinates keep the reference fixed while the view itself moves;
                // going from lastX 100 to a raw x of 130 gives dx 30.
                int dx = ((int) event.getRawX()) - this.lastX;
                int dy = ((int) event.getRawY()) - this.lastY;
                int left = view.getLeft() + dx;
                int top = view.getTop() + dy;
                int right = view.getWidth() + left;
                int bottom = view.getHeight() + top;

                if (left < 0) {
                    left = 0;
                    right = left + view.getWidth();
                }
                if (right > this.maxRight) {
                    right = this.maxRight;
                    left = right - view.getWidth();
                }

                // The top stops at topBound plus 2 pixels, the left stops at 0, and the right and
                // bottom edges stop at maxRight and maxBottom.
                if (top < topBound + 2) {
                    top = topBound + 2;
                    bottom = top + view.getHeight();
                }
                if (bottom > this.maxBottom) {
                    bottom = this.maxBottom;
                    top = bottom - view.getHeight();
                }
                view.layout(left, top, right, bottom);
                this.lastX = (int) event.getRawX();
                this.lastY = (int) event.getRawY();
                break;
        }
        // moved stays false from the press until the release, so only an up more than 5 pixels
        // from the press returns true and consumes the event.
        return moved;
    }
}
