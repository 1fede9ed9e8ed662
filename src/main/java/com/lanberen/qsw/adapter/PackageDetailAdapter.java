/*
 * Lists purchased packages, each with a title, a coloured status badge and a start/end time pair.
 * The public displayMode field chooses which fields are read: mode 1 uses the cloud item name and
 * always shows the package times, while mode 0 uses the package name and checks the
 * validity-display flag. Each status code sets the label, background and text colour together, so
 * all three change as one.
 */
package com.lanberen.qsw.adapter;

import app.util.StringUtils;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberen.qsw.R;
import com.lanberen.qsw.model.PackageDetailEntity;

import java.util.List;

public class PackageDetailAdapter extends MyBaseAdapter<PackageDetailEntity.PackageDetail, BaseViewHolder> {
    /**
     * 流量能源使用，云存储使用
     * 0 流量能源
     * 1 云存储
     */
    public int displayMode;

    public PackageDetailAdapter(int layoutResId, @Nullable List<PackageDetailEntity.PackageDetail> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, PackageDetailEntity.PackageDetail item) {

        if (displayMode == 1) {
            holder.setText(R.id.tv_title, item.getItemsName());
        }else{
            holder.setText(R.id.tv_title, item.getTerminalPackageName());
        }
        // Only status 1 gets the green badge; 0, 2, 3, 4 and any other code use the grey one, and
        // codes outside 0 to 4 are labelled as unknown.
        if (item.getStatus() == 0) {
            holder.setText(R.id.tv_status, "未生效");
            holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_14_999999);
            holder.setTextColor(R.id.tv_status, Color.parseColor("#FF999999"));
        } else if (1 == item.getStatus()) {
            holder.setText(R.id.tv_status, "生效中");
            holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_14_00c777);
            holder.setTextColor(R.id.tv_status, Color.parseColor("#FF00C777"));
        } else if (2 == item.getStatus()) {
            holder.setText(R.id.tv_status, "已失效");
            holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_14_999999);
            holder.setTextColor(R.id.tv_status, Color.parseColor("#FF999999"));
        } else if (3 == item.getStatus()) {
            holder.setText(R.id.tv_status, "已过期");
            holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_14_999999);
            holder.setTextColor(R.id.tv_status, Color.parseColor("#FF999999"));
        } else if (4 == item.getStatus()) {
            holder.setText(R.id.tv_status, "已退款");
            holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_14_999999);
            holder.setTextColor(R.id.tv_status, Color.parseColor("#FF999999"));
        } else {
            holder.setText(R.id.tv_status, "未知");
            holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_14_999999);
            holder.setTextColor(R.id.tv_status, Color.parseColor("#FF999999"));
        }

        // Mode 0 with display flag 1 shows both times joined by the arrow; with any other flag the
        // arrow is hidden and at most a start line remains.
        if (displayMode == 0) {
            if(item.getAppValidityWhetherDisplay()==1){
                holder.setVisible(R.id.arrow,true);
                holder.setText(R.id.start_time, item.getPackageStartTime());
                holder.setText(R.id.end_time, item.getPackageEndTime());
            }else{
                holder.setVisible(R.id.arrow,false);
                // The record time only decides whether a line is shown; the text that is shown is
                // the package start time.
                if (StringUtils.isBlank(item.getRecordTime())) {
                    holder.setText(R.id.start_time, "");
                    holder.setText(R.id.end_time, "");
                } else {
                    holder.setText(R.id.start_time, "生效时间为 " + item.getPackageStartTime());
                    holder.setText(R.id.end_time, "");
                }
            }

        } else {
            holder.setText(R.id.start_time, item.getPackageStartTime());
            holder.setText(R.id.end_time, item.getPackageEndTime());
            // A blank end time hides the arrow, so a start time with no end time is not followed
            // by an arrow.
            if(StringUtils.isBlank(item.getPackageEndTime())){
                holder.setVisible(R.id.arrow,false);
            }else{
                holder.setVisible(R.id.arrow,true);
            }

            // When both package times are blank but a record time exists, the row falls back to
            // the order time; e.g. start "", end "" and record time T give "订购时间：T" with the arrow
            // hidden.
            if (StringUtils.isBlank(item.getPackageStartTime()) && StringUtils.isBlank(item.getPackageEndTime()) && !StringUtils.isBlank(item.getRecordTime())) {
                holder.setText(R.id.start_time, "订购时间：" + item.getRecordTime());
                holder.setText(R.id.end_time, "");
            }
        }
    }
}
