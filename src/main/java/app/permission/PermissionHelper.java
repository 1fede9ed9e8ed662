package app.permission;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * Passes on the permissions still refused after the settings page.
 */
public final class PermissionHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Refused again after the settings page, so the system will not ask again
    public void handleDenied(Activity activity, List<String> permissions, List<String> denied, OnPermissionCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onDenied(denied, true);
    }
}
