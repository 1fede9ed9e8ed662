/*
 * Builds Meizu push notifications whose behaviour depends on the styleType given at construction.
 * For type 2, applyActExtras downloads an act archive named in the message's video setting,
 * unpacks it under the documents folder and puts the unpacked path into the notification extras;
 * other types use the base class handling. applyBigStyle sets a big-picture style for type 0 and a
 * big-text style for every other type. The constructor always passes 1 to the base class,
 * independent of styleType.
 */
package app.pushnotify;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.lxj.xpopup.util.g_2;
import com.meizu.cloud.pushinternal.DebugLogger;
import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.handler.MessageV4;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;

import app.device.callback.AppUtils;
import app.device.callback.FileCleanupRunnable;

import codec.ByteCodec;

import download.DownloadRequest;
import download.ExecutionPolicy;

import fileutil.FileDeleteUtil;

import pushcore.BasePushNotification;
import pushcore.NotificationImages;

import util.ScreenUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import com.blankj.utilcode.util.NetworkUtils;

public final class ZipActNotification extends BasePushNotification {
    /**
     * Selects the branch in both overrides: 2 turns on the act download in applyActExtras, 0
     * selects the big picture in applyBigStyle, and any other value gets big text there.
     */
    public final int styleType;

    public ZipActNotification(Context context, PushNotificationBuilder pushNotificationBuilder, int i) {
        super(context, pushNotificationBuilder, 1);
        this.styleType = i;
    }

