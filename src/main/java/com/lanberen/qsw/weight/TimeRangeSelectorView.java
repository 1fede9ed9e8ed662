/*
 * Draws a 24-hour track with a selected window between startTime and endTime, both in milliseconds
 * since midnight, and lets the user drag either handle or the whole window sideways. Drawing and
 * hit testing both map times to x through timeToX, so the view's width is the only scale.
 * ACTION_DOWN sets dragMode from where the press lands. Each ACTION_MOVE then turns the finger's
 * pixel delta into milliseconds and applies it under that mode, keeping both ends inside the day.
 * Handle drags also keep the window at least minSelectionMillis wide.
 */
package com.lanberen.qsw.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class TimeRangeSelectorView extends View {
    // 基础配置
    public final long dayMillis = 24 * 60 * 60 * 1000;
    public long startTime = 3 * 60 * 60 * 1000;  // 默认3:00
    public long endTime = 9 * 60 * 60 * 1000;    // 默认9:00

    // 滑动条相关配置
    public final float trackHeight = 50;     // 轨道高度（单位像素）
    public final float handleWidth = 20;      // 滑块宽度（单位像素）
    public final float handleHeight = 50;     //滑块高度
    public final float horizontalPadding = 50; // 左右留白

    /**
     * Line width of the selection outline, which is stroked, not filled.
     */
    public final float strokeWidth = 4;
    /**
     * Radius of the rounded outer corners on each handle path.
     */
    public final float cornerRadius = 8;

    // 画笔对象
    public Paint bgPaint;
    public Paint selectedPaint;
    public Paint handlePaint;
    public Paint textPaint;

    /**
     * Set on ACTION_DOWN and after every ACTION_MOVE, so each move applies only the distance since
     * the previous event.
     */
    public float lastX; // 上一次触摸的X坐标

    /**
     * A handle drag is refused if it would make the window narrower than this. Area drags keep the
     * width as it is.
     */
    public long minSelectionMillis = 30 * 60 * 1000; // 最小选择范围（单位：毫秒）
    public int  dragMode           = 0; // 0-none 1-start 2-end 3-area

    public TimeRangeSelectorView(Context context) {
        super(context);
        initPaints();
    }

    public TimeRangeSelectorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public TimeRangeSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    // 初始化画笔
    public final void initPaints() {
        // 背景轨道画笔
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(Color.LTGRAY);
        bgPaint.setStyle(Paint.Style.FILL);

        // 选中区域画笔
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(Color.parseColor("#4CAF50")); // 绿色
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setStrokeWidth(strokeWidth);

        // 滑块画笔
        handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handlePaint.setColor(Color.parseColor("#4CAF50")); // 绿色
        handlePaint.setStyle(Paint.Style.FILL);
        handlePaint.setStrokeWidth(3);
        handlePaint.setShadowLayer(4, 0, 2, Color.parseColor("#4CAF50"));


        // 文字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(36);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // A software layer is needed because hardware acceleration on older Android releases does
        // not draw setShadowLayer on shapes, such as the handle paths.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    // 时间转换为X坐标
    public final float timeToX(long time) {
        float effectiveWidth = getWidth() - 2 * horizontalPadding;
        // Maps 0 to dayMillis linearly onto the padded track. For example, a width of 1000 leaves
        // 900 usable pixels, so 3:00 (an eighth of a day) lands at 50 + 112.5 = 162.5.
        return horizontalPadding + (effectiveWidth * time / dayMillis);
    }

    // 格式化时间显示（毫秒转HH:mm）
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        long hours   = seconds / 3600;
        // Hours are not wrapped, so dayMillis formats as 24:00. For example, 5,400,000 ms is 5400
        // s, which gives 01:30.
        long minutes = (seconds % 3600) / 60;
        return String.format("%02d:%02d", hours, minutes);
    }

    // 获取当前选择范围
    public long[] getSelectedRange() {
        return new long[]{startTime, endTime};
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        RectF rect;

        // 绘制背景轨道
        float centerY      = getHeight() / 2.0F;
        float trackRadius  = trackHeight / 2;
        float trackTop     = centerY - trackRadius;
        float trackBottom  = centerY + trackRadius;
        float trackLeft    = horizontalPadding;
        float trackRight   = getWidth() - horizontalPadding;
        canvas.drawRoundRect(
                trackLeft,
                trackTop,
                trackRight,
                trackBottom,
                trackRadius,
                trackRadius,
                bgPaint
        );

        // 绘制选中区域
        float startX = timeToX(startTime);
        float endX   = timeToX(endTime);

        rect = new RectF(startX, trackTop, endX, trackBottom);
        // A zero corner radius with the STROKE style draws the selection as a square-cornered
        // outline over the grey track.
        canvas.drawRoundRect(rect, 0, 0, selectedPaint);

        // 绘制左侧滑块
        Path startHandle = new Path();
        // Each handle is 20 px wide and centred on its time's x, so it reaches 10 px past the
        // selection edge on each side.
        float startHandleLeft = startX - handleWidth/2;
        float startHandleRight = startX + handleWidth/2;
        float startHandleTop = centerY - handleHeight/2;
        float startHandleBottom = centerY + handleHeight/2;

        // 自定义圆角矩形Path
        startHandle.moveTo(startHandleLeft + cornerRadius, startHandleTop);
        startHandle.lineTo(startHandleRight, startHandleTop);
        startHandle.lineTo(startHandleRight, startHandleBottom);
        startHandle.lineTo(startHandleLeft + cornerRadius, startHandleBottom);
        startHandle.arcTo(new RectF(
                startHandleLeft,
                startHandleBottom - 2*cornerRadius,
                startHandleLeft + 2*cornerRadius,
                startHandleBottom
        ), 90, 90);
        startHandle.lineTo(startHandleLeft, startHandleTop + cornerRadius);
        startHandle.arcTo(new RectF(
                startHandleLeft,
                startHandleTop,
                startHandleLeft + 2*cornerRadius,
                startHandleTop + 2*cornerRadius
        ), 180, 90);
        startHandle.close();
        canvas.drawPath(startHandle, handlePaint);

        // 绘制右侧滑块
        Path endHandle = new Path();
        float endHandleLeft = endX - handleWidth/2;
        float endHandleRight = endX + handleWidth/2;
        float endHandleTop = centerY - handleHeight/2;
        float endHandleBottom = centerY + handleHeight/2;

        // 自定义圆角矩形Path
        endHandle.moveTo(endHandleLeft, endHandleTop);
        endHandle.lineTo(endHandleRight - cornerRadius, endHandleTop);
        endHandle.arcTo(new RectF(
                endHandleRight - 2*cornerRadius,
                endHandleTop,
                endHandleRight,
                endHandleTop + 2*cornerRadius
        ), 270, 90);
        endHandle.lineTo(endHandleRight, endHandleBottom - cornerRadius);
        endHandle.arcTo(new RectF(
                endHandleRight - 2*cornerRadius,
                endHandleBottom - 2*cornerRadius,
                endHandleRight,
                endHandleBottom
        ), 0, 90);
        endHandle.lineTo(endHandleLeft, endHandleBottom);
        endHandle.close();
        canvas.drawPath(endHandle, handlePaint);


        // 绘制时间文字
        String startText = formatTime(startTime);
        String endText   = formatTime(endTime);
        // Each label is centred on its handle's x, with its baseline 50 px above the centre, which
        // is 25 px above the top of the track.
        canvas.drawText(startText, startX, centerY - 50, textPaint);
        canvas.drawText(endText, endX, centerY - 50, textPaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float startX = timeToX(startTime);
                float endX   = timeToX(endTime);

                // Each hit box is twice the drawn handle width, so a press within 20 px of a
                // handle's x grabs that handle.
                RectF startRect = new RectF(
                        startX - handleWidth,
                        getHeight() / 2.0F - handleHeight / 2,
                        startX + handleWidth,
                        getHeight() / 2.0F + handleHeight / 2
                );

                RectF endRect = new RectF(
                        endX - handleWidth,
                        getHeight() / 2.0F - handleHeight / 2,
                        endX + handleWidth,
                        getHeight() / 2.0F + handleHeight / 2
                );

                // Only x decides the hit, because the y tested is always the centre. The start box
                // is checked first, so it wins where the two boxes overlap.
                if (startRect.contains(x, getHeight() / 2.0F)) {
                    dragMode = 1;
                } else if (endRect.contains(x, getHeight() / 2.0F)) {
                    dragMode = 2;
                } else if (x > startX && x < endX) {
                    dragMode = 3;
                } else {
                    dragMode = 0;
                }
                lastX = x;
                return true;

            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                lastX = x;
                // Integer milliseconds per pixel. For example, 900 usable pixels give 86,400,000 /
                // 900 = 96,000, so a 10 px move is 960,000 ms, which is 16 minutes.
                long timePerPixel = dayMillis / (long)(getWidth() - 2 * horizontalPadding);
                long deltaTime = (long)(dx * timePerPixel);

                switch (dragMode) {
                    case 1: // 移动左侧滑块
                        long newStart = startTime + deltaTime;
                        // A move that passes a limit is dropped whole rather than clamped, so the
                        // handle stays where it is until a smaller step fits.
                        if (newStart >= 0 && newStart <= endTime - minSelectionMillis) {
                            startTime = newStart;
                        }
                        break;
                    case 2: // 移动右侧滑块
                        long newEnd = endTime + deltaTime;
                        // The end handle follows the same rule: it must stay within the day and at
                        // least the minimum after startTime.
                        if (newEnd <= dayMillis && newEnd >= startTime + minSelectionMillis) {
                            endTime = newEnd;
                        }
                        break;
                    case 3: // 移动整个区域
                        long adjustedStart = startTime + deltaTime;
                        long adjustedEnd = endTime + deltaTime;
                        // Both ends shift together, so the width is kept. The whole move is
                        // refused if either end would leave the day.
                        if (adjustedStart >= 0 && adjustedEnd <= dayMillis) {
                            startTime = adjustedStart;
                            endTime = adjustedEnd;
                        }
                        break;
                }
                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending the gesture clears the mode, so a new drag needs a new ACTION_DOWN.
                dragMode = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    // 设置最小选择范围（单位：分钟）
    public void setMinSelectionRangeMinutes(int minutes) {
        // The 1000L factor does the last multiply in long arithmetic. The current selection is not
        // adjusted to the new minimum.
        this.minSelectionMillis = minutes * 60 * 1000L;
        invalidate();
    }
}
