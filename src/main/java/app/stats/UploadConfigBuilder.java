/*
 * Turns the builder's raw fields into an UploadConfig, mapping integer modes to booleans,
 * replacing negative sizes and intervals with defaults, and using j6_2.c(context) when the device
 * id is empty.
 */
package app.stats;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.push.j6_2;

public final class UploadConfigBuilder {
    public String deviceId;
    public int reportMode;
    public int uploadMode;
    public int channel;
    public long maxFileSize;
    public long reportInterval;
    public long expireInterval;

    public final UploadConfig toConfig(Context context) {
        UploadConfig uploadConfig = new UploadConfig();
        // The branches below overwrite every one of these presets, so they only restate the
        // fallback values.
        uploadConfig.channelEnabled = true;
        uploadConfig.uploadEnabled = false;
        uploadConfig.reportEnabled = false;
        uploadConfig.maxFileSize = 1048576L;
        uploadConfig.reportInterval = 86400L;
        uploadConfig.expireInterval = 86400L;
        // Only 0 disables the channel; 1 and any other value enable it.
        if (channel == 0) {
            uploadConfig.channelEnabled = false;
        } else if (channel == 1) {
            uploadConfig.channelEnabled = true;
        } else {
            uploadConfig.channelEnabled = true;
        }
        if (TextUtils.isEmpty(this.deviceId)) {
            uploadConfig.deviceId = j6_2.c(context);
        } else {
            uploadConfig.deviceId = this.deviceId;
        }
        // Only negative values count as unset, e.g. maxFileSize -1 becomes 1048576 while 0 is kept
        // as 0; both intervals fall back to 86400 by the same rule.
        if (maxFileSize > -1) {
            uploadConfig.maxFileSize = maxFileSize;
        } else {
            uploadConfig.maxFileSize = 1048576L;
        }
        if (reportInterval > -1) {
            uploadConfig.reportInterval = reportInterval;
        } else {
            uploadConfig.reportInterval = 86400L;
        }
        if (expireInterval > -1) {
            uploadConfig.expireInterval = expireInterval;
        } else {
            uploadConfig.expireInterval = 86400L;
        }
        // Upload and report are enabled only by 1; 0 and any other value disable them, the reverse
        // of the channel rule.
        if (uploadMode == 0) {
            uploadConfig.uploadEnabled = false;
        } else if (uploadMode == 1) {
            uploadConfig.uploadEnabled = true;
        } else {
            uploadConfig.uploadEnabled = false;
        }
        if (reportMode == 0) {
            uploadConfig.reportEnabled = false;
        } else if (reportMode == 1) {
            uploadConfig.reportEnabled = true;
        } else {
            uploadConfig.reportEnabled = false;
        }
        return uploadConfig;
    }
}
