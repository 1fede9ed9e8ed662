/*
 * Adapter over plain strings whose rows are not bound to any data; each row shows its layout just
 * as it was inflated.
 */
package com.lanberen.qsw.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MsgSystemAdapter extends MyBaseAdapter<String, BaseViewHolder> {
    public MsgSystemAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
    }

}
