/*
 * Shows one app permission per row with its icon, title and description, plus a status label whose
 * text and selected state both follow isOpen.
 */
package com.lanberen.qsw.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberen.qsw.R;
import com.lanberen.qsw.model.PermissionsEntity;

import java.util.List;

public class PermissionsAdapter extends MyBaseAdapter<PermissionsEntity, BaseViewHolder> {
    public PermissionsAdapter(int layoutResId, @Nullable List<PermissionsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, PermissionsEntity item) {
        holder.setImageResource(R.id.iv_icon, item.getRes());
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_desc, item.getDesc());
        // Selected mirrors isOpen so a selector on tv_status can style open and closed rows
        // differently; open rows show 已开通 and closed rows show 去设置.
        holder.getView(R.id.tv_status).setSelected(item.isOpen());
        if (item.isOpen()) {
            holder.setText(R.id.tv_status,"已开通");
        }else{
            holder.setText(R.id.tv_status,"去设置");
        }
    }
}
