package app.permission;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * A permission request waiting on the settings page: what was asked, by which activity, and who
 * hears the outcome (DispatchHandler's OnPermissionPageCallback role).
 */
public final class PermissionRequest {
    public final PermissionHelper helper;
    public final Activity activity;
    public final List<String> permissions;
    public final OnPermissionCallback callback;

    public PermissionRequest(PermissionHelper helper, Activity activity, List<String> permissions, OnPermissionCallback callback) {
        this.helper = helper;
        this.activity = activity;
        this.permissions = permissions;
        this.callback = callback;
    }
}
