/*
 * Styleable data for custom views. Each int[] lists the attribute resource IDs of one view type,
 * and each constant named Group_attribute is that attribute's position in its group's array. With
 * the Android API, an array is passed to obtainStyledAttributes and the returned TypedArray is
 * read at the matching constant. In every group the constants run from 0 upward in ASCII order of
 * attribute name, and each array's length equals its number of constants.
 */
package com.lanberen.qsw;

public final class R$styleable {
   /**
    * The five DragView indices, 0 to 4, address the five IDs in the DragView array. alignDistance
    * reads the first of them.
    */
   public static final int DragView_alignDistance = 0;
   public static final int DragView_bottomAlign = 1;
   public static final int DragView_leftAlign = 2;
   public static final int DragView_rightAlign = 3;
   public static final int DragView_topAlign = 4;
   /**
    * Uppercase letters sort before lowercase in ASCII, so progressbgColor follows
    * progressTextSize. It takes index 7, the last slot of the eight-entry array.
    */
   public static final int NumbersProgressBar_progressColor = 0;
   public static final int NumbersProgressBar_progressHeight = 1;
   public static final int NumbersProgressBar_progressRadius = 2;
   public static final int NumbersProgressBar_progressTextBgColor = 3;
   public static final int NumbersProgressBar_progressTextBgRadius = 4;
   public static final int NumbersProgressBar_progressTextColor = 5;
   public static final int NumbersProgressBar_progressTextSize = 6;
   public static final int NumbersProgressBar_progressbgColor = 7;
   public static final int RoundRelativeLayout_rlClipBackground = 0;
   public static final int RoundRelativeLayout_rlRadius = 1;
   /**
    * Eleven indices, 0 to 10. textSize reads the last entry of ScheduleExcelView.
    */
   public static final int ScheduleExcelView_columTitleBackground = 0;
   public static final int ScheduleExcelView_columTitleTextColor = 1;
   public static final int ScheduleExcelView_columTitleTextSize = 2;
   public static final int ScheduleExcelView_dividerColor = 3;
   public static final int ScheduleExcelView_itemLineColor = 4;
   public static final int ScheduleExcelView_rowTitleTextColor = 5;
   public static final int ScheduleExcelView_rowTitleTextSize = 6;
   public static final int ScheduleExcelView_scheduleColor = 7;
   public static final int ScheduleExcelView_spanPercent = 8;
   public static final int ScheduleExcelView_textColor = 9;
   public static final int ScheduleExcelView_textSize = 10;
   /**
    * Nine indices, 0 to 8. The thumb indices sit beside lineColor because names are compared
    * character by character.
    */
   public static final int TimeSliderView_leftThumbDrawable = 0;
   public static final int TimeSliderView_leftThumbIndex = 1;
   public static final int TimeSliderView_lineColor = 2;
   public static final int TimeSliderView_lineHeight = 3;
   public static final int TimeSliderView_maskColor = 4;
   public static final int TimeSliderView_rightThumbDrawable = 5;
   public static final int TimeSliderView_rightThumbIndex = 6;
   public static final int TimeSliderView_thumbWidth = 7;
   public static final int TimeSliderView_tickCount = 8;
   /**
    * The group prefix is repeated inside each attribute name. The indices 0 to 2 still follow the
    * full names' order.
    */
   public static final int app_optocloud_RockerView_app_optocloud_areaBackground = 0;
   public static final int app_optocloud_RockerView_app_optocloud_rockerBackground = 1;
   public static final int app_optocloud_RockerView_app_optocloud_rockerRadius = 2;
   /**
    * Twelve indices for the twelve-entry array. scan_tip_text comes before scan_tip_text_size
    * because a name sorts ahead of any longer name it begins.
    */
   public static final int app_optocloud_ViewfinderView_app_optocloud_scan_line_color = 0;
   public static final int app_optocloud_ViewfinderView_app_optocloud_scan_line_move_speed = 1;
   public static final int app_optocloud_ViewfinderView_app_optocloud_scan_line_res = 2;
   public static final int app_optocloud_ViewfinderView_app_optocloud_scan_rect_corner_color = 3;
   public static final int app_optocloud_ViewfinderView_app_optocloud_scan_rect_corner_length = 4;
   public static final int app_optocloud_ViewfinderView_app_optocloud_scan_rect_corner_width = 5;
   public static final int app_optocloud_ViewfinderView_app_optocloud_scan_rect_padding_top = 6;
   public static final int app_optocloud_ViewfinderView_app_optocloud_scan_text_above_rect = 7;
   public static final int app_optocloud_ViewfinderView_app_optocloud_scan_text_padding_rect = 8;
   public static final int app_optocloud_ViewfinderView_app_optocloud_scan_tip_text = 9;
   public static final int app_optocloud_ViewfinderView_app_optocloud_scan_tip_text_size = 10;
   public static final int app_optocloud_ViewfinderView_app_optocloud_scan_view_title_text = 11;
   public static final int app_optocloud_titleView_app_optocloud_ctv_centerText = 0;
   public static final int app_optocloud_titleView_app_optocloud_ctv_centerTextColor = 1;
   public static final int app_optocloud_titleView_app_optocloud_ctv_hideLeftImage = 2;
   public static final int app_optocloud_titleView_app_optocloud_ctv_leftImageSrc = 3;
   public static final int app_optocloud_titleView_app_optocloud_ctv_leftText = 4;
   public static final int app_optocloud_titleView_app_optocloud_ctv_rightImageSrc = 5;
   public static final int app_optocloud_titleView_app_optocloud_ctv_rightText = 6;
   public static final int timer_shaft_bar_timerShaftEditMode = 0;
   public static final int timer_shaft_bar_timerShaftScaleIndex = 1;
   /**
    * The IDs in each array are listed in ascending numeric order. Reordering an array without
    * renumbering its constants would make the indices read the wrong attributes.
    */
   public static final int[] DragView = new int[]{2130968625, 2130968706, 2130969266, 2130969497, 2130969762};
   public static final int[] NumbersProgressBar = new int[]{
      2130969464,
      2130969465,
      2130969466,
      2130969467,
      2130969468,
      2130969469,
      2130969470,
      2130969481
   };
   public static final int[] RoundRelativeLayout = new int[]{2130969502, 2130969503};
   public static final int[] ScheduleExcelView = new int[]{
      2130968830,
      2130968831,
      2130968832,
      2130968909,
      2130969071,
      2130969506,
      2130969507,
      2130969509,
      2130969555,
      2130969708,
      2130969715
   };
   public static final int[] TimeSliderView = new int[]{
      2130969268, 2130969269, 2130969273, 2130969274, 2130969315, 2130969499, 2130969500, 2130969728, 2130969732
   };
   public static final int[] app_optocloud_RockerView = new int[]{2130968633, 2130968641, 2130968642};
   public static final int[] app_optocloud_ViewfinderView = new int[]{
      2130968643,
      2130968644,
      2130968645,
      2130968646,
      2130968647,
      2130968648,
      2130968649,
      2130968650,
      2130968651,
      2130968652,
      2130968653,
      2130968654
   };
   public static final int[] app_optocloud_titleView = new int[]{
      2130968634, 2130968635, 2130968636, 2130968637, 2130968638, 2130968639, 2130968640
   };
   public static final int[] timer_shaft_bar = new int[]{2130969738, 2130969739};

   /**
    * The private constructor prevents instances, since only the static constants are meant to be
    * used.
    */
   private R$styleable() {
   }
}
