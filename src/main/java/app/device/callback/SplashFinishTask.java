/*
 * Runnable posted to the UI thread by SplashAdListener to leave the splash screen once the ad
 * fails or is dismissed.
 */
package app.device.callback;

import android.content.Intent;

import com.lanberen.qsw.activity.HomeActivity;
import com.lanberen.qsw.activity.SplashAdActivity;

public final class SplashFinishTask implements Runnable {
    public final SplashAdListener listener;
    public final int type;

    public SplashFinishTask(SplashAdListener listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                // Case 0 follows a failed ad. When jumpType is 2 the activity only finishes;
                // otherwise it first opens HomeActivity and then finishes.
                if (listener.activity.jumpType == 2) {
                    listener.activity.finish();
                    return;
                }
                // 直接进入主页
                listener.activity.startActivity(new Intent(listener.activity, HomeActivity.class));
                listener.activity.finish();
                return;
            }
            // Any type other than 0, as posted on dismissal, leaves navigation to the activity's
            // jumpWhenCanClick.
            default: {
                boolean  isCold = SplashAdActivity.showSplash;
                listener.activity.jumpWhenCanClick();
                return;
            }
        }
    }
}
