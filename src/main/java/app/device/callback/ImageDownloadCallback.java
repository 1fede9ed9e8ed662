package app.device.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.util.ToastUtil;
import com.lanberen.qsw.activity.MsgDetectActivity;
import image.ImageTarget;
import v4.FileDeleter;

public final class ImageDownloadCallback extends ImageTarget {
    public final MsgDetectActivity activity;
    public final String path;

    public ImageDownloadCallback(MsgDetectActivity activity, String path) {
        super();
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onImageDownloaded(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        String str = this.path;
        FileDeleter.saveBitmap(str, bitmap);
        MsgDetectActivity activity = this.activity;
        // The gallery is notified only after saving, so the file exists when it is scanned.
        FileDeleter.notifyGallery(activity, str);
        ToastUtil.showCustomToast("图片已下载");
        // The pending picture is cleared once saved, so each menu request saves it once.
        activity.alarmPicture = "";
    }

    @Override
    public final void onPlaceholderCleared(Drawable drawable) {
    }
}
