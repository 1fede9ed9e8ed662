// Stand-in for the AdScope AMPS ad SDK's AMPSSplashLoadEventListener (xyz.adscope.amps.ad.splash):
// splash ad events.
package xyz.adscope.amps.ad.splash;

import xyz.adscope.amps.common.AMPSError;

public interface AMPSSplashLoadEventListener {
    void onAmpsAdLoaded();

    void onAmpsAdShow();

    void onAmpsAdClicked();

    void onAmpsAdDismiss();

    void onAmpsAdFailed(AMPSError error);
}
