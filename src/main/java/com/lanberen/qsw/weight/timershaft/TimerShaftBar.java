/*
 * Draws a scrollable one-day timeline as a custom Android View: coloured state segments for time
 * items, tick marks with HH:mm labels, a fixed centre marker with the play time under it, and in
 * edit mode a draggable start/end range selector. The scroll position comes from the Scroller held
 * by LayoutController, and each onDraw turns its X into playOffsetSeconds and a visible window of
 * seconds using pixelsPerSecond from the current TickScale. Touch events update the range handles
 * and mode flags, then go to a GestureDetector and a ScaleGestureDetector. Listener callbacks
 * report range changes, touch down/up, scroll idle and the chosen play time. onDraw reads
 * currentScale and pixelsPerSecond, so applyScale must have run first, through buildScaleItems
 * from onMeasure, onSizeChanged or setTimeShaftItems.
 */
package com.lanberen.qsw.weight.timershaft;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import timeshaft.TickScale;
import timeshaft.ScaleGestureListener;
import timeshaft.TouchGestureListener;
import timeshaft.ResultCallback;
import timeshaft.TimeShaftItem;

import com.lanberen.qsw.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time positions are kept as seconds from startTime (playOffsetSeconds, visibleStartSeconds),
 * apart from the edit range, which is kept in milliseconds from midnight and mapped across the
 * full view width.
 */
public class TimerShaftBar extends View {
    public final Context context;//上下文
    public ArrayList<TimeShaftItem> timeShaftItems;//时间轴对象
    public Calendar startTime;    //用来拿年月日时分秒
    public Calendar endTime;     //用来拿年月日时分秒
    public Calendar playCalendar;       //播放时间
    public LayoutController layoutController;
    public Bitmap centerBitmap;//中间bitmap 指定播放时间定位
    public final Paint tickPaint = new Paint();//刻度线及刻度文字画笔
    public int majorTickHeight;//大刻度高
    public int mediumTickHeight;//刻度高
    public int minorTickHeight;//刻度高
    public final int tickTextSizeDp = 10;//普通刻度字体大小
    public final int labelTextSizeDp = 10;//指定播放时间字体大小
    public final int segmentColorNormal = 0xFFCEE2FF;//色块颜色 状态0及其他
    public final int segmentColorWarning = 0xFFFFC700;//色块颜色 状态1
    public final int segmentColorAlert = 0xFFFF70AC;//色块颜色 状态2
    public int tickTextHeight;//普通刻度字体高度
    public int timeTextHeight;//指定播放时间字体高度
    public int tickLabelSpace;  //刻度线和文字之间的间距+字体高度
    public final int tickTextColor = 0xFF3D7EED;//播放时间字体颜色
    public final int tickColor = 0x66000000;//刻度线及刻度文字颜色
    public final int whiteColor = 0xFFFFFFFF;//白色
    public final int lightColor = 0x00FFFFFF;//播放时间背景颜色（透明）
    public final int backgroundColor = 0xFF4B72FC;//中间图标画笔颜色
    public ScaleGestureDetector scaleDetector;//捏合监听对象
    public GestureDetector gestureDetector;//手势监听对象
    public Paint bitmapPaint = new Paint();//中间图标画笔
    public final Paint segmentPaint = new Paint();//色块绘制画笔
    public final Paint backgroundPaint = new Paint();//背景色
    public final Paint indicatorPaint = new Paint();//播放时间背景
    public final Paint currentTimePaint = new Paint();//时间字体
    public boolean seekRequested = false;  //是否允许按播放时间同步刻度位置
    /**
     * After buildScaleItems this holds five scales ordered from finest (index 0, 30 minutes
     * visible) to coarsest (index 4, 24 hours visible), and scaleIndex indexes into it.
     */
    public final ArrayList<TickScale> scaleItems = new ArrayList();//刻度项，包含所有预置的刻度间隔和对应的起点
    public TickScale currentScale;  //根据显示时间长度可变
    /**
     * Set only by applyScale, as currentScale.size / totalSeconds. Until then it is 0, and onDraw
     * divides by it.
     */
    public float pixelsPerSecond = 0;//1秒对应像素数
    public int width;//View宽度
    /**
     * Valid values are 0 to 4, matching the positions in scaleItems.
     */
    public int scaleIndex = 2; // 当前缩放等级
    public int scrollerX; // 由 Scroller 提供
    public int playOffsetSeconds; // 当前播放时间对应的秒数偏移量 = 当前播放时间-startTime
    /**
     * Recomputed by initCalendars. For a single midnight-to-midnight day it is (86,400,000 - 1) /
     * 1000 = 86,399, because the subtracted millisecond makes the integer division round down.
     */
    public long totalSeconds = 24L * 60 * 60;//当前日志总时间
    /**
     * Both bounds are recomputed on every onDraw from scrollerX. The end is capped at totalSeconds
     * + 1.
     */
    public long visibleStartSeconds;  // 视图左起点时间
    public long visibleEndSeconds;    // 视图右边终点时间
    /**
     * Set to 1 on ACTION_DOWN and to 2 on ACTION_POINTER_DOWN. It goes back to 0 in onDraw once
     * scrolling stops with no finger down, or on ACTION_UP after a pinch.
     */
    public int interactionMode = 0;//0不处理，1滑动，2多点触控
    public boolean isDragging = false;//手指按下中
    /**
     * ACTION_UP compares this with the current playOffsetSeconds to decide whether a redraw is
     * needed.
     */
    public int scrollOffsetAtDown;//触摸的时候设置的playOffsetSeconds
    public float lastTouchX;//最后一次触摸点x

