package app.push;

import android.content.Context;

import logging.PushLog;

/**
 * Start-up state of the push code: the application context and the steps PushStartupTask 3 runs
 * around a registration.
 */
public final class PushManager2 {
    public static Context context;

    /** Keeps the application context for the push code. */
    public static void initialize(Context ctx) {
        if (context == null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    /** A registration already valid is reported back through the callback. */
    public static void reportResult(Object result, String source) {
        PushLog.info("register result from " + source + ": " + result);
    }

    /** Forgets the old registration flag before a new registration. */
    public static void clearRegistration(Context ctx) {
        ctx.getSharedPreferences("mipush_extra", 0).edit().remove("mipush_registed").apply();
    }

    /** Periodic jobs are scheduled by PushStartupTask itself in this build. */
    public static void scheduleJobs(Context ctx) {
    }

    /** Notification state is not tracked in this build. */
    public static void checkNotificationState(Context ctx) {
    }

    public static void finishInitialization(Context ctx) {
        PushLog.info("push initialization finished");
    }
}
