/*
 * Binds coupon rows: price, threshold, name, instructions and expiry come from each coupon, and
 * three public fields choose how status is shown. displayMode picks between a check icon and
 * status badges. couponStatus 1 to 4 picks the badge, the highlighted text state and, for status
 * 2, an unmet-threshold note checked against orderAmount. Every row gets click listeners on its
 * use button and its background.
 */
package com.lanberen.qsw.adapter;

import app.util.StringUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberen.qsw.R;
import com.lanberen.qsw.model.CouponListEntity;

import listener.ButtonClickListener;

import java.util.ArrayList;

public class DeviceCouponAdapter extends MyBaseAdapter<CouponListEntity.CouponListBean, BaseViewHolder> {
    /**
     * Applies to every row alike. 1 hides the status badge, 2 to 4 choose the badges and extras
     * below, and any other value changes no badge.
     */
    public int couponStatus;
    public static final int DEFAULT_TYPE = 0;
    /**
     * 1 shows the check icon, blue when the coupon's check status is 2. 2, the default, shows the
     * status badges. In any mode other than 2, status 2 shows the disabled badge and statuses 3
     * and 4 change no badge.
     */
    public int displayMode = 2;

    /**
     * Compared with the coupon's threshold only for status 2 outside mode 2.
     */
    public float orderAmount;

    public DeviceCouponAdapter(ArrayList data) {
        super(R.layout.item_device_coupon, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, CouponListEntity.CouponListBean item) {

        CouponListEntity.CouponListBean coupon = (CouponListEntity.CouponListBean) item;


        holder.setText(R.id.tv_price, StringUtils.relativeSize("￥" +
                coupon.getDiscountAmount(), 0, 1, 0.56f));

        // Trims a trailing .0 or .00 on the coupon itself. For example, with 100.00,
        // lastIndexOf(".0") is 3, which leaves 100; the entity keeps the trimmed value for later
        // binds.
        if (coupon.getUseThreshold() != null && (coupon.getUseThreshold().endsWith(".0")||coupon.getUseThreshold().endsWith(".00"))){
            coupon.setUseThreshold(coupon.getUseThreshold().substring(0, coupon.getUseThreshold().lastIndexOf(".0")));
        }

        holder.setText(R.id.tv_price_tip, "满" + coupon.getUseThreshold() + "可用");
        holder.setText(R.id.tv_tittle, coupon.getCouponName());

        holder.setText(R.id.tv_instructions, coupon.getInstructions());

        if (!StringUtils.isBlank(coupon.getCouponValidEndDate()))
            holder.setText(R.id.tv_valid, "有效期至 " + coupon.getCouponValidEndDate());
        else
            holder.setText(R.id.tv_valid, "");


        if (displayMode == 1) {
            holder.setVisible(R.id.iv_check, true);
            if(coupon.getCheckStatus()==2){
                holder.setImageResource(R.id.iv_check,R.drawable.check_blue_corners);
            }else{
                holder.setImageResource(R.id.iv_check,R.drawable.check_gray_corners);
            }
        } else {
            holder.setVisible(R.id.iv_check, false);
        }

        if (couponStatus == 1) {
            holder.setGone(R.id.iv_status, true);
        } else if (couponStatus == 2) {

            if (displayMode == 2) {
                holder.setGone(R.id.iv_status, false);
                holder.setImageResource(R.id.iv_status, R.drawable.icon_coupon_unused_new);
                applySelectedState(holder);
            } else {
                // Hides the check icon even in mode 1 and shows the disabled badge. With a
                // threshold of 100 and an order of 80 the row reads 未满100元; at 100 or more the
                // text clears.
                holder.setVisible(R.id.iv_check, false);
                holder.setGone(R.id.iv_status, false);
                holder.setImageResource(R.id.iv_status, R.drawable.coupon_disabled);
                String useThreshold = coupon.getUseThreshold();
                // An empty or unparsable threshold leaves v at 0, so no unmet note shows for any
                // non-negative order amount.
                double v = 0;
                if (!StringUtils.isNullOrEmpty(useThreshold)) {
                    try {
                        v = Double.parseDouble(useThreshold);
                    } catch (Exception e) {

                    }

                }

                if (orderAmount < v) {
                    holder.setText(R.id.tv_total_num, "未满" + coupon.getUseThreshold() + "元");
                } else {
                    holder.setText(R.id.tv_total_num, "");
                }
            }

        } else if (couponStatus == 3) {
            if (displayMode == 2) {
                holder.setGone(R.id.iv_status, false);
                holder.setImageResource(R.id.iv_status, R.drawable.icon_coupon_using);
            }
            applySelectedState(holder);

        } else if (couponStatus == 4) {
            if (displayMode == 2) {
                holder.setGone(R.id.iv_status, false);
                holder.setImageResource(R.id.iv_status, R.drawable.coupon_pending_effect);
            }
            // For pending coupons, a non-blank start date replaces the expiry text set above; a
            // blank one keeps it.
            if (!StringUtils.isBlank(coupon.getCouponValidStartDate()))
                holder.setText(R.id.tv_valid, coupon.getCouponValidStartDate() + "开始生效");
            applySelectedState(holder);
        }

        // Each listener is built from the holder, with 0 for the use button and 1 for the
        // background.
        holder.getView(R.id.btn_use).setOnClickListener(
                new ButtonClickListener(holder, 0)
        );

        holder.getView(R.id.iv_bg).setOnClickListener(
                new ButtonClickListener(holder, 1)
        );


    }

    /**
     * Sets selected on the price, tip, title, validity and use button so their selected-state
     * resources take effect; it only ever sets true.
     */
    public static void applySelectedState(BaseViewHolder holder) {
        holder.getView(R.id.tv_price).setSelected(true);
        holder.getView(R.id.tv_price_tip).setSelected(true);
        holder.getView(R.id.tv_tittle).setSelected(true);
        holder.getView(R.id.tv_valid).setSelected(true);
        holder.getView(R.id.btn_use).setSelected(true);
    }

}
