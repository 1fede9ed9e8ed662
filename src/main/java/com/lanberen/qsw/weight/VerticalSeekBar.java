/*
 * Stands a seek bar upright by swapping width and height in measuring and size changes, and by
 * rotating the canvas before the base class draws. Touches map y to progress in updateProgress,
 * which goes through setProgress, so changeListener hears each change. Lifting or cancelling a
 * touch also calls onSeekBarAttached.
 */
package com.lanberen.qsw.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import lanberen.ui.OnSeekBarListener;

public class VerticalSeekBar extends AppCompatSeekBar {
    public OnSeekBarListener changeListener;
    /**
     * False puts the maximum at the top, with the canvas rotated -90 degrees. True puts it at the
     * bottom, rotated 90 degrees.
     */
    public boolean           topToBottom = false;

    public VerticalSeekBar(@NonNull Context context) {
        super(context);
    }

    public VerticalSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void updateProgress(MotionEvent event) {
        // 按触摸位置占高度的比例求出progress
        int progress = getMax() - (int) (getMax() * event.getY() / getHeight());
        // 如果从上到下的话就用简单的比例来处理
        if (topToBottom) {
            progress = (int) (getMax() * event.getY() / getHeight());
        }
        // Clamping is needed because a drag keeps reporting positions outside the view. For
        // example, with max 100 and height 200, y 50 gives 75 bottom-up or 25 top-down, and y -20
        // gives 110 bottom-up, which is capped to 100.
        if (progress > getMax()) {
            progress = getMax();
        }

        if (progress < 0) {
            progress = 0;
        }

        // setProgress tells the listener once.
        setProgress(progress);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (topToBottom) {
            canvas.rotate(90);
            canvas.translate(0, -getWidth());
        } else {
            canvas.rotate(-90);
            canvas.translate(-getHeight(), 0);
        }

        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Calls the base onSizeChanged with height and width exchanged, matching the swap made in
        // this class's own onSizeChanged.
        super.onSizeChanged(getHeight(), getWidth(), 0, 0);
        if (changeListener != null) {
            changeListener.onProgressChanged(progress);
        }
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with the two specs exchanged, then swaps the result, so the bar's natural
        // length becomes its height.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    /**
     * 用于外部监听
     *
     */
    public void setOnSeekBarChangeListener(OnSeekBarListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setTopToBottom(boolean flag) {
        this.topToBottom = flag;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                updateProgress(event);
                break;
            case MotionEvent.ACTION_MOVE:
                updateProgress(event);
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture while the thumb is
                    // being dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP: {
                updateProgress(event);
                if (changeListener != null) {
                    changeListener.onSeekBarAttached(this);
                }
            }
            break;
            case MotionEvent.ACTION_CANCEL: {
                if (changeListener != null) {
                    changeListener.onSeekBarAttached(this);
                }
            }
            break;
        }

        // Every event is consumed while the bar is enabled, so the base class's own touch handling
        // never runs.
        return true;
    }
}
