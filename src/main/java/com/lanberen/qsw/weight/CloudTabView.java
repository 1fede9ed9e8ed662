/*
 * Two-tab switch where index 0 is storage and 1 is video. A click on either tab goes through
 * onClick to selectTab, which records selectIndex and restyles labels, indicators and backgrounds
 * via updateTabState. Only after that does it call the listener's refreshTab with the same index.
 * Calling selectTab directly restyles the tabs without notifying the listener. Indicator widths
 * are sized to their label's text by fitWidthToText.
 */
package com.lanberen.qsw.weight;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanberen.qsw.R;

import lanberen.ui.OnPackageItemClickListener;

public class CloudTabView extends RelativeLayout implements View.OnClickListener {
    public LinearLayout containerLayout;
    public RelativeLayout tabStorage, tabVideo;
    public TextView labelStorage, labelVideo;
    public ImageView indicatorStorage, indicatorVideo;
    /**
     * Starts at 0, but initView does not call selectTab, so the initial look comes from the layout
     * until a tab is selected.
     */
    public int selectIndex = 0;
    public OnPackageItemClickListener listener;


    public CloudTabView(Context context) {
        super(context);
        initView(context);
    }

    public CloudTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CloudTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public final void initView(Context context) {
        View contentView = View.inflate(context, R.layout.view_cloud_tab, this);
        this.containerLayout = contentView.findViewById(R.id.cloud_tab_container);
        this.tabStorage = contentView.findViewById(R.id.storage_tab);
        this.tabVideo = contentView.findViewById(R.id.video_tab);
        this.labelStorage = contentView.findViewById(R.id.storage_desc);
        this.labelVideo = contentView.findViewById(R.id.video_desc);
        this.indicatorStorage = contentView.findViewById(R.id.storage_indicator);
        this.indicatorVideo = contentView.findViewById(R.id.video_indicator);

        tabStorage.setOnClickListener(this);
        tabVideo.setOnClickListener(this);

        // Only the storage indicator is sized at creation; the video indicator gets its width the
        // first time updateTabState selects it.
        fitWidthToText(indicatorStorage, labelStorage);
    }

    public final void selectTab(int index) {
        selectIndex = index;
        // Any index other than 0 selects video and is stored unchanged, so selectTab(2) shows the
        // video tab while getSelectIndex returns 2.
        if (index == 0) {
            updateTabState(labelStorage, indicatorStorage, true);
            updateTabState(labelVideo, indicatorVideo, false);
            tabStorage.setBackgroundResource(R.drawable.shape_cloud_tab_bg_select_left);
            tabVideo.setBackgroundResource(R.drawable.service_type_video_nor);
        } else {
            updateTabState(labelStorage, indicatorStorage, false);
            updateTabState(labelVideo, indicatorVideo, true);
            tabStorage.setBackgroundResource(R.drawable.service_type_storage_nor);
            tabVideo.setBackgroundResource(R.drawable.shape_cloud_tab_bg_select_right);
        }
    }

    public final void updateTabState(TextView label, View indicator, boolean isSelected) {
        if (isSelected) {
            label.setTypeface(Typeface.DEFAULT_BOLD);
            label.setTextColor(getResources().getColor(R.color.white));
            indicator.setVisibility(VISIBLE);
            // Width is recomputed on every selection, after the bold typeface is set, so it
            // follows the label's current text and paint.
            fitWidthToText(indicator, label);
        } else {
            label.setTypeface(Typeface.DEFAULT);
            label.setTextColor(getResources().getColor(R.color.gray_9));
            // INVISIBLE keeps the indicator's layout space, so the tab row does not shift when the
            // selection changes.
            indicator.setVisibility(INVISIBLE);
        }
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_tab:
                selectTab(1);
                // selectTab has already run, so the listener sees the new selectIndex when
                // refreshTab is called.
                if (listener!=null){
                    listener.refreshTab(1);
                }
                break;
            case R.id.storage_tab:
                selectTab(0);
                if (listener!=null){
                    listener.refreshTab(0);
                }
                break;
        }
    }

    /**
     * getTextBounds measures the tight bounds of the drawn glyphs, and that pixel width becomes
     * the view's width; an empty label yields width 0.
     */
    public static void fitWidthToText(View view, TextView label) {
        Paint paint = label.getPaint();
        String textContent = label.getText().toString();
        Rect textBounds = new Rect();
        paint.getTextBounds(textContent, 0, textContent.length(), textBounds);
        int textWidth = textBounds.width();
        // The cast requires the indicator's parent to be a RelativeLayout; otherwise it throws
        // ClassCastException.
        RelativeLayout.LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.width = textWidth;
        view.setLayoutParams(params);
    }

    public void setOnCloudTabClickListener(OnPackageItemClickListener listener) {
        this.listener = listener;
    }
}
