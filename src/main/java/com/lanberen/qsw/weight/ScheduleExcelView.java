/*
 * Shows a grid that scrolls up and down, with a header column and a header row. Data comes in
 * through setSpansData, and the caller's array is edited in place. headerWidth, cellWidth and
 * rowHeight set the layout that onDraw and the hit tests columnAt and rowAt share. Touch does
 * nothing special until initSchedule creates the two gesture detectors. onTouchEvent then decides
 * on each press whether the gesture edits cells or scrolls. Edits go through setCellState or
 * setSpanStatus, and refresh redraws the grid and passes the current array to the listener.
 */
package com.lanberen.qsw.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lanberen.qsw.R;

import lanberen.ui.MultiGestureListener;
import lanberen.ui.ScheduleTouchListener;

/**
 * Schedule grid: cellStates[column][row], 1 = set. Column 0 and row 0 of the view are the headers
 * (columnAt/rowAt return 0 there, cells start at 1). A tap or drag in the grid flips cells
 * (ScheduleTouchListener), a drag from the row header scrolls (MultiGestureListener mode 0).
 * spanStatus is the whole-grid state: setSpanStatus sets every cell to it.
 */
public class ScheduleExcelView extends View {
    /**
     * Columns may differ in length or be null. Every reader here checks each column's bounds and
     * nullness before indexing.
     */
    public int[][] cellStates = new int[0][0];
    /**
     * Only setSpanStatus changes this; editing single cells does not update it.
     */
    public boolean spanStatus;
    public boolean touchEnabled = true;
    public OnScheduleChangeListener scheduleChangeListener;

    public final Paint linePaint = new Paint();
    public final Paint dividerPaint = new Paint();
    public final Paint schedulePaint = new Paint();
    public final Paint columnTitleBackgroundPaint = new Paint();
    public final Paint columnTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint rowTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Share of the width taken by the row-header column.
    public float spanPercent;
    /**
     * Fixed at 32dp for the header row and every cell row; scrolling limits and hit tests all
     * depend on it.
     */
    public final float rowHeight;

    /**
     * Both detectors stay null until initSchedule runs; onTouchEvent checks cellDetector before
     * using either.
     */
    public GestureDetector cellDetector;
    public GestureDetector scrollDetector;
    public ScheduleTouchListener touchListener;
    // Whether the current gesture scrolls (it began outside the cells) rather than flipping cells.
    public boolean scrolling;

    public ScheduleExcelView(Context context) {
        this(context, null);
    }

