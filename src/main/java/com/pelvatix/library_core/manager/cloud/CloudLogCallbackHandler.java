/*
 * One object serves as an FFmpegKit log callback, a statistics callback and a permission callback.
 * Log lines and statistics are forwarded unchanged to static CloudManager handlers. A permission
 * grant does nothing beyond reading a static mode.
 */
package com.pelvatix.library_core.manager.cloud;

import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.LogCallback;
import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.lanberen.qsw.activity.DevicePlayActivity;

import java.util.List;

public final class CloudLogCallbackHandler implements LogCallback, StatisticsCallback, OnPermissionCallback {
    @Override // com.arthenica.ffmpegkit.LogCallback
    public final void apply(Log log) {
        CloudManager.onFFmpegLog(log);
    }

    @Override // com.hjq.permissions.OnPermissionCallback
    public final void onGranted(List list, boolean all) {
        // Only reads the activity's static mode; the value is not used further.
        int mode = DevicePlayActivity.DEFAULT_MODE;
    }

    /**
     * The two apply overloads differ only by parameter type, so the same instance can be
     * registered for both kinds of callback.
     */
    @Override // com.arthenica.ffmpegkit.StatisticsCallback
    public final void apply(Statistics statistics) {
        CloudManager.onFFmpegStatistics(statistics);
    }
}