    @Override
    public void applyActExtras(Notification notification, MessageV3 messageV3) {
        switch (this.styleType) {
            case 2:
                // Parses the message as MessageV4 to read its act video setting.
                MessageV4 messageV4 = MessageV4.parse(messageV3);
                if (messageV4.getActVideoSetting() != null) {
                    boolean isWifiDisplay = messageV4.getActVideoSetting().isWifiDisplay();
                    Context context = (Context) this.context;
                    // Continues when the setting is not Wi-Fi-only, or when NetworkUtils.isWifiConnected()
                    // returns true.
                    if (!isWifiDisplay || NetworkUtils.isWifiConnected()) {
                        // The download folder is the documents path plus /pushSdkAct/ plus the
                        // message's upload package name; the cleanup task at the end is given this
                        // same folder.
                        String actDir = androidx.activity.a_2.builder(MzSystemUtils.getDocumentsPath(context), "/pushSdkAct/")
                                .append(messageV3.getUploadDataPackageName()).toString();
                        // The current time in milliseconds goes into both the downloaded file path
                        // and the ACT- output folder name, so messages handled at different
                        // milliseconds get separate paths.
                        String timestamp = String.valueOf(System.currentTimeMillis());
                        String actUrl = messageV4.getActVideoSetting().getActUrl();
                        if (!TextUtils.isEmpty(actUrl)) {
                            // Fills the builder's fields in turn with policy MEDIUM, three empty
                            // maps, the URL, the act folder and the timestamp, and the
                            // DownloadRequest is built from it.
                            g_2 builder = new g_2();
                            builder.a = ExecutionPolicy.MEDIUM;
                            builder.c = new HashMap<>();
                            builder.d = new HashMap<>();
                            builder.e = new HashMap<>();
                            builder.b = actUrl;
                            builder.f = actDir;
                            builder.g = timestamp;
                            DownloadRequest request = new DownloadRequest(builder);
                            // Unpacking happens only when execute() returns true; on false nothing
                            // is extracted and no extras are set, but the cleanup task still runs.
                            if (ScreenUtils.getInstance(request).execute()) {
                                DebugLogger.i("AbstractPushNotification", "down load " + actUrl + " success");
                                // outputPath is assembled from actDir, the separator, "ACT-" and
                                // the timestamp; inputPath from actDir, the separator and the
                                // timestamp, so the archive and its output folder both sit in
                                // actDir.
                                String outputPath = androidx.exifinterface.media.a_2.appendToString(File.separator, "ACT-", timestamp, new StringBuilder().append(actDir));
                                String inputPath = androidx.activity.a_2.concat(actDir, File.separator, timestamp);
                                File mInput = new File(inputPath);
                                File mOutput = new File(outputPath);
                                // The absolute output path is compared after the loop with the
                                // path of the first entry's top-level folder.
                                String mTempDirectory = mOutput.getAbsolutePath();
                                DebugLogger.i("ZipExtractTask", "Extract mInput file = " + mInput.toString());
                                DebugLogger.i("ZipExtractTask", "Extract mOutput file = " + mOutput.toString());
                                // Thread CPU time, not wall-clock time, is measured for the
                                // duration log below.
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                ZipFile zipFile = null;
                                // top-level folder of the archive entries
                                String mIsUseTemp = null;
                                // rc totals the values returned by copyStream for each entry, and
                                // tempCopied records whether the sub folder was copied up, so it
                                // is only deleted when the copy ran.
                                long rc = 0;
                                boolean tempCopied = false;
                                try {
                                    try {
                                        zipFile = new ZipFile(mInput);
                                        Enumeration<? extends ZipEntry> entries = zipFile.entries();
                                        while (entries.hasMoreElements()) {
                                            ZipEntry entry = entries.nextElement();
                                            // Directory entries are skipped; folders are created
                                            // from each file's parent instead.
                                            if (entry.isDirectory()) {
                                                continue;
                                            }
                                            String name = entry.getName();
                                            if (name == null) {
                                                continue;
                                            }
                                            File file4 = new File(mOutput, name);
                                            // Rejects any entry whose canonical path leaves
                                            // mOutput, e.g. a name starting with ../. The throw
                                            // lands in the generic catch, ending extraction while
                                            // keeping the files already written.
                                            if (!isInsideDirectory(mOutput, file4)) {
                                                throw new Exception("Unsafe zip file");
                                            }
                                            if (mIsUseTemp == null) {
                                                // Only the first file entry sets this, e.g.
                                                // a/b/c.png gives a; an entry name without a slash
                                                // gives the file name itself.
                                                mIsUseTemp = name.split("/")[0];
                                                DebugLogger.i("ZipExtractTask", "Extract temp directory=" + mOutput + "/" + mIsUseTemp);
                                            }
                                            // A failed mkdirs is only logged; opening the output
                                            // stream for that entry then fails and ends extraction
                                            // through the IOException catch.
                                            if (!file4.getParentFile().exists()) {
                                                if (file4.getParentFile().mkdirs()) {
                                                    DebugLogger.i("ZipExtractTask", "Make Destination directory=" + file4.getParentFile().getAbsolutePath());
                                                } else {
                                                    DebugLogger.i("ZipExtractTask", "Can't make destination directory=" + file4.getParentFile().getAbsolutePath());
                                                }
                                            }
                                            // try-with-resources closes both streams after each
                                            // entry, even when the copy throws.
                                            try (FileOutputStream fileOutputStream = new FileOutputStream(file4);
                                                 InputStream entryInput = zipFile.getInputStream(entry)) {
                                            rc += (long) AppUtils.copyStream(entryInput, fileOutputStream);
                                            }
                                        }
                                        // when the entries sit in a sub folder, its content is copied up into the output directory
                                        String tempPath = mOutput + "/" + mIsUseTemp;
                                        // When the output folder differs from output/<first
                                        // top-level name>, the copy runs and tempCopied is set.
                                        if (!mTempDirectory.equals(tempPath)) {
                                            FileDeleteUtil.copyDirectory(tempPath, mTempDirectory);
                                            tempCopied = true;
                                        }
                                    } catch (ZipException e) {
                                        DebugLogger.e("ZipExtractTask", "ZipException :" + e.toString());
                                    } catch (IOException e) {
                                        DebugLogger.e("ZipExtractTask", "Extracted IOException:" + e.toString());
                                    } catch (Exception e) {
                                        DebugLogger.e("ZipExtractTask", "Extracted Exception " + e.toString());
                                    }
                                } finally {
                                    // The archive is closed whether extraction finished or failed.
                                    if (zipFile != null) {
                                        try {
                                            zipFile.close();
                                        } catch (IOException e) {
                                            DebugLogger.e("ZipExtractTask", "Extracted IOException:" + e.toString());
                                        }
                                    }
                                }
                                long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
                                DebugLogger.i("ZipExtractTask", "Extract file " + mInput + ", UseTime =" + (currentThreadTimeMillis2 - currentThreadTimeMillis));
                                // The sub folder is removed only after it was copied up, leaving
                                // its content in the output folder.
                                if (tempCopied) {
                                    FileDeleteUtil.deleteDirectory(mOutput + "/" + mIsUseTemp);
                                }
                                // The downloaded archive is deleted after extraction, whether or
                                // not it succeeded.
                                if (mInput.exists()) {
                                    DebugLogger.i("ZipExtractTask", (mInput.delete() ? "Delete file:" : "Can't delete file:") + mInput.toString() + " after extracted.");
                                }
                                // Any copied data counts as success, even when an unsafe entry
                                // stopped extraction part way.
                                boolean extracted = rc > 0;
                                DebugLogger.i("AbstractPushNotification", "zip file " + extracted);
                                if (extracted) {
                                    // The path is nested as extras["flyme.active"]["big"]["path"]
                                    // = outputPath, and is added only when MinSdkChecker reports
                                    // video notification support.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("path", outputPath);
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putBundle("big", bundle);
                                    if (MinSdkChecker.isSupportVideoNotification()) {
                                        notification.extras.putBundle("flyme.active", bundle2);
                                    }
                                }
                            }
                        }
                        // The cleanup for the act folder runs on the ByteCodec executor on every
                        // path past the Wi-Fi check, including an empty URL and a failed download.
                        ByteCodec.executor().execute(new FileCleanupRunnable(actDir, 1));
                        return;
                    }
                }
                // Reached when the video setting is null, or when Wi-Fi is required and
                // NetworkUtils.isWifiConnected() is false.
                DebugLogger.e("AbstractPushNotification", "only wifi can download act");
                return;
            default:
                // Types other than 2 keep the base class behaviour.
                super.applyActExtras(notification, messageV3);
                return;
        }
    }

