package com.lanberen.qsw.weight;

/**
 * Told by ScheduleExcelView when the user changes a cell; spans is the grid now shown.
 */
public interface OnScheduleChangeListener {
    void onScheduleChange(int[][] spans);
}
