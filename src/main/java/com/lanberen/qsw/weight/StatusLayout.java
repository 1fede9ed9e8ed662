/*
 * Switches one inflated placeholder between a loading text, an empty message with an icon chosen
 * by type, and an error view, by toggling the visibility of its children. The int type field picks
 * the empty text and icon. showError sets type to 2, and 2 is the only value for which a click on
 * main_lay calls the refresh listener. type stays 2 until setType changes it, so clicks still
 * request a refresh after a later showLoading or showEmpty.
 */
package com.lanberen.qsw.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanberen.qsw.R;

import lanberen.ui.OnRefreshListener;

/**
 * Placeholder inflated from layout_status that shows a loading text, an empty state or an error
 * layout; a click asks for a refresh only in the error state.
 */
public class StatusLayout extends RelativeLayout implements View.OnClickListener {

    /**
     * In showEmpty, type 1 means messages and 3 means coupons. Type 0, and any value other than 1
     * or 3 (including the error value 2), shows the generic no-data icon.
     */
    public static final int STATE_DEFAULT = 0;
    public LinearLayout  loadingLayout;
    public TextView      statusText;
    public AppCompatImageView statusImage;
    public OnRefreshListener onLayoutClickListener;
    public int type = STATE_DEFAULT; // 默认模式

    public StatusLayout(Context context) {
        super(context);
        initView(context);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    // 隐藏所有View
    public final void hideAll() {
        if (null != statusText) {
            statusText.setVisibility(View.GONE);
        }
        if (null != statusImage) {
            statusImage.setVisibility(View.GONE);
        }
        // No null check here, so layout_status must contain loading_lay.
        loadingLayout.setVisibility(View.GONE);
    }

    // 初始化View
    public final void initView(Context context) {
        // Passing this as the root attaches the layout, so the returned view is this layout and
        // each findViewById searches its new children.
        View contentView = View.inflate(context, R.layout.layout_status, this);
        loadingLayout = (LinearLayout) contentView.findViewById(R.id.loading_lay);
        statusText = (TextView) contentView.findViewById(R.id.res_text);
        statusImage = (AppCompatImageView) contentView.findViewById(R.id.res_image);
        RelativeLayout mainLay = (RelativeLayout) contentView.findViewById(R.id.main_lay);
        // A click anywhere on main_lay reaches onClick. main_lay must exist in layout_status, or
        // this call throws.
        mainLay.setOnClickListener(this);
    }

    // 显示加载中
    public final void showLoading() {
        if (null != statusText) { // 加载状态
            statusText.setVisibility(View.VISIBLE);
            statusText.setText("加载中...");
        }
        if (null != statusImage) {
            statusImage.setVisibility(View.GONE);
        }
        // loading_lay is hidden here and shown only by showError, so it serves as the error view
        // despite its id.
        loadingLayout.setVisibility(View.GONE);
    }

    // 显示空内容
    public final void showEmpty() {
        if (null != statusText) { // 空内容
            statusText.setVisibility(View.VISIBLE);
            statusText.setText("暂无数据");
        }
        if (null != statusImage) {
            statusImage.setVisibility(View.GONE);
        }
        // Types 1 and 3 overwrite the default text set above. Other types keep that text and show
        // the generic icon.
        if (type == 1) {
            statusText.setText("暂无消息");
            if (null != statusImage) {
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageResource(R.drawable.icon_no_message);
            }
        } else if (type == 3) {
            statusText.setText("暂无优惠券");
            if (null != statusImage) {
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageResource(R.drawable.icon_no_coupon);
            }
        } else {
            if (null != statusImage) {
                statusImage.setVisibility(View.VISIBLE);
                statusImage.setImageResource(R.drawable.icon_no_data);
            }
        }
        loadingLayout.setVisibility(View.GONE);
    }

    // 显示加载失败
    public final void showError() {
        // 加载失败类型
        setType(2);
        // The text and image are hidden without null checks, so both ids must exist in
        // layout_status before the error state is used.
        loadingLayout.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.GONE);
        statusImage.setVisibility(View.GONE);
    }

    // 点击加载失败界面
    @Override
    public final void onClick(View view) {
        // 判断加载失败
        if (type == 2) {
            // With no listener set, a click in the error state does nothing.
            if (this.onLayoutClickListener != null) {
                onLayoutClickListener.onRefresh();
                return;
            }
        }
    }

    // 设置监听器
    public void setOnLayoutClickListener(OnRefreshListener listener) {
        this.onLayoutClickListener = listener;
    }

    // 设置类型
    public void setType(int type) {
        this.type = type;
    }
}
