/*
 * Runnable run after RealPlayCallback reports on a resolution switch. It expects the callback's
 * target to be a ResolutionSwitchCallback and updates that callback's activity. Kind 0 only
 * re-enables the resolution control, while any other kind also redraws the icon from mainStream.
 */
package app.device.callback;

import com.lanberen.qsw.activity.DevicePlayActivity2;

/**
 * 分辨率切换相关任务
 * 分支说明：
 *   0: 恢复分辨率切换
 *   1: 恢复分辨率切换并按当前清晰度刷新显示
 */
final public class PlayStartTask implements Runnable {
    public final int kind;
    public final RealPlayCallback target;

    public PlayStartTask(RealPlayCallback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ResolutionSwitchCallback tg2 = (ResolutionSwitchCallback) target.target;
                tg2.activity.setResolutionClickable(true);
                return;

            default:
                ResolutionSwitchCallback tg = (ResolutionSwitchCallback) target.target;
                tg.activity.setResolutionClickable(true);
                // mainStream true selects icon 0x02, and false selects 0x01.
                tg.activity.updateResolutionIcon(tg.activity.mainStream ? 0x02 : 0x01);
                return;
        }
    }
}
