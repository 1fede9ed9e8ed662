/*
 * Keeps a horizontal scroll position inside an OverScroller. The scroll range is the content width
 * padded by half the view width on each side. Each scroll step is clamped so the X position stays
 * between 0 and a caller-supplied maximum.
 */
package com.lanberen.qsw.weight.timershaft;

import android.content.Context;
import android.util.Log;
import android.widget.OverScroller;

public class LayoutController {
    public final OverScroller scroller;
    public int totalLength = 0;
    public int startOffset = 0;
    public int endOffset = 0;

    public LayoutController(Context context) {
        scroller = new OverScroller(context);
    }


    /**
     * 可滑动范围
     */
    public final int getScrollRange() {
        // For example, view 1000 and content 3000 give offsets 500 each and total 4000, so the
        // range is 3000; a non-positive result becomes 0.
        int scrollRange = totalLength - startOffset - endOffset;
        if (scrollRange <= 0) {
            scrollRange = 0;
        }
        return scrollRange;
    }


    /**
     * 设置布局的宽度
     */
    public final void setLayoutSize(int viewWidth,int contentWidth) {
        startOffset = viewWidth / 2;
        endOffset = viewWidth / 2;
        totalLength = contentWidth+startOffset+endOffset;
    }

    /**
     * 将滚动位置直接设置到 startX
     */
    public final void setStartX(int startX) {
        // A zero-distance, zero-duration scroll jumps straight to startX and keeps the current Y.
        scroller.startScroll(startX,scroller.getCurrY(),0,0,0);
    }


    /**
     * 滑动
     */
    public final void scrollBy(int distance,int maxMaxX) {
        int currentPosition = scroller.getCurrX();
        int scrollMaxRang = maxMaxX;
        int distTarget = currentPosition + distance;
        int range = scrollMaxRang - currentPosition;
        int detailPosition;
        // For example, current 100, max 300 and distance 250 give a target of 350, so the step
        // shrinks to 200.
        if (distTarget > scrollMaxRang) {//超过边界的距离值
            detailPosition = range;
        } else if (distTarget < 0) {//倒扣
            detailPosition = -currentPosition;
        } else {
            detailPosition = distance;
        }
        if (detailPosition != 0) {
            Log.d("LayoutController","currPosition  = " + currentPosition+" distance = " + distance);
            // A zero duration applies the step at once.
            scroller.startScroll(currentPosition, 0, detailPosition, 0, 0);
        }
    }


}
