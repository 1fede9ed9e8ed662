/*
 * Runs the follow-up action once the requested permissions are granted, with the mode choosing the
 * screen. Modes 0 and any other value except 1 open the system image picker from the feedback or
 * QR-code screen with request code 10. Mode 1 downloads the detail screen's alarm picture through
 * Glide into a timestamped file in the download directory. The activity passed in is cast to the
 * screen its mode expects, so the two must match.
 */
package app.device.callback;

import android.content.Intent;
import android.graphics.Bitmap;

import com.hjq.permissions.OnPermissionCallback;
import com.lanberen.qsw.activity.FeedbackActivity;
import com.lanberen.qsw.activity.MsgDetectActivity;
import com.lanberen.qsw.activity.QrcodeActivity;
import com.lanberen.qsw.base.BaseActivity;

import app.util.StringUtils;
import app.util.ToastUtil;
import v4.FileDeleter;

import java.util.List;

public class PermissionGrantCallback2 implements OnPermissionCallback {

    private final int mode;
    private final BaseActivity activity;

    public PermissionGrantCallback2(BaseActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // Nothing happens unless every requested permission was granted.
        if (!all) {
            return;
        }
        if (mode==0){
            FeedbackActivity feedbackActivity = (FeedbackActivity)activity;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setType("image/*");// 选择images
            feedbackActivity.startActivityForResult(intent, 10);
        }else if (mode==1){
            MsgDetectActivity msgDetectActivity = (MsgDetectActivity)activity;
            // 检查所要下载的图片地址
            String imageUrl = msgDetectActivity.alarmPicture;
            // A blank picture address stops here with a toast, before any file path is built.
            if (StringUtils.isBlank(imageUrl)) {
                ToastUtil.showCustomToast("图片地址为空");
                return;
            }
            // 下载图片
            String path = FileDeleter.getDownloadDir();
            // The name is the current time in milliseconds followed by "ms.jpg", for example a
            // download directory path plus 12345ms.jpg.
            String mImagePath = path + System.currentTimeMillis() + "ms.jpg";
            ImageDownloadCallback imageDownloadCallback = new ImageDownloadCallback(msgDetectActivity,mImagePath);
            com.bumptech.glide.RequestBuilder load = com.bumptech.glide.Glide.with(msgDetectActivity).asBitmap()
                    .load(imageUrl);
            // Glide loads the URL as a bitmap and hands it to ImageDownloadCallback, which was
            // given the target path.
            load.into(imageDownloadCallback);
    }else{
            QrcodeActivity qrcodeActivity = (QrcodeActivity)activity;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setType("image/*");// 选择图片
            qrcodeActivity.startActivityForResult(intent, 10);
        }

    }

}
