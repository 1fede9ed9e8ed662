/*
 * Draws one line of text with a single Paint at a fixed left edge and baseline, so where the text
 * sits does not depend on the measured bounds of the string.
 */
package com.lanberen.qsw.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

public class StableTextView extends View {
    public final Paint paint;
    public      String  text     = "";
    /**
     * The constructor sets this to 12dp. It is the y coordinate passed to drawText, measured from
     * the top of the view.
     */
    public int          baseline = 20; // 文字基线

    public StableTextView(Context context) {
        this(context, null);
    }

    public StableTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setColor(Color.WHITE);
        // Converts 9sp to pixels for the current display, so the text follows the density and the
        // user's font scale.
        paint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, getContext().getResources().getDisplayMetrics()));
        baseline = SizeUtils.dp2px(12);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText(text, 0, baseline, paint);
    }

    public void setText(String text) {
        this.text = text;
        // Redraws with the new string. The view's size is not measured again.
        invalidate();
    }

    public void setTextColor(@ColorInt int colorValue) {
        if (paint != null) {
            paint.setColor(colorValue);
        }
    }

    public void setTextSize(float textSize) {
        if (paint != null) {
            paint.setTextSize(textSize);
        }
    }
}