    public ScheduleExcelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = dp(32);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScheduleExcelView);
        linePaint.setColor(a.getColor(R.styleable.ScheduleExcelView_itemLineColor, 0xFFDDDDDD));
        dividerPaint.setColor(a.getColor(R.styleable.ScheduleExcelView_dividerColor, 0xFFDDDDDD));
        schedulePaint.setColor(a.getColor(R.styleable.ScheduleExcelView_scheduleColor, 0xFF4B72FC));
        columnTitleBackgroundPaint.setColor(a.getColor(R.styleable.ScheduleExcelView_columTitleBackground, 0xFFF5F5F5));
        columnTitlePaint.setColor(a.getColor(R.styleable.ScheduleExcelView_columTitleTextColor, 0xFF333333));
        columnTitlePaint.setTextSize(a.getDimension(R.styleable.ScheduleExcelView_columTitleTextSize, dp(12)));
        rowTitlePaint.setColor(a.getColor(R.styleable.ScheduleExcelView_rowTitleTextColor, 0xFF999999));
        rowTitlePaint.setTextSize(a.getDimension(R.styleable.ScheduleExcelView_rowTitleTextSize, dp(12)));
        // 0 (the default) makes the header column as wide as one cell column; see headerWidth.
        spanPercent = a.getFloat(R.styleable.ScheduleExcelView_spanPercent, 0f);
        a.recycle();
        columnTitlePaint.setTextAlign(Paint.Align.CENTER);
        rowTitlePaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setScheduleColor(int color) {
        schedulePaint.setColor(color);
        invalidate();
    }

    // Hooks up the cell and scroll gestures.
    public void initSchedule() {
        // touchListener must be created first: the cell detector wraps it, and onTouchEvent reads
        // its downColumn and downRow.
        touchListener = new ScheduleTouchListener(this);
        cellDetector = new GestureDetector(getContext(), touchListener);
        scrollDetector = new GestureDetector(getContext(), new MultiGestureListener(this, 0));
    }

    public void setOnScheduleChangeListener(OnScheduleChangeListener listener) {
        this.scheduleChangeListener = listener;
    }

    // The grid is kept, not copied, so edits show in the caller's array.
    public void setSpansData(int[][] spans) {
        // Null becomes an empty grid, so later code never has to check cellStates for null.
        // Scrolling resets to the top because the new grid may be shorter.
        cellStates = spans != null ? spans : new int[0][0];
        scrollTo(0, 0);
        invalidate();
    }

    public boolean hasSelection() {
        for (int[] column : cellStates) {
            // A null column counts as having no selection rather than failing.
            if (column == null) continue;
            for (int v : column) {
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
        // Neither redraws nor notifies; call refresh afterwards to show and report the change.
        for (int c = 0; c < cellStates.length; c++) {
            for (int r = 0; cellStates[c] != null && r < cellStates[c].length; r++) {
                cellStates[c][r] = spanStatus ? 1 : 0;
            }
        }
    }

    // Redraws and reports the grid to the listener.
    public void refresh() {
        invalidate();
        if (scheduleChangeListener != null) {
            scheduleChangeListener.onScheduleChange(cellStates);
        }
    }

    public boolean isValidCell(int column, int row) {
        // Checks bounds against the actual array, with no header offset.
        return column >= 0 && column < cellStates.length && cellStates[column] != null
                && row >= 0 && row < cellStates[column].length;
    }

    // Cells outside the grid are ignored.
    public void setCellState(int column, int row, boolean fill) {
        if (isValidCell(column, row)) {
            cellStates[column][row] = fill ? 1 : 0;
        }
    }

    public boolean isColumnSelected(int column) {
        if (column < 0 || column >= cellStates.length || cellStates[column] == null) {
            return false;
        }
        for (int v : cellStates[column]) {
            if (v != 0) return true;
        }
        return false;
    }

    public int rowCount() {
        // The row count comes from column 0 only. Other columns may be shorter, which onDraw
        // allows for.
        return cellStates.length > 0 && cellStates[0] != null ? cellStates[0].length : 0;
    }

    public float headerWidth() {
        float content = getWidth() - getPaddingLeft() - getPaddingRight();
        // Example: an 800px-wide view with no padding and 7 columns gives a header of 800 / 8 =
        // 100 when spanPercent is 0. With spanPercent 0.2 the header is 160.
        return spanPercent > 0 ? content * spanPercent : content / (cellStates.length + 1);
    }

    public float cellWidth() {
        float content = getWidth() - getPaddingLeft() - getPaddingRight();
        // Continuing that example: (800 - 100) / 7 = 100 per column, or 640 / 7 ≈ 91.4 with
        // spanPercent 0.2. With no columns the width is 0 rather than a division by zero.
        return cellStates.length == 0 ? 0 : (content - headerWidth()) / cellStates.length;
    }

    // 0 for the row-header column, 1.. for the cell columns.
    public int columnAt(float x) {
        float header = headerWidth();
        if (x < header) {
            return 0;
        }
        float width = cellWidth();
        // Example: header 100 and cell width 100 put x = 250 in 1 + 150 / 100 = column 2. A zero
        // width maps everything to the header.
        return width <= 0 ? 0 : 1 + (int) ((x - header) / width);
    }

    // 0 for the column-header row, 1.. for the cell rows.
    public int rowAt(float y) {
        if (y < rowHeight) {
            return 0;
        }
        // Example: with rowHeight 96px (32dp at density 3), y = 250 gives 1 + 154 / 96 = row 2.
        return 1 + (int) ((y - rowHeight) / rowHeight);
    }

    public static int getMaxScrollY(ScheduleExcelView view) {
        // The height counts every cell row plus the header row. Example: 24 rows at 96px give
        // 2400. With 1000px visible, the limit is 1400.
        float content = (view.rowCount() + 1) * view.rowHeight;
        float visible = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        return (int) Math.max(0, content - visible);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, including the reset in setSpansData, is clamped to 0..getMaxScrollY. x is
        // passed through unchanged.
        super.scrollTo(x, Math.max(0, Math.min(y, getMaxScrollY(this))));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cellDetector == null) {
            // Before initSchedule, touches get the default View handling.
            return super.onTouchEvent(event);
        }
        // The cell detector sees every event first, so on a press the check below reads
        // touchListener's downColumn and downRow after that detector has handled it.
        cellDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scrolling = !isValidCell(touchListener.downColumn, touchListener.downRow);
        }
        // A press always reaches the scroll detector too, so it has the start point if the gesture
        // scrolls. Later events reach it only during a scrolling gesture.
        if (scrolling || event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scrollDetector.onTouchEvent(event);
        }
        // Every event is consumed once the detectors exist, so the parent never receives this
        // gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int columns = cellStates.length;
        int rows = rowCount();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float header = headerWidth();
        float width = cellWidth();
        // Filled cells are drawn first so the grid lines are drawn over them. Cell row r sits one
        // rowHeight lower, below the header.
        for (int c = 0; c < columns; c++) {
            float x = left + header + c * width;
            for (int r = 0; r < rows && cellStates[c] != null && r < cellStates[c].length; r++) {
                float y = top + (r + 1) * rowHeight;
                if (cellStates[c][r] != 0) {
                    canvas.drawRect(x, y, x + width, y + rowHeight, schedulePaint);
                }
            }
        }
        // Draws rows + 1 lines, from the bottom of the header to the bottom of the last row. Row
        // labels are 0-based.
        for (int r = 0; r <= rows; r++) {
            float y = top + (r + 1) * rowHeight;
            canvas.drawLine(left, y, left + header + columns * width, y, linePaint);
            if (r < rows) {
                // Adding a third of the text size to the centre moves the baseline down, so the
                // text is roughly centred vertically.
                canvas.drawText(String.valueOf(r), left + header / 2, y + rowHeight / 2 + rowTitlePaint.getTextSize() / 3, rowTitlePaint);
            }
        }
        // Draws columns + 1 dividers from the top of the header to the bottom of the last row; the
        // header column itself has no dividers.
        for (int c = 0; c <= columns; c++) {
            float x = left + header + c * width;
            canvas.drawLine(x, top, x, top + (rows + 1) * rowHeight, dividerPaint);
        }
        // The header row stays at the top while the cells scroll under it.
        float headerTop = top + getScrollY();
        // The canvas is already shifted by the scroll, so adding getScrollY keeps the header in
        // place. Drawing it last lets it cover cells scrolled beneath it.
        canvas.drawRect(left, headerTop, left + header + columns * width, headerTop + rowHeight, columnTitleBackgroundPaint);
        for (int c = 0; c < columns; c++) {
            float x = left + header + c * width + width / 2;
            // Column labels are 1-based, unlike the 0-based row labels.
            canvas.drawText(String.valueOf(c + 1), x, headerTop + rowHeight / 2 + columnTitlePaint.getTextSize() / 3, columnTitlePaint);
        }
    }

    private float dp(float value) {
        // Converts dp to pixels at the screen's density, for rowHeight and the default text sizes.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
