/*
 * Each method is a static one-line pass-through. Getters return a SmartRefreshLayout field as it
 * is at the moment of the call, setters write the field directly, and the rest invoke the layout's
 * own protected methods with the arguments unchanged. Protected members are reachable here because
 * Java grants them to classes in the same package. The methods are public static, so code in other
 * packages can use them without subclassing the layout. Nothing is cached, so any value a caller
 * keeps goes stale as the layout changes.
 */
package com.scwang.smart.refresh.layout;

import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshContent;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * Own helper in the layout's package: the state and steps SmartRefreshLayout keeps protected, for
 * MultiCallback's copy of the layout's kernel (animSpinner, moveSpinner, requestDrawBackground,
 * setState).
 */
public final class KernelAccess {
    /**
     * An int field is copied on return, so a later change in the layout does not reach a value
     * already read.
     */
    public static int spinner(SmartRefreshLayout layout) {
        return layout.mSpinner;
    }

    /**
     * Only the field is written here. None of the layout's methods run, so anything the layout
     * does when it changes this value itself must come from the caller's own later calls.
     */
    public static void setSpinner(SmartRefreshLayout layout, int spinner) {
        layout.mSpinner = spinner;
    }

    /**
     * The layout's own component object is returned, not a copy, so calls on it act on the live
     * header.
     */
    public static RefreshComponent header(SmartRefreshLayout layout) {
        return layout.mRefreshHeader;
    }

    public static RefreshComponent footer(SmartRefreshLayout layout) {
        return layout.mRefreshFooter;
    }

    /**
     * The live content object is returned as the layout holds it.
     */
    public static RefreshContent content(SmartRefreshLayout layout) {
        return layout.mRefreshContent;
    }

    /**
     * The layout's own kernel is returned. MultiCallback can forward to it whatever its copy does
     * not handle.
     */
    public static RefreshKernel kernel(SmartRefreshLayout layout) {
        return layout.mKernel;
    }

    /**
     * The main state and the vice state are read separately. setViceState below writes the latter
     * through the layout's own method, not through a field.
     */
    public static RefreshState state(SmartRefreshLayout layout) {
        return layout.mState;
    }

    public static RefreshState viceState(SmartRefreshLayout layout) {
        return layout.mViceState;
    }

    /**
     * The Paint is returned by reference, so changes to it affect the layout's drawing directly.
     * setPaint swaps in a different object altogether.
     */
    public static Paint paint(SmartRefreshLayout layout) {
        return layout.mPaint;
    }

    public static void setPaint(SmartRefreshLayout layout, Paint paint) {
        layout.mPaint = paint;
    }

    /**
     * Colours are packed ARGB ints. The setters only store them, and the layout uses them when it
     * next draws.
     */
    public static int headerBackgroundColor(SmartRefreshLayout layout) {
        return layout.mHeaderBackgroundColor;
    }

    public static void setHeaderBackgroundColor(SmartRefreshLayout layout, int color) {
        layout.mHeaderBackgroundColor = color;
    }

    public static int footerBackgroundColor(SmartRefreshLayout layout) {
        return layout.mFooterBackgroundColor;
    }

    public static void setFooterBackgroundColor(SmartRefreshLayout layout, int color) {
        layout.mFooterBackgroundColor = color;
    }

    /**
     * Heights, insets, rates and view ids get getters only here, so they stay under the layout's
     * own control.
     */
    public static int headerHeight(SmartRefreshLayout layout) {
        return layout.mHeaderHeight;
    }

    public static int footerHeight(SmartRefreshLayout layout) {
        return layout.mFooterHeight;
    }

    public static int headerInsetStart(SmartRefreshLayout layout) {
        return layout.mHeaderInsetStart;
    }

    public static int footerInsetStart(SmartRefreshLayout layout) {
        return layout.mFooterInsetStart;
    }

    public static float headerMaxDragRate(SmartRefreshLayout layout) {
        return layout.mHeaderMaxDragRate;
    }

    public static float footerMaxDragRate(SmartRefreshLayout layout) {
        return layout.mFooterMaxDragRate;
    }

