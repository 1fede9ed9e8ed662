/*
 * Shows saved positions as a name plus a picture. The public selectable flag decides whether rows
 * with a picture show a selection marker, and each row's checked flag drives that marker's
 * selected state.
 */
package com.lanberen.qsw.adapter;

import app.util.StringUtils;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberen.qsw.R;
import com.lanberen.qsw.model.CollectionPosEntity;

import java.util.List;

import image.ImageLoader;

public class CollectionPositionAdapter extends MyBaseAdapter<CollectionPosEntity, BaseViewHolder> {

    /**
     * Read on every bind, so a change only reaches rows when they are bound again.
     */
    public boolean selectable;

    public CollectionPositionAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, CollectionPosEntity item) {
        CollectionPosEntity collectionPosEntity = (CollectionPosEntity) item;
        helper.setText(R.id.tv_name, collectionPosEntity.getName());
        // An entry with no picture path gets the default cover and never shows the selection
        // marker, whatever selectable says.
        if (StringUtils.isNullOrEmpty(collectionPosEntity.getPicPath())) {
            helper.setImageResource(R.id.iv_image, R.drawable.default_cover);
            helper.setVisible(R.id.iv_select, false);
        } else {
            ImageLoader.loadImage(getContext(), collectionPosEntity.getPicPath(), (ImageView) helper.getView(R.id.iv_image));
            if (selectable) {
                helper.setVisible(R.id.iv_select, true);
            } else {
                helper.setVisible(R.id.iv_select, false);
            }
        }

        // Applied even when the marker is hidden, so its selected state stays in step with the
        // entity.
        helper.getView(R.id.iv_select).setSelected(collectionPosEntity.isChecked());
    }

}
