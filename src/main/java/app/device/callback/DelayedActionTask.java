/*
 * A TimerTask whose work is chosen by type. Type 0 closes the sound-light time select activity
 * with RESULT_OK. Type 1 posts a BackgroundTask to a Jzvd player when its state is 3, 5 or 6. Any
 * other type hides a JzvdStd player's controls. The target is cast to the class its type expects,
 * so pairing a type with another target throws ClassCastException when the timer fires.
 */
package app.device.callback;

import android.app.Activity;
import android.view.KeyEvent;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.lanberen.qsw.activity.DeviceSettingSoundLightTimeSelectActivity;

import java.util.TimerTask;

/**
 * 按类型执行的定时任务。
 *
 */
public final class DelayedActionTask extends TimerTask {
    private final int type;
    final KeyEvent.Callback target;

    public DelayedActionTask(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Runs on the timer thread. Each type posts its view work to the main thread.
     */
    @Override
    public void run() {
        switch (type) {
            case 0:
                final DeviceSettingSoundLightTimeSelectActivity activity0 = (DeviceSettingSoundLightTimeSelectActivity) (this.target);
                // setResult runs before finish so the caller receives RESULT_OK.
                activity0.runOnUiThread(() -> {
                    activity0.dismissLoading();
                    activity0.setResult(Activity.RESULT_OK);
                    activity0.finish();
                });
                break;
            case 1:
                final Jzvd ijk = (Jzvd) (this.target);
                // The state is read on the timer thread, so the player can change state between
                // this check and the moment the posted task runs.
                int cs = ijk.state;
                if (cs == 5 || cs == 6 || cs == 3) {
                    ijk.post(new BackgroundTask(this, 4));
                }
                break;
            default:
                final JzvdStd jzvdStd = (JzvdStd) (this.target);
                int currentState = jzvdStd.state;
                // Hides the player's controls in every state except 0, 7 and 8.
                if (currentState != 0 && currentState != 8 && currentState != 7) {
                    jzvdStd.post(jzvdStd::dissmissControlView);
                }
                break;
        }
    }
}
