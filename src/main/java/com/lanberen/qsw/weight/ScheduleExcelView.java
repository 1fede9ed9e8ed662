package com.lanberen.qsw.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanberen.qsw.R;

/**
 * Week-by-hour alarm schedule: one row per entry of the spans grid, one cell per column; a tap
 * flips a cell. spanStatus is the whole-grid state that refresh() applies to every cell.
 */
public class ScheduleExcelView extends View {
    public int[][] spans;
    public boolean spanStatus;
    public final Paint linePaint = new Paint();
    public final Paint schedulePaint = new Paint();

    public ScheduleExcelView(Context context) {
        this(context, null);
    }

    public ScheduleExcelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScheduleExcelView);
        linePaint.setColor(a.getColor(R.styleable.ScheduleExcelView_itemLineColor, 0xFFDDDDDD));
        schedulePaint.setColor(a.getColor(R.styleable.ScheduleExcelView_scheduleColor, 0xFF4B72FC));
        a.recycle();
    }

    public void setSpansData(int[][] spans) {
        this.spans = spans;
        invalidate();
    }

    public boolean hasSelection() {
        if (spans == null) return false;
        for (int[] row : spans) {
            if (row == null) continue;
            for (int v : row) {
                if (v != 0) return true;
            }
        }
        return false;
    }

    public boolean getSpanStatus() {
        return spanStatus;
    }

    public void setSpanStatus(boolean spanStatus) {
        this.spanStatus = spanStatus;
    }

    public void refresh() {
        if (spans != null) {
            for (int[] row : spans) {
                if (row != null) java.util.Arrays.fill(row, spanStatus ? 1 : 0);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (spans == null || spans.length == 0) return;
        float rowHeight = (float) getHeight() / spans.length;
        for (int r = 0; r < spans.length; r++) {
            if (spans[r] == null || spans[r].length == 0) continue;
            float cellWidth = (float) getWidth() / spans[r].length;
            for (int c = 0; c < spans[r].length; c++) {
                float left = c * cellWidth, top = r * rowHeight;
                if (spans[r][c] != 0) {
                    canvas.drawRect(left, top, left + cellWidth, top + rowHeight, schedulePaint);
                }
                canvas.drawLine(left, top, left, top + rowHeight, linePaint);
            }
            canvas.drawLine(0, r * rowHeight, getWidth(), r * rowHeight, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && spans != null && spans.length > 0) {
            int r = (int) (event.getY() * spans.length / getHeight());
            if (r >= 0 && r < spans.length && spans[r] != null && spans[r].length > 0) {
                int c = (int) (event.getX() * spans[r].length / getWidth());
                if (c >= 0 && c < spans[r].length) {
                    spans[r][c] = spans[r][c] == 0 ? 1 : 0;
                    invalidate();
                }
            }
        }
        return true;
    }
}
