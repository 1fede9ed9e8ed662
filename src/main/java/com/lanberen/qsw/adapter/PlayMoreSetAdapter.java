/*
 * Binds each player setting entry's icon and name, and marks the icon selected when the entry is
 * checked.
 */
package com.lanberen.qsw.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberen.qsw.R;
import com.lanberen.qsw.model.PlayMoreSetEntity;

import java.util.List;

public class PlayMoreSetAdapter extends MyBaseAdapter<PlayMoreSetEntity, BaseViewHolder> {
    public PlayMoreSetAdapter(int layoutResId, @Nullable List<PlayMoreSetEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, PlayMoreSetEntity item) {
        holder.setImageResource(R.id.iv_icon, item.getResId());

        // Both branches set the flag explicitly, so a recycled row never keeps the previous
        // entry's selected icon.
        if (item.isChecked()) {
            holder.getView(R.id.iv_icon).setSelected(true);
        } else {
            holder.getView(R.id.iv_icon).setSelected(false);
        }

        holder.setText(R.id.tv_title, item.getName());
    }
}
