/*
 * Listens to the splash ad lifecycle for SplashAdActivity. A loaded ad hides the loading layout
 * and is shown in the ad container. A failure posts SplashFinishTask case 0 to the UI thread and a
 * dismissal posts case 1, and either one leaves the splash screen. Shows and clicks are recorded
 * through saveAdRecord with 1 and 2.
 */
package app.device.callback;

import android.view.View;

import app.util.Logger;

import com.lanberen.qsw.activity.SplashAdActivity;

import xyz.adscope.amps.ad.splash.AMPSSplashAd;
import xyz.adscope.amps.ad.splash.AMPSSplashLoadEventListener;
import xyz.adscope.amps.common.AMPSError;

/**
 * 开屏广告监听
 */
final public class SplashAdListener implements AMPSSplashLoadEventListener {
    public final SplashAdActivity activity;
    public SplashAdListener(SplashAdActivity activity) { this.activity = activity; }

    @Override
    public void onAmpsAdLoaded() {
        Logger.debug("splash onAdLoad" + Thread.currentThread().getName());
        long loadSuccessTime = System.currentTimeMillis();
        // Load time is measured from the activity's startTime, so a start at 1000 ms and a load at
        // 1800 ms logs 800.
        String message = "loadAMPSAd --》 onAdLoad   耗时time=" + (loadSuccessTime - this.activity.startTime);
        // The timing message is written only when Logger.level is 4 or lower.
        if (Logger.level <= 4) {
            Logger.log(4, "llvTAG", message);
        }
        this.activity.binding.loadingLayout.setVisibility(View.GONE);
        // 展示开屏广告
        AMPSSplashAd splashAd = this.activity.splashAd;
        // With no splash ad held, the loading layout is still hidden but nothing is shown.
        if (splashAd != null) {
            splashAd.show(this.activity.binding.adContainer);
        }
    }

    @Override
    public void onAmpsAdFailed(AMPSError error) {
        Logger.debug("splash onAdError code:" + error.getCode() + "; message:" + error.getMessage());
        this.activity.runOnUiThread(new SplashFinishTask(this,0));
    }

    @Override
    public void onAmpsAdClicked() {
        Logger.debug("splash onAmpsAdClicked");
        com.bumptech.glide.c.saveAdRecord(2);
    }

    @Override
    public void onAmpsAdShow() {
        Logger.debug("splash onAmpsAdShow");
        boolean  isCold = SplashAdActivity.showSplash;
        com.bumptech.glide.c.saveAdRecord(1);
    }

    @Override
    public void onAmpsAdDismiss() {
        Logger.debug("splash onAmpsAdDismiss" + Thread.currentThread().getName());
        this.activity.runOnUiThread(new SplashFinishTask(this, 1));
    }
}
