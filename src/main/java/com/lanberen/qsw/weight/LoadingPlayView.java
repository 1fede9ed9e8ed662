/*
 * Loading overlay that inflates view_loading_play into itself and drives a Lottie animation from
 * it. Callers toggle it with showLoading and hideLoading: the first show loads the animation asset
 * and sets it to loop, later shows only restart playback, and hide cancels playback and removes
 * the view from layout.
 */
package com.lanberen.qsw.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanberen.qsw.R;

public class LoadingPlayView extends RelativeLayout {
    public LottieAnimationView animView;
    /**
     * Set by the first showLoading so the asset is loaded and the repeat count set only once per
     * view.
     */
    public boolean animLoaded;

    public LoadingPlayView(Context context) {
        super(context);
        initView(context);
    }

    public LoadingPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        View inflate = View.inflate(context, R.layout.view_loading_play, this);
        animView = inflate.findViewById(R.id.loading_anim_view);
        AppCompatTextView textView = inflate.findViewById(R.id.loading_text);
    }

    public final void showLoading() {
        // 动画资源只加载一次
        if (!animLoaded) {
            animView.setAnimation("loading_animation.json");
            animView.setRepeatCount(ValueAnimator.INFINITE);
            animLoaded = true;
        }
        animView.playAnimation();
        setVisibility(VISIBLE);
    }

    public final void hideLoading() {
        // Cancelling before hiding stops the infinitely repeating animation from running while the
        // view is GONE.
        animView.cancelAnimation();
        setVisibility(GONE);
    }

}
