/*
 * Success hands over a Bitmap; failure a code and message.
 */
package com.pelvatix.library_core.callback;

import android.graphics.Bitmap;

/**
 * Captcha image.
 */
public interface ICaptchaCallback {

    void onSuccess(Bitmap bitmap);

    void onError(int code, String msg);
}
