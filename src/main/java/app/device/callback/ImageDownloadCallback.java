/*
 * Glide target that saves a loaded alarm image. The bitmap is written to path, the gallery is told
 * about the file, and a toast confirms; afterwards the activity's alarmPicture is reset to an
 * empty string.
 */
package app.device.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.util.ToastUtil;
import com.lanberen.qsw.activity.MsgDetectActivity;
import v4.FileDeleter;

public final class ImageDownloadCallback extends CustomTarget {
    public final MsgDetectActivity activity;
    public final String path;

    public ImageDownloadCallback(MsgDetectActivity activity, String path) {
        super();
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // The cast requires the Glide request to load a Bitmap; any other resource type throws
        // ClassCastException here.
        Bitmap bitmap = (Bitmap) resource;
        FileDeleter.saveBitmap(path, bitmap);
        MsgDetectActivity activity = this.activity;
        FileDeleter.notifyGallery(activity, path);
        ToastUtil.showCustomToast("图片已下载");
        activity.alarmPicture = "";
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
