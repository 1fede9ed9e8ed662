/*
 * Maps each style resource name of com.lanberen.qsw to its int ID; all values share package 0x7f
 * and type 0x11, e.g. AppTheme 0x7f11000a is entry 10.
 */
package com.lanberen.qsw;

public final class R$style {
    public static final int AppTheme = 0x7f11000a;
    public static final int NoAnimation = 0x7f11010d;
    public static final int NoAnimationTheme = 0x7f11010e;
    public static final int bottomSheetDialog = 0x7f110307;
    public static final int bottomSheetStyleWrapper = 0x7f110308;
    public static final int horizontal_progress_package_detail = 0x7f11030e;
    public static final int myDialog = 0x7f110315;
    public static final int recycleview_scrollbar = 0x7f11031a;
    public static final int seek_bar = 0x7f11031b;
    public static final int seek_bar_vertical = 0x7f11031c;

    /**
     * No instance can be created.
     */
    private R$style() {
    }
}
