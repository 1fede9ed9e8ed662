package app.push;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity lifecycle events of push-opened screens, kept per message id until they are reported.
 */
public final class ActivityLifecycleTracker {
    public final Map<String, Map<String, String>> pendingEvents = new HashMap<>();
}
