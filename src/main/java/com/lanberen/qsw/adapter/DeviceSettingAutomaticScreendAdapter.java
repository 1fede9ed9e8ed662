/*
 * Binds SoundAlertsEntity options, each row showing a name and a selector that mirrors the
 * entity's selected flag.
 */
package com.lanberen.qsw.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberen.qsw.R;
import com.lanberen.qsw.model.SoundAlertsEntity;

import java.util.List;

public class DeviceSettingAutomaticScreendAdapter extends MyBaseAdapter<SoundAlertsEntity, BaseViewHolder> {
    public DeviceSettingAutomaticScreendAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, SoundAlertsEntity item) {
        SoundAlertsEntity soundAlertsEntity = (SoundAlertsEntity) item;
        helper.setText(R.id.tv_name, soundAlertsEntity.getName());
        // The flag is read on every bind, so a change to it shows once the row is bound again.
        helper.getView(R.id.iv_select).setSelected(soundAlertsEntity.isSelected());
    }
}
