/*
 * Draws a round area with a knob and turns touches into one of four directions. onSizeChanged
 * centres the knob and picks a radius if none was set. onTouchEvent moves the knob, keeping it
 * inside the area, and turns the finger's angle into a RockerEvent with directionOf. report passes
 * that event to onRockerChanged only when it differs from lastEvent. lastEvent is reset to centre
 * on each press and release, so the first direction of every drag is always reported.
 */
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
 * Joystick for PTZ moves: a round area with a knob that follows the finger. Reports the drag
 * start, the direction (in state-change mode only when it changes) and the finish to
 * onShakeListener.
 */
public class RockerView extends View {

    /**
     * Has a single value, so report always drops repeated directions unless the mode is set to
     * null.
     */
    public enum CallBackMode {
        CALL_BACK_MODE_STATE_CHANGE
    }

    public enum DirectionMode {
        DIRECTION_4_ROTATE_45
    }

    /**
     * DIRECTION_CENTER is never produced by directionOf; it only marks "no direction yet" in
     * lastEvent.
     */
    public enum RockerEvent {
        DIRECTION_UP, DIRECTION_LEFT, DIRECTION_DOWN, DIRECTION_RIGHT, DIRECTION_CENTER
    }

    public RockerListener onShakeListener;
    public DirectionMode directionMode = DirectionMode.DIRECTION_4_ROTATE_45;
    public CallBackMode callBackMode = CallBackMode.CALL_BACK_MODE_STATE_CHANGE;
    /**
     * Last direction sent to the listener; report compares against it to drop repeats.
     */
    public RockerEvent lastEvent = RockerEvent.DIRECTION_CENTER;

    public final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint rockerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float rockerRadius;
    /**
     * Knob centre in view pixels; equals the view centre when idle.
     */
    public float knobX, knobY;

    public RockerView(Context context) {
        this(context, null);
    }

    public RockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.app_optocloud_RockerView);
        areaPaint.setColor(a.getColor(R.styleable.app_optocloud_RockerView_app_optocloud_areaBackground, 0x33000000));
        rockerPaint.setColor(a.getColor(R.styleable.app_optocloud_RockerView_app_optocloud_rockerBackground, 0xFFFFFFFF));
        // A default of 0 means "not set"; onSizeChanged then derives the radius from the view
        // size.
        rockerRadius = a.getDimension(R.styleable.app_optocloud_RockerView_app_optocloud_rockerRadius, 0);
        a.recycle();
    }

    public void setCallBackMode(CallBackMode mode) {
        callBackMode = mode;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        knobX = w / 2f;
        knobY = h / 2f;
        if (rockerRadius <= 0) {
            // Example: a 300x200 view gets a knob radius of 200 / 6 ≈ 33.3 px.
            rockerRadius = Math.min(w, h) / 6f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The area radius is half the shorter side, so the circle fits the view.
        canvas.drawCircle(cx, cy, Math.min(cx, cy), areaPaint);
        canvas.drawCircle(knobX, knobY, rockerRadius, rockerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Clearing lastEvent here means the first move of a new drag is reported even if
                // it points the same way as the last drag.
                lastEvent = RockerEvent.DIRECTION_CENTER;
                if (onShakeListener != null) onShakeListener.onStart();
                // fall through: the knob follows the first touch too
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - cx, dy = event.getY() - cy;
                // Farthest the knob centre may go so the whole knob stays inside the area.
                // Example: 300x200 view with radius 33.3 gives 100 - 33.3 = 66.7.
                float max = Math.min(cx, cy) - rockerRadius;
                float len = (float) Math.hypot(dx, dy);
                // Scales the offset back onto the edge while keeping its angle. Example: a touch
                // at (250, 100) gives dx = 100, which becomes 66.7. The len > 0 test avoids
                // dividing by zero.
                if (len > max && len > 0) {
                    dx = dx * max / len;
                    dy = dy * max / len;
                }
                knobX = cx + dx;
                knobY = cy + dy;
                invalidate();
                // A touch exactly at the centre has no angle (atan2(0, 0) is 0, which would read
                // as right), so no direction is reported.
                if (len > 0) {
                    report(directionOf(Math.toDegrees(Math.atan2(dy, dx))));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                knobX = cx;
                knobY = cy;
                invalidate();
                // Resetting here as well as on press means nothing stale is carried into the next
                // drag.
                lastEvent = RockerEvent.DIRECTION_CENTER;
                if (onShakeListener != null) onShakeListener.onFinish();
                return true;
        }
        return super.onTouchEvent(event);
    }

    // Screen angles (y down): right -45..45, down 45..135, left beyond 135, up -135..-45.
    public final RockerEvent directionOf(double angle) {
        // atan2 yields -180..180 degrees. The borders go to the lower range: 45 is down and -45 is
        // right. 135, 180, -180 and anything below -135 fall to left.
        if (angle >= -45 && angle < 45) return RockerEvent.DIRECTION_RIGHT;
        if (angle >= 45 && angle < 135) return RockerEvent.DIRECTION_DOWN;
        if (angle >= -135 && angle < -45) return RockerEvent.DIRECTION_UP;
        return RockerEvent.DIRECTION_LEFT;
    }

    public final void report(RockerEvent event) {
        // Only repeats are dropped; lastEvent is updated before the listener runs, so a listener
        // that calls report again sees the new value.
        if (callBackMode == CallBackMode.CALL_BACK_MODE_STATE_CHANGE && event == lastEvent) {
            return;
        }
        lastEvent = event;
        if (onShakeListener != null) onShakeListener.onRockerChanged(event);
    }
}
