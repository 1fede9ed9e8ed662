/*
 * Lets a ViewDragHelper drag one child of a DragRelativeLayout. Capture is granted only for the
 * layout's draggableView, and only while its canDrag flag is set. Each proposed position is
 * clamped so the child stays inside the layout's padding.
 */
package lanberen.ui;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.lanberen.qsw.weight.DragRelativeLayout;

public final class DragCallback extends ViewDragHelper.Callback {

    public final DragRelativeLayout layout;

    public DragCallback(DragRelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        if (!this.layout.canDrag) {
            return false;
        }
        return child == this.layout.draggableView;
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        int topBound = this.layout.getPaddingTop();
        // With a layout height of 1000, a child height of 200 and a bottom padding of 20, the
        // lowest allowed top is 780; a top padding of 10 gives a range of 10 to 780.
        int bottomBound = this.layout.getHeight() - child.getHeight() - this.layout.getPaddingBottom();
        return Math.min(Math.max(top, topBound), bottomBound);
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        final int leftBound = this.layout.getPaddingLeft();
        final int rightBound = this.layout.getWidth() - child.getWidth() - this.layout.getPaddingRight();
        return Math.min(Math.max(left, leftBound), rightBound);
    }
}
