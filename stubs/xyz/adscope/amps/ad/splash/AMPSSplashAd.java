// Stand-in for the AdScope AMPS ad SDK's AMPSSplashAd (xyz.adscope.amps.ad.splash): no ad server
// is reached, so loadAd reports no fill to the listener and there is never an ad to show.
package xyz.adscope.amps.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import xyz.adscope.amps.common.AMPSError;
import xyz.adscope.amps.config.AMPSRequestParameters;

public class AMPSSplashAd {
    public static final int ERROR_NO_FILL = 20001;

    private final AMPSRequestParameters parameters;
    private AMPSSplashLoadEventListener listener;

    public AMPSSplashAd(Activity activity, AMPSRequestParameters parameters, AMPSSplashLoadEventListener listener) {
        this.parameters = parameters;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAmpsAdFailed(new AMPSError(ERROR_NO_FILL,
                            "no ad for space " + (parameters != null ? parameters.getSpaceId() : null)));
                }
            }
        });
    }

    /** Nothing is loaded, so nothing is put in the container. */
    public void show(ViewGroup container) {
    }

    public void destroy() {
        listener = null;
    }
}
