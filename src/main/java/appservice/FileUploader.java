/*
 * Uploads a local file as one multipart form part named file, carrying the file's own name. The
 * request runs on the IO scheduler, and FileUploadObserver reports the URL or the failure to the
 * callback on the main thread.
 */
package appservice;

import com.lanberen.qsw.http.HttpClientManager;

import app.util.Logger;
import app.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class FileUploader {
	
    /**
     * 上传文件
     * @param cb
     */
    public static void upload2(String path, UploadCallback cb) {
        // A blank path is only logged; the callback is never called, so the caller gets no
        // failure.
        if (StringUtils.isBlank(path)) {
            Logger.info("文件地址为空");
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            // A missing file also returns without calling the callback.
            return;
        }

        // 使用okhttp3.MultipartBody构建请求体
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        MediaType mediaType = MediaType.parse("multipart/form-data");
        RequestBody requestBody = RequestBody.create(file, mediaType);
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), requestBody));

        MultipartBody body = builder.build();

        final var svc = HttpClientManager.getRequestService();

        svc.upload(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FileUploadObserver(cb));
    }
    
}
