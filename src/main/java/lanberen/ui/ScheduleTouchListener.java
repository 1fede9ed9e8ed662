/*
 * Turns taps and drags on a ScheduleExcelView grid into changes to its cellStates, which are
 * indexed [column][row] and where a zero entry counts as clear. onDown records which header band
 * and which cell the press hit, and onScroll and onSingleTapUp then act on those fields. They
 * therefore rely on onDown having run for the same gesture. Every change is followed by refresh so
 * the view redraws.
 */
package lanberen.ui;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.lanberen.qsw.weight.ScheduleExcelView;

public final class ScheduleTouchListener extends GestureDetector.SimpleOnGestureListener {
    public final ScheduleExcelView scheduleView;
    public int downColumn;
    public int downRow;
    public int lastColumn;
    public int lastRow;
    public boolean dragFilling;
    public boolean columnHeaderTouched;
    public boolean rowHeaderTouched;

    public ScheduleTouchListener(ScheduleExcelView scheduleView) {
        this.scheduleView = scheduleView;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        downColumn = -1;
        downRow = -1;
        lastColumn = -1;
        lastRow = -1;
        dragFilling = false;
        rowHeaderTouched = false;
        columnHeaderTouched = false;
        // The header tests use the on-screen position without the scroll offset, so the first
        // column and the first row act as fixed headers wherever the grid is scrolled.
        float _x = e.getX() - (float) scheduleView.getPaddingLeft();
        columnHeaderTouched = scheduleView.columnAt(_x) == 0;
        float _y = e.getY() - (float) scheduleView.getPaddingTop();
        rowHeaderTouched = scheduleView.rowAt(_y) == 0;
        // Cell indices add the scroll offset and subtract one for the header, so the header maps
        // to -1 and data cells start at 0; if columnAt returns 3, downColumn is 2.
        downColumn = scheduleView.columnAt((float) scheduleView.getScrollX() + e.getX() - (float) scheduleView.getPaddingLeft()) - 1;
        downRow = scheduleView.rowAt((float) scheduleView.getScrollY() + e.getY() - (float) scheduleView.getPaddingTop()) - 1;
        lastColumn = downColumn;
        lastRow = downRow;
        // A press made with more than one pointer is not taken.
        return 1 == e.getPointerCount();
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean fill = false;
        if (scheduleView.isValidCell(downColumn, downRow)) {
            int[][] cells = scheduleView.cellStates;
            int downStaus = cells[downColumn][downRow];
            // The first scroll of a drag toggles the pressed cell and only marks the drag as
            // started.
            if (!dragFilling) {
                scheduleView.setCellState(downColumn, downRow, downStaus == 0);
                scheduleView.refresh();
                dragFilling = true;
                return true;
            } else {
                int colum = scheduleView.columnAt((float) scheduleView.getScrollX() + e2.getX() - (float) scheduleView.getPaddingLeft()) - 1;
                int row = scheduleView.rowAt((float) scheduleView.getScrollY() + e2.getY() - (float) scheduleView.getPaddingTop()) - 1;
                // Later scrolls act once for each newly entered cell; staying in the same cell or
                // leaving the grid returns false.
                if (scheduleView.isValidCell(colum, row) && (colum != lastColumn || row != lastRow)) {
                    downStaus = scheduleView.cellStates[colum][row];
                    Log.d("ExcelView", "onScroll: colum=" + colum + "row" + row + "downStaus" + downStaus);
                    // Because fill is false, each newly entered cell is toggled according to its
                    // own state rather than set to match the pressed cell.
                    scheduleView.setCellState(colum, row, downStaus == 0 ? true : fill);
                    scheduleView.refresh();
                    lastColumn = colum;
                    lastRow = row;
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        // A tap where both header bands meet flips the span status.
        if (rowHeaderTouched && columnHeaderTouched) {
            scheduleView.setSpanStatus(!scheduleView.getSpanStatus());
            scheduleView.refresh();
            return true;
        } else if (columnHeaderTouched) {
            int row = downRow;
            int[][] cells = scheduleView.cellStates;
            int colQuantity = cells.length;
            boolean fill = false;
            // whether any cell of the touched row is already set
            search:
            if (row <= cells.length) {
                for (int[] ints : cells) {
                    for (int col = 0; col < ints.length; ++col) {
                        if (ints[row] != 0) {
                            fill = true;
                            break search;
                        }
                    }
                }
            }

            fill = !fill;

            for (int colum = 0; colum <= colQuantity; ++colum) {
                for (int rowx = row; rowx <= row; ++rowx) {
                    scheduleView.setCellState(colum, rowx, fill);
                }
            }

            scheduleView.refresh();
            return true;
        } else if (rowHeaderTouched) {
            int column = downColumn;
            // cellStates[column] is read directly, so column must be a valid index here; every
            // cell of the column is set to the opposite of isColumnSelected.
            int rowQuantity = scheduleView.cellStates[column].length;
            boolean fill = !scheduleView.isColumnSelected(column);

            for (int colum = column; colum <= column; ++colum) {
                for (int rowx = 0; rowx <= rowQuantity; ++rowx) {
                    scheduleView.setCellState(colum, rowx, fill);
                }
            }

            scheduleView.refresh();
            return true;
        } else if (!scheduleView.isValidCell(downColumn, downRow)) {
            return false;
        } else {
            int[][] cells = scheduleView.cellStates;
            int column = downColumn;
            // A plain tap on a data cell toggles that cell.
            int downStaus = cells[column][downRow];
            scheduleView.setCellState(column, downRow, downStaus == 0);
            scheduleView.refresh();
            return true;
        }
    }
}
