/*
 * Binds a sectioned list of storage packages: the base section adapter inflates
 * item_cloud_storage_section for header entries and item_cloud_storage_package for the rest, then
 * calls convertHeader or convert for each. Headers show a name and the tags text. Package rows
 * show a title, validity period, price, an optional hot badge, an optional crossed-out price and a
 * checked state.
 */
package com.lanberen.qsw.adapter;

import app.util.StringUtils;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberen.qsw.R;
import com.lanberen.qsw.model.StoragePackageEntity;

import java.util.ArrayList;

public class CloudStoragePackageAdapter extends BaseSectionQuickAdapter<StoragePackageEntity, BaseViewHolder> {

    public CloudStoragePackageAdapter(ArrayList data){
        super(R.layout.item_cloud_storage_section, R.layout.item_cloud_storage_package, data);
    }

    @Override
    public final void convertHeader(BaseViewHolder holder, StoragePackageEntity item) {
        StoragePackageEntity storagePackageEntity= (StoragePackageEntity) item;
        holder.setText(R.id.tv_name,storagePackageEntity.getItemsName());
        holder.setText(R.id.tv_content,storagePackageEntity.getItemsTags());
    }

    @Override
    public final void convert(BaseViewHolder holder, StoragePackageEntity item) {
        StoragePackageEntity entity = (StoragePackageEntity) item;
        holder.setText(R.id.tv_tittle, entity.getItemsName());
        // Cycle types 1, 2 and 3 mean days, months and years. Any other type clears tv_time_valid.
        if (1 == entity.getPackageCycleType()) {
            holder.setText(R.id.tv_time_valid, "有效期：" + entity.getPackageCycleNumber()+"天");
        } else if (2 == entity.getPackageCycleType()) {
            holder.setText(R.id.tv_time_valid, "有效期：" + entity.getPackageCycleNumber()+"月");
        } else if (3 == entity.getPackageCycleType()) {
            holder.setText(R.id.tv_time_valid, "有效期：" + entity.getPackageCycleNumber()+"年");
        } else {
            holder.setText(R.id.tv_time_valid, "");
        }

        // The index range 0 to 1 covers only the leading ￥ sign, not the digits after it, e.g. the
        // ￥ of ￥99.
        holder.setText(R.id.tv_price, StringUtils.relativeSize("￥"+entity.getItemsPrice(), 0, 1, 0.66f));

        // Only the exact tag string "1" shows the hot badge; null or any other tag hides it. Both
        // branches set visibility, so a recycled row never keeps a stale badge.
        if("1".equals(entity.getItemsTags())){
            holder.setVisible(R.id.iv_random_hot,true);
        }else{
            holder.setVisible(R.id.iv_random_hot,false);
        }

        // A crossed price of zero or less hides the old-price view. A positive one is shown drawn
        // with a strike-through, e.g. 199 becomes ￥199 crossed out.
        if (entity.getCrossedPrice() > 0) {
            holder.setVisible(R.id.tv_discount_num, true);
            holder.setText(R.id.tv_discount_num, "￥"+entity.getCrossedPrice());
            TextView tvPrice = (TextView) holder.getView(R.id.tv_discount_num);
            tvPrice.getPaint().setFlags (Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.setVisible(R.id.tv_discount_num, false);
        }

        // All three views take the entity's checked flag, so their selected-state drawables mark
        // the chosen package.
        holder.getView(R.id.container).setSelected(entity.isChecked());
        holder.getView(R.id.tv_tittle).setSelected(entity.isChecked());
        holder.getView(R.id.tv_price).setSelected(entity.isChecked());

    }

}
