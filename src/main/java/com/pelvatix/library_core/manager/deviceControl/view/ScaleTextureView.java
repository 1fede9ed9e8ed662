/*
 * Shows video on a TextureView and turns its own touches into zoom and pan of the view, or into
 * camera pan-tilt commands through MediaFetch.ptzGo, once setIsCanTouch(true) is called. At scale
 * 1 a one-finger swipe sends one direction per gesture, and release or cancel then sends ptzStop;
 * above scale 1 the same drag moves the pivot instead. Two fingers change the scale by the change
 * in their spacing over the view width, and a pinch never sets a value below 1 or at or above 5.
 */
package com.pelvatix.library_core.manager.deviceControl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelvatix.library_core.logger.ZtLog;
import com.selvenex.ipcam.MediaFetch;

public class ScaleTextureView extends TextureView implements View.OnTouchListener {

    public interface OnScaleChangeListener {
        void onScaleChange(float scale);
    }

    private final String TAG = ScaleTextureView.class.getSimpleName();

    private boolean isCanTouch = false; // 是否可以更改图片缩放，移动
    /**
     * Fingers down in this gesture: 1 means swipe or pan on move, 2 means pinch, and any other
     * count ignores moves.
     */
    private int point_num = 0;
    /**
     * Spacing at the previous pinch step and the latest one; getScale adds their difference,
     * divided by the width, to scaleX.
     */
    private double oldDist = 0d;
    private double moveDist = 0d;
    private OnScaleChangeListener onScaleChangeListener;
    private double downX = 0, downY = 0;
    private float startX=0f,startY=0f;
    public MediaFetch mediaFetch = null;
    /**
     * Set when a swipe direction goes out and cleared on ACTION_DOWN; it allows one direction per
     * gesture and tells release to send ptzStop.
     */
    private boolean isPtzControl = false;

    /**
     * Minimum travel in pixels along one axis for a swipe to count as a direction.
     */
    protected final static float FLIP_DISTANCE = 50;   //滑动监听 0->上    1->下   2->左   3->右

    public static final float SCALE_MAX = 5.0F;

    // 图片所能最小缩放值
    private static final float SCALE_MIN = 1.0f;

    /**
     * The flag is set even when mediaFetch is null, so later swipes in the same gesture send
     * nothing.
     */
    private void ptzControl(int action){
        if (!isPtzControl){
            isPtzControl = true;
            if (mediaFetch != null) {
                mediaFetch.ptzGo(action);
            }
        }
    }

    private void setScale(float scale){
        if (onScaleChangeListener != null) {
            onScaleChangeListener.onScaleChange(scale);
        }
        setScaleX(scale);
        setScaleY(scale);
    }

    /**
     * Shifts the pivot by the pan offset and keeps it in the view: the first three branches use 0
     * for a negative coordinate, and all but the first cap values at the width or height. Example:
     * pivot (90,10) plus (20,-15) is (110,-5), which with width 100 becomes (100,0).
     */
    private void setSelfPivot(float tranX,float tranY){
        float moveToX = getPivotX() + tranX;
        float moveToY = getPivotY() + tranY;
        ZtLog.getInstance().e(TAG,"setPivotX:"+moveToX+"  setPivotY:"+moveToY+"  getWidth:"+getWidth()+"  getHeight:"+getHeight());

        if (moveToX <= 0 && moveToY < 0){
            setPivot(0,0);
        }else if (moveToX > 0 && moveToY < 0){
            if (moveToX > getWidth()){
                moveToX = getWidth();
            }
            setPivot(moveToX, 0);
        }else if (moveToX < 0 && moveToY > 0){
            if (moveToY > getHeight()){
                moveToY = getHeight();
            }
            setPivot(0,moveToY);
        }else {
            if (moveToX > getWidth()){
                moveToX = getWidth();
            }
            if (moveToY > getHeight()){
                moveToY = getHeight();
            }
            setPivot(moveToX, moveToY);
        }


    }

    /**
     * For example, pointers at (0,0) and (30,40) give 50; any pointer count other than two gives
     * 0.
     */
    private double spacing(MotionEvent event) {
        float x, y;
        if (event.getPointerCount() == 2) {
            x = event.getX(0) - event.getX(1);
            y = event.getY(0) - event.getY(1);
            return Math.sqrt((x * x) + (y * y));
        } else
            return 0;
    }

    public ScaleTextureView(Context context) {
        this(context, null);
    }

