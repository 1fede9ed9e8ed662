package util;

import android.util.Log;

import com.lanberen.qsw.model.UpdateEntity;

import session.UserSession;

/**
 * Small app helpers: the update check's version comparison and error logging.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** True when the entity's version, compared part by part ("1.2.10" > "1.2.9"), is above the app's. */
    public static boolean hasNewVersion(UpdateEntity entity) {
        String remote = entity.getVersion();
        if (remote == null || UserSession.versionName == null) {
            return false;
        }
        String[] newParts = remote.replaceAll("[^0-9.]", "").split("\\.");
        String[] curParts = UserSession.versionName.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(newParts.length, curParts.length); i++) {
            long n = i < newParts.length && !newParts[i].isEmpty() ? Long.parseLong(newParts[i]) : 0;
            long c = i < curParts.length && !curParts[i].isEmpty() ? Long.parseLong(curParts[i]) : 0;
            if (n != c) {
                return n > c;
            }
        }
        return false;
    }

    public static void logError(Throwable t) {
        Log.e("ScreenUtils", "error", t);
    }
}
