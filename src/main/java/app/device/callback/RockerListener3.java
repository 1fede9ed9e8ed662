/*
 * Turns joystick events into ptzMove commands on the device play screen. Each of the four
 * directions sends its own code and any other event is ignored. Releasing the stick sends code 6
 * whatever direction was active. onStart only logs.
 */
package app.device.callback;

import android.util.Log;

import com.lanberen.qsw.activity.DevicePlayActivity;
import com.lanberen.qsw.weight.RockerListener;
import com.lanberen.qsw.weight.RockerView;

public final class RockerListener3 implements RockerListener {

    public final DevicePlayActivity activity;

    public RockerListener3(DevicePlayActivity devicePlayActivity) {
        this.activity = devicePlayActivity;
    }

    @Override
    public final void onRockerChanged(RockerView.RockerEvent rockerEvent) {
        DevicePlayActivity devicePlayActivity = this.activity;
        // getClass acts only as a null check: a null activity throws here before any command is
        // sent.
        devicePlayActivity.getClass();
        switch (rockerEvent) {
            case DIRECTION_UP:
                // The codes are up 0, down 1, left 2 and right 3. The case order differs from the
                // code order, so check this mapping when editing it.
                devicePlayActivity.ptzMove(0);
                return;
            case DIRECTION_LEFT:
                devicePlayActivity.ptzMove(2);
                return;
            case DIRECTION_DOWN:
                devicePlayActivity.ptzMove(1);
                return;
            case DIRECTION_RIGHT:
                devicePlayActivity.ptzMove(3);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFinish() {
        Log.e("DevicePlayActivity", "\u505c\u6b62\u6447\u52a8");
        // Code 6 is sent once per release, after any number of direction commands.
        this.activity.ptzMove(6);
    }

    @Override
    public final void onStart() {
        Log.e("DevicePlayActivity", "\u5f00\u59cb");
    }
}
