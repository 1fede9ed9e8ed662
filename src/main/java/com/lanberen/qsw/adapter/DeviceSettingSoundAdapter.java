/*
 * Binds SoundAlertsEntity rows with a name and a selector whose selected state follows each
 * entity's selected flag.
 */
package com.lanberen.qsw.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberen.qsw.R;
import com.lanberen.qsw.model.SoundAlertsEntity;

import java.util.List;

public class DeviceSettingSoundAdapter extends MyBaseAdapter<SoundAlertsEntity, BaseViewHolder> {
    public DeviceSettingSoundAdapter(int layoutResId, List<SoundAlertsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, SoundAlertsEntity item) {
        SoundAlertsEntity soundAlertsEntity = (SoundAlertsEntity) item;
        helper.setText(R.id.tv_name, soundAlertsEntity.getName());
        // Set on every bind, so a recycled row takes the current entity's state.
        helper.getView(R.id.iv_select).setSelected(soundAlertsEntity.isSelected());
    }
}
