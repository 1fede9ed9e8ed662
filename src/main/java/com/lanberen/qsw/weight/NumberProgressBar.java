/*
 * Horizontal progress bar drawn on a canvas, with a rounded percentage label that slides along
 * with the end of the fill. The constructor reads colors and sizes from the NumbersProgressBar
 * styleable, builds one paint per layer and sizes the label box from text metrics. onMeasure takes
 * the offered width and a height fitting the taller of bar and label, and onDraw paints track,
 * fill, label box and text in that order. Setters update a field and its paint, then redraw, or
 * re-measure when a size affecting height changes.
 */
package com.lanberen.qsw.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lanberen.qsw.R;

public class NumberProgressBar extends View {
    public final Paint bgPaint;
    public final Paint progressPaint;
    public final Paint textBgPaint;
    public final Paint textPaint;
    // 颜色
    public int bgColor;
    public int progressColor;
    public int textBgColor;
    public int textColor;
    // 尺寸
    public float progressHeight; // 进度条高度
    public float progressRadius; // 进度条圆角
    public float textSize;       // 文本大小
    public float textBgRadius;   // 文本背景圆角
    public int maxProgress = 100;
    public int progress = 0;

    public int getProgress() {
        return progress;
    }

    public float textBoxWidth;   // 文本框宽度（按"100%"测量），单位：像素
    public float textBoxHeight;  // 文本框高度（自动计算）
    /**
     * Padding in pixels on each side of the label, counted twice in both box width and box height.
     */
    public final float basePadding = 5; // 基础内边距

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 读取布局属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumbersProgressBar);
        // Attributes are read by index within the styleable; each read falls back to the default
        // given here when the attribute is absent, and dimensions come back in pixels.
        bgColor = typedArray.getColor(7, Color.GRAY);
        progressColor = typedArray.getColor(0, Color.BLUE);
        textBgColor = typedArray.getColor(3, Color.BLUE);
        textColor = typedArray.getColor(5, Color.WHITE);

        progressHeight = typedArray.getDimension(1, 20f);
        progressRadius = typedArray.getDimension(2, 10f);
        textBgRadius = typedArray.getDimension(4, 10f); // 文本背景圆角
        textSize = typedArray.getDimension(6, 30f);
        typedArray.recycle();

        // 初始化画笔
        bgPaint = new Paint();
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);

        textBgPaint = new Paint();
        textBgPaint.setColor(textBgColor);
        textBgPaint.setStyle(Paint.Style.FILL);
        textBgPaint.setAntiAlias(true); // 抗锯齿，让圆角边缘更平滑

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER); // 文本内部居中
        textPaint.setAntiAlias(true);

        // 根据文本实际高度计算背景高度（basePadding为上下内边距）
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Ascent is negative, so descent minus ascent is the full line height; padding 5 above and
        // below makes the box 10 pixels taller than the text.
        textBoxHeight = (fontMetrics.descent - fontMetrics.ascent) + basePadding * 2;
        // 文本框宽度：文本宽度 + 左右内边距
        // 测量最大可能的文本（如"100%"），确保宽度统一
        String maxPossibleText = "100%";
        // Measuring the widest label keeps the box the same width at every progress, so it does
        // not shift as digits change.
        textBoxWidth = textPaint.measureText(maxPossibleText) + basePadding * 2;
    }

    /**
     * Uses the offered width whatever the measure mode and ignores the height spec; the float
     * height is truncated, so a 20.0 bar against a 42.6 label box gives 42 pixels.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取父布局允许的最大宽度
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // 计算高度：进度条高度与文本框高度的最大值
        int height = (int) Math.max(progressHeight, textBoxHeight);

        // 设置最终测量尺寸
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float centerY = getHeight() / 2f; // 垂直居中基准线
        float progressTop = centerY - progressHeight / 2;
        float progressBottom = centerY + progressHeight / 2;

        // 绘制背景（完整宽度）
        RectF backRect = new RectF(0, progressTop, width, progressBottom);
        canvas.drawRoundRect(backRect, progressRadius, progressRadius, bgPaint);

        // 绘制进度条（根据百分比计算宽度）
        float progressWidth = width * progress / (float) maxProgress;
        // Fill width scales the view width by progress over maxProgress, e.g. width 400 at
        // progress 50 of 100 gives 200; at zero the fill rect is skipped.
        if (progressWidth > 0) {
            RectF progressRect = new RectF(0, progressTop, progressWidth, progressBottom);
            canvas.drawRoundRect(progressRect, progressRadius, progressRadius, progressPaint);
        }

        // 绘制百分比文本背景和文本
        String progressText = progress + "%"; // 显示当前进度百分比
        // 计算文本背景框位置（跟随进度条终点）
        float textBgLeft = progressWidth - textBoxWidth / 2; // 居中于进度终点
        // 限制文本框不超出View范围（最小0，最大width - textBoxWidth）
        textBgLeft = Math.max(0, textBgLeft);
        // The box is centered on the fill end and then clamped: with width 400 and box width 80,
        // progress 50 gives left 160, progress 0 gives -40 raised to 0, and progress 100 gives 360
        // lowered to 320.
        textBgLeft = Math.min(textBgLeft, width - textBoxWidth);

        RectF textBgRect = new RectF(
                textBgLeft,
                centerY - textBoxHeight / 2,
                textBgLeft + textBoxWidth,
                centerY + textBoxHeight / 2
        );

        // 绘制圆角文本背景
        canvas.drawRoundRect(textBgRect, textBgRadius, textBgRadius, textBgPaint);

        // 绘制居中文本（在文本背景框内垂直居中，水平居中由Paint.Align控制）
        float textX = textBgRect.centerX(); // 文本X坐标 = 背景框中心
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the glyphs' vertical middle sits on the box center.
        float textY = textBgRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2; // 垂直居中
        canvas.drawText(progressText, textX, textY, textPaint);
    }

    // 更新进度
    public void setProgress(int progress) {
        // Values above the maximum are capped, e.g. 150 with max 100 is stored as 100 and the
        // label reads 100%.
        this.progress = Math.min(progress, maxProgress); // 不能超过最大值
        invalidate(); // 重绘View
    }

    // 设置最大进度值
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    // 设置进度条背景颜色
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        bgPaint.setColor(bgColor);
        invalidate();
    }

    // 设置已读进度颜色
    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        progressPaint.setColor(progressColor);
        invalidate();
    }

    // 设置文本背景颜色
    public void setTextBgColor(int textBgColor) {
        this.textBgColor = textBgColor;
        textBgPaint.setColor(textBgColor);
        invalidate();
    }

    // 设置文本颜色
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
        invalidate();
    }

    // 设置进度条高度（单位：像素）
    public void setProgressHeight(float height) {
        this.progressHeight = height;
        // Height feeds onMeasure, so a new layout pass is requested instead of only a redraw.
        requestLayout();
    }

    // 设置进度条圆角半径
    public void setProgressRadius(float radius) {
        this.progressRadius = radius;
        invalidate();
    }

    // 设置文本背景圆角半径
    public void setTextBgRadius(float radius) {
        this.textBgRadius = radius;
        invalidate();
    }

    // 设置文本大小（单位：像素）
    public void setTextSize(float size) {
        this.textSize = size;
        textPaint.setTextSize(textSize);
        // 根据最新字体大小重新计算高度和宽度
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Box size is recomputed exactly as in the constructor so the label fits the new text
        // size; requestLayout follows because the box height may now decide the view height.
        textBoxHeight = fontMetrics.descent - fontMetrics.ascent + basePadding * 2;

        // 同步更新宽度计算，与初始化逻辑一致
        String maxPossibleText = "100%";
        textBoxWidth = textPaint.measureText(maxPossibleText) + basePadding * 2;
        requestLayout();
    }
}
