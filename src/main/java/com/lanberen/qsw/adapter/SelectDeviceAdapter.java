/*
 * Lists devices to choose from; each row shows the device nickname and the device number after the
 * label 设备ID：.
 */
package com.lanberen.qsw.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberen.qsw.R;
import com.lanberen.qsw.model.DeviceInfoEntity;

import java.util.List;

public class SelectDeviceAdapter extends MyBaseAdapter<DeviceInfoEntity, BaseViewHolder> {
    public SelectDeviceAdapter(int layoutResId, @Nullable List<DeviceInfoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, DeviceInfoEntity item) {
        holder.setText(R.id.tv_title, item.getDeviceNickName());
        // e.g. device number 1001 shows as "设备ID：1001".
        holder.setText(2131298287, "设备ID：" + item.getDeviceNumber());
    }
}
