/*
 * Binds comparison rows of three titled columns. Each CloudStorageVsEntity supplies the three
 * titles, plus the backgrounds for the first two titles and for the third column's layout. Its VIP
 * flag decides whether the member badge shows and how large the second and third titles are drawn.
 */
package com.lanberen.qsw.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanberen.qsw.R;
import com.lanberen.qsw.model.CloudStorageVsEntity;

import java.util.List;

public class CloudStorageVsAdapter extends MyBaseAdapter<CloudStorageVsEntity, BaseViewHolder> {

    public CloudStorageVsAdapter(int layoutResId, List<CloudStorageVsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, CloudStorageVsEntity item) {
        CloudStorageVsEntity cloudStorageVsEntity = (CloudStorageVsEntity) item;
        helper.setText(R.id.tv_tittle_vs1, cloudStorageVsEntity.getTitle1())
                .setText(R.id.tv_tittle_vs2, cloudStorageVsEntity.getTitle2())
                .setText(R.id.tv_tittle_vs3, cloudStorageVsEntity.getTitle3())
                .setBackgroundResource(R.id.tv_tittle_vs1, cloudStorageVsEntity.getBackgroundRes1())
                .setBackgroundResource(R.id.tv_tittle_vs2, cloudStorageVsEntity.getBackgroundRes2())
                .setBackgroundResource(R.id.layout_vs3, cloudStorageVsEntity.getBackgroundRes3());
        // setGone hides the member badge whenever the VIP flag is false.
        helper.setGone(R.id.iv_member_flag,!cloudStorageVsEntity.isShowVip());
        // Both branches set the size and, for the third title, the typeface, so a recycled row
        // never keeps the other style. VIP rows get 14 sp with bold; other rows get 11 sp with the
        // default face.
        if (cloudStorageVsEntity.isShowVip()) {
            TextView tvTittle2 = (TextView) helper.getView(R.id.tv_tittle_vs2);
            tvTittle2.setTextSize(14);
            TextView tvTittle3 = (TextView) helper.getView(R.id.tv_tittle_vs3);
            tvTittle3.setTextSize(14);
            tvTittle3.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            TextView tvTittle2 = (TextView) helper.getView(R.id.tv_tittle_vs2);
            tvTittle2.setTextSize(11);
            TextView tvTittle3 = (TextView) helper.getView(R.id.tv_tittle_vs3);
            tvTittle3.setTextSize(11);
            tvTittle3.setTypeface(Typeface.DEFAULT);
        }

    }
}
