/*
 * Binds a compact coupon row with amount, threshold, name and expiry date, trimming the threshold
 * the same way as the coupon list.
 */
package com.lanberen.qsw.adapter;

import app.util.StringUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberen.qsw.R;
import com.lanberen.qsw.model.CouponListEntity;

import java.util.List;

public class DeviceCouponNotifyAdapter extends MyBaseAdapter<CouponListEntity.CouponListBean, BaseViewHolder> {

    public DeviceCouponNotifyAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, CouponListEntity.CouponListBean item) {

        CouponListEntity.CouponListBean coupon = (CouponListEntity.CouponListBean) item;

        String priceStr=coupon.getDiscountAmount() + "元";
        // The range from length-1 to length covers only the trailing 元; for example, 20元 has
        // length 3, so the range is indices 2 to 3.
        helper.setText(R.id.tv_price, StringUtils.relativeSize(priceStr, priceStr.length()-1, priceStr.length(), 0.45f));

        // The trimming writes back into the coupon, so "50.0" becomes 50 and the tip reads 满50可用.
        if (null!=coupon.getUseThreshold()&&(coupon.getUseThreshold().endsWith(".0")||coupon.getUseThreshold().endsWith(".00"))){
            coupon.setUseThreshold(coupon.getUseThreshold().substring(0, coupon.getUseThreshold().lastIndexOf(".0")));
        }

        helper.setText(R.id.tv_price_tip, "满" + coupon.getUseThreshold() + "可用");
        helper.setText(R.id.tv_coupon_name, coupon.getCouponName());

        // A blank end date clears the text, so a recycled row shows no stale date.
        if (!StringUtils.isBlank(coupon.getCouponValidEndDate()))
            helper.setText(R.id.tv_end_date, "有效期至 " + coupon.getCouponValidEndDate());
        else
            helper.setText(R.id.tv_end_date, "");
    }
}
