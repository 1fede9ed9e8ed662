// Stands in for Android-PickerView's WheelView (com.contrarywind.view), which no registry serves:
// a vertical wheel of the adapter's items; dragging or flinging turns it, it settles on one item
// and reports that item's index to the OnItemSelectedListener.
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Draws the items flat in a straight column, while Android-PickerView's WheelView draws them on a
 * curved drum and has setters for text size, colours, divider and label that this stub lacks.
 */
public class WheelView extends View {
    /**
     * Seven visible rows and a doubled line height are fixed here; the library lets
     * setItemsVisibleCount and setLineSpacingMultiplier change them.
     */
    private static final int VISIBLE_ITEMS = 7;
    private static final float LINE_SPACING = 2.0f;

    private WheelAdapter adapter;
    public OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop = true;
    private int initPosition;
    private float totalScrollY;
    private float itemHeight;
    private final Paint paintOuterText = new Paint();
    private final Paint paintCenterText = new Paint();
    private final Paint paintIndicator = new Paint();
    private final GestureDetector gestureDetector;
    private ValueAnimator animator;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        paintOuterText.setAntiAlias(true);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintOuterText.setTextSize(textSize);
        paintOuterText.setColor(0xFFa8a8a8);
        paintCenterText.setAntiAlias(true);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setTextSize(textSize);
        paintCenterText.setColor(0xFF2a2a2a);
        paintIndicator.setColor(0xFFd5d5d5);
        Paint.FontMetrics metrics = paintCenterText.getFontMetrics();
        itemHeight = (metrics.bottom - metrics.top) * LINE_SPACING;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                fling(velocityY);
                return true;
            }
        });
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        totalScrollY = 0;
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public final void setCurrentItem(int currentItem) {
        stopAnimation();
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    /** The index of the item in the middle of the wheel. */
    public final int getCurrentItem() {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return 0;
        }
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        if (isLoop) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2;
        canvas.drawLine(0, top, getWidth(), top, paintIndicator);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, paintIndicator);
        float scrolled = totalScrollY / itemHeight;
        int base = (int) Math.floor(scrolled);
        float offset = (scrolled - base) * itemHeight;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + base + i;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? paintCenterText : paintOuterText;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            canvas.drawText(textOf(adapter.getItem(index)), getWidth() / 2f,
                    y - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    private String textOf(Object item) {
        return item == null ? "" : item.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                lastY = event.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollBy(lastY - event.getRawY());
                lastY = event.getRawY();
                break;
            default:
                // A tap above or below the middle turns the wheel to the item tapped.
                float distance = event.getY() - getHeight() / 2f;
                if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(distance) > itemHeight / 2
                        && event.getEventTime() - event.getDownTime() < 200) {
                    smoothScrollTo(Math.round(totalScrollY / itemHeight + distance / itemHeight) * itemHeight);
                } else {
                    smoothScrollTo(Math.round(totalScrollY / itemHeight) * itemHeight);
                }
                break;
        }
        return true;
    }

    private void scrollBy(float dy) {
        totalScrollY += dy;
        if (!isLoop && adapter != null) {
            float min = -initPosition * itemHeight;
            float max = (adapter.getItemsCount() - 1 - initPosition) * itemHeight;
            totalScrollY = Math.max(min, Math.min(totalScrollY, max));
        }
        invalidate();
    }

    public void fling(float velocityY) {
        float target = totalScrollY - velocityY * 0.3f;
        smoothScrollTo(Math.round(target / itemHeight) * itemHeight);
    }

    private void smoothScrollTo(float target) {
        stopAnimation();
        animator = ValueAnimator.ofFloat(totalScrollY, target);
        animator.setDuration(250);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private float last = totalScrollY;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                scrollBy(value - last);
                last = value;
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                totalScrollY = Math.round(totalScrollY / itemHeight) * itemHeight;
                invalidate();
                if (onItemSelectedListener != null) {
                    // The listener is called at once when the settling animation ends; the library
                    // posts the selection to it after a short delay instead.
                    onItemSelectedListener.onItemSelected(getCurrentItem());
                }
            }
        });
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        animator = null;
    }
}
