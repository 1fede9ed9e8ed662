/*
 * Downloads an APK with the system DownloadManager into the app's external Downloads directory and
 * listens for the completion broadcast. startDownload first empties that directory and then
 * enqueues a request titled with the app name. It keeps the returned id in downloadId and
 * registers completeReceiver, which was built with a reference to this downloader.
 */
package appservice;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseActivity;

import app.util.Logger;
import receiver.DownloadReceiver;
import v4.FileDeleter;

import java.io.File;

public final class ApkDownloader {

    /** DownloadManager */    
    public DownloadManager downloadManager;
    /** BaseActivity */    
    public BaseActivity activity;
    /** DownloadId */    
    public long downloadId = 0;

    /** 下载完成后的广播接收器 */
    public final DownloadReceiver completeReceiver = new DownloadReceiver(this, 6);

    /**
    * 开始下载
    * url 下载的url
    */
    public void startDownload(BaseActivity act, String url) {
        // The name is fixed, and the directory is emptied before enqueueing, so no older APK
        // remains beside the new one.
        String fileNameX = "app-release.apk";
        
        String appName = act.getResources().getString(R.string.app_name);
        
        // Stored first because the next statement reads this field to get the DownloadManager.
        this.activity = act;
        
        // 获取 DownloadManager 实例，用于管理下载任务
        downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // 创建下载请求对象，使用提供的下载页面 URL
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        
        Logger.info("path=====" + FileDeleter.externalDir(act, Environment.DIRECTORY_DOWNLOADS));
        // listFiles returns null when the path is not a readable directory, hence the null check
        // below.
        File[] files = FileDeleter.externalDir(act, Environment.DIRECTORY_DOWNLOADS).listFiles();
        if (files != null) {
            for (File file : files) {
            	FileDeleter.delete(file);
            }
        }
        
        // 设置请求标题为本地化后的应用名称
        request.setTitle(appName);
        // 设置下载内容的 MIME 类型为 APK 文件
        request.setMimeType("application/vnd.android.package-archive");
        // 设置下载过程中的通知可见性为可见且下载完成后可见
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // 设置下载文件保存的路径，保存在外部存储的 Download 目录下
        request.setDestinationInExternalFilesDir(act, Environment.DIRECTORY_DOWNLOADS, fileNameX);
        // 将请求添加至下载队列并返回下载任务 ID
        downloadId = downloadManager.enqueue(request);
        
        // 注册广播接收器以监听下载完成事件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registration comes after enqueue; NotificationHelper registers the receiver as
            // exported so the system download broadcast can reach it.
            NotificationHelper.registerReceiver(activity, completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } else {
            NotificationHelper.registerReceiver(activity, completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }



}
