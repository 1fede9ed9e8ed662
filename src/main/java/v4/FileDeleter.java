/*
 * Builds the app's storage paths: the internal files directory, and named folders under it and
 * under the external Movies and Pictures folders, made on first use. It also deletes files and
 * folder trees, saves bitmaps as JPEG, and shows files in the gallery, either by a media scan
 * broadcast or by copying a video into MediaStore. Several methods are aliases that call another
 * one directly.
 */
package v4;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.lanberen.qsw.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** 文件与目录工具 */
public final class FileDeleter {

    /**
     * Creates the folder and its parents when missing. The path it returns always ends with a
     * separator, so callers can append a file name.
     */
    private static String dir(File base, String name) {
        File file = new File(base, name);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath() + File.separator;
    }

    /** 应用数据目录 */
    public static String getDataDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator;
    }

    public static String dataDir(Context context) {
        return getDataDir(context);
    }

    /** 设备封面目录 */
    public static String getStoragePath(Context context) {
        return dir(context.getFilesDir(), "cover");
    }

    public static String getCoverDir(Context context) {
        return getStoragePath(context);
    }

    public static String getRecordDir() {
        // Uses the app-wide App.instance, so it needs the application to be set up; the Context
        // overloads take a context instead.
        return dir(App.instance.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "record");
    }

    public static String getVideoDir() {
        return dir(App.instance.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "video");
    }

    public static String getDownloadDir() {
        return dir(App.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "download");
    }

    public static String getSaveDir() {
        return dir(App.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "save");
    }

    public static String getSaveDir(Context context) {
        return dir(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "save");
    }

    public static File externalDir(Context context, String type) {
        return context.getExternalFilesDir(type);
    }

    /**
     * Returns false for null or for a path that does not exist. Children are deleted depth-first
     * because File.delete fails on a non-empty folder. Only the top entry's deletion decides the
     * result.
     */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }

    public static boolean deleteFile(String path) {
        // A null path gives false before any File is made.
        return path != null && delete(new File(path));
    }

    public static boolean deletePath(String path) {
        return deleteFile(path);
    }

    /** 保存图片为 jpg */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        // Writes at quality 100. Try-with-resources closes the stream, and any exception, such as
        // a missing folder, yields false.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** 通知媒体库扫描文件 */
    public static void scanFile(Context context, String path) {
        // Asks the media scanner to index the file so the gallery lists it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    public static void notifyGallery(Context context, String path) {
        scanFile(context, path);
    }

    /** 把录像拷贝到系统相册 */
    public static void saveToAlbum(Context context, String path) {
        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // Inserts a gallery row named after the file; when no row is given back, it falls back to
        // the scan broadcast.
        Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            scanFile(context, path);
            return;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read reports the end.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Removes the row inserted above, so a failed copy leaves no empty video in the
            // gallery.
            context.getContentResolver().delete(uri, null, null);
        }
    }
}
