package app.push;

import android.content.Context;

/**
 * What a lifecycle report needs: the tracker holding the events and the app context.
 */
public final class LifecycleReportTask {
    public final ActivityLifecycleTracker tracker;
    public final Context context;

    public LifecycleReportTask(ActivityLifecycleTracker tracker, Context context) {
        this.tracker = tracker;
        this.context = context;
    }
}