    public boolean editModeActive = false;//编辑模式下编辑还是取消
    public boolean editMode = false;//编辑模式

    /**
     * 0 means no hit. A value of 1 or 2 makes onDraw show a time label over that handle, and
     * ACTION_MOVE moves that bound.
     */
    public int selectedHandle = 0;//选择器类型 1.开始2.结束 3.中间

    // 时间范围矩形（以毫秒为单位）
    public long rangeStartMillis = 30600000L; // 默认 8:30
    public long rangeEndMillis = 55800000L; // 默认 15:30
    public final long minRangeMillis = 30 * 60 * 1000; // 最小 30 分钟

    /**
     * Written by onDraw in edit mode as absolute epoch milliseconds, truncated to whole seconds.
     */
    public long selectedStartMillis = 0;
    public long selectedEndMillis = 0;

    /**
     * 86,400,000 fits in int arithmetic, whose maximum is 2,147,483,647, so the product does not
     * overflow before widening to long.
     */
    public final long dayMillis = 24 * 60 * 60 * 1000;//一天毫秒数
    /**
     * Replaced by 14dp in initFromAttributes. It is both the drawn handle width and half the width
     * of the touch hit box.
     */
    public float handleWidth = 30f; // 圆角矩形左右端点的固定宽度
    /**
     * Overwritten with three quarters of the view height on each edit-mode draw and on each
     * ACTION_DOWN.
     */
    public float barHeight = 100f;  // 圆角矩形的高度（可调整）
    public final float borderWidth = 5f;         // 外围边框宽度
    public Paint rangeBorderPaint, handlePaint, knobPaint;//外围边框画笔、圆角矩形画笔、左右白色小矩形画笔
    public float labelHeight = 40f; // 标签高度
    public float labelPadding = 10f;
    public final float labelCornerRadius = 5f;
    public Paint labelBackgroundPaint;//背景外形区域
    public Paint labelTextPaint;//标签画笔
    /**
     * May be null. Every call on it is guarded by a null check.
     */
    public ResultCallback layoutListener;

    /**
     * Both constructors run initFromAttributes, which must finish before any measure, draw or
     * touch, because those use the paints, calendars and detectors it creates. With null attrs the
     * styled defaults apply.
     */
    public TimerShaftBar(Context context) {
        super(context);
        this.context = context;
        initFromAttributes(null);
    }

