package com.lanberen.qsw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import listener.CloudTabClickListener;

/**
 * Base of the app's list adapters: BRVAH's adapter, plus a row-tap listener that only needs the
 * position.
 */
public abstract class MyBaseAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    // Whether the server has more pages after the rows shown.
    public boolean hasNextPage;

    public MyBaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void setOnItemClickListener(CloudTabClickListener listener) {
        setOnItemClickListener((adapter, view, position) -> listener.onItemClick(position));
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
