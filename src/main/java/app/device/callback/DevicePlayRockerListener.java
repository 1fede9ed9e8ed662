/*
 * Forwards landscape rocker events to the activity's PTZ control as numeric commands: up 0, down
 * 1, left 2, right 3, and 6 when the rocker is released. Starting a drag only logs.
 */
package app.device.callback;

import android.util.Log;

import com.lanberen.qsw.activity.DevicePlayLandscapeActivity;
import com.lanberen.qsw.weight.RockerListener;
import com.lanberen.qsw.weight.RockerView;

/**
 * 横屏摇杆事件监听 — 将方向事件转发到 activity.controlPtz()。
 */
public class DevicePlayRockerListener implements RockerListener {

    private final DevicePlayLandscapeActivity activity;

    public DevicePlayRockerListener(DevicePlayLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRockerChanged(RockerView.RockerEvent rockerEvent) {
        // Events other than the four directions send no command.
        switch (rockerEvent) {
            case DIRECTION_UP: activity.controlPtz(0); break;
            case DIRECTION_LEFT: activity.controlPtz(2); break;
            case DIRECTION_DOWN: activity.controlPtz(1); break;
            case DIRECTION_RIGHT: activity.controlPtz(3); break;
        }
    }

    @Override
    public void onStart() {
        Log.e("DevicePlayActivity", "开始");
    }

    @Override
    public void onFinish() {
        Log.e("DevicePlayActivity", "停止摇动");
        // Command 6 is sent on every release, whatever direction was active.
        activity.controlPtz(6);
    }
}
