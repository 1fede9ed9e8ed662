/*
 * Shows one detection alarm per row: an unread dot, a type label and icon, the alarm time and the
 * alarm picture. The public editMode field switches every row between a check-box picking mode and
 * a swipeable mode; rows only pick up a new value when they are bound again.
 */
package com.lanberen.qsw.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.lanberen.qsw.R;
import com.lanberen.qsw.model.AlarmMessageEntity;

import java.util.List;

import image.ImageLoader;

/**
 * desc：消息中心的侦测预警
 */
public class MsgDetectAdapter extends MyBaseAdapter<AlarmMessageEntity.AlarmMessage, BaseViewHolder> {
    /**
     * 1 means edit mode; any other value, including the default 0, means normal swipe mode.
     */
    public int editMode = 0;


    public MsgDetectAdapter(int layoutResId, @Nullable List<AlarmMessageEntity.AlarmMessage> data) {
        super(layoutResId, data);

    }

    @Override
    public void convert(BaseViewHolder holder, AlarmMessageEntity.AlarmMessage item) {
        // Read status 1 hides the unread dot; every other value shows it.
        if (item.getReadStatus() == 1) {
            holder.setVisible(R.id.tv_red_point, false);
        } else {
            holder.setVisible(R.id.tv_red_point, true);
        }

        // Only the exact type "motionDetect" gets the motion label and icon; any other type, null
        // included, falls to the human-shape label and icon.
        if ("motionDetect".equals(item.getAlarmType())){
            holder.setText(R.id.tv_tag, "移动侦测");
            holder.setImageResource(2131296895, R.drawable.msg_detect_move);
        }else{
            holder.setText(R.id.tv_tag, "人形侦测");
            holder.setImageResource(2131296895, R.drawable.msg_detect_man);
        }

        holder.setText(2131298279, item.getAlarmTime());

        // Edit mode shows the check box and turns off left swipe, so the swipe menu cannot be
        // opened while rows are being picked.
        if(editMode ==1){
            holder.setGone(R.id.cb_item_checked, false);
            holder.getView(R.id.cb_item_checked).setSelected(item.isSelected());
            ((EasySwipeMenuLayout)holder.getView(R.id.easy_swipe_menu_layout)).setCanLeftSwipe(false);
        }else{
            holder.setGone(R.id.cb_item_checked, true);
            holder.getView(R.id.cb_item_checked).setSelected(item.isSelected());
            ((EasySwipeMenuLayout)holder.getView(R.id.easy_swipe_menu_layout)).setCanLeftSwipe(true);
        }

        holder.getView(R.id.cb_item_checked).setSelected(item.isSelected());

        ImageLoader.loadPicture(getContext(), item.getAlarmPicture(), (ImageView) holder.getView(R.id.img));
    }

}
