/*
 * Binds each menu entry's icon resource and name into one row, with no per-item state kept in the
 * adapter.
 */
package com.lanberen.qsw.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberen.qsw.R;
import com.lanberen.qsw.model.MineMenuEntity;

import java.util.List;

public class MineMenuAdapter extends MyBaseAdapter<MineMenuEntity, BaseViewHolder> {
    public MineMenuAdapter(int layoutResId, @Nullable List<MineMenuEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, MineMenuEntity item) {
        // getResId must be a drawable resource id, since it goes straight to setImageResource.
        holder.setImageResource(R.id.iv_icon, item.getResId());
        holder.setText(R.id.tv_title, item.getName());
    }
}
