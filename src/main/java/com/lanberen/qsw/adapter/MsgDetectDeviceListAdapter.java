/*
 * Lists alarm-reporting devices, each with its nickname, a model picture taken from
 * DeviceModelCache and an unread dot.
 */
package com.lanberen.qsw.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberen.qsw.R;
import com.lanberen.qsw.model.AlarmDeviceEntity;

import java.util.List;

import image.ImageLoader;

import appservice.DeviceModelCache;

public class MsgDetectDeviceListAdapter extends MyBaseAdapter<AlarmDeviceEntity, BaseViewHolder> {
    public MsgDetectDeviceListAdapter(int layoutResId, @Nullable List<AlarmDeviceEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, AlarmDeviceEntity item) {

        holder.setText(R.id.tv_title, item.getDeviceNickName());

        // The picture URL is looked up by device model in the shared modelPics cache; the cast
        // expects the stored value to be a String.
        String url = (String) DeviceModelCache.modelPics.get(item.getDeviceModel());

        ImageLoader.loadImage(getContext(), url, (ImageView) holder.getView(R.id.iv_icon));

        // A positive unread count shows the dot; zero hides it.
        if(item.getUnreadCount() >0){
            holder.setVisible(R.id.tv_red_point,true);
        }else{
            holder.setVisible(R.id.tv_red_point,false);
        }
    }


}