    /**
     * A trailing separator is added before the prefix test, so a sibling such as /x/out2 does not
     * pass as inside /x/out; canonical paths resolve .. segments and symbolic links.
     */
    private static boolean isInsideDirectory(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    @Override
    public final void applyBigStyle(Notification.Builder builder, MessageV3 messageV3) {
        switch (this.styleType) {
            case 0:
                if (MinSdkChecker.isSupportNotificationBuild()) {
                    Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle();
                    // The big picture is applied only when the message has a style, a non-empty
                    // image URL and a bitmap that loads, and skipBigPicture() is false; otherwise
                    // the builder's style is left as it was.
                    if (messageV3.getNotificationStyle() != null && !skipBigPicture() && !TextUtils.isEmpty(messageV3.getNotificationStyle().getExpandableImageUrl())) {
                        Bitmap bitmap = NotificationImages.loadBitmap(messageV3.getNotificationStyle().getExpandableImageUrl());
                        if (bitmap != null) {
                            bigPictureStyle.setBigContentTitle(messageV3.getTitle());
                            bigPictureStyle.bigPicture(bitmap);
                            builder.setStyle(bigPictureStyle);
                            return;
                        }
                    }
                    return;
                }
                return;
            // Unlike type 0, the notification style is read here without a null check, so the
            // message must carry one.
            case 1:
                if (MinSdkChecker.isSupportNotificationBuild()) {
                    Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
                    bigTextStyle.setBigContentTitle(messageV3.getTitle());
                    bigTextStyle.bigText(messageV3.getNotificationStyle().getExpandableText());
                    builder.setStyle(bigTextStyle);
                    return;
                }
                return;
            // Every other type, including 2, gets the same big-text style as type 1.
            default:
                if (MinSdkChecker.isSupportNotificationBuild()) {
                    Notification.BigTextStyle bigTextStyle2 = new Notification.BigTextStyle();
                    bigTextStyle2.setBigContentTitle(messageV3.getTitle());
                    bigTextStyle2.bigText(messageV3.getNotificationStyle().getExpandableText());
                    builder.setStyle(bigTextStyle2);
                    return;
                }
                return;
        }
    }
}
