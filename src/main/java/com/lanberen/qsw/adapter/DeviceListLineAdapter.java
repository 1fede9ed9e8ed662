/*
 * Binds device rows in a list: a rounded cover, name, ICCID, device ID and gift badge, then online
 * state, sleep or offline time, SIM warnings and traffic status from each DeviceInfoEntity.
 * Visibility is set in two passes: first by online status and privacy masking, then by device type
 * and internal card. The second pass overrides some views the first one set, such as tv_sg_mag and
 * tv_sleep_time. Device type 1 is handled as a SIM-card device and all others as WiFi devices.
 */
package com.lanberen.qsw.adapter;

import app.util.StringUtils;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberen.qsw.R;
import com.lanberen.qsw.model.DeviceInfoEntity;

import com.bumptech.glide.load.MultiTransformation;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import transform.CornerPosition;
import transform.RoundedCornersTransform;

import com.blankj.utilcode.util.SizeUtils;

import com.bumptech.glide.signature.ObjectKey;

public class DeviceListLineAdapter extends MyBaseAdapter<DeviceInfoEntity, BaseViewHolder> {
    public View overlayView;

    public DeviceListLineAdapter(@LayoutRes int layoutResId,  List data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, DeviceInfoEntity item) {
        // The cover load below uses the current time as its signature, so each bind has a new
        // cache key and fetches the cover again.
        DeviceInfoEntity deviceDetailInfoEntity = (DeviceInfoEntity) item;

        // Rounded top corners; the current drawable stays as placeholder while reloading
        Glide.with(getContext())
                .load(deviceDetailInfoEntity.getCoverPath())
                .signature(new ObjectKey(System.currentTimeMillis()))
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransform(SizeUtils.dp2px(15f), CornerPosition.TOP)))
                .placeholder(((ImageView) helper.getView(R.id.iv_image)).getDrawable())
                .error(R.drawable.default_cover)
                .into(((ImageView) helper.getView(R.id.iv_image)));

        helper.setText(R.id.tv_name, deviceDetailInfoEntity.getDeviceNickName());

        // A blank ICCID clears the line rather than showing a bare label.
        if(StringUtils.isBlank(deviceDetailInfoEntity.getIccid())){
            helper.setText(R.id.tv_iccid, "");
        }else{
            helper.setText(R.id.tv_iccid,"ICCID：" + deviceDetailInfoEntity.getIccid());
        }

        helper.setText(R.id.tv_deviceid, "设备ID：" + deviceDetailInfoEntity.getDeviceNumber());

        // Binding type 1 hides the gift icon; every other type shows it.
        if(deviceDetailInfoEntity.getBindingType()==1){
            helper.setVisible(R.id.iv_gift,false);
        }else{
            helper.setVisible(R.id.iv_gift,true);
        }

        // Only status 1 counts as online here; any other value takes the offline branch.
        if (deviceDetailInfoEntity.getDeviceOnlineStatus() == 1) {

            helper.setVisible(R.id.layout_signal, true);
            if (deviceDetailInfoEntity.getDeviceType() == 1) {
                helper.setVisible(R.id.tv_connection, true);
                helper.setImageResource(R.id.iv_signal, R.drawable.sigwifi_2);
                // Operator codes 1 to 4 pick one of four carrier labels, and anything else shows
                // 未知. The WiFi label carries leading spaces.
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
                helper.setText(R.id.tv_sg_type, "   WiFi");
                helper.setImageResource(R.id.iv_signal, R.drawable.sigwifi_1);

            }

            helper.setGone(R.id.tv_sg_mag, true);

            // A masked device shows the sleep tip and time, then hides the signal and connection
            // views made visible above. A blank masking time leaves the time text empty.
            if (deviceDetailInfoEntity.getPrivacyMasking() == 1) {
                helper.setGone(R.id.tv_sleep_tip, false);
                helper.setGone(R.id.tv_sleep_time, false);
                if(StringUtils.isBlank(deviceDetailInfoEntity.getPrivacyMaskingTime())){
                    helper.setText(R.id.tv_sleep_time, ""  );
                }else{
                    helper.setText(R.id.tv_sleep_time, "休眠时间:" + deviceDetailInfoEntity.getPrivacyMaskingTime());
                }
                helper.setVisible(R.id.layout_signal, false);
                helper.setVisible(R.id.tv_connection, false);
            } else {
                helper.setGone(R.id.tv_sleep_time, true);
                helper.setGone(R.id.tv_sleep_tip, true);
            }


        } else {
            // Offline rows reuse tv_sleep_time for the last reporting time instead of the sleep
            // schedule, hide the sleep tip and show tv_sg_mag.
            helper.setVisible(R.id.layout_signal, false);
            helper.setVisible(R.id.tv_connection, false);
            helper.setGone(R.id.tv_sleep_tip, true);
            helper.setGone(R.id.tv_sleep_time, false);
            if(StringUtils.isBlank(deviceDetailInfoEntity.getLatestReportingTime())){
                helper.setText(R.id.tv_sleep_time, ""  );
            }else{
                helper.setText(R.id.tv_sleep_time, "离线时间:" + deviceDetailInfoEntity.getLatestReportingTime());
            }

            helper.setGone(R.id.tv_sg_mag, false);

        }


        if (deviceDetailInfoEntity.getDeviceType() == 1) {

            // Internal card 0 shows the no-SIM image and text and hides tv_sg_mag, overriding what
            // the offline branch above set.
            if (deviceDetailInfoEntity.getInternalCard() == 0) {
                helper.setGone(R.id.iv_image_no_sim, false);
                helper.setGone(R.id.tv_out_sim, false);
                helper.setGone(R.id.tv_sg_mag, true);
            }else{
                helper.setGone(R.id.iv_image_no_sim, true);
                helper.setGone(R.id.tv_out_sim, true);
            }

            // Card devices always show tv_using_flow; layout_used_flow appears only in the case
            // below.
            helper.setGone(R.id.tv_using_flow, false);

            // This tests for 0 rather than 1, so a status other than 0 or 1 was treated as offline
            // above but hides layout_used_flow here.
            if (deviceDetailInfoEntity.getDeviceOnlineStatus() == 0) {
                //离线
                if(0 >= deviceDetailInfoEntity.getRemainingFlow()&&(deviceDetailInfoEntity.getInternalCard()!=0)){
                    //无流量
                    helper.setGone(R.id.tv_sg_mag, true);
                    // The offline time is hidden too, so the layout_used_flow shown next takes its
                    // place. Remaining flow 0 with internal card 1 lands here; flow 0 with
                    // internal card 0 does not.
                    helper.setGone(R.id.tv_sleep_time, true);

                    helper.setGone(R.id.layout_used_flow, false);
                }else{
                    helper.setGone(R.id.layout_used_flow, true);
                }
            }else{
                helper.setGone(R.id.layout_used_flow, true);
            }


        } else {
            // WiFi devices hide every SIM and traffic view.
            helper.setGone(R.id.iv_image_no_sim, true);
            helper.setGone(R.id.tv_out_sim, true);
            helper.setGone(R.id.tv_using_flow, true);
            helper.setGone(R.id.layout_used_flow, true);

        }

    }
}
