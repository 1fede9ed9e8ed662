/*
 * Fills each advantage row with a name, a description and an image resource taken from a
 * ServerAdvantage entry.
 */
package com.lanberen.qsw.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberen.qsw.R;
import com.lanberen.qsw.model.ServerAdvantage;

import java.util.List;

public class CloudStorageServerAdapter extends MyBaseAdapter<ServerAdvantage, BaseViewHolder> {
    public CloudStorageServerAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, ServerAdvantage item) {
        ServerAdvantage serverAdvantage = (ServerAdvantage) item;
        // The setters chain on the holder, so all three views are set in one statement on every
        // bind.
        helper.setText(R.id.tv_name, serverAdvantage.getName()).setText(R.id.tv_content, serverAdvantage.getDesc())
                .setImageResource(R.id.iv_img, serverAdvantage.getRes());
    }

}
