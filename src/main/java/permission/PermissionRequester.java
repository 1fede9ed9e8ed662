package permission;

import app.util.Logger;

import com.hjq.permissions.XXPermissions;

/**
 * Small helpers around permission requests and the SDK's error callbacks.
 */
public final class PermissionRequester {

    private PermissionRequester() {
    }

    // The request is made by the returned builder's request(callback).
    public static XXPermissions prepare(XXPermissions permissions) {
        return permissions;
    }

    // Logs an SDK error as "<codeLabel><code><errorLabel><error>".
    public static void logError(int code, String codeLabel, String errorLabel, String error) {
        Logger.log(codeLabel + code + errorLabel + error);
    }
}