    public TimerShaftBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initFromAttributes(attrs);
    }

    /**
     * Rounds to the nearest pixel. For example, at density 2.75, 10dp gives 27.5 + 0.5 = 28px.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Builds a new SimpleDateFormat on each call, with the default locale and time zone. onDraw
     * calls it for every visible label on every frame.
     */
    public static String formatTime(long timeMillis, String format) {
        Date date = new Date();
        date.setTime(timeMillis);
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * Reads the initial scale index and edit mode, then sets up the calendars, tick sizes, paints,
     * centre bitmap, LayoutController and both gesture detectors.
     */
    public final void initFromAttributes(AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.timer_shaft_bar);
        scaleIndex = array.getColor(R.styleable.timer_shaft_bar_timerShaftScaleIndex, 2);//默认缩放等级2
        editMode = array.getBoolean(R.styleable.timer_shaft_bar_timerShaftEditMode, false);//默认false
        array.recycle();

        Log.d("TimerShaftBar","scaleIndex = "+scaleIndex+",mEditMode="+editMode);

        // Passing true also resets playCalendar to the midnight startTime.
        initCalendars(true);//初始化开始时间、结束时间、当前时间

        majorTickHeight = dpToPx(context, 32);//大刻度长度
        mediumTickHeight = dpToPx(context, 24);//刻度长度
        minorTickHeight = dpToPx(context, 16);//刻度长度

        // 设置刻度颜色、字体大小
        tickPaint.setColor(tickColor);
        tickPaint.setTextSize(TimerShaftBar.dpToPx(context, tickTextSizeDp));
        // 计算普通刻度字体高度
        tickTextHeight = (int) (tickPaint.getFontMetrics().bottom - tickPaint.getFontMetrics().top);

        currentTimePaint.setColor(tickTextColor);
        currentTimePaint.setTextSize(TimerShaftBar.dpToPx(context,labelTextSizeDp ));//时间字体
        timeTextHeight = (int) (tickPaint.getFontMetrics().bottom - tickPaint.getFontMetrics().top);//指定播放时间字体高度

        // Only half of this is added to each tick height in onDraw.
        tickLabelSpace = dpToPx(context, 10) + timeTextHeight; // 刻度线和文字之间的间距10dp

        indicatorPaint.setColor(lightColor);  // 播放时间背景颜色
        backgroundPaint.setColor(whiteColor); // 背景颜色
        bitmapPaint = new Paint();
        bitmapPaint.setColor(backgroundColor);
        // In onDraw this bitmap is stretched into a 5dp-wide strip centred on the view.
        centerBitmap = BitmapFactory.decodeResource(context.getResources(),R.drawable.timer_shaft_current_print);//播放时间对准指定时间线图片

        layoutController = new LayoutController(context);
        // The same View is handed to both listeners, which share its fields.
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureListener(this, 0));//Detector自带缩放比拿来模拟缩放时间
        gestureDetector = new GestureDetector(context, new TouchGestureListener(this, 0));//手势监听 整体拖动

        rangeBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rangeBorderPaint.setColor(Color.parseColor("#FF4B72FC"));//边框颜色
        rangeBorderPaint.setStyle(Paint.Style.STROKE);
        rangeBorderPaint.setStrokeWidth(borderWidth);//边框宽度

        // 圆角矩形画笔
        handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handlePaint.setColor(Color.parseColor("#FF4B72FC"));
        handlePaint.setStyle(Paint.Style.FILL);
        handlePaint.setStrokeWidth(3);
        // Both handles and their hit boxes scale with density through this value.
        handleWidth = TimerShaftBar.dpToPx(context, 14);

        // 白色小矩形画笔
        knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        knobPaint.setColor(Color.parseColor("#FFFFFF"));
        knobPaint.setStyle(Paint.Style.FILL);
        knobPaint.setStrokeWidth(3);

        // 黑色背景标签
        labelBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelBackgroundPaint.setColor(Color.BLACK);
        labelBackgroundPaint.setStyle(Paint.Style.FILL);

        // 灰白色文字画笔
        labelHeight = TimerShaftBar.dpToPx(context, 13);
        labelPadding = TimerShaftBar.dpToPx(context, 3);
        labelTextPaint = new Paint();
        labelTextPaint.setColor(Color.parseColor("#FFC0C0C0"));
        labelTextPaint.setTextSize(TimerShaftBar.dpToPx(context,labelTextSizeDp)); // 设置文字大小
        labelTextPaint.setTextAlign(Paint.Align.CENTER); // 居中
    }

    /**
     * Creates missing calendars (start is now, end is one day later), truncates both to the hour,
     * minute and second of midnight, and recomputes totalSeconds. The flag decides whether
     * playCalendar is reset to startTime.
     */
    public final void initCalendars(boolean second) {
        if (startTime == null) {
            startTime = Calendar.getInstance();
            startTime.set(Calendar.DAY_OF_MONTH, startTime.get(Calendar.DAY_OF_MONTH));
        }
        if (endTime == null) {
            endTime = (Calendar) startTime.clone();
            // Calendar is lenient by default, so a day past the month end rolls over: the 31st
            // plus one becomes the 1st of the next month.
            endTime.set(Calendar.DAY_OF_MONTH, endTime.get(Calendar.DAY_OF_MONTH) + 1);
        }

        startTime.set(Calendar.HOUR_OF_DAY, 0);
        startTime.set(Calendar.MINUTE, 0);
        startTime.set(Calendar.SECOND, 0);
        endTime.set(Calendar.HOUR_OF_DAY, 0);
        endTime.set(Calendar.MINUTE, 0);
        endTime.set(Calendar.SECOND, 0);
        if (second) {
            playCalendar = (Calendar) startTime.clone();//刻度线对应所指的时间
        }

        // The span between the two midnights, minus 1 ms, in whole seconds. A two-day span gives
        // 172,799.
        totalSeconds = (endTime.getTimeInMillis() - startTime.getTimeInMillis() - 1) / 1000;//总秒数
    }

    /**
     * Creates the five scales on the first call. Later calls only recompute size and defaultSize
     * for the current width and totalSeconds. Each size is the pixel width of the whole axis such
     * that spanSeconds fill the view. For example, width 1080, totalSeconds 86,399 and span 28,800
     * give 1080 × 86,399 / 28,800 ≈ 3239.96, truncated to 3239.
     */
    public final void buildScaleItems() {
        // 每个刻度项：spanSeconds 为视图可见秒数，labelInterval 为带文字刻度间隔，minorInterval 为小刻度间隔，
        // size 与 defaultSize 为整个时间轴对应的像素宽度
        if (scaleItems.size() <= 0) {
            TickScale scale = new TickScale();
            scale.spanSeconds = 24 * 60 * 60;
            scale.labelInterval = 4 * 60 * 60;
            scale.minorInterval = 1 * 60 * 60;
            scale.size = scale.defaultSize = (long) ((double) width * totalSeconds / scale.spanSeconds);

            TickScale scale2 = new TickScale();
            scale2.spanSeconds = 18 * 60 * 60;
            scale2.labelInterval = 2 * 60 * 60;
            scale2.minorInterval = 30 * 60;
            scale2.size = scale2.defaultSize = (long) ((double) width * totalSeconds / scale2.spanSeconds);

            TickScale scale3 = new TickScale();
            scale3.spanSeconds = 8 * 60 * 60;
            scale3.labelInterval = 1 * 60 * 60;
            scale3.minorInterval = 12 * 60;
            scale3.size = scale3.defaultSize = (long) ((double) width * totalSeconds / scale3.spanSeconds);

            TickScale scale4 = new TickScale();
            scale4.spanSeconds = 90 * 60;
            scale4.labelInterval = 10 * 60;
            scale4.minorInterval = 2 * 60;
            scale4.size = scale4.defaultSize = (long) ((double) width * totalSeconds / scale4.spanSeconds);

            TickScale scale5 = new TickScale();
            scale5.spanSeconds = 30 * 60;
            scale5.labelInterval = 10 * 60;
            scale5.minorInterval = 2 * 60;
            scale5.size = scale5.defaultSize = (long) ((double) width * totalSeconds / scale5.spanSeconds);

            // 从最细到最粗排列
            scaleItems.add(scale5);
            scaleItems.add(scale4);
            scaleItems.add(scale3);
            scaleItems.add(scale2);
            scaleItems.add(scale);

        } else {
            for (int i = 0; i < scaleItems.size(); i++) {
                scaleItems.get(i).size = scaleItems.get(i).defaultSize = (long) ((double) width * totalSeconds / scaleItems.get(i).spanSeconds);
            }
        }

        // Re-applies the stored index, which resets any custom size on that scale to its default
        // and recomputes pixelsPerSecond.
        applyScale(scaleIndex, 0);
    }

    /**
     * A size of 0 or less selects the scale's defaultSize, and any other value overrides it.
     * pixelsPerSecond then follows. For example, 3239 / 86,399 ≈ 0.0375 px per second, so one hour
     * is about 135px. The current play offset, converted to pixels at the new scale, is then
     * passed to layoutController.setStartX, and a redraw is requested.
     */
    public final void applyScale(int index, int size) {//缩放改变刻度
        currentScale = scaleItems.get(index);

        int renderedSize;
        if (size <= 0) {
            currentScale.size = currentScale.defaultSize;
            renderedSize = (int) currentScale.size;
            layoutController.setLayoutSize(width, renderedSize);
        } else {
            currentScale.size = size;
            renderedSize = size;
            layoutController.setLayoutSize(width, renderedSize);
        }
        pixelsPerSecond = (float) currentScale.size / totalSeconds;//1秒对应像素数 = 布局总像素数/总秒数

        Log.d("TimerShaftBar", "pixelsPerSecond = " + pixelsPerSecond);
        layoutController.setStartX((int) (playOffsetSeconds * pixelsPerSecond));
        invalidate();
    }

    public ArrayList<TimeShaftItem> getmTimeShaftItems() {
        return timeShaftItems;
    }

    // 将时间（毫秒）转换为 X 坐标
    public final float timeToX(long millis) {
        return (float) millis * getWidth() / dayMillis;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        long timeTemp;
        System.currentTimeMillis();
        // Advances the scroller and reports whether it is still moving. The result decides at the
        // end of onDraw whether to schedule another frame.
        boolean shouldKeepScrolling = layoutController.scroller.computeScrollOffset();//Scroller滑动惯性的展示
        scrollerX = layoutController.scroller.getCurrX();

        // playOffsetSeconds follows the scroller only while dragging or flinging. Otherwise it
        // keeps the value the setters or applyScale gave it.
        if (interactionMode == 1) {//滑动时根据滚动位置计算播放偏移秒数
            playOffsetSeconds = (int) (scrollerX / pixelsPerSecond);
        }

        int backY = getHeight();
        int backX = this.width;
        Rect srcIcon = new Rect(0, 0, backX, backY);//矩形
        canvas.drawRect(srcIcon, backgroundPaint);//绘制背景

        float startOffset = layoutController.startOffset;
        // For example, with scrollerX 1500, startOffset 540 and pixelsPerSecond 0.0375, the result
        // is 960 / 0.0375 = 25,600 s, which is 07:06:40 after startTime.
        visibleStartSeconds = (long) ((scrollerX - startOffset) / pixelsPerSecond);    // 视图左起点时间
        visibleEndSeconds = (long) (visibleStartSeconds + (width / pixelsPerSecond));
        // The cap stops the tick loop from running past the end of the day.
        if (visibleEndSeconds > totalSeconds + 1) {
            visibleEndSeconds = totalSeconds + 1;
        }

        // Segments are drawn outside edit mode, or in edit mode only when editModeActive is true.
        if ((!editMode || (editModeActive)) && timeShaftItems != null) {
            // 绘制不同状态的时间段
            System.currentTimeMillis();
            //遍历添加的时光轴
            for (int i = 0; i < timeShaftItems.size(); i++) {//绘制色块
                TimeShaftItem timeShaftItem = timeShaftItems.get(i);
                // 跳过不在可见范围内的时间段
                timeTemp = timeShaftItem.endCalendar.getTimeInMillis() - startTime.getTimeInMillis() - (visibleStartSeconds * 1000);
                if (timeTemp < -10000)
                    continue;
                timeTemp = timeShaftItem.startCalendar.getTimeInMillis() - startTime.getTimeInMillis() - (visibleEndSeconds * 1000);
                if (timeTemp > 10000)
                    continue;

                //如果是合并状态
                if (timeShaftItem.merged) {
                    for (int j = 0; j < timeShaftItem.subItems.size(); j++) {
                        // Seconds from startTime become pixels from the left edge. The results can
                        // be negative or beyond the width, and the canvas clips them.
                        int x1 = (int) ((timeShaftItem.subItems.get(j).startCalendar.getTimeInMillis() - startTime.getTimeInMillis()) / 1000);
                        int x2 = (int) ((timeShaftItem.subItems.get(j).endCalendar.getTimeInMillis() - startTime.getTimeInMillis()) / 1000);
                        x1 = (int) ((x1 - visibleStartSeconds) * pixelsPerSecond);
                        x2 = (int) ((x2 - visibleStartSeconds) * pixelsPerSecond);
                        // State 1 selects the warning colour and 2 the alert colour. 0 and any
                        // other value select the normal colour.
                        if (timeShaftItem.subItems.get(j).state == 0){
                            segmentPaint.setColor(segmentColorNormal);
                        }else if(timeShaftItem.subItems.get(j).state == 1) {
                            segmentPaint.setColor(segmentColorWarning);
                        }else if(timeShaftItem.subItems.get(j).state == 2){
                            segmentPaint.setColor(segmentColorAlert);
                        }else {
                            segmentPaint.setColor(segmentColorNormal);
                        }
                        // The band runs from half to three quarters of the height, with integer
                        // division done first. For example, a height of 150 gives 37 × 2 = 74 to
                        // 37 × 3 = 111.
                        int y1 = getHeight() / 4 * 2;//开始位置
                        int y2 = getHeight() / 4 * 3;//结束位置
                        canvas.drawRect(new Rect(x1, y1, x2, y2), segmentPaint);
                    }
                } else {
                    int x1 = (int) ((timeShaftItem.startCalendar.getTimeInMillis() - startTime.getTimeInMillis()) / 1000);
                    int x2 = (int) ((timeShaftItem.endCalendar.getTimeInMillis() - startTime.getTimeInMillis()) / 1000);
                    x1 = (int) ((x1 - visibleStartSeconds) * pixelsPerSecond);
                    x2 = (int) ((x2 - visibleStartSeconds) * pixelsPerSecond);
                    if (timeShaftItem.state == 0){
                        segmentPaint.setColor(segmentColorNormal);
                    }else if(timeShaftItem.state == 1) {
                        segmentPaint.setColor(segmentColorWarning);
                    }else if(timeShaftItem.state == 2){
                        segmentPaint.setColor(segmentColorAlert);
                    }else {
                        segmentPaint.setColor(segmentColorNormal);
                    }

                    int y1 = getHeight() / 4 * 2;
                    int y2 = getHeight() / 4 * 3;
                    canvas.drawRect(new Rect(x1, y1, x2, y2), segmentPaint);
                }
            }
        }

        // ====== 绘制刻度线 + 时间文字 ======

        System.currentTimeMillis();
        // Steps one second at a time through the visible window plus 20 s on each side, so ticks
        // just outside the edges can still draw partly. Seconds outside 0..totalSeconds+1 are
        // skipped.
        for (long x = visibleStartSeconds - 20; x < visibleEndSeconds + 20; x++) {
            if (x < 0 || x > totalSeconds + 1) {//超出总时间范围
                continue;
            }
            long posX = (long) ((x - visibleStartSeconds) * pixelsPerSecond);
            // 长刻度 (每小时)
            if (x % 3600 == 0) {
                canvas.drawLine(posX, 0f, posX, majorTickHeight / 2 + tickLabelSpace / 2, tickPaint);
            }
            // 中等刻度
            if (x % currentScale.labelInterval == 0) {
                if (x % 3600 != 0) {
                    canvas.drawLine(posX, 0f, posX, mediumTickHeight / 2 + tickLabelSpace / 2, tickPaint);
                }
                // 时间文字显示
                timeTemp = x * 1000;
                // The label is startTime plus x seconds, formatted to the minute.
                Calendar calendar = (Calendar) startTime.clone();
                calendar.setTimeInMillis(calendar.getTimeInMillis() + timeTemp);

                String label = formatTime(calendar.getTimeInMillis(), "HH:mm");//精确到分钟

                float textWidth = tickPaint.measureText(label);
                // The text is centred on the tick and placed below half the major tick height by
                // one text height plus 14dp.
                float textX = posX - textWidth / 2f;
                int textY = majorTickHeight / 2 + tickTextHeight;
                textY = textY + dpToPx(context, 14f);
                canvas.drawText(label, textX, textY, tickPaint);

            } else if (x % currentScale.minorInterval == 0) {//小刻度
                canvas.drawLine(posX, 0f, posX, minorTickHeight / 2 + tickLabelSpace / 2, tickPaint);
            }
        }
        String timeString = null;

        // 绘制中间播放图标
        System.currentTimeMillis();
        // The marker is a 5dp-wide strip centred on the view, running from the top to the bottom
        // of the segment band.
        int startX = width / 2 - dpToPx(context, 2.5f);
        int endX = width / 2 + dpToPx(context, 2.5f);
        int startY = 0;
        int endY = getHeight() / 4 * 3;

        Rect srcIcon2 = new Rect(startX, startY, endX, endY);//矩形
        canvas.drawBitmap(centerBitmap, null, srcIcon2, bitmapPaint);

        // The play time is rebuilt from the offset only while dragging or while the scroller is
        // still moving. This check also advances the scroller once more.
        if (interactionMode == 1 || layoutController.scroller.computeScrollOffset()) {//滑动和惯性的时候触发
            playCalendar.setTimeInMillis(this.startTime.getTimeInMillis() + (playOffsetSeconds * 1000));//计算播放时间
        }
        timeString = formatTime(playCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
        timeString = formatTime(playCalendar.getTimeInMillis(), "HH:mm:ss");

        //显示播放时间
        int tickY = getHeight() / 4 * 3;  // 刻度线的底部Y坐标
        float centerLineX = width / 2;  // 中心线的水平位置

        // 1. 绘制播放时间背景
        int timeBoxLeft = (int) (centerLineX - currentTimePaint.measureText(timeString) / 2) - dpToPx(context, 8);
        int timeBoxTop = tickY + dpToPx(context, 2);
        int timeBoxRight = (int) ((width + currentTimePaint.measureText(timeString)) / 2) + dpToPx(context, 8);
        int timeBoxBottom = tickY + timeTextHeight + dpToPx(context, 2);

        // 绘制背景矩形
        Rect timeBox = new Rect(
                timeBoxLeft,
                timeBoxTop,
                timeBoxRight,
                timeBoxBottom
        );
        canvas.drawRect(timeBox, indicatorPaint);

        // 2. 绘制播放时间文字
        canvas.drawText(
                timeString,
                (width - currentTimePaint.measureText(timeString)) / 2,
                tickY + timeTextHeight,
                currentTimePaint
        );

        // Everything in the range selector fills the upper three quarters of the view.
        if (editMode) { // 仅在编辑模式下绘制
            float barAreaHeight = getHeight() / 4 * 3;
            float centerY = barAreaHeight / 2;           // 中线 Y 坐标
            barHeight = barAreaHeight;
            // 计算圆角矩形的左右端点 X 坐标
            float startX1 = timeToX(rangeStartMillis);
            float endX1 = timeToX(rangeEndMillis);

            // 确保左右端点不重叠
            if (startX1 + handleWidth >= endX1) {
                startX1 = endX1 - handleWidth;
            }

            // 绘制外围边框
            float borderLeft = startX1;
            float borderTop = borderWidth / 2;
            float borderRight = endX1;
            // The border is inset by half the stroke width so the stroke stays inside
            // 0..barAreaHeight.
            float borderBottom = centerY * 2 - borderWidth / 2;
            RectF borderRect = new RectF(borderLeft, borderTop, borderRight, borderBottom);
            canvas.drawRoundRect(borderRect, 0, 0, rangeBorderPaint);

            // 左端点：左侧两角为圆角的矩形
            float left1 = startX1 - handleWidth / 2f;
            float top1 = centerY - barHeight / 2f;
            float right1 = startX1 + handleWidth / 2f;
            float bottom1 = centerY + barHeight / 2f;

            float radius = 16f; // 圆角所在矩形的边长

            Path leftPath = new Path();
            leftPath.moveTo(left1 + radius / 2, top1); // 从顶部左边
            leftPath.lineTo(right1, top1);          // 到顶部右边
            leftPath.lineTo(right1, bottom1);       // 到底部右边
            leftPath.lineTo(left1 + radius / 2, bottom1); // 到底部左边
            leftPath.arcTo(new RectF(left1, bottom1 - radius, left1 + radius, bottom1), 90, 90, false); // 左下圆角
            leftPath.lineTo(left1, top1 + radius / 2); // 到左上
            leftPath.arcTo(new RectF(left1, top1, left1 + radius, top1 + radius), 180, 90, false); // 左上圆角
            leftPath.close();

            canvas.drawPath(leftPath, handlePaint);

            // 左端点中间的白色小矩形
            float knobWidth = handleWidth / 5;
            float knobHeight = barHeight / 6;
            RectF leftKnobRect = new RectF(startX1 - knobWidth, centerY - knobHeight, startX1 + knobWidth, centerY + knobHeight);
            canvas.drawRoundRect(leftKnobRect, handleWidth / 6, handleWidth / 6, knobPaint);

            // 右端点：右侧两角为圆角的矩形
            float left2 = endX1 - handleWidth / 2f;
            float top2 = centerY - barHeight / 2f;
            float right2 = endX1 + handleWidth / 2f;
            float bottom2 = centerY + barHeight / 2f;
            float radius2 = 16f; // 圆角所在矩形的边长

            Path rightPath = new Path();
            rightPath.moveTo(left2, top2); // 左上
            rightPath.lineTo(right2 - radius2 / 2, top2); // 去右上前的直线
            rightPath.arcTo(new RectF(right2 - radius2, top2, right2, top2 + radius2), 270, 90, false); // 右上圆角
            rightPath.lineTo(right2, bottom2 - radius2 / 2); // 去右上圆角下面直线
            rightPath.arcTo(new RectF(right2 - radius2, bottom2 - radius2, right2, bottom2), 0, 90, false); // 右下圆角
            rightPath.lineTo(left2, bottom2); // 底部边
            rightPath.close();

            canvas.drawPath(rightPath, handlePaint);

            // 右端点中间的白色小矩形
            float knobWidth2 = handleWidth / 5;
            float knobHeight2 = barHeight / 6;
            RectF rightKnobRect = new RectF(endX1 - knobWidth2, centerY - knobHeight2, endX1 + knobWidth2, centerY + knobHeight2);
            canvas.drawRoundRect(rightKnobRect, handleWidth / 6, handleWidth / 6, knobPaint);

            // 计算并显示选中的时间范围（基于圆角矩形的中间部分）
            long selectedStart = startTime.getTimeInMillis()
                    + (int) ((startX1 + handleWidth / 2) / pixelsPerSecond + visibleStartSeconds) * 1000L;
            long selectedEnd = startTime.getTimeInMillis()
                    + (int) ((endX1 - handleWidth / 2) / pixelsPerSecond + visibleStartSeconds) * 1000L;

            selectedStartMillis = selectedStart;
            selectedEndMillis = selectedEnd;

            // The listener is called on every edit-mode frame, including frames where the range
            // did not change.
            if (layoutListener != null) {
                layoutListener.onRangeChanged(selectedStart, selectedEnd);
            }
            // A time label appears only while a handle is held. ACTION_UP resets selectedHandle,
            // which removes it.
            if (selectedHandle == 1) {
                drawTimeLabel(canvas, startX1, formatTime(selectedStartMillis, "HH:mm:ss"));
            }
            if (selectedHandle == 2) {
                drawTimeLabel(canvas, endX1, formatTime(selectedEndMillis, "HH:mm:ss"));
            }
        }


        // Each frame requests the next one until the fling finishes.
        if (shouldKeepScrolling) {//惯性滑动中继续刷新
            invalidate();
        } else {
            // When a drag settles, the mode is cleared once the finger is up, playCalendar is
            // synced to the final offset and idle is reported. onPlayTimeSelected fires only after
            // the finger has lifted.
            if (interactionMode == 1) {
                if (!isDragging)//是否拖动
                    interactionMode = 0;
                playCalendar.setTimeInMillis(this.startTime.getTimeInMillis() + (playOffsetSeconds * 1000));
                if (layoutListener != null) {
                    layoutListener.onScrollIdle();
                    if (!isDragging) layoutListener.onPlayTimeSelected(playCalendar);
                }
            }

            // A pinch ends here only when no finger is down.
            if (interactionMode == 2 && !isDragging) {
                interactionMode = 0;
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Scale items are built only on the first measure, while width is still 0. Later size
        // changes update width and rebuild the scales in onSizeChanged.
        if (width == 0) {
            width = MeasureSpec.getSize(widthMeasureSpec);                //单位px
            this.buildScaleItems();//绘制过程中使用到的参数
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override//在onMeasure()之后执行
    public final void onSizeChanged(int w, int h, int oldw, int oldh) { //第一次加载、大小发生变化
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d("TimerShaftBar", "onSizeChanged");
        width = w;// 获取控件宽度
        if (w > 0 && w != oldw) {
            buildScaleItems();
        }
    }

    /**
     * Does not request a redraw. The new mode shows on the next onDraw.
     */
    public void setEditMode(boolean mEditMode) {
        this.editMode = mEditMode;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every first touch enters drag mode and records the offset, so ACTION_UP can tell
                // whether anything moved.
                interactionMode = 1;
                isDragging = true;
                scrollOffsetAtDown = playOffsetSeconds;
                if (layoutListener != null) {
                    layoutListener.onTouchDown();
                }
                Toast.makeText(getContext(), "第一个点被按下", Toast.LENGTH_SHORT);
                float x = event.getX();

                // Uses the same bar height as the edit-mode drawing, so the hit boxes line up with
                // the drawn handles.
                barHeight = getHeight() / 4 * 3;

                // 计算左右端点时间对应的坐标
                float startX = timeToX(rangeStartMillis);
                float endX = timeToX(rangeEndMillis);

                // 判断是否点击了播放区间的端点或矩形区域
                RectF startRect = new RectF(startX - handleWidth, getHeight() / 2f - barHeight / 2, startX + handleWidth, getHeight() / 2f + barHeight / 2);
                RectF endRect = new RectF(endX - handleWidth, getHeight() / 2f - barHeight / 2, endX + handleWidth, getHeight() / 2f + barHeight / 2);

                if (startRect.contains(x, getHeight() / 2f)) {
                    selectedHandle = 1; // 点击了左端点
                } else if (endRect.contains(x, getHeight() / 2f)) {
                    selectedHandle = 2; // 点击了右端点
                } else if (x > startX && x < endX) {
                    selectedHandle = 3; // 点击了中间矩形区域
                } else {
                    selectedHandle = 0; // 没有点击任何对象
                }

                lastTouchX = x;
                Log.d("TimerShaftBar", "handleTouchDown=======" + selectedHandle);
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d("TimerShaftBar", "ACTION_MOVE  ");
                float nowX = event.getX();
                float dx = nowX - lastTouchX;
                lastTouchX = nowX;

                // Pixels become milliseconds at dayMillis / width per pixel, using integer
                // division, which needs a non-zero width. For example, a 1080px view gives 80,000
                // ms per pixel, so dx = 3.5 moves 280,000 ms.
                long deltaTime = (long) (dx * (dayMillis / (long) getWidth()));
                if (selectedHandle == 1) {
                    long newStart = rangeStartMillis + deltaTime;
                    // 限制左边界不能小于 0 或者大于右边界
                    if (newStart >= 0 && newStart <= rangeEndMillis - minRangeMillis) {
                        rangeStartMillis = newStart;
                    }
                    // 重新绘制
                    invalidate();
                } else if (selectedHandle == 2) {
                    long newEnd = rangeEndMillis + deltaTime;
                    // 限制右边界不能大于一天或者小于左边界
                    if (newEnd <= dayMillis && newEnd >= rangeStartMillis + minRangeMillis) {
                        rangeEndMillis = newEnd;
                    }
                    // 重新绘制
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Log.d("TimerShaftBar", "ACTION_UP  +  " + !layoutController.scroller.computeScrollOffset());
                isDragging = false;
                if (layoutListener != null) {
                    layoutListener.onTouchUp();
                }

                // After a pinch the mode is cleared straight away and play-time syncing from
                // setPlayCalendar is allowed.
                if (interactionMode == 2) {
                    seekRequested = true;
                    interactionMode = 0;
                }
                // Clears the handle so the next draw removes its time label.
                if (selectedHandle != 0) {
                    selectedHandle = 0;
                    invalidate();
                }
                // A redraw is needed only when the play offset changed during the gesture.
                if (scrollOffsetAtDown != playOffsetSeconds) {
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                Toast.makeText(getContext(), "第一个点被按下", Toast.LENGTH_SHORT);
                // A second finger switches to pinch mode, which onDraw and ACTION_UP use to skip
                // the drag-settle logic.
                interactionMode = 2;
                seekRequested = true;
                break;
        }

        // 绑定onTouch
        gestureDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Draws a rounded box 2px below the top, as wide as the text plus padding on each side and
     * labelHeight tall, centred on the handle x. The baseline is set to centre the text
     * vertically: ascent is negative, so subtracting it moves the baseline down from the top of
     * the text box.
     */
    public final void drawTimeLabel(Canvas canvas, float handleX, String time) {
        // 测量文字宽度
        float textWidth = labelTextPaint.measureText(time);

        // 标签宽度 = 文字宽度 + 左右 padding
        float labelWidth = textWidth + labelPadding * 2;

        // 居中 X
        float labelLeft = handleX - labelWidth / 2f;
        float labelTop = 2f; // 距顶部 2px
        float labelRight = handleX + labelWidth / 2f;
        float labelBottom = labelHeight + 2f;

        RectF labelRect = new RectF(labelLeft, labelTop, labelRight, labelBottom);

        // 绘制黑色背景
        canvas.drawRoundRect(labelRect, labelCornerRadius, labelCornerRadius, labelBackgroundPaint);

        // 绘制文字，确保垂直居中（结合字体 baseline 调整）
        Paint.FontMetrics fm = labelTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float textY = (labelHeight - textHeight) / 2 + labelTop - fm.ascent;

        canvas.drawText(time, handleX, textY, labelTextPaint);
    }

    // 设置时间轴数据集合
    public void setTimeShaftItems(ArrayList<TimeShaftItem> items) {
        this.timeShaftItems = items;
        if (this.timeShaftItems != null && this.timeShaftItems.size() > 0) {
            this.startTime = (Calendar) this.timeShaftItems.get(0).startCalendar.clone();
            Calendar lastEnd = this.timeShaftItems.get(this.timeShaftItems.size() - 1).endCalendar;
            this.endTime = (Calendar) lastEnd.clone();
            this.endTime.set(Calendar.DAY_OF_MONTH, lastEnd.get(Calendar.DAY_OF_MONTH) + 1);
            this.initCalendars(false);
        }

        this.buildScaleItems();
    }

    /**
     * applyScale runs before the index is stored, so an index outside 0..4 throws while scaleIndex
     * keeps its old value. Any pinch size on the target scale is reset to its default.
     */
    public void setScaleIndex(int index) {
        if (scaleIndex != index) {
            this.applyScale(index, 0);
            scaleIndex = index;
        }
    }

    public void setTimerShaftLayoutListener(ResultCallback listener) {
        layoutListener = listener;
    }

    // 根据视频播放时间设置startx
    public void setPlayCalendarDirect(Calendar calendar) {
        playCalendar = (Calendar) calendar.clone();
        playOffsetSeconds = (int) ((playCalendar.getTimeInMillis() - startTime.getTimeInMillis()) / 1000);
        layoutController.setStartX((int) (playOffsetSeconds * pixelsPerSecond));
        invalidate();
    }

    /**
     * Same as setPlayCalendarDirect, but ignored while the scroller is moving, while a finger is
     * down, or before seekRequested is set by a second finger or the end of a pinch. The scroller
     * check also advances the scroller.
     */
    public void setPlayCalendar(Calendar calendar) {
        Log.d("TimerShaftBar", calendar.getTime().toString());
        if (!layoutController.scroller.computeScrollOffset() && !isDragging && seekRequested) {
            playCalendar = (Calendar) calendar.clone();
            playOffsetSeconds = (int) ((playCalendar.getTimeInMillis() - startTime.getTimeInMillis()) / 1000);//同步偏移时间
            layoutController.setStartX((int) (playOffsetSeconds * pixelsPerSecond));
            invalidate();
        }
    }
}