    public ScaleTextureView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleTextureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view listens to itself; a listener set later by a caller replaces this one and
        // disables every gesture here.
        this.setOnTouchListener(this);
    }

    /**
     * Adds pinch spacing not yet applied to scaleX. Example: scaleX 1.2, moveDist 300, oldDist 250
     * and width 500 give 1.3. A result below 1, or NaN from zero width with no spacing change,
     * returns exactly 1, which lets the == 1.0 checks in onTouch match.
     */
    public float getScale(){

        float temp = (float) (getScaleX()+ ((moveDist-oldDist)/getWidth()));  // 新的缩放尺寸
        if (temp < SCALE_MIN || Float.isNaN(temp)) {
            return SCALE_MIN;
        }


        return temp;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!isCanTouch) {
            return false;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: // 主点按下
                ZtLog.getInstance().e(TAG, "按下手势");
                isPtzControl = false;
                point_num = 1;
                downX = event.getX();
                downY = event.getY();
                startX = event.getX();
                startY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                ZtLog.getInstance().e(TAG, "多点触控-->按下");
                oldDist = spacing(event);
                point_num++;
                break;
            case MotionEvent.ACTION_MOVE:
                if (point_num == 1) { // 单点滑动模式
                    ZtLog.getInstance().e(TAG, "移动手势-->单指滑动");
                    // The offset runs from the previous event, so each move shifts the pivot
                    // only by the new distance.
                    float moveX = (float) (downX - event.getX());
                    float moveY = (float) (downY - event.getY());
                    float scale = getScale();

                    // At scale 1 the drag steers the camera; above it, the drag pans the zoomed
                    // view.
                    if (scale == 1.0)
                    {
                        panTiltControl(startX, startY, event.getX(), event.getY());
                    }
                    else
                    {
                        // Offsets are previous minus current, so dragging right by 10 moves the
                        // pivot 10 to the left.
                        setSelfPivot(moveX, moveY);
                        downX = event.getX();
                        downY = event.getY();
                    }

                } else if (point_num == 2) {
                    ZtLog.getInstance().e(TAG, "移动手势-->双指缩放");
                    moveDist = spacing(event);  // 手指滑动后的结束点距离两个焦点的距离
                    // Example: scaleX 1.0, spacing grown from 200 to 260, width 600 gives 1.1.
                    float temp = (float) (getScaleX()+ ((moveDist-oldDist)/getWidth()));  // 新的缩放尺寸
                    // Saving the spacing makes each step add only the change since the previous
                    // move, not since the fingers went down.
                    oldDist = moveDist;
                    if (temp > SCALE_MIN && temp < SCALE_MAX) {
                        setScale(temp);
                    } else if (temp < SCALE_MIN) {
                        setScale(SCALE_MIN);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                ZtLog.getInstance().e(TAG, "多点触控-->抬起");
                // With one of two fingers lifted the count is 1, so later moves act as a
                // one-finger drag.
                point_num--;
                break;
            case MotionEvent.ACTION_UP:
                ZtLog.getInstance().e(TAG, "抬起手势");
                point_num = 0;
                downX = downY = 0;
                float scale = getScale();

                // This runs before the stop check, so a direction first sent here is followed by
                // ptzStop in the same gesture.
                if (scale == 1.0)
                {
                    panTiltControl(startX, startY, event.getX(), event.getY());
                }
                if (isPtzControl) {
                    ptzStop();
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel evaluates no swipe; it only stops a direction already sent.
                point_num = 0;
                downX = downY = 0;
                if (isPtzControl) {
                    ptzStop();
                }
                break;
        }

        return true;
    }

    /**
     * Gets the gesture start as (left, up) and the current point as (right, down). Vertical travel
     * wins: a swipe from (100,300) to (180,200) sends up (0) although it also moved 80 to the
     * right.
     */
    public void panTiltControl(float left, float up, float right, float down)
    {
        if (up - down > FLIP_DISTANCE) {
            ZtLog.getInstance().e(TAG, "向上滑...");
            ptzControl(0);
        } else if (down - up > FLIP_DISTANCE) {
            ptzControl(1);
            ZtLog.getInstance().e(TAG, "向下滑...");
        } else if (left - right > FLIP_DISTANCE) {
            ptzControl(2);
            ZtLog.getInstance().e(TAG, "向左滑...");
        } else if (right - left > FLIP_DISTANCE) {
            ptzControl(3);
            ZtLog.getInstance().e(TAG, "向右滑...");
        }
    }

    /**
     * 外部对云台的控制，不带终止功能，该功能需要使用ptzStop接口
     */
    public void ptzControlOuter(int action) {
        // isPtzControl is left untouched, so a touch release won't stop a move started here.
        if (mediaFetch != null) {
            mediaFetch.ptzGo(action);
        }
    }

    public void ptzStop() {
        if (mediaFetch != null) {
            mediaFetch.ptzGo(6);
        }
    }

    /**
     * 初始化 缩放
     */
    public void setInitScale() {
        // Only the scale is reset; the pivot stays where it is.
        setScaleX(1.0f);
        setScaleY(1.0f);
        if (onScaleChangeListener != null) {
            onScaleChangeListener.onScaleChange(1.0f);
        }

        ZtLog.getInstance().e(TAG, "setInitScale-->" + getWidth() / 2 + "  " + getHeight() / 2);
    }

    public void setInitScale_Frame(float pivotX, float pivotY) {
        // Unlike setInitScale, this also sets the pivot and does not call the scale listener.
        setScaleX(1.0f);
        setScaleY(1.0f);
        setPivot(pivotX, pivotY);
        ZtLog.getInstance().e(TAG, "setInitScale_Frame --> " + pivotX + "  " + pivotY);
    }

    public void setIsCanTouch(boolean isCanTouch) {
        this.isCanTouch = isCanTouch;
    }

    public void setOnScaleChangeListener(OnScaleChangeListener onScaleChangeListener) {
        this.onScaleChangeListener = onScaleChangeListener;
    }

    /**
     * 设置焦点位置
     */
    public void setPivot(float pivotX, float pivotY){
        setPivotX(pivotX);
        setPivotY(pivotY);
    }

    /**
     * 外部对控件缩放
     */
    public void setScaleOuter(float scale) {
        // No clamping here: any value, even one above SCALE_MAX, is applied.
        if (onScaleChangeListener != null) {
            onScaleChangeListener.onScaleChange(scale);
        }
        setScaleX(scale);
        setScaleY(scale);
        // Clearing both distances makes getScale return the scale just set until the next pinch.
        moveDist = oldDist = 0d;
    }
}
