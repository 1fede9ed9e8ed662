package result;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import app.util.Logger;

/**
 * Result of a permission request made only for its system prompt (kind 13: the notification
 * permission asked by PermissionsSetActivity). The outcome is logged; the screen reads the states
 * itself.
 */
public final class PermissionResultCallback implements OnPermissionCallback {
    public final int kind;

    public PermissionResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        Logger.debug("permission granted kind=" + kind + " all=" + allGranted);
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        Logger.debug("permission denied kind=" + kind + " never=" + doNotAskAgain);
    }
}
