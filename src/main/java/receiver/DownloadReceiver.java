/*
 * Handles two broadcasts, chosen by kind. Kind 2 refills the Wi-Fi name field of the device
 * connect screen. Kind 6 opens the package installer for a finished download whose id matches the
 * downloader's. Other kinds do nothing.
 */
package receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;

import com.lanberen.qsw.activity.DeviceConnectWifiActivity;

import appservice.ApkDownloader;

public final class DownloadReceiver extends BroadcastReceiver {

    public final int kind;
    public final Object target;

    public DownloadReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 2: {
                // Wi-Fi 变化后刷新名称
                DeviceConnectWifiActivity activity = (DeviceConnectWifiActivity) target;
                WifiInfo wifiInfo = activity.wifiManager.getConnectionInfo();
                if (wifiInfo == null || wifiInfo.getSSID() == null) {
                    return;
                }
                // Strips one leading and one trailing quote, so "Home" in quotes becomes Home. A
                // name containing unknown leaves the field empty.
                String ssid = wifiInfo.getSSID().replaceAll("^\"|\"$", "");
                activity.binding.etWifiName.setText(ssid.contains("unknown") ? "" : ssid);
                return;
            }
            case 6: {
                // 下载完成后安装
                ApkDownloader downloader = (ApkDownloader) target;
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                // Broadcasts for other downloads are ignored, and the receiver stays registered
                // for them.
                if (id != downloader.downloadId) {
                    return;
                }
                // Unregistered before the uri lookup, so once the matching id arrives no later
                // broadcast is handled, even if no file uri is found.
                downloader.activity.unregisterReceiver(this);
                Uri uri = downloader.downloadManager.getUriForDownloadedFile(id);
                if (uri == null) {
                    return;
                }
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(uri, "application/vnd.android.package-archive");
                // NEW_TASK starts the installer outside the caller's task, and the read grant lets
                // it open the downloaded file's uri.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                downloader.activity.startActivity(install);
                return;
            }
            default:
                return;
        }
    }
}
