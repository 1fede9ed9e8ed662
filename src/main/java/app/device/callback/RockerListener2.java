/*
 * Forwards joystick events from a RockerView to DevicePlayActivity2. Direction changes go to
 * onRockerDirection, and release sends 0x06 through ptzMove, which is logged as stopping. Start is
 * only logged.
 */
package app.device.callback;

import app.util.Logger;

import com.lanberen.qsw.activity.DevicePlayActivity2;
import com.lanberen.qsw.weight.RockerListener;
import com.lanberen.qsw.weight.RockerView;

/**
 * 摇杆控制监听器
 * 功能：处理摇杆（虚拟控制杆）的触摸事件
 * 说明：包括开始、改变和结束事件
 */
final public class RockerListener2 implements RockerListener {
    public final DevicePlayActivity2 activity;

    public RockerListener2(DevicePlayActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        Logger.debug("停止摇动");
        this.activity.ptzMove(0x06);
    }

    @Override
    public void onRockerChanged(RockerView.RockerEvent event) {
        this.activity.onRockerDirection(event);
    }

    @Override
    public void onStart() {
        Logger.debug("开始");
    }
}
