package com.alipay.sdk.m.x;

/**
 * Own helper in the Alipay SDK's package: reads the progress-bar flag of the SDK's H5 view, whose
 * config class is package-private (used by AppWebChromeClient's copy of that view's chrome client).
 */
public final class H5ViewConfig {
    public static boolean progressEnabled(e view) {
        return view.f.b;
    }
}
