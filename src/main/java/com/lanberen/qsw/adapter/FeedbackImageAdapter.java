/*
 * Binds feedback photo tiles. An entry of type "add" becomes the add-button tile, and every other
 * entry becomes a picture with a close icon. Any entry with a local path loads that picture.
 */
package com.lanberen.qsw.adapter;

import app.util.StringUtils;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberen.qsw.R;
import com.lanberen.qsw.model.FeedbackImgEntity;

import java.util.List;

import image.ImageLoader;

public class FeedbackImageAdapter extends MyBaseAdapter<FeedbackImgEntity, BaseViewHolder> {

    public FeedbackImageAdapter(int layoutResId, List<FeedbackImgEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, FeedbackImgEntity item) {
        FeedbackImgEntity feedbackImgEntity = (FeedbackImgEntity) item;
        // The add tile hides its button once the item count reaches 6; for example, five photos
        // plus the add entry give 6. With fewer items the button shows.
        if(  "add".equals(feedbackImgEntity.getType())) {

            if(getItemCount()>=6) {
                helper.setGone(R.id.iv_add,true);
            } else {
                helper.setGone(R.id.iv_add,false);
            }

            helper.setGone(R.id.iv_image,true);
            helper.setVisible(R.id.iv_close,false);
        } else{
            helper.setGone(R.id.iv_add,true);
            helper.setGone(R.id.iv_image,false);
            helper.setVisible(R.id.iv_close,true);

        }

        // Loading depends on the path alone, not the type, so an add entry with a path would load
        // into its hidden image view.
        if(!StringUtils.isNullOrEmpty(feedbackImgEntity.getLocalPath())) {
            ImageLoader.loadImage(getContext(), feedbackImgEntity.getLocalPath(), (ImageView) helper.getView(R.id.iv_image));
        }
    }
}
