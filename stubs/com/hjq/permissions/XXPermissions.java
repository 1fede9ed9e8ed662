// Stands in for XXPermissions (com.hjq.permissions), which no registry serves: asks Android for
// permissions through the activity (runtime dialog, or the settings page for the special ones)
// and reports the granted and the denied ones to the OnPermissionCallback.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.getActivity());
    }

    public XXPermissions permission(String... permissions) {
        return permission(Arrays.asList(permissions));
    }

    public XXPermissions permission(List<String> permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    /** Reports at once when everything is granted, else asks through the activity. */
    public void request(OnPermissionCallback callback) {
        // Unlike XXPermissions, which in debug builds throws when a requested permission is not
        // declared in the manifest, this stub makes no check against the manifest.
        List<String> requested = new ArrayList<>(permissions);
        if (getDenied(context, requested).isEmpty()) {
            callback.onGranted(requested, true);
            return;
        }
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            throw new IllegalArgumentException("The permission request needs a live Activity");
        }
        PermissionFragment.request(activity, requested, callback);
    }

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        return getDenied(context, permissions).isEmpty();
    }

    public static List<String> getDenied(Context context, String... permissions) {
        return getDenied(context, Arrays.asList(permissions));
    }

    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static void startPermissionActivity(Context context, String... permissions) {
        startPermissionActivity(context, Arrays.asList(permissions));
    }

    /** Opens the settings page where the first refused permission is switched on. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = settingsIntent(context, permissions);
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the settings page and, back from it, tells whether the permissions are granted. */
    public static void startPermissionActivity(Activity activity, List<String> permissions, OnPermissionPageCallback callback) {
        PermissionFragment.openSettings(activity, permissions, callback);
    }

    static boolean isGranted(Context context, String permission) {
        switch (permission) {
            case Permission.MANAGE_EXTERNAL_STORAGE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    return Environment.isExternalStorageManager();
                }
                return checkSelf(context, Permission.READ_EXTERNAL_STORAGE) && checkSelf(context, Permission.WRITE_EXTERNAL_STORAGE);
            case Permission.SYSTEM_ALERT_WINDOW:
                return Settings.canDrawOverlays(context);
            case Permission.POST_NOTIFICATIONS:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    return checkSelf(context, permission);
                }
                return NotificationManagerCompat.from(context).areNotificationsEnabled();
            case Permission.BLUETOOTH_SCAN:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    return checkSelf(context, permission);
                }
                return checkSelf(context, Permission.ACCESS_FINE_LOCATION);
            case Permission.BLUETOOTH_CONNECT:
            case Permission.BLUETOOTH_ADVERTISE:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || checkSelf(context, permission);
            default:
                return checkSelf(context, permission);
        }
    }

    /** Whether the permission is granted from a settings page rather than the runtime dialog. */
    static boolean isSpecial(String permission) {
        return Permission.SYSTEM_ALERT_WINDOW.equals(permission)
                || (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                || (Permission.POST_NOTIFICATIONS.equals(permission) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU);
    }

    /** The runtime permissions the system dialog is asked for on behalf of one permission. */
    static List<String> runtimeNames(String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return Arrays.asList(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE);
        }
        if (Permission.BLUETOOTH_SCAN.equals(permission) && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return Arrays.asList(Permission.ACCESS_FINE_LOCATION);
        }
        if ((Permission.BLUETOOTH_CONNECT.equals(permission) || Permission.BLUETOOTH_ADVERTISE.equals(permission))
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return new ArrayList<>();
        }
        return Arrays.asList(permission);
    }

    static Intent settingsIntent(Context context, List<String> permissions) {
        Uri packageUri = Uri.parse("package:" + context.getPackageName());
        for (String permission : permissions) {
            if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri);
            }
            if (Permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
                return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri);
            }
            if (Permission.POST_NOTIFICATIONS.equals(permission)) {
                return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            }
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
    }

    private static boolean checkSelf(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
