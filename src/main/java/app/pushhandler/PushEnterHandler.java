/*
 * Holds a push entry activity, a device record and a type code, and on performAction(1) opens the
 * call screen for that device from the activity. The type code picks the concrete activity class
 * the activity is cast to: 0, 1, 2 and 3 select four classes, and any other value selects the Vivo
 * one. Any flag other than 1 does nothing.
 */
package app.pushhandler;

import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.push.PushBaseActivity;
import com.lanberen.qsw.push.hw.HWEnterActivity;
import com.lanberen.qsw.push.mi.XiaoMiEnterActivity;
import com.lanberen.qsw.push.mz.MeizuEnterActivity;
import com.lanberen.qsw.push.oppo.HeytapEnterActivity;
import com.lanberen.qsw.push.vivo.VivoEnterActivity;

import launcher.CallLauncher;

public final class PushEnterHandler {
    public final int type;
    public final PushBaseActivity activity;
    public final DeviceInfoEntity entity;

    /**
     * The type code comes last in the argument list, although its field is declared first.
     */
    public PushEnterHandler(PushBaseActivity pushBaseActivity, DeviceInfoEntity deviceInfoEntity, int i) {
        this.type = i;
        this.activity = pushBaseActivity;
        this.entity = deviceInfoEntity;
    }

    /**
     * Every branch calls the same launcher with the same entity and only the cast differs, e.g.
     * type 2 with flag 1 casts to MeizuEnterActivity and launches. The cast runs before the flag
     * is checked, so an activity that does not match the type throws ClassCastException even when
     * flag is not 1.
     */
    public final void performAction(int flag) {
        DeviceInfoEntity entity = this.entity;
        PushBaseActivity pushActivity = this.activity;
        switch (this.type) {
            case 0:
                HWEnterActivity hwEnterActivity = (HWEnterActivity) pushActivity;
                if (flag == 1) {
                    CallLauncher.launchCallScreen(hwEnterActivity, entity);
                    break;
                }
                break;
            case 1:
                XiaoMiEnterActivity xiaoMiEnterActivity = (XiaoMiEnterActivity) pushActivity;
                if (flag == 1) {
                    CallLauncher.launchCallScreen(xiaoMiEnterActivity, entity);
                    break;
                }
                break;
            case 2:
                MeizuEnterActivity meizuEnterActivity = (MeizuEnterActivity) pushActivity;
                if (flag == 1) {
                    CallLauncher.launchCallScreen(meizuEnterActivity, entity);
                    break;
                }
                break;
            case 3:
                HeytapEnterActivity heytapEnterActivity = (HeytapEnterActivity) pushActivity;
                if (flag == 1) {
                    CallLauncher.launchCallScreen(heytapEnterActivity, entity);
                    break;
                }
                break;
            default:
                VivoEnterActivity vivoEnterActivity = (VivoEnterActivity) pushActivity;
                if (flag == 1) {
                    CallLauncher.launchCallScreen(vivoEnterActivity, entity);
                    break;
                }
                break;
        }
    }
}
