/*
 * Lists the users a device is shared with, showing each user's note name, a permission label and a
 * masked phone number.
 */
package com.lanberen.qsw.adapter;

import app.util.StringUtils;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberen.qsw.R;
import com.lanberen.qsw.model.DeviceShareUserEntity;

import java.util.List;

public class DeviceShareUserAdapter extends MyBaseAdapter<DeviceShareUserEntity, BaseViewHolder> {
    public DeviceShareUserAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, DeviceShareUserEntity item) {
        DeviceShareUserEntity deviceShareUserEntity = (DeviceShareUserEntity) item;
        helper.setText(R.id.tv_name, deviceShareUserEntity.getSharedUserNotes());
        // Permission 1 shows 可操作; every other value, including 0, falls back to 可查看.
        if(1 == deviceShareUserEntity.getSharePermissions()) {
            helper.setText(R.id.tv_quanxian, "可操作");
        }else{
            helper.setText(R.id.tv_quanxian, "可查看");
        }
        // The phone number shown is the user name passed through maskPhone.
        helper.setText(R.id.tv_phone, StringUtils.maskPhone(deviceShareUserEntity.getUserName()));
    }

}