    public static float headerTriggerRate(SmartRefreshLayout layout) {
        return layout.mHeaderTriggerRate;
    }

    public static float footerTriggerRate(SmartRefreshLayout layout) {
        return layout.mFooterTriggerRate;
    }

    public static int headerTranslationViewId(SmartRefreshLayout layout) {
        return layout.mHeaderTranslationViewId;
    }

    public static int footerTranslationViewId(SmartRefreshLayout layout) {
        return layout.mFooterTranslationViewId;
    }

    /**
     * This returns the last touch x as the layout recorded it. It is not recomputed here.
     */
    public static float lastTouchX(SmartRefreshLayout layout) {
        return layout.mLastTouchX;
    }

    public static Interpolator reboundInterpolator(SmartRefreshLayout layout) {
        return layout.mReboundInterpolator;
    }

    public static int reboundDuration(SmartRefreshLayout layout) {
        return layout.mReboundDuration;
    }

    /**
     * These flags are read only, and their effective combination comes from
     * isEnableRefreshOrLoadMore and isEnableTranslationContent below.
     */
    public static boolean enableRefresh(SmartRefreshLayout layout) {
        return layout.mEnableRefresh;
    }

    public static boolean enableLoadMore(SmartRefreshLayout layout) {
        return layout.mEnableLoadMore;
    }

    public static boolean enableHeaderTranslationContent(SmartRefreshLayout layout) {
        return layout.mEnableHeaderTranslationContent;
    }

    public static boolean enableFooterTranslationContent(SmartRefreshLayout layout) {
        return layout.mEnableFooterTranslationContent;
    }

    public static boolean enableClipHeaderWhenFixedBehind(SmartRefreshLayout layout) {
        return layout.mEnableClipHeaderWhenFixedBehind;
    }

    public static boolean enableClipFooterWhenFixedBehind(SmartRefreshLayout layout) {
        return layout.mEnableClipFooterWhenFixedBehind;
    }

    public static boolean enableFooterFollowWhenNoMoreData(SmartRefreshLayout layout) {
        return layout.mEnableFooterFollowWhenNoMoreData;
    }

    public static boolean footerNoMoreData(SmartRefreshLayout layout) {
        return layout.mFooterNoMoreData;
    }

    public static boolean footerNoMoreDataEffective(SmartRefreshLayout layout) {
        return layout.mFooterNoMoreDataEffective;
    }

    /**
     * The layout keeps this in a static field, so every call and every layout gets the same
     * object, and changing it changes the default for all of them.
     */
    public static ViewGroup.MarginLayoutParams defaultMarginLP() {
        return SmartRefreshLayout.sDefaultMarginLP;
    }

    /**
     * The arguments go through unchanged, and the animator is the one the layout itself returns.
     */
    public static ValueAnimator animSpinner(SmartRefreshLayout layout, int endSpinner, int startDelay,
            Interpolator interpolator, int duration) {
        return layout.animSpinner(endSpinner, startDelay, interpolator, duration);
    }

    public static boolean isEnableTranslationContent(SmartRefreshLayout layout, boolean enable,
            RefreshComponent internal) {
        return layout.isEnableTranslationContent(enable, internal);
    }

    public static boolean isEnableRefreshOrLoadMore(SmartRefreshLayout layout, boolean enable) {
        return layout.isEnableRefreshOrLoadMore(enable);
    }

    /**
     * Going through the layout's method, rather than writing mState directly, keeps whatever
     * notification that method performs.
     */
    public static void notifyStateChanged(SmartRefreshLayout layout, RefreshState state) {
        layout.notifyStateChanged(state);
    }

    public static void setViceState(SmartRefreshLayout layout, RefreshState state) {
        layout.setViceState(state);
    }

    /**
     * notify is passed to the layout as given. Its effect is whatever setStateRefreshing does with
     * it.
     */
    public static void setStateRefreshing(SmartRefreshLayout layout, boolean notify) {
        layout.setStateRefreshing(notify);
    }

    public static void setStateLoading(SmartRefreshLayout layout, boolean notify) {
        layout.setStateLoading(notify);
    }
}
