// Stands in for XPopup's ImageViewerPopupView (com.lxj.xpopup.core): shows the image at
// `position` of `urls` full screen through the XPopupImageLoader; a tap closes it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    public List<Object> urls = new ArrayList<>();
    public XPopupImageLoader imageLoader;
    public int position;
    public Rect rect = null;
    public ImageView srcView;
    public ImageView snapshotView;
    /**
     * The flag is stored, but this stub draws no save button, unlike XPopup's viewer, which shows
     * one by default.
     */
    public boolean isShowSaveBtn = true;
    public boolean isShowIndicator = true;
    public boolean isShowPlaceholder = true;
    public int bgColor = Color.rgb(32, 36, 46);
    private TextView indicator;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        urls.clear();
        urls.add(url);
        setSrcView(srcView, 0);
        return this;
    }

    /** Remembers the source view and its bounds in the window, as the start of the viewer. */
    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        if (srcView != null) {
            int[] location = new int[2];
            srcView.getLocationInWindow(location);
            // The rect is recorded, but show() here does not grow the image out of it as XPopup's
            // viewer does; the image simply appears.
            rect = new Rect(location[0], location[1], location[0] + srcView.getWidth(), location[1] + srcView.getHeight());
        }
        return this;
    }

    public ImageViewerPopupView setImageUrls(List<Object> urls) {
        this.urls = urls;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageViewerPopupView isShowSaveButton(boolean isShowSaveBtn) {
        this.isShowSaveBtn = isShowSaveBtn;
        return this;
    }

    public ImageViewerPopupView isShowIndicator(boolean isShowIndicator) {
        this.isShowIndicator = isShowIndicator;
        return this;
    }

    public ImageViewerPopupView isShowPlaceholder(boolean isShowPlaceholder) {
        this.isShowPlaceholder = isShowPlaceholder;
        return this;
    }

    public ImageViewerPopupView setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    @Override
    protected void initPopupContent() {
        FrameLayout content = new FrameLayout(getContext());
        content.setBackgroundColor(bgColor);
        snapshotView = new ImageView(getContext());
        snapshotView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        content.addView(snapshotView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(getContext());
        indicator.setTextColor(Color.WHITE);
        content.addView(indicator, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setImplView(content);
    }

    @Override
    public BasePopupView show() {
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        popupInfo.hasShadowBg = false;
        BasePopupView shown = super.show();
        showImage();
        return shown;
    }

    /**
     * Only the image at position is shown, with no swiping to the other urls, unlike XPopup's
     * paged viewer.
     */
    private void showImage() {
        if (snapshotView == null || urls == null || urls.isEmpty()) {
            return;
        }
        position = Math.max(0, Math.min(position, urls.size() - 1));
        // The source view's picture stands in while the loader fetches the full one.
        if (isShowPlaceholder && srcView != null) {
            snapshotView.setImageDrawable(srcView.getDrawable());
        }
        if (imageLoader != null) {
            imageLoader.loadImage(position, urls.get(position), snapshotView);
        } else if (srcView != null) {
            snapshotView.setImageDrawable(srcView.getDrawable());
        }
        indicator.setVisibility(isShowIndicator && urls.size() > 1 ? VISIBLE : GONE);
        indicator.setText((position + 1) + "/" + urls.size());
    }
}
