/*
 * Shows a bottom sheet of camera controls: a direction rocker, zoom in and out buttons with a zoom
 * label, and a vertical volume bar. onCreate links the rocker to a DeviceRockerListener and the
 * volume bar to a CallbackAdapter built from this popup and code 19. It then shows the zoom and
 * volume fields set before creation. The zoom buttons go through the listener, cast to
 * DevicePlayActivity2, and only change zoom when that activity reports no missing share permission
 * and no block.
 */
package com.lanberen.qsw.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.callback2.CallbackAdapter;
import app.support.PlayDeviceHolderListener;
import app.support.DeviceRockerListener;

import com.lxj.xpopup.core.BottomPopupView;
import com.lanberen.qsw.R;
import com.lanberen.qsw.activity.DevicePlayActivity2;
import com.lanberen.qsw.weight.RockerView;
import com.lanberen.qsw.weight.VerticalSeekBar;

import java.util.ArrayList;

public class PopPlayDeviceHolder extends BottomPopupView implements View.OnClickListener {
    /**
     * Read by onCreate to fill in the zoom label, so it must be set before the popup is created.
     */
    public float zoom;
    /**
     * Read by onCreate to position the volume bar.
     */
    public int volume;
    public ImageView closeButton;
    public ImageView turnRightButton;
    public ImageView turnLeftButton;
    public TextView zoomLabel;
    public AppCompatTextView titleView;
    public RockerView rocker;
    public VerticalSeekBar volumeSeekBar;
    /**
     * onClick casts this to DevicePlayActivity2, so only that activity works as the listener.
     */
    public PlayDeviceHolderListener operationListener;
    public PopPlayDeviceHolder(@NonNull Context context) {
        super(context);
        new ArrayList<>();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_play_device_holder;
    }

    @Override
    public final void onCreate() {
        closeButton = findViewById(R.id.iv_close);
        zoomLabel = findViewById(R.id.tvZoom);
        titleView = findViewById(R.id.tv_title);
        volumeSeekBar = findViewById(R.id.seekBar);
        rocker = findViewById(R.id.rocker);
        turnRightButton = findViewById(R.id.iv_turn_right);
        turnLeftButton = findViewById(R.id.iv_turn_left);
        closeButton.setOnClickListener(this);
        turnRightButton.setOnClickListener(this);
        turnLeftButton.setOnClickListener(this);
        // The rocker uses state-change callback mode with four directions rotated by 45 degrees,
        // and its events go to the DeviceRockerListener.
        rocker.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        DeviceRockerListener rockerListener = new DeviceRockerListener(this);
        rocker.directionMode = RockerView.DirectionMode.DIRECTION_4_ROTATE_45;
        rocker.onShakeListener = rockerListener;
        volumeSeekBar.setOnSeekBarChangeListener(new CallbackAdapter(this, 19));
        setZoom(zoom);
        setVolume(volume);
    }



    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.iv_turn_left) {
            if (operationListener != null) {
                DevicePlayActivity2 playDeviceActivity = (DevicePlayActivity2) operationListener;
                if (!playDeviceActivity.isSharedNoPermission()
                        && !playDeviceActivity.checkBlocked()) {
                    playDeviceActivity.changeZoom(false);
                }
            }
        } else if (id == R.id.iv_turn_right) {
            if (operationListener != null) {
                DevicePlayActivity2 playDeviceActivity = (DevicePlayActivity2) operationListener;
                if (!playDeviceActivity.isSharedNoPermission()
                        && !playDeviceActivity.checkBlocked()) {
                    playDeviceActivity.changeZoom(true);
                }
            }
        }
    }

    public void setOnPlayDeviceHolderOperationListener(PlayDeviceHolderListener listener) {
        this.operationListener = listener;
    }

    /**
     * Does nothing until onCreate has found the seek bar, so calling it early just drops the
     * value.
     */
    public void setVolume(int volume) {
        if (volumeSeekBar != null) {
            volumeSeekBar.setProgress(volume);
        }
    }

    /**
     * Needs onCreate to have run, because zoomLabel is not null-checked; the label shows one
     * decimal, so 1.5 becomes "x1.5" and 2 becomes "x2.0".
     */
    public void setZoom(float zoomValue) {
        zoomLabel.setText(String.format("x%.1f", zoomValue));
    }
}
