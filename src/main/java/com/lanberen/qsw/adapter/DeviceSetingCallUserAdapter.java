/*
 * Lists the users who share a device. Each row shows the user's note name, a masked phone number
 * made from the user name, and a selector marking whether that user may call.
 */
package com.lanberen.qsw.adapter;

import app.util.StringUtils;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberen.qsw.R;
import com.lanberen.qsw.model.SettingCallListMemberEntity;

import java.util.List;

public class DeviceSetingCallUserAdapter extends MyBaseAdapter<SettingCallListMemberEntity, BaseViewHolder> {
    public DeviceSetingCallUserAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, SettingCallListMemberEntity item) {

        SettingCallListMemberEntity settingCallListMemberEntity = (SettingCallListMemberEntity) item;
        helper.setText(R.id.tv_name, settingCallListMemberEntity.getSharedUserNotes());
        helper.setText(R.id.tv_phone, StringUtils.maskPhone(settingCallListMemberEntity.getUserName()));
        // allowCall 0 leaves the selector unselected, and any other value, not just 1, selects it.
        // Both branches set the state, so a recycled row never keeps the previous one.
        if (settingCallListMemberEntity.getAllowCall()==0) {
            helper.getView(R.id.iv_select).setSelected(false);
        } else {
            helper.getView(R.id.iv_select).setSelected(true);
        }
    }
}
