package o;

import android.content.Context;

/**
 * Starts the bright-notification service from its context.
 */
public final class NotificationServiceLauncher {
    public final Context context;

    public NotificationServiceLauncher(Context context) {
        this.context = context;
    }
}
