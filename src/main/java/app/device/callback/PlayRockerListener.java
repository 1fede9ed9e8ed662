/*
 * Forwards joystick events from a RockerView to the play activity. Each direction change goes to
 * onRockerDirection, and releasing the rocker sends ptzMove(6). Starting a move is only logged.
 */
package app.device.callback;

import com.lanberen.qsw.activity.DevicePlayActivity2;
import com.lanberen.qsw.weight.RockerListener;
import com.lanberen.qsw.weight.RockerView;
import app.util.Logger;

public final class PlayRockerListener implements RockerListener {
    private final DevicePlayActivity2 activity;

    public PlayRockerListener(DevicePlayActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onRockerChanged(RockerView.RockerEvent direction) {
        activity.onRockerDirection(direction);
    }

    @Override
    public void onStart() {
        Logger.log("开始");
    }

    @Override
    public void onFinish() {
        Logger.log("停止摇动");
        // Sends 6 on every finish, whatever the last direction was.
        activity.ptzMove(6);
    }
}
