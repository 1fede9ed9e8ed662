/*
 * Renders one cloud-storage order per row: order number, item name, storage type, amount, creation
 * time, validity period and a payment-state label. Each field is read from CloudStorageOrder and
 * written straight to its view, with small mappings from numeric codes to Chinese labels.
 */
package com.lanberen.qsw.adapter;

import app.util.StringUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberen.qsw.R;
import com.lanberen.qsw.model.CloudStorageOrderEntity;

import java.util.List;

public class OrderCloudAdapter extends MyBaseAdapter<CloudStorageOrderEntity.CloudStorageOrder, BaseViewHolder> {
    public OrderCloudAdapter(int layoutResId, @Nullable List<CloudStorageOrderEntity.CloudStorageOrder> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CloudStorageOrderEntity.CloudStorageOrder item) {
        // A blank trade number still writes the bare label, so a recycled row never keeps the
        // previous order's number.
        if(StringUtils.isBlank(item.getOutTradeNo())){
            holder.setText(R.id.tv_order_no, "订单号：");
        }else{
            holder.setText(R.id.tv_order_no, "订单号：" + item.getOutTradeNo());
        }
        holder.setText(R.id.tv_flow_name, item.getItemsName());
        holder.setText(R.id.tv_flow_energy, item.getStorageType());
        holder.setText(R.id.tv_flow_energy, "存储类型：" + item.getStorageType());
        // Appending an empty string turns the amount into text before it reaches setText.
        holder.setText(R.id.tv_money, item.getOrderAmount() + "");

        holder.setText(R.id.tv_pay_time, item.getOrderCreationTime());
        // Cycle type 1, 2 and 3 map to days, months and years. Other values clear the text.
        if (1 == item.getPackageCycleType()) {
            holder.setText(R.id.tv_valid_time, "有效期：" + item.getPackageCycleNumber() + "天");
        } else if (2 == item.getPackageCycleType()) {
            holder.setText(R.id.tv_valid_time, "有效期：" + item.getPackageCycleNumber() + "月");
        } else if (3 == item.getPackageCycleType()) {
            holder.setText(R.id.tv_valid_time, "有效期：" + item.getPackageCycleNumber() + "年");
        } else {
            holder.setText(R.id.tv_valid_time, "");
        }

        // Codes 1, 3 and 5 all read as completed, 0 as unpaid, 2 as failed and 4 as refunded; any
        // other code leaves whatever text the view already had.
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
