/*
 * Binds device cards in a grid. Each DeviceInfoEntity supplies the name, online or offline state,
 * connection type, sleep schedule, traffic-expiry note and SIM warnings. The device picture is
 * looked up by model in DeviceModelCache.modelPics. Online status 1 takes one branch and every
 * other value the offline one; device type 1 is handled as a SIM-card device and all others as
 * WiFi devices.
 */
package com.lanberen.qsw.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberen.qsw.R;
import com.lanberen.qsw.model.DeviceInfoEntity;

import java.util.List;

import image.ImageLoader;

import appservice.DeviceModelCache;

public class DeviceListGridAdapter extends MyBaseAdapter<DeviceInfoEntity, BaseViewHolder> {
    public DeviceListGridAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, DeviceInfoEntity item) {
        DeviceInfoEntity deviceDetailInfoEntity = (DeviceInfoEntity) item;
        helper.setText(R.id.tv_name, deviceDetailInfoEntity.getDeviceNickName());


        // The online branch shows the connection info, hides the traffic and tv_sg_mag views, and
        // deselects the status views so they use their online look.
        if (deviceDetailInfoEntity.getDeviceOnlineStatus() == 1) {
            if (deviceDetailInfoEntity.getDeviceType() == 1) {

                helper.setVisible(R.id.tv_connection, true);
                // Operator codes 1 to 4 pick one of four carrier labels; any other code shows 未知.
                if (3 == deviceDetailInfoEntity.getCardOperators()) {
                    helper.setText(R.id.tv_sg_type, "中国移动");
                } else if (2 == deviceDetailInfoEntity.getCardOperators()) {
                    helper.setText(R.id.tv_sg_type, "中国联通");
                } else if (1 == deviceDetailInfoEntity.getCardOperators()) {
                    helper.setText(R.id.tv_sg_type, "中国电信");
                } else if (4 == deviceDetailInfoEntity.getCardOperators()) {
                    helper.setText(R.id.tv_sg_type, "中国广电");
                } else {
                    helper.setText(R.id.tv_sg_type, "未知");
                }

            } else {
                helper.setVisible(R.id.tv_connection, true);
                helper.setImageResource(R.id.iv_signal, R.drawable.sigwifi_1);
                helper.setText(R.id.tv_sg_type, "WiFi");
            }
            helper.setGone(R.id.tv_sg_mag, true);
            helper.getView(R.id.iv_battery).setSelected(false);
            helper.getView(R.id.tv_time).setSelected(false);
            helper.getView(R.id.layout_signal).setSelected(false);
            helper.setText(R.id.tv_time, "在线");
            // Privacy masking 1 puts the sleep period on a second line under its label; otherwise
            // the text is cleared.
            if (deviceDetailInfoEntity.getPrivacyMasking() == 1) {
                helper.setText(R.id.tv_sleep_period, "休眠时间:" + "\n" + deviceDetailInfoEntity.getPrivacyMaskingTime());
            } else {
                helper.setText(R.id.tv_sleep_period, "");
            }

            helper.setGone(R.id.tv_used_flow, true);
        } else {

            // The offline branch hides the connection view and selects the status views to switch
            // them to their offline look. It also clears the texts left by an earlier online bind.
            helper.setVisible(R.id.tv_connection, false);
            helper.setGone(R.id.tv_sg_mag, false);
            helper.getView(R.id.iv_battery).setSelected(true);
            helper.getView(R.id.tv_time).setSelected(true);
            helper.getView(R.id.layout_signal).setSelected(true);
            helper.setText(R.id.tv_time, "离线");
            helper.setText(R.id.tv_sleep_period, "");
            helper.setText(R.id.tv_used_flow, "");
            // Only card devices with an internal card and no remaining flow reveal the
            // expired-flow note. For example, remaining flow 0 with internal card 1 shows it.
            if (deviceDetailInfoEntity.getDeviceType() == 1 && (deviceDetailInfoEntity.getInternalCard() != 0) &&
                    0 >= deviceDetailInfoEntity.getRemainingFlow()) {
                helper.setGone(R.id.tv_used_flow, false);
                helper.setText(R.id.tv_used_flow, "流量服务\n已到期");
            }
        }

        // The model picture comes from the shared cache map, keyed by the device model.
        ImageLoader.displayImage(getContext(), DeviceModelCache.modelPics.get(deviceDetailInfoEntity.getDeviceModel()), (ImageView) helper.getView(R.id.iv_img));
        if (deviceDetailInfoEntity.getDeviceType() == 1) {

            // Internal card 0 on a card device shows the no-SIM icon and text. A nonzero value, or
            // any WiFi device, hides both.
            if (deviceDetailInfoEntity.getInternalCard() == 0) {
                helper.setGone(R.id.iv_no_sim, false);
                helper.setGone(R.id.tv_out_sim, false);
            }else{
                helper.setGone(R.id.iv_no_sim, true);
                helper.setGone(R.id.tv_out_sim, true);
            }

        } else {

            helper.setGone(R.id.iv_no_sim, true);
            helper.setGone(R.id.tv_out_sim, true);
        }
    }

}
