/*
 * Shows standby-screen choices as image tiles, each marked with whether it is the selected one.
 */
package com.lanberen.qsw.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberen.qsw.R;
import com.lanberen.qsw.model.SoundAlertsEntity;

import java.util.List;

/**
 * 待机画面 item
 */
public class StandbyScreenSelectAdapter extends MyBaseAdapter<SoundAlertsEntity, BaseViewHolder> {
    public StandbyScreenSelectAdapter(int layoutResId, @Nullable List<SoundAlertsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, SoundAlertsEntity item) {
        // The entity's id goes straight to setBackgroundResource, so it must hold a drawable
        // resource id rather than a record id.
        holder.setBackgroundResource(R.id.img, item.getId());
        holder.getView(R.id.cb_item_checked).setSelected(item.isSelected());
    }
}
