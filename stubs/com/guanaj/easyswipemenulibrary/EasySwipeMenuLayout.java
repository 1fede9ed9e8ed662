// Stands in for EasySwipeMenuLayout (com.guanaj.easyswipemenulibrary), which no registry serves:
// a row whose content slides aside to show a menu on the right (swipe left) or on the left
// (swipe right); only one row stays open at a time.
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class EasySwipeMenuLayout extends ViewGroup {
    private static EasySwipeMenuLayout mViewCache;

    private int mContentViewResID;
    private int mLeftViewResID;
    private int mRightViewResID;
    private View mContentView;
    private View mLeftView;
    private View mRightView;
    private boolean mCanLeftSwipe = true;
    private boolean mCanRightSwipe = true;
    private float mFraction = 0.3f;
    private final int mScaledTouchSlop;
    private final Scroller mScroller;
    private float downX, downY, lastX;
    private boolean dragging;
    private boolean closeOnUp;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
        TypedArray array = attribute(attrs, "contentView");
        if (array != null) {
            mContentViewResID = array.getResourceId(0, 0);
            array.recycle();
        }
        array = attribute(attrs, "leftMenuView");
        if (array != null) {
            mLeftViewResID = array.getResourceId(0, 0);
            array.recycle();
        }
        array = attribute(attrs, "rightMenuView");
        if (array != null) {
            mRightViewResID = array.getResourceId(0, 0);
            array.recycle();
        }
        array = attribute(attrs, "canLeftSwipe");
        if (array != null) {
            mCanLeftSwipe = array.getBoolean(0, true);
            array.recycle();
        }
        array = attribute(attrs, "canRightSwipe");
        if (array != null) {
            mCanRightSwipe = array.getBoolean(0, true);
            array.recycle();
        }
        array = attribute(attrs, "fraction");
        if (array != null) {
            mFraction = array.getFloat(0, 0.3f);
            array.recycle();
        }
    }

    /** Reads one of the app's swipe-menu attributes by name; null when the app declares none. */
    private TypedArray attribute(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        // Looks the name up among the app's own attr resources by name, so an attribute the app
        // does not declare keeps its default here; the library declares contentView, leftMenuView,
        // rightMenuView and the other swipe attributes in its own resources.
        int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        TypedArray array = getContext().obtainStyledAttributes(attrs, new int[]{id});
        if (!array.hasValue(0)) {
            array.recycle();
            return null;
        }
        return array;
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        mCanLeftSwipe = canLeftSwipe;
    }

    public void setCanRightSwipe(boolean canRightSwipe) {
        mCanRightSwipe = canRightSwipe;
    }

    public boolean isCanLeftSwipe() {
        return mCanLeftSwipe;
    }

    public boolean isCanRightSwipe() {
        return mCanRightSwipe;
    }

    public float getFraction() {
        return mFraction;
    }

    public void setFraction(float fraction) {
        mFraction = fraction;
    }

    /** Closes the menu at once. */
    public void resetStatus() {
        if (mViewCache == this) {
            mViewCache = null;
        }
        mScroller.forceFinished(true);
        scrollTo(0, 0);
    }

    private void findChildren() {
        mContentView = mContentViewResID != 0 ? findViewById(mContentViewResID) : null;
        mLeftView = mLeftViewResID != 0 ? findViewById(mLeftViewResID) : null;
        mRightView = mRightViewResID != 0 ? findViewById(mRightViewResID) : null;
        if (mContentView == null && getChildCount() > 0) {
            mContentView = getChildAt(0);
            if (mRightView == null && mLeftView == null && getChildCount() > 1) {
                mRightView = getChildAt(1);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findChildren();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (mContentView != null) {
            measureChild(mContentView, widthMeasureSpec, heightMeasureSpec);
            width = mContentView.getMeasuredWidth();
            height = mContentView.getMeasuredHeight();
        }
        int menuHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (View menu : new View[]{mLeftView, mRightView}) {
            if (menu != null && menu.getVisibility() != GONE) {
                menu.measure(getChildMeasureSpec(widthMeasureSpec, 0, menu.getLayoutParams().width), menuHeight);
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mContentView != null) {
            mContentView.layout(left, top, left + mContentView.getMeasuredWidth(), top + mContentView.getMeasuredHeight());
        }
        if (mRightView != null) {
            int start = left + (mContentView != null ? mContentView.getMeasuredWidth() : 0);
            mRightView.layout(start, top, start + mRightView.getMeasuredWidth(), top + mRightView.getMeasuredHeight());
        }
        if (mLeftView != null) {
            mLeftView.layout(left - mLeftView.getMeasuredWidth(), top, left, top + mLeftView.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                if (mViewCache != null && mViewCache != this) {
                    mViewCache.smoothScrollTo(0);
                    mViewCache = null;
                }
                // A tap on the content of an open row only closes it.
                closeOnUp = getScrollX() != 0 && isOnContent(ev.getX());
                return closeOnUp;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                if (Math.abs(dx) > mScaledTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            default:
                return false;
        }
    }

    private boolean isOnContent(float x) {
        float contentX = x + getScrollX();
        return mContentView != null && contentX >= mContentView.getLeft() && contentX < mContentView.getRight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!closeOnUp) {
                    dragging = true;
                    int x = (int) (getScrollX() + lastX - ev.getRawX());
                    scrollTo(clamp(x), 0);
                }
                lastX = ev.getRawX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (closeOnUp) {
                    closeOnUp = false;
                    smoothScrollTo(0);
                    return true;
                }
                settle();
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private int clamp(int x) {
        int max = mCanLeftSwipe && mRightView != null ? mRightView.getMeasuredWidth() : 0;
        int min = mCanRightSwipe && mLeftView != null ? -mLeftView.getMeasuredWidth() : 0;
        return Math.max(min, Math.min(x, max));
    }

    /** Opens the menu dragged out past the fraction of its width, else closes. */
    private void settle() {
        int x = getScrollX();
        if (x > 0 && mRightView != null && x > mRightView.getMeasuredWidth() * mFraction) {
            smoothScrollTo(mRightView.getMeasuredWidth());
            mViewCache = this;
        } else if (x < 0 && mLeftView != null && -x > mLeftView.getMeasuredWidth() * mFraction) {
            smoothScrollTo(-mLeftView.getMeasuredWidth());
            mViewCache = this;
        } else {
            smoothScrollTo(0);
            if (mViewCache == this) {
                mViewCache = null;
            }
        }
    }

    private void smoothScrollTo(int x) {
        mScroller.forceFinished(true);
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mViewCache == this) {
            mViewCache = null;
        }
        super.onDetachedFromWindow();
    }
}
