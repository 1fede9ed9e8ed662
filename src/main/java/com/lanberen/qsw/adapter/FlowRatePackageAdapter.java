/*
 * Binds one purchasable data-package row per FlowRatePackageEntity: validity period, price with an
 * optional struck-through crossed price, the package name tag, a recommend badge and the checked
 * state. convert runs for each bound row and, depending on whether the validity text is shown,
 * calls applyBadgeLayout to re-anchor the name tag inside its ConstraintLayout. The checked state
 * is pushed onto the container, tag and price views together so their selected styling changes as
 * one.
 */
package com.lanberen.qsw.adapter;

import app.util.StringUtils;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberen.qsw.R;
import com.lanberen.qsw.model.FlowRatePackageEntity;

import java.util.List;

public class FlowRatePackageAdapter extends MyBaseAdapter<FlowRatePackageEntity, BaseViewHolder> {
    public FlowRatePackageAdapter(int layoutResId, @Nullable List<FlowRatePackageEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, FlowRatePackageEntity item) {
        // Cycle type 1, 2 and 3 pick the unit day, month or year; e.g. type 2 with cycle number 6
        // gives "有效期：6月".
        if (1 == item.getCycleType()) {
            holder.setText(2131298279, "有效期：" + item.getCycleNumber() + "天");
        } else if (2 == item.getCycleType()) {
            holder.setText(2131298279, "有效期：" + item.getCycleNumber() + "月");
        } else if (3 == item.getCycleType()) {
            holder.setText(2131298279, "有效期：" + item.getCycleNumber() + "年");
        }
        // When the validity line is shown, the tag's bottom is left unconstrained and gets a top
        // margin; when it is hidden, the tag is pinned to the container's bottom instead.
        if (item.getAppValidityWhetherDisplay() == 1) {
            holder.setVisible(2131298279, true);
            applyBadgeLayout(ConstraintLayout.LayoutParams.UNSET, (AppCompatTextView) holder.getView(R.id.tv_tag));
        } else {
            holder.setVisible(2131298279, false);
            applyBadgeLayout(holder.getView(com.google.android.material.R.id.container).getId(), (AppCompatTextView) holder.getView(R.id.tv_tag));
        }

        //尺寸变化
        holder.setText(R.id.tv_price, StringUtils.relativeSize("￥" + item.getTerminalPackagePrice(), 0, 1, 0.66f));
        holder.setText(R.id.tv_tag, item.getTerminalPackageName());
        // Only a crossed price above zero is shown, drawn with a line through it; zero or a
        // negative value hides the view.
        if (item.getCrossedPrice() > 0) {
            holder.setVisible(R.id.tv_original_price, true);
            holder.setText(R.id.tv_original_price, "￥" + item.getCrossedPrice());
            ((TextView) holder.getView(R.id.tv_original_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.setVisible(R.id.tv_original_price, false);
        }

        holder.getView(com.google.android.material.R.id.container).setSelected(item.isChecked());
        holder.getView(R.id.tv_tag).setSelected(item.isChecked());
        holder.getView(R.id.tv_price).setSelected(item.isChecked());

        // Comparing from the literal keeps a null tag value from throwing; only the exact string
        // "1" shows the recommend badge.
        if ("1".equals(item.getPackageTags())) {
            holder.setVisible(R.id.tv_recommend, true);
        } else {
            holder.setVisible(R.id.tv_recommend, false);
        }
    }

    /**
     * @param verticalTarget 目标 id
     *                       {@link ConstraintLayout.LayoutParams#UNSET}
     *                       R.id.xxx
     */
    public void applyBadgeLayout(int verticalTarget, AppCompatTextView targetView) {
        // Edits the tag's existing layout params in place; the view's parent must be a
        // ConstraintLayout or the cast throws ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) targetView.getLayoutParams();
        layoutParams.bottomToBottom = verticalTarget;
        if (verticalTarget == ConstraintLayout.LayoutParams.UNSET) {
            // getDimension returns pixels as a float and the cast truncates, e.g. 27.5 px becomes
            // 27.
            layoutParams.topMargin = (int) getContext().getResources().getDimension(R.dimen.dp_10);
        } else {
            layoutParams.topMargin = 0;
        }
    }
}
