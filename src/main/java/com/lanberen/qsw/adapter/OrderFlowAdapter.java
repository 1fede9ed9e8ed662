/*
 * Renders one data-package order per row, using the same order-number, amount, time and
 * payment-state mapping as the cloud order list. It reads the package name and cycle fields of
 * FlowOrder and can hide the validity line for each order.
 */
package com.lanberen.qsw.adapter;

import app.util.StringUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberen.qsw.R;
import com.lanberen.qsw.model.FlowOrderEntity;

import java.util.List;

public class OrderFlowAdapter extends MyBaseAdapter<FlowOrderEntity.FlowOrder, BaseViewHolder> {
    public OrderFlowAdapter(int layoutResId, @Nullable List<FlowOrderEntity.FlowOrder> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, FlowOrderEntity.FlowOrder item) {
        if(StringUtils.isBlank(item.getOutTradeNo())){
            holder.setText(R.id.tv_order_no, "订单号：");
        }else{
            holder.setText(R.id.tv_order_no, "订单号：" + item.getOutTradeNo());
        }
        holder.setText(R.id.tv_flow_name, item.getTerminalPackageName());
        holder.setText(R.id.tv_flow_energy, item.getStorageType());
        // The storage-type view is filled and then set to GONE, so it takes no space in this list.
        holder.setGone(R.id.tv_flow_energy, true);
        holder.setText(R.id.tv_money, item.getOrderAmount() + "");

        holder.setText(R.id.tv_pay_time, item.getOrderCreationTime());
        // Cycle type 1, 2 and 3 pick day, month or year; e.g. type 3 with number 1 gives "有效期：1年".
        if (1 == item.getCycleType()) {
            holder.setText(R.id.tv_valid_time, "有效期：" + item.getCycleNumber() + "天");
        } else if (2 == item.getCycleType()) {
            holder.setText(R.id.tv_valid_time, "有效期：" + item.getCycleNumber() + "月");
        } else if (3 == item.getCycleType()) {
            holder.setText(R.id.tv_valid_time, "有效期：" + item.getCycleNumber() + "年");
        }

        // Only a display flag of 1 shows the validity line; otherwise the line becomes invisible
        // but still takes up its space.
        if(item.getAppValidityWhetherDisplay() == 1){
            holder.setVisible(R.id.tv_valid_time,true);
        }else{
            holder.setVisible(R.id.tv_valid_time, false);
        }

        // Same code mapping as the cloud orders: 1, 3 and 5 completed, 0 unpaid, 2 failed, 4
        // refunded.
        if (1 == item.getPayState()) {
            holder.setText(R.id.tv_pay_state, "已完成");
        } else if (0 == item.getPayState()) {
            holder.setText(R.id.tv_pay_state, "未支付");
        } else if (2 == item.getPayState()) {
            holder.setText(R.id.tv_pay_state, "支付失败");
        } else if (3 == item.getPayState()) {
            holder.setText(R.id.tv_pay_state, "已完成");
        } else if (4 == item.getPayState()) {
            holder.setText(R.id.tv_pay_state, "退款完成");
        } else if (5 == item.getPayState()) {
            holder.setText(R.id.tv_pay_state, "已完成");
        }
    }
}
