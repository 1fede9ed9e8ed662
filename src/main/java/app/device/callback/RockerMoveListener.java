/*
 * Forwards joystick events from RockerView to pan-tilt moves on DevicePlayCallActivity. Each of
 * the four directions sends its own ptzMove code, and releasing the stick sends code 6.
 */
package app.device.callback;

import app.util.Logger;
import com.lanberen.qsw.activity.DevicePlayCallActivity;
import com.lanberen.qsw.weight.RockerListener;
import com.lanberen.qsw.weight.RockerView;

public final class RockerMoveListener implements RockerListener {
    public final DevicePlayCallActivity activity;

    public RockerMoveListener(DevicePlayCallActivity devicePlayCallActivity) {
        this.activity = devicePlayCallActivity;
    }

    @Override
    public final void onRockerChanged(RockerView.RockerEvent rockerEvent) {
        DevicePlayCallActivity devicePlayCallActivity = this.activity;
        devicePlayCallActivity.getClass();
        // Up sends 0, down 1, left 2 and right 3; any other event sends nothing.
        switch (rockerEvent) {
            case DIRECTION_UP:
                devicePlayCallActivity.ptzMove(0);
                return;
            case DIRECTION_LEFT:
                devicePlayCallActivity.ptzMove(2);
                return;
            case DIRECTION_DOWN:
                devicePlayCallActivity.ptzMove(1);
                return;
            case DIRECTION_RIGHT:
                devicePlayCallActivity.ptzMove(3);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFinish() {
        Logger.log("停止摇动");
        // Finishing sends code 6 after the log, whatever direction was last sent.
        this.activity.ptzMove(6);
    }

    @Override
    public final void onStart() {
        // Starting only logs; no move is sent until a direction event arrives.
        Logger.log("开始");
    }
}
