/*
 * Shows each offline-help string as one text row in tv_desc.
 */
package com.lanberen.qsw.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberen.qsw.R;

import java.util.List;

/**
 * 断网帮助
 */
public class OfflineHelpAdapter extends MyBaseAdapter<String, BaseViewHolder> {
    public OfflineHelpAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        // The string is shown unchanged, so any line breaks or numbering must already be in the
        // data.
        holder.setText(R.id.tv_desc, item);
    }
}
