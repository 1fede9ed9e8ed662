/*
 * Zoom control that inflates layout_play_zoom_view into itself, wires its zoom-in and zoom-out
 * buttons to this view's click handler and forwards each press to a single registered
 * OnStateChangeListener. The ratio label is not touched by the clicks and changes only through
 * setZoom.
 */
package com.lanberen.qsw.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberen.qsw.R;

import lanberen.ui.OnStateChangeListener;

public class PlayZoomView extends RelativeLayout implements View.OnClickListener {
    public ImageView zoomInView, zoomOutView;
    public TextView zoomText;
    public OnStateChangeListener zoomListener;

    public PlayZoomView(Context context) {
        super(context);
        initView(context);
    }

    public PlayZoomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PlayZoomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        View inflate = View.inflate(context, R.layout.layout_play_zoom_view, this);
        zoomInView = inflate.findViewById(R.id.zoom_in);
        zoomOutView = inflate.findViewById(R.id.zoom_out);
        zoomText = inflate.findViewById(R.id.zoom_ratio);
        zoomOutView.setOnClickListener(this);
        zoomInView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Zoom-in reports true and zoom-out reports false; clicks arriving with no listener
        // registered are dropped.
        int id = v.getId();
        if (id == R.id.zoom_out) {
            if (zoomListener != null) {
                zoomListener.onStateChanged(false);
            }
        } else if (id == R.id.zoom_in) {
            if (zoomListener != null) {
                zoomListener.onStateChanged(true);
            }
        }
    }

    public void setZoom(float scale) {
        // Formats with one decimal and an x prefix, e.g. 1.5 becomes x1.5 and 2 becomes x2.0; the
        // decimal separator follows the default locale.
        zoomText.setText(String.format("x%.1f", scale));
    }

    public void setTextColor(@ColorInt int color) {
        if (zoomText != null) {
            zoomText.setTextColor(color);
        }
    }

    public void setOnZoomClickListener(OnStateChangeListener zoomListener) {
        // Only one listener is kept; setting another replaces it, and null stops forwarding.
        this.zoomListener = zoomListener;
    }
}
